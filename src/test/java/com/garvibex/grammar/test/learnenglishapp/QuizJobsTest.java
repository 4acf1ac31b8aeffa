/*
 * Covers the quiz path: the level cards on home, a level's topic and bookmark tabs, the exercise
 * grid, the test screen, and the result and result sheet screens. Each test drives the app through
 * the UserSteps helpers and checks which activity a tap started, along with shown texts, colours,
 * toasts, dialogs and stored rows. Marks and bookmarks written through DBManager and
 * DBManagerBookMark are read back by later screens, so several tests pause and resume or rebuild
 * an activity to check that it shows what an earlier step stored.
 */
package com.garvibex.grammar.test.learnenglishapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garvibex.grammar.test.learnenglishapp.Actvities.BookmarkActivity;
import com.garvibex.grammar.test.learnenglishapp.Actvities.CategoryActivity;
import com.garvibex.grammar.test.learnenglishapp.Actvities.ExcersizeActivity;
import com.garvibex.grammar.test.learnenglishapp.Actvities.MainActivity;
import com.garvibex.grammar.test.learnenglishapp.Actvities.ResultActivity;
import com.garvibex.grammar.test.learnenglishapp.Actvities.ResultSheetActivity;
import com.garvibex.grammar.test.learnenglishapp.Actvities.SettingActivity;
import com.garvibex.grammar.test.learnenglishapp.Actvities.TestActivity;
import com.garvibex.grammar.test.learnenglishapp.Adopters.ExcercizeAdopter;
import com.garvibex.grammar.test.learnenglishapp.DataBaseManager.DBManager;
import com.garvibex.grammar.test.learnenglishapp.DataBaseManager.DBManagerBookMark;
import com.garvibex.grammar.test.learnenglishapp.Models.QuestionModel;
import com.garvibex.grammar.test.learnenglishapp.Utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class QuizJobsTest extends UserSteps {
    @Test
    public void homeLevelCardShowsLoaderThenOpensItsTopics() throws Exception {
        MainActivity main = startApp();
        for (int card : new int[]{R.id.cv_elelemtry, R.id.cv_intermediate, R.id.cv_upper_intermediate,
                R.id.cv_imp_topics, R.id.cv_grammer_lessons, R.id.cv_dictionary}) {
            // All six cards must be visible before any of them is tapped.
            assertEquals(View.VISIBLE, main.findViewById(card).getVisibility());
        }
        tap(main.findViewById(R.id.cv_intermediate));
        // The dialog shows right after the tap and is gone once the level opens a second later.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(1);
        CategoryActivity category = next(main, CategoryActivity.class);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Intermediate", text(category, R.id.tv_nametop));
        // The card also sets the static Constants.levelSelected, where Intermediate is level "2".
        assertEquals("2", Constants.levelSelected);

        // Home still responds after the level screen was started from it.
        tap(main.findViewById(R.id.tv_setting));
        next(main, SettingActivity.class);
    }

    @Test
    public void aDoubleTapOrARotationDuringTheLoaderLeavesNoDialogShowing() throws Exception {
        startApp();
        // A second home is built by Robolectric so that its controller can recreate it during the
        // wait.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // performClick then tap is a double tap on the same card; neither it nor a recreate during
        // the wait may leave a dialog showing.
        home.get().findViewById(R.id.cv_elelemtry).performClick();
        tap(home.get().findViewById(R.id.cv_elelemtry));
        waitFor(1);
        assertNoDialogShowing();
        tap(home.get().findViewById(R.id.cv_intermediate));
        // The recreate runs while the one-second wait is still pending.
        home.recreate();
        waitFor(1);
        assertNoDialogShowing();
    }

    @Test
    public void topicTabListsTheLevelsTopicsAndEveryThirdTapWaitsForTheAd() throws Exception {
        CategoryActivity category = openLevel(startApp(), R.id.cv_imp_topics);
        RecyclerView topics = category.findViewById(R.id.rv_topics);
        // This level lists two topics; row 0 carries TOPIC_ID 7 and row 1 carries 8.
        assertEquals(2, topics.getAdapter().getItemCount());
        assertEquals("Prepositions", rowText(topics, 0, R.id.tv_titletext));
        assertEquals("Reported Speech", rowText(topics, 1, R.id.tv_titletext));
        tapRow(topics, 1);
        assertEquals("8", next(category, ExcersizeActivity.class).getIntent().getStringExtra("TOPIC_ID"));
        tapRow(topics, 0);
        assertEquals("7", next(category, ExcersizeActivity.class).getIntent().getStringExtra("TOPIC_ID"));

        // As the test's name says, the third topic tap waits on the ad: nothing starts at once,
        // the exercises open after waitFor(1), and the topic screen finishes.
        row(topics, 1).performClick();
        assertNull(shadowOf(category).getNextStartedActivity());
        waitFor(1);
        assertEquals("8", next(category, ExcersizeActivity.class).getIntent().getStringExtra("TOPIC_ID"));
        assertTrue(category.isFinishing());
    }

    @Test
    public void exerciseGridNumbersTheLessonsAndShowsAStoredMarkOnGreen() throws Exception {
        // A stored mark of 3 for level 1, topic 1, lesson 2, which the grid should show as 3/10 on
        // green.
        ContentValues mark = new ContentValues();
        mark.put("LevelID", "1");
        mark.put("TopicID", "1");
        mark.put("LessonID", "2");
        mark.put("Marks", 3);
        startApp();
        // startApp runs first so the database exists before the mark is inserted.
        DBManager.getInstance(context).insertMarks("marks", null, mark);
        ExcersizeActivity exercises = openPluralNouns();
        RecyclerView grid = exercises.findViewById(R.id.rv_excersise);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("1", rowText(grid, 0, R.id.tv_excerciseno).trim());
        assertEquals("Exercise", rowText(grid, 0, R.id.tv_titleno));
        assertEquals("2", rowText(grid, 1, R.id.tv_excerciseno).trim());
        assertEquals("3/10", rowText(grid, 1, R.id.tv_titleno));
        View marked = row(grid, 1);
        assertEquals(color(exercises, R.color.green), ((ColorDrawable) marked.getBackground()).getColor());
        // Rebinding the marked row's holder to position 0, which has no mark, must reset its text
        // and colour, as happens when a row is recycled.
        ExcercizeAdopter.DviewHolder recycled = (ExcercizeAdopter.DviewHolder) grid.getChildViewHolder(marked);
        ((ExcercizeAdopter) grid.getAdapter()).bindViewHolder(recycled, 0);
        assertEquals("Exercise", ((TextView) marked.findViewById(R.id.tv_titleno)).getText().toString());
        assertEquals(color(exercises, R.color.light_grey), ((ColorDrawable) marked.getBackground()).getColor());

        freshApp(); // the system ends the process while the grid is shown, then restores the grid
        ExcersizeActivity restored = Robolectric.buildActivity(ExcersizeActivity.class, exercises.getIntent()).setup().get();
        // The restored grid rebuilds its two lessons from the intent and the database alone, with
        // no state left from the ended process.
        assertEquals(2, ((RecyclerView) restored.findViewById(R.id.rv_excersise)).getAdapter().getItemCount());
    }

    @Test
    public void testShowsEachQuestionOnceWithAdBreaksAfterFiveAndTen() throws Exception {
        TestActivity test = openLesson(openPluralNouns(), 0);
        // QuestionList is a static list on TestActivity that holds the lesson's eleven questions.
        assertEquals(11, TestActivity.QuestionList.size());
        Set<String> seen = new HashSet<>();
        for (int i = 1; i <= 11; i++) {
            String question = text(test, R.id.tv_question);
            // Set.add returns false for a repeat, so each of the eleven questions must be new.
            assertTrue(seen.add(question));
            tap(test.findViewById(rightCard(test)));
            // Next is clicked without the helper, so the check below sees the screen before any
            // wait.
            test.findViewById(R.id.cv_next).performClick();
            if (i == 5 || i == 10) {
                // The ad comes between the questions: the next one shows once it closes.
                assertEquals(question, text(test, R.id.tv_question));
            }
            waitFor(1);
        }
        // After the last answer the result screen starts only after a two-second wait; all eleven
        // picks were right.
        waitFor(2);
        assertEquals(11, next(test, ResultActivity.class).getIntent().getIntExtra("TrueAtempt", 0));
    }

    @Test
    public void rightPickTurnsGreenWithSoundWrongPickRedWithTheRightOneGreenAndAVibration() throws Exception {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        TestActivity test = openLesson(openPluralNouns(), 0);
        int right = rightCard(test);
        tap(test.findViewById(right));
        assertEquals(color(test, R.color.green), cardColor(test, right));
        // The last player created is the one the right pick started.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(players.size() - 1).getState());
        // A pick reveals the explanation card, and tapping it shows the question's explanation
        // text.
        assertEquals(View.VISIBLE, test.findViewById(R.id.cv_explanantion).getVisibility());
        tap(test.findViewById(R.id.cv_explanantion));
        assertEquals(shown(test).getExplanation(), text(test, R.id.tv_explanation));
        tap(test.findViewById(R.id.cv_next));

        // On the next question a wrong pick turns red, the right option still turns green, and the
        // phone vibrates.
        int wrong = wrongCard(test);
        right = rightCard(test);
        tap(test.findViewById(wrong));
        assertEquals(color(test, R.color.red), cardColor(test, wrong));
        assertEquals(color(test, R.color.green), cardColor(test, right));
        assertTrue(shadowOf((Vibrator) test.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }

    @Test
    public void nextBeforeAnAnswerKeepsTheQuestion() throws Exception {
        TestActivity test = openLesson(openPluralNouns(), 0);
        String question = text(test, R.id.tv_question);
        tap(test.findViewById(R.id.cv_next));
        // No option was picked, so next shows a toast and the same question stays.
        assertEquals("Select Option then press next...!", ShadowToast.getTextOfLatestToast());
        assertEquals(question, text(test, R.id.tv_question));
    }

    @Test
    public void aQuestionShowsOnlyItsNonEmptyOptions() throws Exception {
        // Lesson index 1 has questions with empty options, and each empty option hides its card.
        TestActivity test = openLesson(openPluralNouns(), 1);
        for (int i = 0; i < 3; i++) {
            QuestionModel question = shown(test);
            String[] options = {question.getEx_opt1(), question.getEx_opt2(), question.getEx_opt3(), question.getEx_opt4()};
            for (int option = 0; option < 4; option++) {
                assertEquals(options[option].isEmpty() ? View.GONE : View.VISIBLE, test.findViewById(OPTION_CARDS[option]).getVisibility());
            }
            // answer picks an option and moves on, so each pass checks the next question.
            answer(test, true);
        }
    }

    @Test
    public void backAsksBeforeQuittingTheTest() throws Exception {
        TestActivity test = openLesson(openPluralNouns(), 0);
        // Back opens a confirm dialog: the negative button keeps the test open, and the positive
        // one finishes it.
        test.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Are you sure you want to quit Test ?", shadowOf(dialog).getMessage().toString());
        tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(test.isFinishing());
        test.onBackPressed();
        tap(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(test.isFinishing());
    }

    @Test
    public void bookmarkStoresTheQuestionAndAStoredQuestionShowsBookmarked() throws Exception {
        ExcersizeActivity exercises = openPluralNouns();
        TestActivity test = openLesson(exercises, 1);
        String question = text(test, R.id.tv_question);
        assertEquals("Bookmark", text(test, R.id.tv_bookmark));
        tap(test.findViewById(R.id.cv_add_to_bookmark));
        assertEquals("Bookmarked", text(test, R.id.tv_bookmark));
        // The stored bookmark is the first row that DBManagerBookMark returns.
        assertEquals(question, DBManagerBookMark.getInstance(context).getAllQuestions().get(0).getEx_question());

        // A new TestActivity built from the same intent reads bookmarks from storage, so only the
        // stored question shows Bookmarked, wherever it falls.
        TestActivity again = Robolectric.buildActivity(TestActivity.class, test.getIntent()).setup().get();
        for (int i = 0; i < 3; i++) {
            assertEquals(text(again, R.id.tv_question).equals(question) ? "Bookmarked" : "Bookmark", text(again, R.id.tv_bookmark));
            answer(again, true);
        }
    }

    @Test
    public void resultCountsAndStoresTheMarkRetestAndMoreExercise() throws Exception {
        ExcersizeActivity exercises = openPluralNouns();
        TestActivity test = openLesson(exercises, 1);
        answer(test, true);
        answer(test, false);
        answer(test, true);
        waitFor(2);
        ActivityController<ResultActivity> shown = open(test, ResultActivity.class);
        // Recreating the result screen must not store the mark a second time, so exactly one row
        // remains.
        shown.recreate();
        ResultActivity result = shown.get();
        assertEquals(1, DBManager.getInstance(context).getAllMarks().size());
        assertEquals("2", text(result, R.id.tv_true));
        assertEquals("1", text(result, R.id.tv_false));
        // 2 right out of 3 is 66.66667 percent, printed as a float with a space before %.
        assertEquals("66.66667 %", text(result, R.id.tv_persentage));
        assertEquals("2", DBManager.getInstance(context).getAllMarks().get(0).getMarks());

        tap(result.findViewById(R.id.cv_retest));
        // Retest reopens the same lesson, whose LessonID is "2" at grid index 1.
        assertEquals("2", next(result, TestActivity.class).getIntent().getStringExtra("LessonID"));
        tap(result.findViewById(R.id.cv_more_excercise));
        ExcersizeActivity more = next(result, ExcersizeActivity.class);
        // The grid opened from the result shows the new mark, 2/10, for that lesson.
        assertEquals("2/10", rowText(more.findViewById(R.id.rv_excersise), 1, R.id.tv_titleno));
    }

    @Test
    public void resultSheetListsEachAnswerWithTheRightOptionAndExplanation() throws Exception {
        TestActivity test = openLesson(openPluralNouns(), 1);
        List<String> asked = new ArrayList<>();
        // The first answer is wrong and the other two are right, which the sheet's icons must
        // match row by row.
        asked.add(answer(test, false));
        asked.add(answer(test, true));
        asked.add(answer(test, true));
        waitFor(2);
        ResultActivity result = next(test, ResultActivity.class);
        tap(result.findViewById(R.id.cv_result_sheet));
        ResultSheetActivity sheet = next(result, ResultSheetActivity.class);
        RecyclerView rows = sheet.findViewById(R.id.recycler_resultSheet);
        assertEquals(3, rows.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            QuestionModel question = TestActivity.QuestionList.get(i);
            assertEquals(asked.get(i), rowText(rows, i, R.id.tv_ex_question));
            String[] options = {question.getEx_opt1(), question.getEx_opt2(), question.getEx_opt3(), question.getEx_opt4()};
            // getEx_answer is a 1-based option number, so "2" selects options[1].
            assertEquals(options[Integer.parseInt(question.getEx_answer()) - 1], rowText(rows, i, R.id.tv_opt1));
            assertEquals(question.getExplanation(), rowText(rows, i, R.id.tv_explan));
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, row(rows, i).findViewById(R.id.iv_false).getVisibility());
            assertEquals(i == 0 ? View.GONE : View.VISIBLE, row(rows, i).findViewById(R.id.iv_true).getVisibility());
        }
    }

    @Test
    public void bookmarkTabOpensAStoredQuestionAndUnBookmarkRemovesIt() throws Exception {
        MainActivity main = startApp();
        tap(main.findViewById(R.id.cv_elelemtry));
        waitFor(1);
        ActivityController<CategoryActivity> level = open(main, CategoryActivity.class);
        CategoryActivity category = level.get();
        RecyclerView bookmarks = category.findViewById(R.id.recycler_bookmark);
        // With no bookmarks, the tab shows its empty view and hides the list.
        assertEquals(View.VISIBLE, category.findViewById(R.id.anim).getVisibility());
        assertEquals(View.GONE, bookmarks.getVisibility());

        tapRow(category, R.id.rv_topics, 0);
        ExcersizeActivity exercises = next(category, ExcersizeActivity.class);
        // Pausing and then resuming the level screen makes its bookmark tab reload, picking up the
        // row added from the test.
        level.pause();
        TestActivity test = openLesson(exercises, 1);
        QuestionModel question = shown(test);
        tap(test.findViewById(R.id.cv_add_to_bookmark));
        level.resume();
        assertEquals(question.getEx_question(), rowText(bookmarks, 0, R.id.tv_question_text));

        tapRow(bookmarks, 0);
        BookmarkActivity bookmark = next(category, BookmarkActivity.class);
        assertEquals(question.getEx_question(), text(bookmark, R.id.tv_ex_question));
        int[] cards = {R.id.cv_opt1, R.id.cv_opt2, R.id.cv_opt3, R.id.cv_opt4};
        String[] options = {question.getEx_opt1(), question.getEx_opt2(), question.getEx_opt3(), question.getEx_opt4()};
        for (int i = 0; i < 4; i++) {
            assertEquals(options[i].isEmpty() ? View.GONE : View.VISIBLE, bookmark.findViewById(cards[i]).getVisibility());
        }
        // The bookmark screen marks the right option green, using the same 1-based answer number.
        assertEquals(color(bookmark, R.color.green), cardColor(bookmark, cards[Integer.parseInt(question.getEx_answer()) - 1]));
        level.pause();
        // Removing the bookmark and resuming the level leaves the tab empty again.
        tap(bookmark.findViewById(R.id.cv_un__bkMark));
        level.resume();
        assertEquals(View.VISIBLE, category.findViewById(R.id.anim).getVisibility());
        assertEquals(View.GONE, bookmarks.getVisibility());
    }

    @Test
    public void deletingAQuestionThatIsNotStoredReportsFalse() throws Exception {
        startApp();
        // An id with no stored row makes deleteQuestion report false.
        assertFalse(DBManagerBookMark.getInstance(context).deleteQuestion("12345"));
    }
}
