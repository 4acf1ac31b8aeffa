/*
 * Lists the topics of the level in Constants.levelSelected and opens ExcersizeActivity for the
 * tapped topic, showing an interstitial ad on every third tap. onCreateView sets up GoogleAds,
 * registers this fragment as its listener and preloads an ad before loading and binding the
 * topics. onClick counts taps in clicker: on the third tap it shows the ad instead of navigating,
 * and adClosed or AdFailed then launches the exercise for the saved pos and finishes the host
 * activity. Every launch path sets Constants.TOPICID to the chosen topic id first.
 */
package com.garvibex.grammar.test.learnenglishapp.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvibex.grammar.test.learnenglishapp.Actvities.ExcersizeActivity;
import com.garvibex.grammar.test.learnenglishapp.Adopters.TopicsAdopter;
import com.garvibex.grammar.test.learnenglishapp.DataBaseManager.DBManager;
import com.garvibex.grammar.test.learnenglishapp.Listioner.InterstitialAdListener;
import com.garvibex.grammar.test.learnenglishapp.Listioner.ItemClickListner;
import com.garvibex.grammar.test.learnenglishapp.Models.TopicsModel;
import com.garvibex.grammar.test.learnenglishapp.R;
import com.garvibex.grammar.test.learnenglishapp.Utils.Constants;
import com.garvibex.grammar.test.learnenglishapp.Utils.GoogleAds;

import java.util.ArrayList;

public class TopicFragment extends Fragment implements ItemClickListner, InterstitialAdListener {
    View root;
    RecyclerView main_Recycler;
    ArrayList<TopicsModel> topicsList = new ArrayList<>();
    TopicsAdopter topicsAdopter;
    Intent intent;
    GoogleAds googleAds;
    /**
     * clicker counts taps since the last ad; pos keeps the last tapped index for the ad callbacks.
     */
    int clicker = 0, pos;
    /**
     * Set only when onClick shows an ad; both ad callbacks act only while it is true and clear it
     * first, so one ad leads to at most one launch.
     */
    boolean mAdShow = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_topic,container, false);
        main_Recycler = root.findViewById(R.id.rv_topics);
        googleAds = new GoogleAds(getContext());
        googleAds.initializeInterstitialAd(getString(R.string.admob_interstitial_id));
        googleAds.setInterstitialAdListener(this);
        googleAds.callInterstitialAds(false);
        // onClick and the ad callbacks index into this same list, so it must stay the list given
        // to the adapter.
        topicsList = DBManager.getInstance(getContext()).getAllTopics(Constants.levelSelected);
        setAdapter(topicsList);

        return root;
    }


    public void setAdapter(ArrayList<TopicsModel> list){
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        main_Recycler.setLayoutManager(layoutManager);
        topicsAdopter = new TopicsAdopter(getContext(), list);
        main_Recycler.setAdapter(topicsAdopter);
        topicsAdopter.setItemClickListner(this);
    }

    @Override
    public void onClick(int pos, String choice) {
        // Trace from 0: tap one launches and clicker becomes 1, tap two launches and it becomes 2,
        // tap three resets it to 0 and shows the ad instead.
        if (clicker == 2){
            clicker = 0;
            mAdShow = true;
            googleAds.showInterstitialAds(false);
        }else {
            clicker++;
            intent = new Intent(getContext(), ExcersizeActivity.class);
            intent.putExtra("TOPIC_ID", topicsList.get(pos).getTopic_id());
            Constants.TOPICID = topicsList.get(pos).getTopic_id();
            startActivity(intent);
        }
        // Stored on both branches, because the ad path launches later from adClosed or AdFailed
        // using this value.
        this.pos = pos;
    }

    @Override
    public void adClosed() {
        if (mAdShow){
            mAdShow = false;
            intent = new Intent(getContext(), ExcersizeActivity.class);
            intent.putExtra("TOPIC_ID", topicsList.get(pos).getTopic_id());
            Constants.TOPICID = topicsList.get(pos).getTopic_id();
            startActivity(intent);
            // After a closed ad another one is requested; the AdFailed path does not request one.
            googleAds.callInterstitialAds(false);
            // This path ends the host activity after launching; a direct launch from onClick
            // leaves it open.
            getActivity().finish();
        }
    }

    /**
     * Left empty, because ads are shown only when a tap calls for them, not when one finishes
     * loading.
     */
    @Override
    public void adLoaded() {

    }

    @Override
    public void AdFailed() {
        if (mAdShow){
            mAdShow = false;
            intent = new Intent(getContext(), ExcersizeActivity.class);
            intent.putExtra("TOPIC_ID", topicsList.get(pos).getTopic_id());
            Constants.TOPICID = topicsList.get(pos).getTopic_id();
            startActivity(intent);
            getActivity().finish();
        }
    }
}
