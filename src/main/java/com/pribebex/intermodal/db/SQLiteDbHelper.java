/*
 * Wraps a one-table SQLite database. getUser opens a fresh helper on the application context,
 * reads one row and closes the helper again, so callers never hold a connection. It needs
 * MCUtils.con to be set by BaseApplication first.
 */
package com.pribebex.intermodal.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.pribebex.intermodal.bean.UserInfoBean;
import com.pribebex.intermodal.tools.MCUtils;

/**
 * The app's own database; its user table holds the logged-in user, if any.
 */
public class SQLiteDbHelper extends SQLiteOpenHelper {

    public SQLiteDbHelper(Context context) {
        // Version 1 with an empty onUpgrade, so raising the version would leave the existing table
        // untouched.
        super(context, "intermodal.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE user (id TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The logged-in user, or null when nobody is logged in.
     */
    public static UserInfoBean getUser() {
        SQLiteDbHelper helper = new SQLiteDbHelper(MCUtils.con);
        // try-with-resources closes the cursor before finally closes the helper. LIMIT 1 reads a
        // single row even if several ids are stored.
        try (Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT id FROM user LIMIT 1", null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            UserInfoBean user = new UserInfoBean();
            user.id = cursor.getString(0);
            return user;
        } finally {
            helper.close();
        }
    }
}
