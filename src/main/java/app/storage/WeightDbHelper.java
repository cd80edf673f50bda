/*
 * Opens the greenDAO database named weight_db; onUpgrade has an empty body, so a version change
 * leaves existing tables untouched.
 */
package app.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.melvalia.today.fun.greendao.DaoMaster;

public final class WeightDbHelper extends DaoMaster.OpenHelper {

    public WeightDbHelper(Context context) {
        super(context, "weight_db");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
}
