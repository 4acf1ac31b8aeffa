/*
 * Helpers that walk the app screen by screen under Robolectric's paused main looper: each step
 * taps a view, runs the looper so posted work happens, then next() takes the intent the previous
 * activity recorded and builds the target activity from it. They chain as startApp, openLevel,
 * openPluralNouns and openLesson, so later steps need every earlier screen to have opened. Nothing
 * runs between posts unless a helper idles or advances the looper. context and splash are instance
 * state, set in freshApp and startApp; all other helpers are static and work only on the
 * activities passed in.
 */
package com.garvibex.grammar.test.learnenglishapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.garvibex.grammar.test.learnenglishapp.Actvities.CategoryActivity;
import com.garvibex.grammar.test.learnenglishapp.Actvities.ExcersizeActivity;
import com.garvibex.grammar.test.learnenglishapp.Actvities.MainActivity;
import com.garvibex.grammar.test.learnenglishapp.Actvities.TestActivity;
import com.garvibex.grammar.test.learnenglishapp.DataBaseManager.DBManager;
import com.garvibex.grammar.test.learnenglishapp.DataBaseManager.DBManagerBookMark;
import com.garvibex.grammar.test.learnenglishapp.DataBaseManager.DBManagerDictionary;
import com.garvibex.grammar.test.learnenglishapp.Models.QuestionModel;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Drives the app as a user does: from the launcher, by taps, following each screen it opens. Each
 * test gets a fresh app, so the shared database instances of an earlier test are dropped first.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class UserSteps {
    /**
     * The order maps answer numbers to cards: rightCard reads answer "3" as index 2, which is
     * cv_option3.
     */
    protected static final int[] OPTION_CARDS = {R.id.cv_option1, R.id.cv_option2, R.id.cv_option3, R.id.cv_option4};
    protected Context context;
    protected Activity splash;

    @Before
    public void freshApp() throws Exception {
        // Clears the static "manager" and "DBHelper" fields of all three managers, so getInstance
        // cannot hand back an instance from an earlier test; renaming either field makes
        // getDeclaredField throw and fails every test.
        for (Class<?> manager : new Class<?>[]{DBManager.class, DBManagerBookMark.class, DBManagerDictionary.class}) {
            for (String name : new String[]{"manager", "DBHelper"}) {
                Field field = manager.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
        }
        context = RuntimeEnvironment.getApplication();
        // Background tasks run at once; their results still reach the main looper as posts.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The host's media player knows no media unless told: the right-answer sound lasts 200 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    protected MainActivity startApp() throws Exception {
        // The launcher class comes from the package manager, so the test starts whatever activity
        // the manifest marks for launch instead of naming it.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Eight seconds of looper time lets the splash's delayed work run before next() checks
        // that MainActivity was started.
        waitFor(8);
        return next(splash, MainActivity.class);
    }

    protected CategoryActivity openLevel(MainActivity main, int cardId) {
        tap(main.findViewById(cardId));
        waitFor(1);
        return next(main, CategoryActivity.class);
    }

    /** Basic, first topic ("Plural Nouns"), its lessons. */
    protected ExcersizeActivity openPluralNouns() throws Exception {
        CategoryActivity category = openLevel(startApp(), R.id.cv_elelemtry);
        tapRow(category, R.id.rv_topics, 0);
        return next(category, ExcersizeActivity.class);
    }

    protected TestActivity openLesson(ExcersizeActivity exercises, int position) {
        tapRow(exercises, R.id.rv_excersise, position);
        waitFor(2);
        return next(exercises, TestActivity.class);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static int color(Activity activity, int colorId) {
        return activity.getResources().getColor(colorId);
    }

    protected static int cardColor(Activity activity, int cardId) {
        return ((CardView) activity.findViewById(cardId)).getCardBackgroundColor().getDefaultColor();
    }

    /** The question on screen, found by its text in the test's list. */
    protected static QuestionModel shown(TestActivity test) {
        // Matching is by question text, so if two questions share a text the first in the list is
        // returned.
        for (QuestionModel question : TestActivity.QuestionList) {
            if (question.getEx_question().equals(text(test, R.id.tv_question))) {
                return question;
            }
        }
        throw new AssertionError("no question on screen");
    }

    protected static int rightCard(TestActivity test) {
        // The stored answer is a 1-based number as a string; a value outside 1 to 4 throws an
        // index error, and non-numeric text throws NumberFormatException.
        return OPTION_CARDS[Integer.parseInt(shown(test).getEx_answer()) - 1];
    }

    protected static int wrongCard(TestActivity test) {
        // Any card other than the right one is wrong, so option 2 is used only when option 1 is
        // right.
        return rightCard(test) == R.id.cv_option1 ? R.id.cv_option2 : R.id.cv_option1;
    }

    /** Answers (right or wrong) and presses Next; returns the question answered. */
    protected static String answer(TestActivity test, boolean right) {
        // Read before tapping, because pressing Next replaces the question on screen.
        String question = text(test, R.id.tv_question);
        tap(test.findViewById(right ? rightCard(test) : wrongCard(test)));
        tap(test.findViewById(R.id.cv_next));
        return question;
    }

    protected static void assertNoDialogShowing() {
        // Every dialog ever shown is listed, so this passes when none were shown or all have been
        // dismissed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    protected static void waitFor(int seconds) {
        // Moves the looper's clock forward and runs every post due within that span, including
        // delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    protected static void tap(View view) {
        view.performClick();
        // Runs only the tasks already due, so work posted by the click handler finishes before the
        // caller checks the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void tapRow(Activity activity, int recyclerId, int position) {
        RecyclerView list = activity.findViewById(recyclerId);
        tapRow(list, position);
    }

    protected static void tapRow(RecyclerView list, int position) {
        tap(row(list, position));
    }

    /** The row at position, laid out on a phone-sized screen. */
    protected static View row(RecyclerView list, int position) {
        // A RecyclerView binds only rows it has laid out; scrolling and then measuring at 480 by
        // 800 makes the holder for this position exist, without which
        // findViewHolderForAdapterPosition would return null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /**
     * The screen that from has just opened, started as the system would start it.
     */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        return open(from, expected).get();
    }

    protected static <T extends Activity> ActivityController<T> open(Activity from, Class<T> expected) {
        // The recorded intent is taken off the shadow's list, so a second call for the same start
        // gets null; if nothing was started, intent is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup drives the new activity through create, start and resume so its views are ready to
        // tap.
        return Robolectric.buildActivity(expected, intent).setup();
    }
}
