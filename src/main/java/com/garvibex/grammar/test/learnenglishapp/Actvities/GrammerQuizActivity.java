/*
 * Shows the quiz layout and wires only its back icon.
 */
package com.garvibex.grammar.test.learnenglishapp.Actvities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.garvibex.grammar.test.learnenglishapp.R;

public class GrammerQuizActivity extends AppCompatActivity {


    ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grammer_quiz);

        ivBack=findViewById(R.id.ivBack);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the normal back handling, then calls finish() as well.
                onBackPressed();
                finish();
            }
        });
    }
}
