package ads;

import android.app.Activity;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.json.JSONObject;

import java.lang.reflect.Field;

import config.AdConfig;
import helper.DbHelper;

/**
 * Reads the remote ad config into AdConfig and keeps it in the one row of table adview, where
 * Splash reads it back at the next start.
 */
public final class ConfigStore {
    /** The fifty stored AdConfig fields, in the order of saveConfig's values and adview's columns. */
    public static final String[] FIELDS = {"admobBannerId", "admobBannerId2", "admobBannerId3", "admobBannerId4", "admobBannerId5",
            "admobInterstitialId", "admobInterstitialId2", "admobInterstitialId3", "admobInterstitialId4", "admobInterstitialId5",
            "g", "h", "B", "C", "D", "E", "i", "facebookBannerId", "l", "I", "J", "K",
            "facebookInterstitialId", "facebookInterstitialId2", "facebookInterstitialId3", "facebookInterstitialId4", "facebookInterstitialId5",
            "n", "o", "L", "M", "N", "O", "p", "q", "r", "s", "t", "u", "P", "Q", "appLovinSwitch", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /** SQLite column names ignore case, so a column is the field's name in snake case (B is _b). */
    public static String column(String field) {
        return field.replaceAll("([A-Z])", "_$1").toLowerCase();
    }

    private static Field field(String name) {
        try {
            return AdConfig.class.getField(name);
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(String name, String value) {
        try {
            field(name).set(null, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Each AdConfig field takes the value of the JSON key of the same name, if present. */
    public static void readConfig(JSONObject jSONObject) {
        for (Field field : AdConfig.class.getFields()) {
            if (jSONObject.has(field.getName())) {
                set(field.getName(), jSONObject.optString(field.getName()));
            }
        }
    }

    /** Copies Splash's adviewColumn0..48 into the fields at the same positions. */
    public static void readColumns() {
        for (int i = 0; i <= 48; i++) {
            try {
                set(FIELDS[i], (String) field("adviewColumn" + i).get(null));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Replaces the row of table adview with the fifty values, in FIELDS order. */
    public static void saveConfig(Activity activity, String... values) {
        SQLiteDatabase db = new DbHelper(activity).getWritableDatabase();
        ContentValues row = new ContentValues();
        for (int i = 0; i < FIELDS.length; i++) {
            row.put(column(FIELDS[i]), values[i]);
        }
        db.beginTransaction();
        try {
            db.delete("adview", null, null);
            db.insert("adview", null, row);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** A failed request changes nothing: the values stored earlier stay in adview and AdConfig. */
    public static void handleConfigError(Activity activity) {
        Log.e("ConfigStore", "Ad config request failed, keeping the stored config");
    }
}
