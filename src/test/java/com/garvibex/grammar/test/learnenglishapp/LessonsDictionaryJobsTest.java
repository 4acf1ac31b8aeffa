/*
 * Drives the grammar menus and lessons, the dictionary list and search, the word screen with
 * speech, the sound setting and the ad banners as a user would, through the UserSteps helpers.
 * Each test starts the app, taps views, then checks which activity each tap started and what that
 * screen shows. Several steps click with performClick and expect nothing to start until waitFor(1)
 * passes. Speech and audio run on Robolectric shadows, whose state the tests set up and then
 * inspect.
 */
package com.garvibex.grammar.test.learnenglishapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garvibex.grammar.test.learnenglishapp.Actvities.AboutActivity;
import com.garvibex.grammar.test.learnenglishapp.Actvities.CategoriesDetails;
import com.garvibex.grammar.test.learnenglishapp.Actvities.CategoryActivity;
import com.garvibex.grammar.test.learnenglishapp.Actvities.DictionaryActivity;
import com.garvibex.grammar.test.learnenglishapp.Actvities.ExcersizeActivity;
import com.garvibex.grammar.test.learnenglishapp.Actvities.GrammerActivity;
import com.garvibex.grammar.test.learnenglishapp.Actvities.GrammerCategoriesActivity;
import com.garvibex.grammar.test.learnenglishapp.Actvities.MainActivity;
import com.garvibex.grammar.test.learnenglishapp.Actvities.SettingActivity;
import com.garvibex.grammar.test.learnenglishapp.Actvities.TestActivity;
import com.garvibex.grammar.test.learnenglishapp.Actvities.WordDetailActivity;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LessonsDictionaryJobsTest extends UserSteps {

    /**
     * Starts from home and taps the dictionary card; next gives the DictionaryActivity that the
     * tap started from main.
     */
    private DictionaryActivity openDictionary() throws Exception {
        MainActivity main = startApp();
        tap(main.findViewById(R.id.cv_dictionary));
        return next(main, DictionaryActivity.class);
    }

    /**
     * Joins each row's word with single spaces: rows happy and house give "happy house", and an
     * empty list gives an empty string.
     */
    private static String words(DictionaryActivity dictionary) {
        RecyclerView list = dictionary.findViewById(R.id.main_recycler);
        StringBuilder words = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            words.append(i == 0 ? "" : " ").append(rowText(list, i, R.id.tv_word_text));
        }
        return words.toString();
    }

    /**
     * Typing filters the list by prefix, so row 0 is the first match in Word order, not
     * necessarily the word typed. The controller is returned so a test can pause, stop and destroy
     * the screen.
     */
    private ActivityController<WordDetailActivity> openWordScreen(String word) throws Exception {
        DictionaryActivity dictionary = openDictionary();
        ((EditText) dictionary.findViewById(R.id.tv_textinput)).setText(word);
        tapRow(dictionary, R.id.main_recycler, 0);
        return open(dictionary, WordDetailActivity.class);
    }

    private WordDetailActivity openWord(String word) throws Exception {
        return openWordScreen(word).get();
    }

    private static int wordCount(DictionaryActivity dictionary) {
        return ((RecyclerView) dictionary.findViewById(R.id.main_recycler)).getAdapter().getItemCount();
    }

    /** Taps the speaker once and lets the engine start. */
    private static TextToSpeech speak(WordDetailActivity detail) {
        tap(detail.findViewById(R.id.iv_speacker));
        waitFor(1);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The activity's engine is the last one created; reporting SUCCESS through its init
        // listener lets the activity go on to check the language or speak.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts;
    }

    @Test
    public void grammarCardsOpenTheirMenusAndALessonShowsItsContent() throws Exception {
        MainActivity main = startApp();
        tap(main.findViewById(R.id.cv_grammer_lessons));
        waitFor(1);
        GrammerActivity grammar = next(main, GrammerActivity.class);
        // The cards are in the same order as the expected titles and first lessons in menus below.
        int[] cards = {R.id.cv_grammer_rules, R.id.cv_splell_Voc, R.id.cv_punctuation_rules};
        // A performClick followed by a tap on the same card acts as a double tap; after the wait,
        // no dialog may still be showing.
        grammar.findViewById(cards[0]).performClick();
        tap(grammar.findViewById(cards[0]));
        waitFor(1);
        assertNoDialogShowing();
        // Drops the activities those two clicks started, so next() inside the loop sees only the
        // loop's own taps.
        shadowOf(grammar).clearNextStartedActivities();
        String[][] menus = {{"Grammer Rules", "Nouns"}, {"Spelling , Vocabulary", "I before E"}, {"Punctuation Rules", "The Comma"}};
        GrammerCategoriesActivity menu = null;
        for (int i = 0; i < cards.length; i++) {
            tap(grammar.findViewById(cards[i]));
            waitFor(1);
            menu = next(grammar, GrammerCategoriesActivity.class);
            assertEquals(menus[i][0], text(menu, R.id.tv_nametop));
            assertEquals(menus[i][1], rowText(menu.findViewById(R.id.recycler_grammer_categories), 0, R.id.tv_c_text));
        }
        RecyclerView lessons = menu.findViewById(R.id.recycler_grammer_categories);
        // After the loop, menu is the punctuation menu, whose two lessons are The Comma and The
        // Apostrophe.
        assertEquals(2, lessons.getAdapter().getItemCount());
        tapRow(lessons, 1);
        CategoriesDetails details = next(menu, CategoriesDetails.class);
        assertEquals("The Apostrophe", text(details, R.id.tv_nametop_cd));
        assertTrue(text(details, R.id.tv_content).contains("John's book"));
        // The lesson is shown as rendered text, so HTML tags such as <b> no longer appear.
        assertFalse(text(details, R.id.tv_content).contains("<b>"));

        tapRow(lessons, 0);
        next(menu, CategoriesDetails.class);
        // A click right after the tap on row 0 starts nothing at once; The Comma opens only after
        // waitFor(1).
        row(lessons, 0).performClick();
        assertNull(shadowOf(menu).getNextStartedActivity());
        waitFor(1);
        assertEquals("The Comma", next(menu, CategoriesDetails.class).getIntent().getStringExtra("Cat_Name"));
    }

    @Test
    public void aMenuWithNoLessonsShowsTheEmptyView() throws Exception {
        startApp();
        // Built straight from an intent with Menu_ID 4, which has no lessons, so the grammar
        // screen is skipped. startApp runs first so that the splash has copied the quiz database
        // this screen reads.
        Intent intent = new Intent(context, GrammerCategoriesActivity.class).putExtra("Menu_ID", "4").putExtra("Name", "Other");
        GrammerCategoriesActivity empty = Robolectric.buildActivity(GrammerCategoriesActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.anim).getVisibility());
    }

    @Test
    public void dictionaryListsSearchesAndFiltersByLetter() throws Exception {
        DictionaryActivity dictionary = openDictionary();
        assertEquals(20, wordCount(dictionary));
        EditText search = dictionary.findViewById(R.id.tv_textinput);
        // Lower-case bake matches "Ba" because SQLite LIKE ignores ASCII case; clearing the text
        // brings back all 20 words.
        search.setText("Ba");
        assertEquals("bake", words(dictionary));
        search.setText("");
        assertEquals(20, wordCount(dictionary));
        // Row 8 of the letter strip leaves only happy and house; row 0 brings back the full list.
        tapRow(dictionary, R.id.search_recycler, 8);
        assertEquals("happy house", words(dictionary));
        tapRow(dictionary, R.id.search_recycler, 0);
        assertEquals(20, wordCount(dictionary));

        tapRow(dictionary, R.id.main_recycler, 0);
        assertEquals("able", next(dictionary, WordDetailActivity.class).getIntent().getStringExtra("Word"));
        tapRow(dictionary, R.id.main_recycler, 1);
        next(dictionary, WordDetailActivity.class);
        // Same pattern as in the grammar test: a quick click on row 2 starts nothing until the
        // wait, and then arrive opens.
        row(dictionary.findViewById(R.id.main_recycler), 2).performClick();
        assertNull(shadowOf(dictionary).getNextStartedActivity());
        waitFor(1);
        assertEquals("arrive", next(dictionary, WordDetailActivity.class).getIntent().getStringExtra("Word"));
    }

    @Test
    public void aSearchThatMatchesNothingListsNoWords() throws Exception {
        DictionaryActivity dictionary = openDictionary();
        ((EditText) dictionary.findViewById(R.id.tv_textinput)).setText("zz");
        // No word begins with zz, so the prefix query returns no rows.
        assertEquals(0, wordCount(dictionary));
    }

    @Test
    public void wordDetailShowsTheEntryAndSpeaksItInBritishEnglish() throws Exception {
        // Marks UK English as available, so the speaker takes the path that needs no internet.
        ShadowTextToSpeech.addLanguageAvailability(Locale.UK);
        ActivityController<WordDetailActivity> screen = openWordScreen("house");
        WordDetailActivity detail = screen.get();
        assertEquals("house", text(detail, R.id.tv_word));
        assertEquals("a building for people to live in", text(detail, R.id.tv_defination));
        // tv_synonyms shows several lines joined with newlines, not only the synonyms.
        assertEquals("home, dwelling\ncottage, villa\nbuilding\nThey bought a house.", text(detail, R.id.tv_synonyms));
        TextToSpeech tts = speak(detail);
        assertEquals("house", shadowOf(tts).getLastSpokenText());
        assertEquals(Locale.UK, shadowOf(tts).getCurrentLanguage());
        // A second tap reuses the same engine, so the spoken list grows to two.
        tap(detail.findViewById(R.id.iv_speacker));
        assertEquals(2, shadowOf(tts).getSpokenTextList().size());
        // Taking the screen down to destroy shuts the engine down.
        screen.pause().stop().destroy();
        assertTrue(shadowOf(tts).isShutdown());
    }

    @Test
    public void withoutTheLanguageTheSpeakerNeedsTheInternet() throws Exception {
        WordDetailActivity detail = openWord("house");
        // No UK availability was added and no network is active, so the activity shows a toast and
        // speaks nothing.
        shadowOf((ConnectivityManager) detail.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        TextToSpeech tts = speak(detail);
        assertEquals("Internet Required", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void withTheInternetTheMissingLanguageEndsInTheAudioError() throws Exception {
        // As on a device: the hidden provider leaves an empty address, which no player can open.
        ShadowMediaPlayer.setMediaInfoProvider(source -> null);
        // EMULATE makes each player react to calls in a wrong state as a device player would, so
        // the failure reaches the activity's error handling.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        WordDetailActivity detail = openWord("house");
        speak(detail);
        waitFor(1);
        // The failed audio fallback ends in the coming_soon toast.
        assertEquals(detail.getString(R.string.coming_soon), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void soundSettingIsShownStoredAndFollowedByTheTest() throws Exception {
        MainActivity main = startApp();
        tap(main.findViewById(R.id.tv_setting));
        SettingActivity settings = next(main, SettingActivity.class);
        View toggle = settings.findViewById(R.id.tooggler);
        // The colour is read before the tap and compared after it, to show that the toggle
        // repaints when the stored Sound flag turns false.
        int on = ((ColorDrawable) toggle.getBackground()).getColor();
        tap(toggle);
        assertFalse(context.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getBoolean("Sound", true));
        assertTrue(on != ((ColorDrawable) toggle.getBackground()).getColor());
        // A fresh SettingActivity reads the stored flag and shows the same colour as the toggled
        // one.
        SettingActivity reopened = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(((ColorDrawable) toggle.getBackground()).getColor(), ((ColorDrawable) reopened.findViewById(R.id.tooggler).getBackground()).getColor());
        tap(settings.findViewById(R.id.cv_about));
        next(settings, AboutActivity.class);

        List<ShadowMediaPlayer> players = new ArrayList<>();
        // From here every player created is recorded; with Sound off, a right answer must leave
        // none of them started.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        CategoryActivity category = openLevel(main, R.id.cv_elelemtry);
        tapRow(category, R.id.rv_topics, 0);
        TestActivity test = openLesson(next(category, ExcersizeActivity.class), 0);
        tap(test.findViewById(rightCard(test)));
        for (ShadowMediaPlayer player : players) {
            assertNotEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        }
    }

    @Test
    public void everyScreenWithABannerShowsTheAdView() throws Exception {
        MainActivity main = startApp();
        assertBanner(main);
        tap(main.findViewById(R.id.tv_setting));
        SettingActivity settings = next(main, SettingActivity.class);
        assertBanner(settings);
        tap(settings.findViewById(R.id.cv_about));
        assertBanner(next(settings, AboutActivity.class));
        // main is still live, so its card can still be tapped after the settings and about screens
        // were opened from it.
        tap(main.findViewById(R.id.cv_grammer_lessons));
        waitFor(1);
        GrammerActivity grammar = next(main, GrammerActivity.class);
        assertBanner(grammar);
        // openWord starts the app again through openDictionary before opening able.
        WordDetailActivity detail = openWord("able");
        assertBanner(detail);
    }

    private static void assertBanner(Activity activity) {
        // The wait lets the banner be added to the adView frame before its first child is checked.
        waitFor(1);
        FrameLayout frame = activity.findViewById(R.id.adView);
        assertTrue(frame.getChildAt(0) instanceof AdView);
    }
}
