/*
 * Inflates the home layout in onCreate and hooks the settings view so a click starts
 * SettingActivity; the activity keeps no state of its own.
 */
package com.garvibex.grammar.test.learnenglishapp.Actvities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.garvibex.grammar.test.learnenglishapp.R;

/**
 * Home screen: activity_main holds HomeFragment, and its settings control opens SettingActivity.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The listener can be set only after setContentView, since before it findViewById finds no
        // tv_setting and this call would throw.
        findViewById(R.id.tv_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, SettingActivity.class));
            }
        });
    }
}
