/*
 * Builds the home screen, where six cards each open another activity, and sets up a banner and an
 * interstitial ad when the view is created. Five cards first call startLoading and then post a
 * task one second later that starts the target activity and cancels the dialog. All five of them
 * pass a NAME extra, and the four that open CategoryActivity also set Constants.levelSelected. The
 * dictionary card opens its activity at once. The fields handler, runnable and mProgressDialog are
 * shared by every tap and replaced by each one, so onDestroyView reaches only the most recently
 * posted task and dialog.
 */
package com.garvibex.grammar.test.learnenglishapp.ui.home;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.garvibex.grammar.test.learnenglishapp.Actvities.CategoryActivity;
import com.garvibex.grammar.test.learnenglishapp.Actvities.DictionaryActivity;
import com.garvibex.grammar.test.learnenglishapp.Actvities.GrammerActivity;
import com.garvibex.grammar.test.learnenglishapp.Listioner.InterstitialAdListener;
import com.garvibex.grammar.test.learnenglishapp.R;
import com.garvibex.grammar.test.learnenglishapp.Utils.AdaptiveBanner;
import com.garvibex.grammar.test.learnenglishapp.Utils.Constants;
import com.garvibex.grammar.test.learnenglishapp.Utils.GoogleAds;

public class HomeFragment extends Fragment implements InterstitialAdListener {

    private HomeViewModel homeViewModel;
    View root;
    CardView elementry,intermediate,upper_intermediate,grammer_lessons,dictionary,important_topic;
    FrameLayout mAdView;
    /**
     * Reused by every card and reassigned just before each startActivity, so it always holds the
     * last intent sent.
     */
    Intent intent;
    GoogleAds googleAds;
    int clicker = 0;
    boolean mOpenActivity = false;
    boolean mIsBreakAd = false;
    /**
     * Replaced by a new instance on each delayed tap; onDestroyView removes the task only through
     * the instance stored last, and stays null until the first such tap.
     */
    private Handler handler;
    /**
     * Paired with handler so that removeCallbacks can find the task posted by the latest tap.
     */
    private Runnable runnable;
    boolean isloaded = false;
    /**
     * Null until the first startLoading call, then the most recent dialog. A posted task reads
     * this field when it runs, so it cancels whatever dialog is current at that moment, not
     * necessarily the one shown by its own tap.
     */
    ProgressDialog mProgressDialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to this fragment, so the same model instance is returned while the fragment
        // lives, including across configuration changes.
        homeViewModel =
                ViewModelProviders.of(this).get(HomeViewModel.class);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        root = inflater.inflate(R.layout.fragment_home, container, false);
        elementry = root.findViewById(R.id.cv_elelemtry);
        intermediate = root.findViewById(R.id.cv_intermediate);
        upper_intermediate = root.findViewById(R.id.cv_upper_intermediate);
        important_topic = root.findViewById(R.id.cv_imp_topics);
        grammer_lessons = root.findViewById(R.id.cv_grammer_lessons);
        dictionary = root.findViewById(R.id.cv_dictionary);
        mAdView = root.findViewById(R.id.adView);
        googleAds=new GoogleAds(getActivity());
        // The interstitial is given the ad unit id from resources and this fragment as its
        // listener before callInterstitialAds runs.
        googleAds.initializeInterstitialAd(getString(R.string.admob_interstitial_id));
        googleAds.setInterstitialAdListener(this);
        googleAds.callInterstitialAds(false);
        // The banner object fills mAdView and is not kept in a field.
        new AdaptiveBanner(getActivity(),mAdView);
        elementry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoading();
                // The no-argument Handler binds to the looper of the calling thread, which here is
                // the main thread, so the task runs where startActivity and dialog calls belong.
                handler = new Handler();
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        intent = new Intent(getContext(), CategoryActivity.class);
                        // Each level card pairs a NAME label with a level code: Basic with "1",
                        // Intermediate with "2", Upper Intermediate with "3", Important Topics
                        // with "4".
                        intent.putExtra("NAME", "Basic");
                        startActivity(intent);
                        // Set after startActivity but in the same main-thread pass, so the value
                        // is in place before the new activity's lifecycle callbacks run.
                        Constants.levelSelected = "1";
                        // Closes the dialog from the latest startLoading call. That dialog cannot
                        // be cancelled by the user; only a new tap or the view's end also closes it.
                        mProgressDialog.cancel();
                    }
                };
                // The dialog stays up for 1000 ms. If another card is tapped in that second,
                // startLoading cancels the first dialog, but the first task stays queued on its
                // own handler.
                handler.postDelayed(runnable, 1000);
            }
        });
        intermediate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoading();
                handler = new Handler();
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        intent = new Intent(getContext(), CategoryActivity.class);
                        intent.putExtra("NAME", "Intermediate");
                        startActivity(intent);
                        Constants.levelSelected = "2";
                        mProgressDialog.cancel();
                    }
                };
                handler.postDelayed(runnable, 1000);
            }
        });
        upper_intermediate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoading();
                handler = new Handler();
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        intent = new Intent(getContext(), CategoryActivity.class);
                        intent.putExtra("NAME", "Upper Intermediate");
                        startActivity(intent);
                        Constants.levelSelected = "3";
                        mProgressDialog.cancel();
                    }
                };
                handler.postDelayed(runnable, 1000);
            }
        });
        important_topic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoading();
                handler = new Handler();
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        intent = new Intent(getContext(), CategoryActivity.class);
                        intent.putExtra("NAME", "Important Topics");
                        startActivity(intent);
                        Constants.levelSelected = "4";
                        mProgressDialog.cancel();
                    }
                };
                handler.postDelayed(runnable, 1000);
            }
        });
        grammer_lessons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoading();
                handler = new Handler();
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        // No level code is set here, so Constants.levelSelected keeps whatever
                        // value an earlier card left.
                        intent = new Intent(getContext(), GrammerActivity.class);
                        intent.putExtra("NAME", "Grammer Lessons");
                        startActivity(intent);
                        mProgressDialog.cancel();
                    }
                };
                handler.postDelayed(runnable, 1000);
            }

        });
        dictionary.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens without the dialog or delay, so it neither reads nor changes
                        // handler, runnable or mProgressDialog.
                        intent = new Intent(getContext(), DictionaryActivity.class);
                        startActivity(intent);
                    }
                });

        return root;
    }
    /**
     * A pending task and its dialog end with the view, since the task needs an attached fragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // handler is still null if no delayed card was tapped.
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        if (mProgressDialog != null) {
            mProgressDialog.cancel();
        }
    }

    /**
     * Shows a non-cancellable dialog with a custom layout and stores it in mProgressDialog. Each
     * call replaces the field, so an earlier dialog is cancelled first.
     */
    public void startLoading()
    {
        // The null check covers the first call, when no dialog exists yet.
        if (mProgressDialog != null) {
            mProgressDialog.cancel();
        }
        // Title and message are null because setContentView on the next line replaces the dialog
        // content with the loader layout.
        mProgressDialog = ProgressDialog.show(getContext(), null, null);
        mProgressDialog.setContentView(R.layout.progressloader);
        // The transparent background hides the default dialog frame, so only the loader layout
        // shows.
        mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mProgressDialog.setCancelable(false);

    }
    /**
     * All three interstitial callbacks are empty, so ad events do not affect the cards or the
     * dialog.
     */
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
