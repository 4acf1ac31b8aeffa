/*
 * Shows one bookmarked exercise question, taken from the shared static list in BookmarkFragment at
 * the index passed as the POSITION extra. onCreate fills the task, question and explanation texts
 * and hides each option card whose text is empty. checkTrue then paints the card of the stored
 * answer green, and unBookMark wires up the remove button. Ads are set up as on the other screens,
 * and the ad callbacks are left empty.
 */
package com.garvibex.grammar.test.learnenglishapp.Actvities;

import static com.garvibex.grammar.test.learnenglishapp.Fragments.BookmarkFragment.bookmarkQuestions;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.garvibex.grammar.test.learnenglishapp.DataBaseManager.DBManagerBookMark;
import com.garvibex.grammar.test.learnenglishapp.Listioner.InterstitialAdListener;
import com.garvibex.grammar.test.learnenglishapp.R;
import com.garvibex.grammar.test.learnenglishapp.Utils.AdaptiveBanner;
import com.garvibex.grammar.test.learnenglishapp.Utils.GoogleAds;

public class BookmarkActivity extends AppCompatActivity implements InterstitialAdListener {

    CardView cv_opt1, cv_opt2, cv_opt3, cv_opt4, cv_un_bookmark;
    TextView tv_ex_task, tv_ex_ques, tv_explanation, tv_opt1, tv_opt2,
            tv_opt3, tv_opt4;
    ImageView ivBack;
    int position;
    GoogleAds googleAds;
    FrameLayout mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark);
        tv_ex_task = findViewById(R.id.tv_ex_Task);
        tv_ex_ques = findViewById(R.id.tv_ex_question);
        tv_explanation = findViewById(R.id.tv_explan);
        tv_opt1 = findViewById(R.id.tv_opt1);
        tv_opt2 = findViewById(R.id.tv_opt2);
        tv_opt3 = findViewById(R.id.tv_opt3);
        tv_opt4 = findViewById(R.id.tv_opt4);

        ivBack = findViewById(R.id.ivBack);
        cv_un_bookmark = findViewById(R.id.cv_un__bkMark);
        cv_opt1 = findViewById(R.id.cv_opt1);
        cv_opt2 = findViewById(R.id.cv_opt2);
        cv_opt3 = findViewById(R.id.cv_opt3);
        cv_opt4 = findViewById(R.id.cv_opt4);
        // Defaults to 0 when the extra is missing. bookmarkQuestions must already hold an entry at
        // this index, or each get below throws.
        position = getIntent().getIntExtra("POSITION", 0);
        tv_ex_ques.setText(bookmarkQuestions.get(position).getEx_question());
        tv_ex_task.setText(bookmarkQuestions.get(position).getExcer_task());
        tv_explanation.setText(bookmarkQuestions.get(position).getExplanation());


         mAdView  = findViewById(R.id.adView);
         googleAds = new GoogleAds(BookmarkActivity.this);
         googleAds.initializeInterstitialAd(getString(R.string.admob_interstitial_id));
        googleAds.setInterstitialAdListener(this);
        googleAds.callInterstitialAds(false);
        new AdaptiveBanner(this,mAdView);

        // An empty option string means the question has fewer than four choices, so its card is
        // set to GONE and takes no space instead of showing blank. For example, a question whose
        // options 3 and 4 are empty shows only two cards.
        if (bookmarkQuestions.get(position).getEx_opt1().equals("")) {
            cv_opt1.setVisibility(View.GONE);
        } else {
            tv_opt1.setText(bookmarkQuestions.get(position).getEx_opt1());
        }

        if (bookmarkQuestions.get(position).getEx_opt2().equals("")) {
            cv_opt2.setVisibility(View.GONE);
        } else {
            tv_opt2.setText(bookmarkQuestions.get(position).getEx_opt2());

        }

        if (bookmarkQuestions.get(position).getEx_opt3().equals("")) {
            cv_opt3.setVisibility(View.GONE);
        } else {
            tv_opt3.setText(bookmarkQuestions.get(position).getEx_opt3());

        }
        if (bookmarkQuestions.get(position).getEx_opt4().equals("")) {
            cv_opt4.setVisibility(View.GONE);
        } else {
            tv_opt4.setText(bookmarkQuestions.get(position).getEx_opt4());

        }
        unBookMark();
         ivBack.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 back();
             }
         });
         // Runs after the option texts are set. It only changes card colours, so a hidden card
         // stays hidden even if the answer points to it.
         checkTrue();
     }

     private void back(){
        onBackPressed();
        finish();
     }

    /**
     * Maps the stored answer, a string from "1" to "4", to the matching option card and tints that
     * card green; for example, answer "2" colours cv_opt2. Any other value leaves every card
     * uncoloured. The answer must not be null, because a switch on a null String throws.
     */
    private void checkTrue() {
        String answer = bookmarkQuestions.get(position).getEx_answer();

        switch (answer) {
            case "1":

                cv_opt1.setCardBackgroundColor(getResources().getColor(R.color.green));
                break;
            case "2":
                cv_opt2.setCardBackgroundColor(getResources().getColor(R.color.green));

                break;
            case "3":
                cv_opt3.setCardBackgroundColor(getResources().getColor(R.color.green));

                break;
            case "4":
                cv_opt4.setCardBackgroundColor(getResources().getColor(R.color.green));
                break;
            default:
                break;
        }
    }

    /**
     * Only registers the click handler; the delete happens on tap and is keyed by the question's
     * ex_id.
     */
    private void unBookMark() {

        cv_un_bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the stored bookmark row by id. bookmarkQuestions itself is not changed
                // here, so the open screen keeps showing the question.
                DBManagerBookMark.getInstance(BookmarkActivity.this).deleteQuestion(bookmarkQuestions.get(position).getEx_id());

                Toast.makeText(BookmarkActivity.this, "Un Bookmarked", Toast.LENGTH_SHORT).show();
                // Hiding the button stops a second tap from issuing another delete for the same
                // id.
                cv_un_bookmark.setVisibility(View.GONE);

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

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
