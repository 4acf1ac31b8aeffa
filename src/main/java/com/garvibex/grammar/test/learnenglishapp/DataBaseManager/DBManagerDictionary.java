/*
 * Copies the Dictionary.sqlite asset into the app's database path when no openable file is there,
 * then serves read queries on it through one shared manager. createDataBase must run before
 * getInstance opens the file: once the helper has created a file, checkDataBase finds it and no
 * copy is made. getAllWords returns id and word pairs sorted by Word, optionally narrowed to a
 * prefix, and getDescription returns the rows tied to one IdRef. Query errors are printed, and an
 * empty or partial list is returned instead of an exception.
 */
package com.garvibex.grammar.test.learnenglishapp.DataBaseManager;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.garvibex.grammar.test.learnenglishapp.Models.DescriptionModel;
import com.garvibex.grammar.test.learnenglishapp.Models.WordsModel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Access to the bundled dictionary database, copied from assets on first run and shared through
 * getInstance, in the same way as the quiz database.
 */
public class DBManagerDictionary {
    private static final String DATABASE_NAME = "Dictionary.sqlite";
    private static final int DATABASE_VERSION = 1;
    public static final String TBL_WORDS = "words";
    public static final String TBL_DESCRIPTION = "description";
    public static final String ID_REF = "IdRef";
    public static final String WORD = "Word";
    public static final String DEFINITION = "Definition";
    public static final String SYNONYMS = "Synonyms";
    public static final String HYPONYMS = "Hyponyms";
    public static final String HYPERNYMS = "Hypernyms";
    public static final String EXAMPLE = "Example";

    /**
     * Static and replaced by every constructor call, so close() and getInstance always act on the
     * helper of the newest manager.
     */
    private static DatabaseHelper DBHelper;
    private final Context context;
    private SQLiteDatabase db;
    private static DBManagerDictionary manager;

    public static DBManagerDictionary getInstance(Context ctx) {
        // A new manager is built when none exists or its connection was closed, for example after
        // close(), so a closed connection is reopened on the next call.
        if (manager == null || manager.db == null || !manager.db.isOpen() || DBHelper == null) {
            manager = new DBManagerDictionary(ctx);
            // Opening writable through the helper creates an empty file with no tables if the
            // asset was never copied.
            manager.db = DBHelper.getWritableDatabase();
        }
        return manager;
    }

    public DBManagerDictionary(Context ctx) {
        this.context = ctx;
        DBHelper = new DatabaseHelper(this.context);
    }

    public void close() {
        try {
            if (DBHelper != null)
                DBHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void createDataBase() throws IOException {
        boolean mDataBaseExist = checkDataBase();
        if (!mDataBaseExist) {
            // Opening through the helper first makes sure the databases directory and a file
            // exist, and copyDataBase then overwrites that file.
            this.DBHelper.getReadableDatabase();
            try {
                copyDataBase();
            } catch (IOException mIOException) {
                // The IOException becomes an unchecked Error, so the throws IOException clause
                // never carries it to the caller.
                throw new Error("Error copying database");
            }
        }
    }

    private boolean checkDataBase() {
        SQLiteDatabase checkDB = null;
        try {
            // A missing or unreadable file makes openDatabase throw SQLiteException, which is
            // swallowed and counts as no database.
            checkDB = SQLiteDatabase.openDatabase(context.getDatabasePath(DATABASE_NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
        }
        if (checkDB != null) {
            checkDB.close();
        }
        return checkDB != null;
    }

    /**
     * Overwrites whatever is at the target path with the asset bytes, 1024 at a time; read returns
     * -1 at the end, which stops the loop.
     */
    public void copyDataBase() throws IOException {
        String outFileName = context.getDatabasePath(DATABASE_NAME).getPath();
        InputStream mInput = context.getAssets().open(DATABASE_NAME);
        OutputStream mOutput = new FileOutputStream(outFileName);
        byte[] mBuffer = new byte[1024];
        int mLength;
        while ((mLength = mInput.read(mBuffer)) > 0) {
            mOutput.write(mBuffer, 0, mLength);
        }
        mOutput.flush();
        mOutput.close();
        mInput.close();
    }

    /**
     * Every word, in alphabetical order.
     */
    public ArrayList<WordsModel> getAllWords() throws SQLException {
        return getWords(null, null);
    }

    /**
     * The words that begin with text, ignoring case.
     */
    public ArrayList<WordsModel> getAllWords(String text) throws SQLException {
        // The pattern is text followed by %, so "Ba" becomes "Ba%"; a % or _ inside text also acts
        // as a wildcard, and an empty text matches every word.
        return getWords(WORD + " LIKE ?", new String[]{text + "%"});
    }

    /**
     * A null selection with null args returns every row; rows are ordered by the Word column, and
     * any failure, such as a closed db, leaves the list as filled so far.
     */
    private ArrayList<WordsModel> getWords(String selection, String[] selectionArgs) {
        ArrayList<WordsModel> words = new ArrayList<>();
        try {
            Cursor mCursor = db.query(TBL_WORDS, new String[]{ID_REF, WORD}, selection, selectionArgs, null, null, WORD);
            if (mCursor.moveToFirst()) {
                do {
                    words.add(new WordsModel(mCursor.getString(mCursor.getColumnIndex(ID_REF)),
                            mCursor.getString(mCursor.getColumnIndex(WORD))));
                } while (mCursor.moveToNext());
            }
            mCursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return words;
    }

    /**
     * The description rows of the word with this id.
     */
    public ArrayList<DescriptionModel> getDescription(String id) throws SQLException {
        ArrayList<DescriptionModel> descriptions = new ArrayList<>();
        try {
            // No order is given, so rows come in no set order; an id with no rows gives an empty
            // list.
            Cursor mCursor = db.query(TBL_DESCRIPTION, new String[]{DEFINITION, SYNONYMS, HYPONYMS, HYPERNYMS, EXAMPLE},
                    ID_REF + "= ?", new String[]{id}, null, null, null);
            if (mCursor.moveToFirst()) {
                do {
                    descriptions.add(new DescriptionModel(mCursor.getString(mCursor.getColumnIndex(DEFINITION)),
                            mCursor.getString(mCursor.getColumnIndex(SYNONYMS)),
                            mCursor.getString(mCursor.getColumnIndex(HYPONYMS)),
                            mCursor.getString(mCursor.getColumnIndex(HYPERNYMS)),
                            mCursor.getString(mCursor.getColumnIndex(EXAMPLE))));
                } while (mCursor.moveToNext());
            }
            mCursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return descriptions;
    }

    /**
     * The callbacks are empty because the tables come from the copied asset file.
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
