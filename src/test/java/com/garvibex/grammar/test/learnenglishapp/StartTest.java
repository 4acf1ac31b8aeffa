/*
 * Checks the app's start-up: that the launcher reaches the home screen with the bundled databases
 * readable, that each database manager still answers after being closed, and that leaving the
 * splash early starts no screen; each test begins from the fresh app that UserSteps prepares.
 */
package com.garvibex.grammar.test.learnenglishapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.garvibex.grammar.test.learnenglishapp.Actvities.SplashActivity;
import com.garvibex.grammar.test.learnenglishapp.DataBaseManager.DBManager;
import com.garvibex.grammar.test.learnenglishapp.DataBaseManager.DBManagerBookMark;
import com.garvibex.grammar.test.learnenglishapp.DataBaseManager.DBManagerDictionary;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class StartTest extends UserSteps {

    @Test
    public void launcherEndsOnHomeWithTheBundledDatabasesCopied() throws Exception {
        startApp();
        // startApp has already asserted that MainActivity was started, so a finishing splash shows
        // it handed off rather than staying open.
        assertTrue(splash.isFinishing());
        assertEquals(2, DBManager.getInstance(context).getAllTopics("1").size());
        assertEquals(20, DBManagerDictionary.getInstance(context).getAllWords().size());
        assertFalse(DBManagerBookMark.getInstance(context).checkAvailableId("1"));
    }

    @Test
    public void aClosedDatabaseIsOpenedAgainOnTheNextUse() throws Exception {
        startApp();
        // The same getInstance calls are made again below, so they only pass if a closed database
        // is opened again on its next use rather than reused closed.
        DBManager.getInstance(context).close();
        DBManagerDictionary.getInstance(context).close();
        DBManagerBookMark.getInstance(context).close();
        assertEquals(2, DBManager.getInstance(context).getAllTopics("1").size());
        assertEquals(20, DBManagerDictionary.getInstance(context).getAllWords().size());
        assertFalse(DBManagerBookMark.getInstance(context).checkAvailableId("1"));
    }

    @Test
    public void backOnTheSplashOpensNoHomeScreen() {
        // Built directly rather than from the launch intent, so the test keeps the controller and
        // can tear the activity down itself.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // Eight seconds matches what startApp waits for the splash hand-off, so any delayed start
        // would have run by now.
        waitFor(8);
        // A null next intent means nothing was started after Back, even once the delay had passed.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
