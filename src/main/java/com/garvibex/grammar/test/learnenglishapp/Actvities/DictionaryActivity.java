/*
 * Shows a searchable word list from the dictionary database, a side list of letters for filtering,
 * and banner and interstitial ads. onCreate loads every word on a background task behind a
 * non-cancelable loader. The loaded list is kept in wordsData2 as the full list, while wordsData
 * always holds the list currently shown. Typing text or picking a letter replaces wordsData with a
 * database query and rebuilds the adapter, and clearing the text or picking "All" puts the full
 * list back. Tapping a word opens WordDetailActivity with that entry's word and id, either
 * directly or from the ad callbacks after an interstitial.
 */
package com.garvibex.grammar.test.learnenglishapp.Actvities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvibex.grammar.test.learnenglishapp.Adopters.DictionaryWordAdopter;
import com.garvibex.grammar.test.learnenglishapp.Adopters.QuickSearchAdopter;
import com.garvibex.grammar.test.learnenglishapp.DataBaseManager.DBManagerDictionary;
import com.garvibex.grammar.test.learnenglishapp.Listioner.InterstitialAdListener;
import com.garvibex.grammar.test.learnenglishapp.Listioner.ItemClickListner;
import com.garvibex.grammar.test.learnenglishapp.Listioner.QuickSearchListioner;
import com.garvibex.grammar.test.learnenglishapp.Models.WordsModel;
import com.garvibex.grammar.test.learnenglishapp.R;
import com.garvibex.grammar.test.learnenglishapp.Utils.AdaptiveBanner;
import com.garvibex.grammar.test.learnenglishapp.Utils.GoogleAds;

import java.util.ArrayList;

public class DictionaryActivity extends AppCompatActivity implements ItemClickListner, InterstitialAdListener, QuickSearchListioner {
    RecyclerView main_Recycler, quick_search_recycler;
    TextView tv_inputText;
    DictionaryWordAdopter dictionaryWordAdopter;
    QuickSearchAdopter quickSearchAdopter;
    /**
     * The list currently bound to main_Recycler. Click positions index into it, so it must be
     * replaced together with each setAdapter call.
     */
    ArrayList<WordsModel> wordsData = new ArrayList<>();
    /**
     * Full word list from the initial load, and an empty list until onPostExecute runs.
     * Assignments copy only the reference, so after the load wordsData and wordsData2 can point to
     * the same list object.
     */
    ArrayList<WordsModel> wordsData2 = new ArrayList<>();
    /**
     * Labels for the letter list: index 0 is "All" and indexes 1 to 26 are "A" to "Z", matching
     * the cases in onClickItem.
     */
    ArrayList<String> quickSearchArray = new ArrayList<>();
    ProgressDialog mProgressDialog;
    RelativeLayout anim;
    Boolean loading = false;
    FrameLayout mAdView;
    ImageView ivBack;
    /**
     * Position of the last tapped word, read later by adClosed and AdFailed to open that word
     * after the ad.
     */
    int pos;
    /**
     * Taps counted since the last interstitial. It runs 0, 1, 2 and goes back to 0 on the third
     * tap or when an ad loads.
     */
    int clicker=0;
    GoogleAds googleAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dictionary);
        main_Recycler = findViewById(R.id.main_recycler);
        quick_search_recycler = findViewById(R.id.search_recycler);
        tv_inputText = findViewById(R.id.tv_textinput);
        ivBack = findViewById(R.id.ivBack);
        anim=findViewById(R.id.anim);
        // The letter labels must exist before setquickSearchAdopter hands the list to its adapter.
        intQuickSearchArray();
        // Starting the task before startLoading still works. onPostExecute runs on the main
        // thread, which cannot run it until onCreate returns, so mProgressDialog is already set
        // when it is cancelled.
        callAsync();
        startLoading();
        search();
        setquickSearchAdopter();
        mAdView = findViewById(R.id.adView);
        googleAds = new GoogleAds(this);
        googleAds.initializeInterstitialAd(getString(R.string.admob_interstitial_id));
        googleAds.setInterstitialAdListener(this);
        googleAds.callInterstitialAds(false);
        new AdaptiveBanner(this,mAdView);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void intQuickSearchArray() {
        quickSearchArray.add("All");
        quickSearchArray.add("A");
        quickSearchArray.add("B");
        quickSearchArray.add("C");
        quickSearchArray.add("D");
        quickSearchArray.add("E");
        quickSearchArray.add("F");
        quickSearchArray.add("G");
        quickSearchArray.add("H");
        quickSearchArray.add("I");
        quickSearchArray.add("J");
        quickSearchArray.add("K");
        quickSearchArray.add("L");
        quickSearchArray.add("M");
        quickSearchArray.add("N");
        quickSearchArray.add("O");
        quickSearchArray.add("P");
        quickSearchArray.add("Q");
        quickSearchArray.add("R");
        quickSearchArray.add("S");
        quickSearchArray.add("T");
        quickSearchArray.add("U");
        quickSearchArray.add("V");
        quickSearchArray.add("W");
        quickSearchArray.add("X");
        quickSearchArray.add("Y");
        quickSearchArray.add("Z");
    }

    /**
     * Installs a watcher that refilters on each text change. Non-empty text is passed as typed to
     * getAllWords(String), and empty text restores the full list.
     */
    public void search() {
        tv_inputText.addTextChangedListener(new TextWatcher() {
            int result;

            public void afterTextChanged(Editable s) {
                // Clearing the field resets to the full list here as well as in onTextChanged.
                if (s.length() == 0) {
                    wordsData = wordsData2;
                    setAdapter(wordsData);
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (s.length() == 0) {
                    wordsData = wordsData2;
                    setAdapter(wordsData);
                } else {
                    // The query runs on the main thread for every change, e.g. typing "ca" queries
                    // "c" and then "ca".
                    wordsData = DBManagerDictionary.getInstance(DictionaryActivity.this).getAllWords(s.toString());
                    setAdapter(wordsData);
                }
            }
        });
    }

    /**
     * Builds a new layout manager and adapter on every call instead of updating the old ones. It
     * registers this activity for taps, so onClick receives positions into arrayList.
     */
    public void setAdapter(ArrayList<WordsModel> arrayList) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        main_Recycler.setLayoutManager(linearLayoutManager);
        dictionaryWordAdopter = new DictionaryWordAdopter(this, arrayList);
        main_Recycler.setAdapter(dictionaryWordAdopter);
        dictionaryWordAdopter.setItemClickListner(this);
    }

    /**
     * Launches the full-list load off the main thread. A new task object is created each time,
     * since an AsyncTask instance can execute only once.
     */
    public void callAsync() {
        AsyncTaskHandler asyncTaskHandler = new AsyncTaskHandler();
        asyncTaskHandler.execute();
    }

    // Every third click shows an interstitial; the word opens once the ad is closed or fails.
    @Override
    public void onClick(int position,String name) {
        // Trace from clicker 0: the first tap opens the word and sets 1, the second opens it and
        // sets 2. The third shows the ad and resets to 0 without opening anything here.
        if (clicker==2){
            clicker=0;
            googleAds.showInterstitialAds(false);
        }
        else {
            clicker++;
            Intent intent = new Intent(DictionaryActivity.this, WordDetailActivity.class);
            intent.putExtra("Word", wordsData.get(position).getWord());
            intent.putExtra("Id", wordsData.get(position).getIdref());
            startActivity(intent);
        }
        // Saved on every tap, so adClosed and AdFailed open the word that triggered the ad.
        pos=position;
    }

    @Override
    public void adLoaded() {
        // A freshly loaded ad restarts the count, so the next ad waits for three more taps.
        clicker=0;
    }

    @Override
    public void adClosed() {
        // Opens the word remembered in pos once the interstitial is dismissed. It reads wordsData
        // as it is at that moment, so pos must still index the shown list.
        Intent intent = new Intent(DictionaryActivity.this, WordDetailActivity.class);
        intent.putExtra("Word", wordsData.get(pos).getWord());
        intent.putExtra("Id", wordsData.get(pos).getIdref());
        startActivity(intent);
    }

    @Override
    public void AdFailed() {
        // Does the same as adClosed when the ad cannot show, so the tap still opens its word.
        Intent intent = new Intent(DictionaryActivity.this, WordDetailActivity.class);
        intent.putExtra("Word", wordsData.get(pos).getWord());
        intent.putExtra("Id", wordsData.get(pos).getIdref());
        startActivity(intent);
    }

    @Override
    public void onClickItem(int position, String name) {
        // Positions follow quickSearchArray. Position 0 ("All") restores the full list, and 1 to
        // 26 query by the lowercase letter, e.g. tapping "C" at position 3 runs getAllWords("c").
        // Any other position leaves the list unchanged.
        switch (position) {
            case 0:
                wordsData = wordsData2;
                setAdapter(wordsData);
                break;
            case 1:
                wordsData = DBManagerDictionary.getInstance(this).getAllWords("a");
                setAdapter(wordsData);
                break;
            case 2:
                wordsData = DBManagerDictionary.getInstance(this).getAllWords("b");
                setAdapter(wordsData);
                break;
            case 3:
                wordsData = DBManagerDictionary.getInstance(this).getAllWords("c");
                setAdapter(wordsData);
                break;
            case 4:
                wordsData = DBManagerDictionary.getInstance(this).getAllWords("d");
                setAdapter(wordsData);
                break;
            case 5:
                wordsData = DBManagerDictionary.getInstance(this).getAllWords("e");
                setAdapter(wordsData);
                break;
            case 6:
                wordsData = DBManagerDictionary.getInstance(this).getAllWords("f");
                setAdapter(wordsData);
                break;
            case 7:
                wordsData = DBManagerDictionary.getInstance(this).getAllWords("g");
                setAdapter(wordsData);
                break;
            case 8:
                wordsData = DBManagerDictionary.getInstance(this).getAllWords("h");
                setAdapter(wordsData);
                break;
            case 9:
                wordsData = DBManagerDictionary.getInstance(this).getAllWords("i");
                setAdapter(wordsData);
                break;
            case 10:
                wordsData = DBManagerDictionary.getInstance(this).getAllWords("j");
                setAdapter(wordsData);
                break;
            case 11:
                wordsData = DBManagerDictionary.getInstance(this).getAllWords("k");
                setAdapter(wordsData);
                break;
            case 12:
                wordsData = DBManagerDictionary.getInstance(this).getAllWords("l");
                setAdapter(wordsData);
                break;
            case 13:
                wordsData = DBManagerDictionary.getInstance(this).getAllWords("m");
                setAdapter(wordsData);
                break;
            case 14:
                wordsData = DBManagerDictionary.getInstance(this).getAllWords("n");
                setAdapter(wordsData);
                break;
            case 15:
                wordsData = DBManagerDictionary.getInstance(this).getAllWords("o");
                setAdapter(wordsData);
                break;
            case 16:
                wordsData = DBManagerDictionary.getInstance(this).getAllWords("p");
                setAdapter(wordsData);
                break;
            case 17:
                wordsData = DBManagerDictionary.getInstance(this).getAllWords("q");
                setAdapter(wordsData);
                break;
            case 18:
                wordsData = DBManagerDictionary.getInstance(this).getAllWords("r");
                setAdapter(wordsData);
                break;
            case 19:
                wordsData = DBManagerDictionary.getInstance(this).getAllWords("s");
                setAdapter(wordsData);
                break;
            case 20:
                wordsData = DBManagerDictionary.getInstance(this).getAllWords("t");
                setAdapter(wordsData);
                break;
            case 21:
                wordsData = DBManagerDictionary.getInstance(this).getAllWords("u");
                setAdapter(wordsData);
                break;
            case 22:
                wordsData = DBManagerDictionary.getInstance(this).getAllWords("v");
                setAdapter(wordsData);
                break;
            case 23:
                wordsData = DBManagerDictionary.getInstance(this).getAllWords("w");
                setAdapter(wordsData);
                break;
            case 24:
                wordsData = DBManagerDictionary.getInstance(this).getAllWords("x");
                setAdapter(wordsData);
                break;
            case 25:
                wordsData = DBManagerDictionary.getInstance(this).getAllWords("y");
                setAdapter(wordsData);
                break;
            case 26:
                wordsData = DBManagerDictionary.getInstance(this).getAllWords("z");
                setAdapter(wordsData);
                break;
        }
    }

    /**
     * Loads the complete word list with the no-argument getAllWords. The String parameter is
     * ignored and the result is always null.
     */
    private class AsyncTaskHandler extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... arg0) {
            // Assigns the field on the background thread, and onPostExecute reads it afterwards on
            // the main thread.
            wordsData = DBManagerDictionary.getInstance(DictionaryActivity.this).getAllWords();
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            setAdapter(wordsData);
            // Keeps the loaded list as the full list for "All" and for empty search text. Before
            // this line runs, those resets show the initially empty list.
            wordsData2 = wordsData;
            // Hides the loader opened by startLoading, which is otherwise never closed.
            mProgressDialog.cancel();
        }
    }

    public void startLoading() {
        // A non-cancelable loader with a custom layout on a transparent window, so the user cannot
        // dismiss it before the word list arrives.
        mProgressDialog = ProgressDialog.show(this, null, null);
        mProgressDialog.setContentView(R.layout.progressloader);
        mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mProgressDialog.setCancelable(false);


    }

    /**
     * Shows the 27 letter labels in a vertical list and registers this activity as the adapter's
     * listener for letter taps.
     */
    private void setquickSearchAdopter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        quick_search_recycler.setLayoutManager(linearLayoutManager);
        quickSearchAdopter = new QuickSearchAdopter(this, quickSearchArray);
        quick_search_recycler.setAdapter(quickSearchAdopter);
        quickSearchAdopter.setItemClickListner(this);
    }
}
