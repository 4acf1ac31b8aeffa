package com.garvibex.grammar.test.learnenglishapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garvibex.grammar.test.learnenglishapp.DataBaseManager.DBManager;
import com.garvibex.grammar.test.learnenglishapp.DataBaseManager.DBManagerBookMark;
import com.garvibex.grammar.test.learnenglishapp.DataBaseManager.DBManagerDictionary;

import org.junit.Test;

public class StartTest extends UserSteps {

    @Test
    public void launcherEndsOnHomeWithTheBundledDatabasesCopied() throws Exception {
        startApp();
        assertTrue(splash.isFinishing());
        assertEquals(2, DBManager.getInstance(context).getAllTopics("1").size());
        assertEquals(20, DBManagerDictionary.getInstance(context).getAllWords().size());
        assertFalse(DBManagerBookMark.getInstance(context).checkAvailableId("1"));
    }
}
