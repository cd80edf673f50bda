/*
 * Lazily builds one DaoHolder whose construction opens the writable weight_db database and stores
 * a greenDAO session in a shared static field. Other storage helpers call getInstance first and
 * then read that field. The class also acts as a Mapper that extracts a value from its argument.
 */
package app.storage;

import com.melvalia.today.fun.App;
import com.melvalia.today.fun.greendao.DaoMaster;
import com.melvalia.today.fun.greendao.DaoSession;
import com.google.android.gms.internal.play_billing.zzhe;

import org.greenrobot.greendao.database.Database;

import functions.Mapper;

import jobs.JobHandle;
import jobs.JobHandleImpl;

public final class DaoHolder implements Mapper {
    /**
     * Volatile so the double-checked lock in getInstance hands other threads a fully built holder.
     */
    public static volatile DaoHolder instance;
    public static DaoSession daoSession;

    // mode 1 creates a plain mapper without opening the database
    public DaoHolder(int mode) {
        // Any mode except 1 overwrites the static session, so each such holder replaces the
        // session every caller sees.
        if (mode != 1) {
            Database db = new WeightDbHelper(App.instance).getWritableDb();
            daoSession = new DaoMaster(db).newSession();
        }
    }

    public static DaoHolder getInstance() {
        if (instance == null) {
            synchronized (DaoHolder.class) {
                // Checked again under the lock so racing threads create only one holder.
                if (instance == null) {
                    instance = new DaoHolder(0);
                }
            }
        }
        return instance;
    }

    public static JobHandle createJob() {
        return new JobHandleImpl(null);
    }

    @Override
    public Object apply(Object value) {
        // Throws ClassCastException for any value that is not a zzhe.
        return ((zzhe) value).zzc();
    }
}
