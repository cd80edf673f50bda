/*
 * Turns JSON text, including the decoded second part of a token, into plain Java collections.
 * parseIdTokenClaims Base64url-decodes that part as UTF-8 and passes the text to
 * parseJsonObjectOrNull. That method builds a JSONObject and converts it with parseObject.
 * parseObject and parseArray call each other recursively, so nested objects become Maps and nested
 * arrays become Lists, while other values are kept as org.json returned them.
 */
package app.auth.token;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.common.util.Base64Utils;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth_api.zzaf;
import com.google.android.gms.internal.firebase_auth_api.zzqx;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonParser {
    public static final Logger logger = new Logger("JSONParser");

    /**
     * Keeps element order, and each nested JSONArray or JSONObject is converted before it is
     * added, so the only org.json value left is JSONObject.NULL for a JSON null.
     */
    @VisibleForTesting
    public static List parseArray(JSONArray array) throws JSONException {
        List objects = new ArrayList();
        int i = 0;
        while (i < array.length()) {
            Object object = array.get(i);
            if (object instanceof JSONArray) {
                object = parseArray((JSONArray) object);
            } else {
                if (object instanceof JSONObject) {
                    object = parseObject((JSONObject) object);
                }
            }
            objects.add(object);
            i = i + 1;
        }
        return objects;
    }

    /**
     * Rejects an empty token up front, then uses index 1 of the list zzaf builds from the token
     * and '.'. Fewer than two elements, an empty or null payload, or an encoding failure all give
     * a new empty HashMap, while malformed JSON still escapes as zzqx.
     */
    @NonNull
    public static Map parseIdTokenClaims(String token) {
        Preconditions.checkNotEmpty(token);
        List<String> community = zzaf.zzb('.').zzd(token);
        if (community.size() < 2) {
            logger.e("Invalid idToken");
            return new HashMap();
        }
        try {
            Map jsonObjectOrNull = parseJsonObjectOrNull(new String(Base64Utils.decodeUrlSafeNoPadding((String) community.get(1)), "UTF-8"));
            if (jsonObjectOrNull == null) {
                jsonObjectOrNull = new HashMap();
            }
            return jsonObjectOrNull;
        } catch (UnsupportedEncodingException e) {
            logger.e("Unable to decode token", e, new Object[0]);
            return new HashMap();
        }
    }

    @Nullable
    public static Map parseJsonObjectOrNull(String string) {
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(string);
            if (jsonObject == JSONObject.NULL) {
                return null;
            }
            return parseObject(jsonObject);
        } catch (Exception e) {
            Log.d("JSONParser", "Failed to parse JSONObject into Map.");
            throw new zzqx(e);
        }
    }

    /**
     * Stores entries in an ArrayMap; nested values go through the same recursion as parseArray.
     */
    @VisibleForTesting
    public static Map parseObject(JSONObject jSONObject) throws JSONException {
        Map arrayMap = new ArrayMap();
        Iterator keys = jSONObject.keys();
        while (keys.hasNext()) {
            String str = (String) keys.next();
            Object obj = jSONObject.get(str);
            if (obj instanceof JSONArray) {
                obj = parseArray((JSONArray) obj);
            } else {
                if (obj instanceof JSONObject) {
                    obj = parseObject((JSONObject) obj);
                }
            }
            arrayMap.put(str, obj);
        }
        return arrayMap;
    }
}
