/*
 * Shows one dictionary word with its definition and related terms, and reads the word aloud on
 * request. onCreate takes the word and its id from the launching Intent, loads the descriptions
 * for that id from DBManagerDictionary and fills the three text views from the first one. A
 * speaker tap goes through btnSpeacker to speakData, which creates the TextToSpeech engine on
 * first use and re-enters itself from the engine's init callback. When the engine reports the
 * en-GB language as missing or unsupported, speakData streams audio from a provider URL instead.
 * Interstitial and banner ads are set up once in onCreate.
 */
package com.garvibex.grammar.test.learnenglishapp.Actvities;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.garvibex.grammar.test.learnenglishapp.DataBaseManager.DBManagerDictionary;
import com.garvibex.grammar.test.learnenglishapp.Listioner.InterstitialAdListener;
import com.garvibex.grammar.test.learnenglishapp.Models.DescriptionModel;
import com.garvibex.grammar.test.learnenglishapp.R;
import com.garvibex.grammar.test.learnenglishapp.Utils.AdaptiveBanner;
import com.garvibex.grammar.test.learnenglishapp.Utils.Constants;
import com.garvibex.grammar.test.learnenglishapp.Utils.FileIOUtils;
import com.garvibex.grammar.test.learnenglishapp.Utils.GoogleAds;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * Implements InterstitialAdListener only to receive ad events, and all three callbacks at the end
 * are empty.
 */
public class WordDetailActivity extends AppCompatActivity implements InterstitialAdListener {

    ImageView ivBack;
    String refId;
    ImageView ivSpeacker;
    TextView tv_definition, tv_word, tv_synonyms;
    String word;

    ArrayList<DescriptionModel> descriptionModels = new ArrayList<>();
    /**
     * Created on the first speak request and shut down in onDestroy; it is set back to null when
     * engine initialization fails, so a later tap tries again.
     */
    TextToSpeech textToSpeech;
    /**
     * Language and country codes for the speech Locale; initiazeLangauges sets them to en and GB.
     */
    String lang_code;
    /**
     * Holds the most recent streaming player; each getAudio call replaces it with a new one.
     */
    MediaPlayer mMediaPlayer;
    FrameLayout mAdView;

    String coun_code;
    GoogleAds googleAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_detail);

        Intent intent = getIntent();
        // Both extras are read by key, and refId selects the description rows.
        word = intent.getStringExtra("Word");
        refId = intent.getStringExtra("Id");

        tv_definition = findViewById(R.id.tv_defination);
        tv_word = findViewById(R.id.tv_word);
        tv_synonyms = findViewById(R.id.tv_synonyms);
        ivBack = findViewById(R.id.ivBack);

        // Only the first entry is used below, so the query must return at least one row for refId.
        descriptionModels = DBManagerDictionary.getInstance(WordDetailActivity.this).getDescription(refId);

        ivSpeacker = findViewById(R.id.iv_speacker);

        tv_word.setText(word);
        tv_definition.setText(descriptionModels.get(0).getDefinition());
        // Related terms go on separate lines in the order synonyms, hyponyms, hypernyms, example.
        tv_synonyms.setText(descriptionModels.get(0).getSynonyms() + "\n" + descriptionModels.get(0).getHyponyms() + "\n" + descriptionModels.get(0).getHypernyms() + "\n" + descriptionModels.get(0).getExample());

        mAdView = this.findViewById(R.id.adView);
        // Must run before any speaker tap, because btnSpeacker builds a Locale from lang_code and
        // coun_code.
        initiazeLangauges();
        ivSpeacker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnSpeacker();
            }
        });


        googleAds = new GoogleAds(WordDetailActivity.this);
        googleAds.initializeInterstitialAd(getString(R.string.admob_interstitial_id));
        googleAds.setInterstitialAdListener(this);
        // The interstitial id, listener and show request are applied in this order to the one
        // GoogleAds instance.
        googleAds.callInterstitialAds(false);
        new AdaptiveBanner(WordDetailActivity.this, mAdView);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void btnSpeacker() {
        // Speaks once per click.
        if (word.isEmpty()) {
            Toast.makeText(WordDetailActivity.this, "Nothing to Speack", Toast.LENGTH_SHORT).show();
        } else {
            // With the defaults this gives the en_GB locale.
            Locale locale = new Locale(lang_code, coun_code);
            speakData(locale, lang_code, word);
        }
    }

    private void speakData(final Locale locale, final String lang, final String text) {
        // On the first tap this only creates the engine; speaking resumes from onInit once the
        // engine is ready.
        if (textToSpeech == null) {
            initializeTts(locale, lang, text);
        } else {
            // Only the two failure codes below divert to online audio; any other result from
            // setLanguage lets the engine speak.
            int langResult = textToSpeech.setLanguage(locale);
            // Language missing or unsupported: fall back to online audio
            if (langResult == TextToSpeech.LANG_MISSING_DATA || langResult == TextToSpeech.LANG_NOT_SUPPORTED) {
                if (Constants.isNetworkConnected(this)) {
                    getAudio(text, lang);
                } else {
                    Toast.makeText(this, "Internet Required", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Stopping first makes a new tap restart the word instead of waiting behind the
                // current utterance.
                if (textToSpeech.isSpeaking()) {
                    textToSpeech.stop();
                }
                // API 21 added the speak overload that takes a Bundle and an utterance id; older
                // devices use the HashMap form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ttsGreater21(text);
                } else {
                    ttsUnder20(text);
                }
            }
        }
    }


    private void initializeTts(final Locale locale, final String lang, final String text) {
        // The field is assigned at once, but the engine can speak only after onInit reports
        // SUCCESS.
        textToSpeech = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                try {
                    if (i == TextToSpeech.SUCCESS) {
                        // speakData runs again with the same arguments, and because textToSpeech
                        // is now non-null it goes to the language check instead of creating
                        // another engine.
                        if (locale != null)
                            speakData(locale, lang, text);
                    } else {
                        textToSpeech = null;
                        Constants.showToast(WordDetailActivity.this, getString(R.string.tts_error));
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    @SuppressWarnings("deprecation")
    private void ttsUnder20(String text) {
        if (textToSpeech != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "MessageId");
            // 0.7 is below the normal rate of 1.0, so the word is spoken more slowly; both speak
            // paths use this rate.
            textToSpeech.setSpeechRate(0.7f);
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, map);
        }
    }

    private void ttsGreater21(String text) {
        if (textToSpeech != null) {
            // The activity's hash code is the utterance id, so every utterance from this screen
            // shares one id.
            String utteranceId = this.hashCode() + "";
            textToSpeech.setSpeechRate(0.7f);
            textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
        }
    }

    private void getAudio(String querystring, String language) {
        try {
            // The provider template is read through FileIOUtils only while Constants.oProvider is
            // empty and is then cached there for later calls.
            if (Constants.oProvider.equals("")) {
                Constants.oProvider = FileIOUtils.getOData(this);
            }
            String url_provider = Constants.oProvider;
            Log.e("url_provider", url_provider);
            // The word is URL-encoded before insertion; for example, "ice cream" becomes
            // "ice+cream".
            querystring = URLEncoder.encode(querystring, "UTF-8");
            // The template's ** marker takes the language code and ## takes the encoded word, and
            // every occurrence of each is replaced.
            url_provider = url_provider.replace("**", language);
            url_provider = url_provider.replace("##", querystring);
            Log.e("url", url_provider);
            Log.e("lang", language);
            // A new player is created on every call and is released by the completion or error
            // listener below.
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

            try {
                // Errors from setDataSource are swallowed here, so control still reaches
                // prepareAsync.
                mMediaPlayer.setDataSource(url_provider);
            } catch (Exception ex) {
            }
            // Preparation runs in the background, and playback starts only in onPrepared.
            mMediaPlayer.prepareAsync();

            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mp) {
                    mMediaPlayer.start();
                }
            });

            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                public boolean onError(MediaPlayer mediaPlayer, int i, int extra) {
                    try {
                        Toast.makeText(WordDetailActivity.this, getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();

                    } catch (Exception ex) {
                    }
                    // Returning true marks the error as handled, so OnCompletionListener is not
                    // called afterwards; the player is released here instead.
                    mediaPlayer.release();
                    return true;
                }
            });

            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });

        } catch (IOException e) {
            e.printStackTrace();
            // Any failure while building the URL or the player shows the same coming_soon message
            // as a playback error.
            Constants.showToast(WordDetailActivity.this, getString(R.string.coming_soon));
        } catch (Exception e) {
            e.printStackTrace();
            Constants.showToast(WordDetailActivity.this, getString(R.string.coming_soon));
        }
    }


    @Override
    protected void onDestroy() {
        // Releases the speech engine's service connection.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    public void initiazeLangauges() {
        // These fixed codes are what speakData and getAudio receive as the language and country.
        lang_code = "en";
        coun_code = "GB";
    }

    @Override
    public void adLoaded() {

    }

    @Override
    public void AdFailed() {

    }

    @Override
    public void adClosed() {

    }
}
