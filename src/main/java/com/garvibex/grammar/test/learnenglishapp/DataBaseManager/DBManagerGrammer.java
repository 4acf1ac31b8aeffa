package com.garvibex.grammar.test.learnenglishapp.DataBaseManager;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garvibex.grammar.test.learnenglishapp.Models.GrammerCategoriesModel;

import java.util.ArrayList;

/**
 * Reads the grammar lessons from the quiz database, which the splash has already copied.
 */
public class DBManagerGrammer {
    private static final String DATABASE_NAME = "Grammar_Quiz.sqlite";
    private static final int DATABASE_VERSION = 1;
    public static final String TBL_CATEGORIES = "tblCategories";
    public static final String MENU_ID = "MenuID";
    public static final String CAT_NAME = "CatName";
    public static final String CONTENT = "Content";

    private static DatabaseHelper DBHelper;
    private SQLiteDatabase db;
    private static DBManagerGrammer manager;

    public static DBManagerGrammer getInstance(Context ctx) {
        if (manager == null || manager.db == null || DBHelper == null) {
            manager = new DBManagerGrammer(ctx);
            manager.db = DBHelper.getWritableDatabase();
        }
        return manager;
    }

    public DBManagerGrammer(Context ctx) {
        DBHelper = new DatabaseHelper(ctx);
    }

    /**
     * The lessons of one grammar menu ("1", "2" or "3"), in stored order.
     */
    public ArrayList<GrammerCategoriesModel> getAllCategories(String menuId) throws SQLException {
        ArrayList<GrammerCategoriesModel> categories = new ArrayList<>();
        try {
            Cursor mCursor = db.query(TBL_CATEGORIES, new String[]{MENU_ID, CAT_NAME, CONTENT},
                    MENU_ID + "= ?", new String[]{menuId}, null, null, null);
            if (mCursor.moveToFirst()) {
                do {
                    categories.add(new GrammerCategoriesModel(mCursor.getString(mCursor.getColumnIndex(MENU_ID)),
                            mCursor.getString(mCursor.getColumnIndex(CAT_NAME)),
                            mCursor.getString(mCursor.getColumnIndex(CONTENT))));
                } while (mCursor.moveToNext());
            }
            mCursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return categories;
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
