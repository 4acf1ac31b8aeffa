/*
 * Keeps a bookmark store in its own SQLite file, which is copied from the app's assets the first
 * time it is needed. Like the main quiz database manager, it hands out one shared connection
 * through getInstance. Bookmarked questions are stored with their options, answer, task and
 * explanation. Callers can add rows with insert, remove them by ex_id with deleteQuestion, list
 * them all with getAllQuestions and test for an id with checkAvailableId. createDataBase must run
 * before the first getInstance, because the helper would otherwise create an empty Bookmark.db and
 * the copy would be skipped. Every method except checkAvailableId prints and swallows database
 * exceptions.
 */
package com.garvibex.grammar.test.learnenglishapp.DataBaseManager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.garvibex.grammar.test.learnenglishapp.Models.BookmarkModel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DBManagerBookMark {
    private static final String DATABASE_NAME = "Bookmark.db";
    private static final int DATABASE_VERSION = 1;
    public static final String TBL_BOOKMARK = "bookmark";
    public static final String EXERCISE_ID = "ex_id";
    public static final String EXERCISE_QUESTION = "ex_question";
    public static final String EXERCISE_OPTION1 = "ex_option1";
    public static final String EXERCISE_OPTION2 = "ex_option2";
    public static final String EXERCISE_OPTION3 = "ex_option3";
    public static final String EXERCISE_OPTION4 = "ex_option4";
    public static final String EXERCISE_ANSWER = "ex_answer";
    public static final String EXERCISE_EXPLANATION = "ex_explanation";
    public static final String EXERCISE_TASK = "ex_task";



    /**
     * Static and overwritten by each constructor, so getInstance and close use the helper of the
     * last instance built.
     */
    private static DatabaseHelper DBHelper;
    private final Context context;
    private SQLiteDatabase db;
    private static DBManagerBookMark manager;

    /**
     * Builds a new shared instance when none exists, its db is null or closed, or the static helper
     * is null; later calls ignore ctx.
     */
    public static DBManagerBookMark getInstance(Context ctx){
        // A closed connection forces a new manager. After close() shuts the helper, later calls
        // get a working database instead of the closed one.
        if(manager==null || manager.db==null || !manager.db.isOpen() || DBHelper ==null){
            manager = new DBManagerBookMark(ctx);
            manager.db = DBHelper.getWritableDatabase();
        }
        return manager;
    }

    public DBManagerBookMark(Context ctx) {
        this.context = ctx;
        DBHelper = new DatabaseHelper(this.context);
    }

    public void close() {
        try {
            if (DBHelper != null)
                DBHelper.close();
        } catch (SQLiteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The helper opens first to create the file and directory when missing, then the asset copy
     * overwrites it. A copy failure surfaces as an Error, not an IOException.
     */
    public void createDataBase() throws IOException {

        boolean mDataBaseExist = checkDataBase();
        if (!mDataBaseExist) {
            this.DBHelper.getReadableDatabase();
            try {
                copyDataBase();
            } catch (IOException mIOException) {
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * Gives true only when a read-only open succeeds; any SQLiteException counts as missing.
     */
    private boolean checkDataBase() {
        SQLiteDatabase checkDB = null;
        try {
            checkDB = SQLiteDatabase.openDatabase(context.getDatabasePath(DATABASE_NAME).getPath().toString(), null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
            // database does't exist yet.
        }
        if (checkDB != null) {
            checkDB.close();
        }

        return checkDB != null ? true : false;
    }

    public void copyDataBase() throws IOException {
        String outFileName = context.getDatabasePath(DATABASE_NAME).getPath().toString();
        // Open your local db as the input stream
        InputStream mInput = context.getAssets().open(DATABASE_NAME);
        // Open the empty db as the output stream
        OutputStream mOutput = new FileOutputStream(outFileName);
        // transfer bytes from the input file to the output file
        byte[] mBuffer = new byte[1024];
        int mLength;
        while ((mLength = mInput.read(mBuffer)) > 0) {
            mOutput.write(mBuffer, 0, mLength);
        }
        // Close the streams
        mOutput.flush();
        mOutput.close();
        mInput.close();
    }

    /**
     * Gives the new row id, or -1 when the insert fails or throws. The table is passed in by the
     * caller rather than fixed to the bookmark table.
     */
    public long insert(String table,String nullColumnHack, ContentValues values) {

        try {
            return  db.insert(table, nullColumnHack, values);
        }catch (SQLiteException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Gives true only when at least one row with that ex_id was removed. An unknown id or a caught
     * exception both give false.
     */
    public boolean deleteQuestion(String id) {
        boolean result = false;

        try {
            int r = db.delete(TBL_BOOKMARK, EXERCISE_ID + "=?", new String[]{String.valueOf(id)});

            if (r > 0) {
                result = true;
            }
        }catch (SQLiteException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Reads every bookmark with no filter or ordering clause, so list order is whatever SQLite
     * returns.
     */
    public ArrayList<BookmarkModel> getAllQuestions() throws SQLException{

        ArrayList<BookmarkModel> bookmarksList=new ArrayList<>();
        try {

            Cursor mCursor = db.query(TBL_BOOKMARK, new String[]{EXERCISE_ID, EXERCISE_TASK ,
                    EXERCISE_QUESTION, EXERCISE_OPTION1, EXERCISE_OPTION2, EXERCISE_OPTION3, EXERCISE_OPTION4,
                    EXERCISE_ANSWER, EXERCISE_EXPLANATION}, null, null, null, null, null);

            if (mCursor != null) {
                if (mCursor.moveToFirst()) {
                    do {
                        String exerciseID = mCursor.getString(mCursor.getColumnIndex(EXERCISE_ID));
                        String exerciseQuestion = mCursor.getString(mCursor.getColumnIndex(EXERCISE_QUESTION));
                        String exerciseOpt1 = mCursor.getString(mCursor.getColumnIndex(EXERCISE_OPTION1));
                        String exerciseOpt2 = mCursor.getString(mCursor.getColumnIndex(EXERCISE_OPTION2));
                        String exerciseOpt3 = mCursor.getString(mCursor.getColumnIndex(EXERCISE_OPTION3));
                        String exerciseOpt4 = mCursor.getString(mCursor.getColumnIndex(EXERCISE_OPTION4));
                        String exerciseAns = mCursor.getString(mCursor.getColumnIndex(EXERCISE_ANSWER));
                        String exerciseTask = mCursor.getString(mCursor.getColumnIndex(EXERCISE_TASK));
                        String exerciseExplanation = mCursor.getString(mCursor.getColumnIndex(EXERCISE_EXPLANATION));

                        bookmarksList.add(new BookmarkModel(exerciseID,exerciseQuestion,exerciseOpt1
                                ,exerciseOpt2,exerciseOpt3,exerciseOpt4,exerciseAns,exerciseTask,exerciseExplanation));

                    } while (mCursor.moveToNext());
                }
                mCursor.close();
            }
        }catch (SQLiteException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return bookmarksList;
    }

    /**
     * Scans every stored ex_id in Java and returns true at the first exact string match, closing
     * the cursor on both the found and the not-found paths. Unlike the other methods, exceptions
     * from the query reach the caller.
     */
    public boolean checkAvailableId(String id) {

        Cursor mCursor = db.query(TBL_BOOKMARK, new String[]{EXERCISE_ID}, null, null, null, null, null);
        if (mCursor != null) {
            if (mCursor.moveToFirst()) {
                do {
                    String excerID = mCursor.getString(mCursor.getColumnIndex(EXERCISE_ID));
                    if (excerID.equals(id)) {
                        mCursor.close();
                        return true;
                    }
                } while (mCursor.moveToNext());
            }
            mCursor.close();
        }
        return false;
    }


    /**
     * Returns this without opening anything; getInstance has already opened the connection.
     */
    public DBManagerBookMark open() throws SQLException {
        return this;
    }

    /**
     * With empty onCreate and onUpgrade, the bookmark table exists only because the copied asset
     * supplies it.
     */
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
