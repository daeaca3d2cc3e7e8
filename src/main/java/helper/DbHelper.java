package helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import ads.ConfigStore;

/**
 * The app's database: table adview holds the stored ad config, one text column per stored
 * AdConfig field, in ConfigStore.FIELDS order.
 */
public class DbHelper extends SQLiteOpenHelper {
    public DbHelper(Context context) {
        super(context, "adview.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("create table adview (");
        for (int i = 0; i < ConfigStore.FIELDS.length; i++) {
            sql.append(i == 0 ? "" : ", ").append(ConfigStore.column(ConfigStore.FIELDS[i])).append(" text");
        }
        db.execSQL(sql.append(")").toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
