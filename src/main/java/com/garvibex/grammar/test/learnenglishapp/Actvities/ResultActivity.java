/*
 * Fills the result screen, loads a banner and an interstitial, and offers three exits. Retest
 * opens TestActivity with Constants.LESSONID and more exercises opens ExcersizeActivity with
 * Constants.TOPICID, and both finish this screen. The result sheet opens on top of it. The stored
 * marks row takes its level, topic and lesson from the static Constants fields.
 */
package com.garvibex.grammar.test.learnenglishapp.Actvities;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.garvibex.grammar.test.learnenglishapp.DataBaseManager.DBManager;
import com.garvibex.grammar.test.learnenglishapp.Listioner.InterstitialAdListener;
import com.garvibex.grammar.test.learnenglishapp.R;
import com.garvibex.grammar.test.learnenglishapp.Utils.AdaptiveBanner;
import com.garvibex.grammar.test.learnenglishapp.Utils.Constants;
import com.garvibex.grammar.test.learnenglishapp.Utils.GoogleAds;

/**
 * Shows the score from the "TrueAtempt" and "FalseAtempt" extras (default 0) and stores a marks
 * row when first created.
 */
public class ResultActivity extends AppCompatActivity implements InterstitialAdListener {

    TextView tv_false, tv_true, persentage;
    CardView result_sheet, retest, more_excersize;
    int trueAtempts;
    int falseAtempts;
    ImageView ivBack;

    /**
     * Assigned only by the more-exercises click. onCreate uses its own local intent.
     */
    Intent intent;
    FrameLayout mAdView;
    GoogleAds googleAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        persentage = findViewById(R.id.tv_persentage);
        result_sheet = findViewById(R.id.cv_result_sheet);
        more_excersize = findViewById(R.id.cv_more_excercise);
        retest = findViewById(R.id.cv_retest);
        tv_false = findViewById(R.id.tv_false);
        tv_true = findViewById(R.id.tv_true);
        persentage = findViewById(R.id.tv_persentage);
        ivBack = findViewById(R.id.ivBack);

        Intent intent = getIntent();
        trueAtempts = intent.getIntExtra("TrueAtempt", 0);
        falseAtempts = intent.getIntExtra("FalseAtempt", 0);

        // Float division, so 3 true and 1 false gives 3/4 * 100 = 75.0. With both counts 0 it is
        // 0f/0, which yields NaN rather than an exception.
        float value = ((float) trueAtempts / (trueAtempts + falseAtempts)) * 100;

        // The String on the left makes both chars append as text, so 75.0 shows as "75.0 %".
        persentage.setText(String.valueOf(value) + ' ' + '%');
        tv_true.setText(String.valueOf(trueAtempts));
        tv_false.setText(String.valueOf(falseAtempts));

        mAdView = findViewById(R.id.adView);
        googleAds = new GoogleAds(this);
        googleAds.initializeInterstitialAd(getString(R.string.admob_interstitial_id));
        googleAds.setInterstitialAdListener(this);
           googleAds.callInterstitialAds(false);

        new AdaptiveBanner(ResultActivity.this, mAdView);

        // finish() after starting the retest keeps this result screen off the back stack.
        retest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ResultActivity.this, TestActivity.class);
                intent.putExtra("LessonID", Constants.LESSONID);
                startActivity(intent);
                finish();
            }
        });

        more_excersize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResultActivity.this.intent = new Intent(ResultActivity.this, ExcersizeActivity.class);
                ResultActivity.this.intent.putExtra("TOPIC_ID",Constants.TOPICID);
                startActivity(ResultActivity.this.intent);
                finish();
            }
        });

        // No finish() here, so back from the sheet returns to this screen.
        result_sheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ResultActivity.this, ResultSheetActivity.class);
                startActivity(intent);
            }
        });


        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // A recreation restores saved state, and its attempt is stored already.
        if (savedInstanceState == null) {
            InsertMarksintoDb();
        }

    }

    /**
     * Stores the correct-answer count, not the percentage, with the current Constants ids into the
     * "marks" table through the DBManager singleton. For 3 true and 1 false, Marks is 3. It
     * returns the value from insertMarks, which onCreate ignores.
     */
    public long InsertMarksintoDb() {
        ContentValues contentValues = new ContentValues();
        contentValues.put("LevelID", Constants.levelSelected);
        contentValues.put("TopicID", Constants.TOPICID);
        contentValues.put("LessonID", Constants.LESSONID);
        contentValues.put("Marks", trueAtempts);

        return DBManager.getInstance(ResultActivity.this).insertMarks("marks", null, contentValues);

    }

    /**
     * The ad callbacks do nothing, and this class never calls showInterstitialAds.
     */
    @Override
    public void adClosed() {

    }

    @Override
    public void adLoaded() {

    }

    @Override
    public void AdFailed() {

    }
}
