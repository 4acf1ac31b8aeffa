/*
 * Lists the grammar categories of the menu named by the "Menu_ID" extra, loaded through
 * DBManagerGrammer, and opens either the quiz screen or a details screen for the tapped row. Taps
 * are counted in clicker. Every third tap shows an interstitial instead of opening the row, and
 * leaves the position in pos and mAdShow set. adClosed or AdFailed then finishes that navigation
 * from pos. The list is a static field, so every position read by the click and ad callbacks
 * indexes whatever list the latest onCreate stored.
 */
package com.garvibex.grammar.test.learnenglishapp.Actvities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvibex.grammar.test.learnenglishapp.Adopters.GrammerCategoriesAdopter;
import com.garvibex.grammar.test.learnenglishapp.DataBaseManager.DBManagerGrammer;
import com.garvibex.grammar.test.learnenglishapp.Listioner.InterstitialAdListener;
import com.garvibex.grammar.test.learnenglishapp.Listioner.ItemClickListner;
import com.garvibex.grammar.test.learnenglishapp.Models.GrammerCategoriesModel;
import com.garvibex.grammar.test.learnenglishapp.R;
import com.garvibex.grammar.test.learnenglishapp.Utils.AdaptiveBanner;
import com.garvibex.grammar.test.learnenglishapp.Utils.GoogleAds;

import java.util.ArrayList;

public class GrammerCategoriesActivity extends AppCompatActivity implements ItemClickListner, InterstitialAdListener {

    RecyclerView grammerCategoriesRecycler;
    /**
     * Static, so one list is shared by all instances. Each onCreate replaces it with a fresh query
     * result.
     */
    public static ArrayList<GrammerCategoriesModel> categoriesModels = new ArrayList<>();
    GrammerCategoriesAdopter grammerCategoriesAdopter;
    /**
     * Position of the last tapped row. adClosed and AdFailed read it after an ad-triggered tap.
     */
    int pos;
    ImageView ivBack;
    TextView tv_nametop;
    /**
     * Counts taps since the last ad, from 0 to 2. Taps one and two raise it to 1 and 2, and the
     * third tap sees 2 and resets it to 0.
     */
    int clicker = 0;
    String menuId, nameTop;

    GoogleAds googleAds;
    RelativeLayout anim;
    FrameLayout mAdView;
    /**
     * True only between an ad shown by a tap and its close or failure callback, so only those
     * callbacks navigate.
     */
    boolean mAdShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grammer_categories);
        anim = findViewById(R.id.anim);
        ivBack = findViewById(R.id.ivBack);
        tv_nametop = findViewById(R.id.tv_nametop);


        Intent intent = getIntent();
        menuId = intent.getStringExtra("Menu_ID");
        nameTop = intent.getStringExtra("Name");
        mAdView = findViewById(R.id.adView);

        tv_nametop.setText(nameTop);
        grammerCategoriesRecycler = findViewById(R.id.recycler_grammer_categories);
        // menuId is passed as received, and is null when the starting intent has no "Menu_ID"
        // extra.
        categoriesModels = DBManagerGrammer.getInstance(GrammerCategoriesActivity.this).getAllCategories(menuId);

        googleAds = new GoogleAds(this);
        googleAds.initializeInterstitialAd(getString(R.string.admob_interstitial_id));
        googleAds.setInterstitialAdListener(this);
        // Requests an interstitial up front with the same false flag that is later passed to
        // showInterstitialAds on the third tap.
        googleAds.callInterstitialAds(false);

        new AdaptiveBanner(this, mAdView);

        // With no rows no adapter is attached, so the recycler stays blank and the anim layout is
        // shown instead.
        if (categoriesModels.isEmpty()) {
            anim.setVisibility(View.VISIBLE);
        } else {
            setAdapter(categoriesModels);
        }

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }
        });
    }

    /**
     * Sets a vertical LinearLayoutManager and registers this activity as the adapter's click
     * listener, which routes row taps to onClick below.
     */
    public void setAdapter(ArrayList<GrammerCategoriesModel> list) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(GrammerCategoriesActivity.this);
        this.grammerCategoriesRecycler.setLayoutManager(linearLayoutManager);
        grammerCategoriesAdopter = new GrammerCategoriesAdopter(GrammerCategoriesActivity.this, list);
        this.grammerCategoriesRecycler.setAdapter(grammerCategoriesAdopter);
        grammerCategoriesAdopter.setItemClickListner(this);
    }

    @Override
    public void onClick(int position, String value) {
        // Every third click shows an interstitial; the item opens once the ad closes or fails
        if (clicker == 2) {
            clicker = 0;
            googleAds.showInterstitialAds(false);
            mAdShow = true;
        } else {
            clicker += 1;
            // Menu id "5" opens GrammerQuizActivity with no extras. Any other id opens
            // CategoriesDetails with the row's content and category name.
            if (categoriesModels.get(position).getMenuId().equals("5")) {
                Intent intent = new Intent(GrammerCategoriesActivity.this, GrammerQuizActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(GrammerCategoriesActivity.this, CategoriesDetails.class);
                intent.putExtra("Content", categoriesModels.get(position).getContent());
                intent.putExtra("Cat_Name", categoriesModels.get(position).getCatName());
                startActivity(intent);
            }
        }
        // Stored on every tap, but only read when mAdShow was set by the ad branch.
        pos = position;
    }

    @Override
    public void adClosed() {
        // Ignores close events that no tap triggered. Clearing the flag first keeps a second
        // callback from opening the row again.
        if (mAdShow) {
            mAdShow = false;
            if (categoriesModels.get(pos).getMenuId().equals("5")) {
                Intent intent = new Intent(GrammerCategoriesActivity.this, GrammerQuizActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(GrammerCategoriesActivity.this, CategoriesDetails.class);
                intent.putExtra("Content", categoriesModels.get(pos).getContent());
                intent.putExtra("Cat_Name", categoriesModels.get(pos).getCatName());
                startActivity(intent);
            }
             // After the deferred navigation, another interstitial is requested for the next third
             // tap. The failure path below does not request one.
             googleAds.callInterstitialAds(false);

        }

    }

    @Override
    public void adLoaded() {

    }

    @Override
    public void AdFailed() {
        // Takes the same navigation as adClosed, so a failed ad still opens the tapped row.
        if (mAdShow) {
            mAdShow = false;
            if (categoriesModels.get(pos).getMenuId().equals("5")) {
                Intent intent = new Intent(GrammerCategoriesActivity.this, GrammerQuizActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(GrammerCategoriesActivity.this, CategoriesDetails.class);
                intent.putExtra("Content", categoriesModels.get(pos).getContent());
                intent.putExtra("Cat_Name", categoriesModels.get(pos).getCatName());
                startActivity(intent);
            }
        }

    }
}
