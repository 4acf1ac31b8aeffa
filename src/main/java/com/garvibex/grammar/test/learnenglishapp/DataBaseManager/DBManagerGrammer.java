/*
 * Reads grammar lessons from tblCategories through the connection that DBManager.getInstance holds
 * at the moment getInstance is called; each call builds a new wrapper that keeps no other state.
 */
package com.garvibex.grammar.test.learnenglishapp.DataBaseManager;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.garvibex.grammar.test.learnenglishapp.Models.GrammerCategoriesModel;

import java.util.ArrayList;

/**
 * Reads the grammar lessons from the quiz database, which the splash has already copied, through
 * DBManager's shared connection to it.
 */
public class DBManagerGrammer {
    public static final String TBL_CATEGORIES = "tblCategories";
    public static final String MENU_ID = "MenuID";
    public static final String CAT_NAME = "CatName";
    public static final String CONTENT = "Content";

    /**
     * Kept as given, so if DBManager later opens a new connection, this wrapper still holds the
     * old one.
     */
    private final SQLiteDatabase db;

    public static DBManagerGrammer getInstance(Context ctx) {
        return new DBManagerGrammer(DBManager.getInstance(ctx).db);
    }

    private DBManagerGrammer(SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * The lessons of one grammar menu ("1", "2" or "3"), in stored order.
     */
    public ArrayList<GrammerCategoriesModel> getAllCategories(String menuId) throws SQLException {
        ArrayList<GrammerCategoriesModel> categories = new ArrayList<>();
        try {
            // A menu id with no rows, such as "4", gives an empty list; errors are printed, and
            // the rows read so far are returned.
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
}
