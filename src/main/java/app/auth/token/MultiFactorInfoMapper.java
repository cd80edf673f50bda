/*
 * Converts zzaac entries into MultiFactorInfo objects, keeping only entries that can become a
 * PhoneMultiFactorInfo.
 */
package app.auth.token;

import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzaac;
import com.google.firebase.auth.MultiFactorInfo;
import com.google.firebase.auth.PhoneMultiFactorInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

public final class MultiFactorInfoMapper {
    /**
     * Returns null for null input or when zze() is empty; otherwise builds a PhoneMultiFactorInfo
     * from zzd(), zzc(), zza() and zze(), in that order.
     */
    @Nullable
    public static MultiFactorInfo toMultiFactorInfo(zzaac obj) {
        if (obj == null) {
            return null;
        }
        if (!TextUtils.isEmpty(obj.zze())) {
            return new PhoneMultiFactorInfo(obj.zzd(), obj.zzc(), obj.zza(), Preconditions.checkNotEmpty(obj.zze()));
        }
        return null;
    }

    /**
     * Never returns null: a null or empty list gives a new empty list. Each entry is cast to zzaac
     * and entries mapping to null are dropped, so three entries with one empty zze() give two
     * items.
     */
    public static List toMultiFactorInfoList(List list) {
        if (list == null || list.isEmpty()) {
            return new ArrayList();
        }
        List mfmiList = new ArrayList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            MultiFactorInfo mfmi = toMultiFactorInfo((zzaac) iterator.next());
            if (mfmi != null) {
                mfmiList.add(mfmi);
            }
        }
        return mfmiList;
    }
}
