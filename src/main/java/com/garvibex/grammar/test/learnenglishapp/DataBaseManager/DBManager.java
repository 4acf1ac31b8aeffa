/*
 * Manages a prebuilt SQLite file that ships in the app's assets and is copied into the app's
 * database directory on first use. After that, one shared open connection serves queries for
 * topics by level, questions by lesson, distinct lessons by topic, and all stored marks, each
 * returned as a list of model objects. Marks rows are added through insertMarks. createDataBase
 * must run before the first getInstance. Otherwise the helper's getWritableDatabase creates an
 * empty file, checkDataBase then finds a file, and the asset copy never happens. Query methods
 * catch and print their exceptions and return whatever list they built, so an empty list can mean
 * no rows or a failed query.
 */
package com.garvibex.grammar.test.learnenglishapp.DataBaseManager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.garvibex.grammar.test.learnenglishapp.Models.MarksModel;
import com.garvibex.grammar.test.learnenglishapp.Models.QuestionModel;
import com.garvibex.grammar.test.learnenglishapp.Models.TopicsModel;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DBManager {
    private static final String DATABASE_NAME = "Grammar_Quiz.sqlite";
    private static final int DATABASE_VERSION = 1;
    public static final String TBL_TOPICS = "tblTopics";
    public static final String TOPIC_ID = "TopicID";
    public static final String TOPIC_NAME = "TopicName";
    public static final String TOPIC_LEVELID = "LevelID";
    public static final String TBL_QUESTION = "tblQuestion";
    public static final String EXERCISE_ID = "ExerciseID";
    public static final String EXERCISE_QUESTION = "ExerciseQuestion";
    public static final String EXERCISE_OPTION1 = "ExerciseOption1";
    public static final String EXERCISE_OPTION2 = "ExerciseOption2";
    public static final String EXERCISE_OPTION3 = "ExerciseOption3";
    public static final String EXERCISE_OPTION4 = "ExerciseOption4";
    public static final String EXERCISE_ANSWER = "ExerciseAnswer";
    public static final String EXERCISE_EXPLANATION = "ExerciseExplanation";
    public static final String EXERCISE_TASK = "ExerciseTask";
    public static final String LESSON_NAME = "LessonName";
    public static final String LESSON_ID = "LessonID";
    public static final String LESSON_ID_MARKS = "LessonID";
    public static final String TOPIC_ID_MARKS = "TopicID";
    public static final String LEVEL_ID_MARKS = "LevelID";
    public static final String MARKS = "Marks";

    public static final String TBL_MARKS = "marks";

    /**
     * Static and replaced by every constructor call, so the most recently built instance's helper
     * is the one getInstance and close act on.
     */
    private static DatabaseHelper DBHelper;
    private final Context context;
    SQLiteDatabase db;
    private static  DBManager manager;

    /**
     * Builds a new shared instance when none exists, its db is null or closed, or the static helper
     * is null; otherwise ctx is ignored and the existing instance is returned.
     */
    public static DBManager getInstance(Context ctx){
        // A closed connection also triggers a rebuild. After close() shuts the helper, which
        // closes the database it handed out, the next call creates a fresh manager and connection
        // instead of returning a dead one.
        if(manager==null || manager.db==null || !manager.db.isOpen() || DBHelper ==null){
            manager = new DBManager(ctx);
            // The connection is taken from the helper built in the constructor just above, which
            // is why the helper must be assigned before this line runs.
            manager.db = DBHelper.getWritableDatabase();
        }
        return manager;
    }

    public DBManager(Context ctx) {
        this.context = ctx;
        DBHelper = new DatabaseHelper(this.context);
    }

    /**
     * Closes the helper's database, which leaves manager.db not open, so getInstance rebuilds on
     * its next call.
     */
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
     * Opening through the helper first creates the database file and its directory when absent, so
     * the FileOutputStream in copyDataBase has a path to write over.
     */
    public void createDataBase() throws IOException {

        boolean mDataBaseExist = checkDataBase();
        if (!mDataBaseExist) {
            this.DBHelper.getReadableDatabase();
            try {
                copyDataBase();
            } catch (IOException mIOException) {
                // The IOException is rethrown as an Error, which the catch (Exception) blocks
                // elsewhere in the app would not catch.
                throw new Error("Error copying database");
            }
        }
    }

    /**
     * Tests existence by attempting a read-only open. A SQLiteException, whether from a missing
     * file or an unreadable one, leaves checkDB null and gives false. A successful open is closed
     * at once and gives true.
     */
    private boolean checkDataBase() {
        SQLiteDatabase checkDB = null;
        try {
            checkDB = SQLiteDatabase.openDatabase(context.getDatabasePath(DATABASE_NAME).getPath().toString(), null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
        }
        if (checkDB != null) {
            checkDB.close();
        }

        return checkDB != null ? true : false;
    }

    /**
     * Copies the asset byte for byte in 1024-byte chunks, overwriting any existing file at the
     * database path. For example, a 2500-byte asset is written as 1024, 1024 and 452 bytes, and
     * the loop stops when read returns -1.
     */
    public void copyDataBase() throws IOException {
        String outFileName = context.getDatabasePath(DATABASE_NAME).getPath().toString();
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
     * Returns the new row id, or -1. The -1 comes both from SQLiteDatabase.insert reporting a
     * failure and from any exception caught here.
     */
    public long insertMarks(String table,String nullColumnHack, ContentValues values) {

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
     * The filter uses LEVEL_ID_MARKS, which holds the same column name "LevelID" as TOPIC_LEVELID,
     * so it matches topics of the given level.
     */
    public ArrayList<TopicsModel > getAllTopics(String levelID) throws SQLException{

        ArrayList<TopicsModel > topicsList=new ArrayList<>();
        try {

            Cursor mCursor = db.query(TBL_TOPICS, new String[]{TOPIC_ID, TOPIC_NAME , TOPIC_LEVELID},
                    LEVEL_ID_MARKS + "= ?", new String[]{String.valueOf(levelID)}, null, null, null);

            if (mCursor != null) {
                if (mCursor.moveToFirst()) {
                    do {
                        // getColumnIndex finds each column because it is listed in the projection
                        // above; a name not in the projection would give -1.
                        String tablePk = mCursor.getString(mCursor.getColumnIndex(TOPIC_ID));
                        String title = mCursor.getString(mCursor.getColumnIndex(TOPIC_NAME));
                         String levelId = mCursor.getString(mCursor.getColumnIndex(TOPIC_LEVELID));
                          topicsList.add(new TopicsModel(tablePk, title,levelId));

                    } while (mCursor.moveToNext());
                }
                mCursor.close();
            }
        }catch (SQLiteException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return topicsList;
    }

    public ArrayList<QuestionModel> getAllQuestion(String lessonID) throws SQLException{

        ArrayList<QuestionModel> questionList=new ArrayList<>();
        try {

            // All nine columns named in the projection are read below, and the cursor's column
            // names are the constants themselves.
            Cursor mCursor = db.query(TBL_QUESTION, new String[]{EXERCISE_ID, EXERCISE_QUESTION ,
                            EXERCISE_OPTION1, EXERCISE_OPTION2, EXERCISE_OPTION3, EXERCISE_OPTION4, EXERCISE_ANSWER,
                            EXERCISE_TASK, EXERCISE_EXPLANATION},
                    LESSON_ID + "= ?", new String[]{String.valueOf(lessonID)}, null, null, null);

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
                        questionList.add(new QuestionModel(exerciseID, exerciseQuestion,exerciseOpt1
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
        return questionList;
    }

    /**
     * Grouping by LessonName yields one row per distinct lesson name within the topic, so five
     * questions spread over two lessons give two models. LessonID comes from one row of each
     * group, as SQLite does for non-aggregated columns.
     */
    public ArrayList<QuestionModel> getAllExercises(String topicID) throws SQLException{

        ArrayList<QuestionModel> exercisesList=new ArrayList<>();
        try {

            Cursor mCursor = db.query(TBL_QUESTION, new String[]{LESSON_NAME, LESSON_ID, TOPIC_ID, TOPIC_LEVELID},
                    TOPIC_ID + "= ?", new String[]{String.valueOf(topicID)},LESSON_NAME, null, null);


            if (mCursor != null) {
                if (mCursor.moveToFirst()) {
                    do {
                        String lessonname = mCursor.getString(mCursor.getColumnIndex(LESSON_NAME));
                        String lessonId = mCursor.getString(mCursor.getColumnIndex(LESSON_ID));
                        // Uses the two-argument QuestionModel constructor, so these models carry
                        // only a lesson name and a lesson id.
                        exercisesList.add(new QuestionModel(lessonname, lessonId));
                    } while (mCursor.moveToNext());
                }
                mCursor.close();
            }
        }catch (SQLiteException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return exercisesList;
    }

    /**
     * Reads the whole marks table with no filter or ordering, so callers must match level, topic
     * and lesson themselves.
     */
    public ArrayList<MarksModel> getAllMarks() throws SQLException{
        ArrayList<MarksModel> marksList=new ArrayList<MarksModel>();
        try {
            Cursor mCursor = db.query(TBL_MARKS,
                    new String[]{LEVEL_ID_MARKS,TOPIC_ID_MARKS,LESSON_ID_MARKS,MARKS},
                    null, null, null, null, null);
            if (mCursor != null)
            {
                if (mCursor.moveToFirst())
                {
                    do
                    {
                        String levelID = mCursor.getString(mCursor.getColumnIndex(LEVEL_ID_MARKS));
                        String topicID = mCursor.getString(mCursor.getColumnIndex(TOPIC_ID_MARKS));
                        String lessonID = mCursor.getString(mCursor.getColumnIndex(LESSON_ID_MARKS));
                        String marks = mCursor.getString(mCursor.getColumnIndex(MARKS));
                        marksList.add(new MarksModel(levelID,topicID,lessonID,marks));
                    }
                    while (mCursor.moveToNext());
                }
                mCursor.close();
            }
        }catch (SQLiteException e) {
            e.printStackTrace();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return marksList;
    }


    /**
     * Opens nothing and returns the same object; the connection already comes from getInstance.
     */
    public DBManager open() throws SQLException {
        return this;
    }

    /**
     * onCreate and onUpgrade are empty, so the tables exist only if the asset copy has replaced
     * the file. Version 1 means no upgrade path runs.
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
