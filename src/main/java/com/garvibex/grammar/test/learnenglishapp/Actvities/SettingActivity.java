/*
 * Keeps a sound on/off switch in the "MyPref" shared preferences under the boolean key "Sound",
 * which reads as on when unset. The toggle is set from the stored value on open, and each change
 * is written back at once. The about card opens AboutActivity, and the screen also wires back, a
 * banner and an interstitial request whose callbacks are empty.
 */
package com.garvibex.grammar.test.learnenglishapp.Actvities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.garvibex.grammar.test.learnenglishapp.Listioner.InterstitialAdListener;
import com.garvibex.grammar.test.learnenglishapp.R;
import com.garvibex.grammar.test.learnenglishapp.Utils.AdaptiveBanner;
import com.garvibex.grammar.test.learnenglishapp.Utils.GoogleAds;
import com.zcw.togglebutton.ToggleButton;

public class SettingActivity extends AppCompatActivity implements InterstitialAdListener {

    ToggleButton toogler;
    ImageView ivBack;
    FrameLayout mAdView;
    GoogleAds googleAds;
    CardView cv_about;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        toogler = findViewById(R.id.tooggler);
        ivBack = findViewById(R.id.ivBack);
        cv_about = findViewById(R.id.cv_about);
        // The private "MyPref" file is read through the application context.
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        // One editor is created here and reused by the toggle listener for every change.
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // Defaults to true, so sound counts as on until the user first turns it off.
        Boolean soundOn = sharedPreferences.getBoolean("Sound", true);

        // Syncs the toggle to the stored value before the change listener is attached.
        if (soundOn == true) {
            toogler.setToggleOn();
        } else {
            toogler.setToggleOff();

        }

        // Each branch stores the new state. commit() writes synchronously and returns a success
        // flag that is ignored here.
        toogler.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    editor.putBoolean("Sound", true);
                    editor.commit();
                } else {
                    editor.putBoolean("Sound", false);
                    editor.commit();
                }
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mAdView = findViewById(R.id.adView);

        googleAds = new GoogleAds(this);
        googleAds.initializeInterstitialAd(getString(R.string.admob_interstitial_id));
        googleAds.setInterstitialAdListener(this);
        googleAds.callInterstitialAds(false);

        new AdaptiveBanner(SettingActivity.this, mAdView);

        // Opens the about screen on top, without finishing the settings screen.
        cv_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingActivity.this,AboutActivity.class);
                startActivity(intent);
            }
        });
    }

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
