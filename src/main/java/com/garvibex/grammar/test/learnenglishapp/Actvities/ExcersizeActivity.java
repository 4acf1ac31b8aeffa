/*
 * Lists the exercises of one topic, named by the "TOPIC_ID" extra, in a three-column grid along
 * with the saved marks. Both lists are read from DBManager synchronously in onCreate before the
 * adapter is built. Tapping an exercise shows a loader and waits two seconds. It then stores that
 * exercise's lesson id in Constants.LESSONID, opens TestActivity with the same id as the
 * "LessonID" extra, and finishes this screen. The interstitial callbacks here do nothing.
 */
package com.garvibex.grammar.test.learnenglishapp.Actvities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvibex.grammar.test.learnenglishapp.Adopters.ExcercizeAdopter;
import com.garvibex.grammar.test.learnenglishapp.DataBaseManager.DBManager;
import com.garvibex.grammar.test.learnenglishapp.Listioner.InterstitialAdListener;
import com.garvibex.grammar.test.learnenglishapp.Listioner.ItemClickListner;
import com.garvibex.grammar.test.learnenglishapp.Models.MarksModel;
import com.garvibex.grammar.test.learnenglishapp.Models.QuestionModel;
import com.garvibex.grammar.test.learnenglishapp.R;
import com.garvibex.grammar.test.learnenglishapp.Utils.AdaptiveBanner;
import com.garvibex.grammar.test.learnenglishapp.Utils.Constants;
import com.garvibex.grammar.test.learnenglishapp.Utils.GoogleAds;

import java.util.ArrayList;

public class ExcersizeActivity extends AppCompatActivity implements ItemClickListner, InterstitialAdListener {

    ExcercizeAdopter excerciseAdopter;
    RecyclerView main_Recycler;
    ArrayList<QuestionModel> excercisesList = new ArrayList<>();
    ProgressDialog mProgressDialog;
    String topicId;
    /**
     * Marks handed to the adapter along with the exercises. They are loaded before setAdapter
     * because the adapter receives them when it is constructed.
     */
    ArrayList<MarksModel> marksModels = new ArrayList<>();
    Context context;
    ImageView ivBack;
    FrameLayout mAdView;
    GoogleAds googleAds;
    private Handler handler;
    private Runnable runnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excersize);
        context = this;
        main_Recycler = findViewById(R.id.rv_excersise);
        ivBack=findViewById(R.id.ivBack);
        // Null when the extra is absent, and passed to getAllExercises as is.
        topicId = getIntent().getStringExtra("TOPIC_ID");
        excercisesList = DBManager.getInstance(context).getAllExercises(topicId);
        marksModels = DBManager.getInstance(context).getAllMarks();
        setAdapter(excercisesList);
        mAdView = findViewById(R.id.adView);
        googleAds = new GoogleAds(this);
        googleAds.initializeInterstitialAd(getString(R.string.admob_interstitial_id));
        googleAds.setInterstitialAdListener(this);
        googleAds.callInterstitialAds(false);
        new AdaptiveBanner(this, mAdView);
        // Before any tap, back calls both onBackPressed and finish. Once an exercise is tapped,
        // this listener is replaced by one that only calls onBackPressed.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });
    }

    @Override
    public void onClick(int position, String name) {
        {
            // A non-cancelable loader that covers the two-second delay before the test opens.
            mProgressDialog = ProgressDialog.show(ExcersizeActivity.this, null, null);
            mProgressDialog.setContentView(R.layout.progressloader);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setCancelable(false);
            // A Handler built without a looper posts to the current thread's looper, here the main
            // thread, so the runnable runs on the UI thread.
            handler = new Handler();
            runnable = new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(ExcersizeActivity.this, TestActivity.class);
                    // The tapped position is captured by the runnable. excercisesList is not
                    // reassigned after onCreate, so the position still indexes the same entry.
                    intent.putExtra("LessonID", excercisesList.get(position).getLesson_Id());
                    Constants.LESSONID = excercisesList.get(position).getLesson_Id();
                    startActivity(intent);
                    mProgressDialog.dismiss();
                    // Finishing removes this screen from the back stack, so leaving TestActivity
                    // does not return here.
                    ExcersizeActivity.this.finish();
                }
            };
            handler.postDelayed(runnable, 2000);

            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    @Override
    public void adLoaded() {

    }

    @Override
    public void adClosed() {

    }

    @Override
    public void AdFailed() {

    }

    public void setAdapter(ArrayList<QuestionModel> arrayList) {
        // Three exercise items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        main_Recycler.setLayoutManager(layoutManager);
        excerciseAdopter = new ExcercizeAdopter(this, arrayList, marksModels);
        main_Recycler.setAdapter(excerciseAdopter);
        excerciseAdopter.setItemClickListner(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
}
