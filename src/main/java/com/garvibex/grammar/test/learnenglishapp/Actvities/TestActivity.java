/*
 * Runs one multiple-choice grammar exercise: onCreate loads the questions for the "LessonID"
 * intent extra from DBManager, shuffles them and shows the first. The option card listeners then
 * score each answer, colour the cards, fill a ten-slot progress row and count right and wrong
 * attempts. Two indices share the quiz state: flagCounter points at the next question to display
 * and questionCount at the one on screen, so questionCount stays one behind after each display.
 * Next advances only after an option is chosen, and after the fifth and tenth questions it shows
 * an interstitial ad and leaves the advance to adClosed or AdFailed. Once every question has been
 * shown, a loader appears and ResultActivity is started with both attempt counts.
 */
package com.garvibex.grammar.test.learnenglishapp.Actvities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.garvibex.grammar.test.learnenglishapp.DataBaseManager.DBManager;
import com.garvibex.grammar.test.learnenglishapp.DataBaseManager.DBManagerBookMark;
import com.garvibex.grammar.test.learnenglishapp.Listioner.InterstitialAdListener;
import com.garvibex.grammar.test.learnenglishapp.Models.QuestionModel;
import com.garvibex.grammar.test.learnenglishapp.R;
import com.garvibex.grammar.test.learnenglishapp.Utils.AdaptiveBanner;
import com.garvibex.grammar.test.learnenglishapp.Utils.GoogleAds;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Implements InterstitialAdListener so the GoogleAds helper can report back through adClosed,
 * AdFailed and adLoaded.
 */
public class TestActivity extends AppCompatActivity implements InterstitialAdListener {

    CardView cv_opt1, cv_opt2, cv_opt3, cv_opt4, cv_add_to_bookmark, cv_explanantion, cv_next, cv_un_bookmark;
    TextView tv_explanation, tv_opt1, tv_opt2, tv_opt3, tv_opt4, tv_ex_task, tv_ex_ques, tv_nametop, tv_bookmark;
    Context context;
    /**
     * Taken from the "LessonID" extra; it is used both in the title and as the key passed to
     * getAllQuestion.
     */
    String lesson_Id;
    /**
     * The "Sound" preference, true when it was never set; play() stays silent when it is false.
     */
    Boolean checkToggler;
    /**
     * One entry per answer in the order given, "1" for right and "0" for wrong. It is static, so
     * it outlives this instance and is reachable from other classes, and it is emptied at the end
     * of onCreate.
     */
    public static ArrayList<String> result = new ArrayList<String>();
    ImageView ivBack;
    /**
     * Index of the next question intalizeData will show; once it equals QuestionList.size(), the
     * next intalizeData call opens the result screen instead.
     */
    int flagCounter = 0;
    /**
     * 1-based number of the answer being scored, which picks the progress slot; answers past the
     * tenth pass a value increaseProgress has no case for, so they draw nothing.
     */
    int count = 1;
    /**
     * Index of the question on screen, read by the answer checks, the explanation and bookmarking;
     * it is raised only after intalizeData has already shown the next question.
     */
    int questionCount = 0;
    /**
     * tv_1 to tv_10 are the progress circles; view_1 to view_9 are the nine connectors between
     * them.
     */
    TextView tv_1, tv_2, tv_3, tv_4, tv_5, tv_6, tv_7, tv_8, tv_9, tv_10;
    View view_1, view_2, view_3, view_4, view_5, view_6, view_7, view_8, view_9;
    /**
     * Static and replaced in onCreate with the rows loaded for this lesson.
     */
    public static ArrayList<QuestionModel> QuestionList = new ArrayList<>();
    LinearLayout questionLayout;
    RelativeLayout rl_explanation;
    MediaPlayer mp;
    /**
     * Counts sent to ResultActivity as "TrueAtempt" and "FalseAtempt".
     */
    int trueAtempts = 0;
    int falseAtempts = 0;
    NestedScrollView scrollView;
    GoogleAds googleAds;
    FrameLayout mAdView;
    /**
     * True once the current question has been answered; the Next listener checks it before moving
     * on.
     */
    boolean optionSelectedFlage = false;
    /**
     * Set when Next shows an interstitial; the ad callbacks advance only while it is set, so a
     * callback arriving without it only requests another ad.
     */
    boolean mAdShow = false;
    /**
     * Hold the delayed switch to ResultActivity that intalizeData schedules after the last
     * question.
     */
    private Handler handler;
    private Runnable runnable;
    ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        cv_next = findViewById(R.id.cv_next);
        // Sound played on a correct answer; it is released in onDestroy.
        mp = MediaPlayer.create(this, R.raw.sample);
        ivBack = findViewById(R.id.ivBack);
        tv_1 = findViewById(R.id.tv_1);
        tv_2 = findViewById(R.id.tv_2);
        tv_3 = findViewById(R.id.tv_3);
        tv_4 = findViewById(R.id.tv_4);
        tv_5 = findViewById(R.id.tv_5);
        tv_6 = findViewById(R.id.tv_6);
        tv_7 = findViewById(R.id.tv_7);
        tv_8 = findViewById(R.id.tv_8);
        tv_9 = findViewById(R.id.tv_9);
        tv_10 = findViewById(R.id.tv_10);
        tv_bookmark = findViewById(R.id.tv_bookmark);
        view_1 = findViewById(R.id.view_1);
        view_2 = findViewById(R.id.view_2);
        view_3 = findViewById(R.id.view_3);
        view_4 = findViewById(R.id.view_4);
        view_5 = findViewById(R.id.view_5);
        view_6 = findViewById(R.id.view_6);
        view_7 = findViewById(R.id.view_7);
        view_8 = findViewById(R.id.view_8);
        view_9 = findViewById(R.id.view_9);
        tv_ex_task = findViewById(R.id.tv_excerciseTask);
        tv_ex_ques = findViewById(R.id.tv_question);
        tv_nametop = findViewById(R.id.tv_nametop);
        tv_explanation = findViewById(R.id.tv_explanation);
        tv_opt1 = findViewById(R.id.tv_option1);
        tv_opt2 = findViewById(R.id.tv_option2);
        tv_opt3 = findViewById(R.id.tv_option3);
        tv_opt4 = findViewById(R.id.tv_option4);
        cv_opt1 = findViewById(R.id.cv_option1);
        cv_opt2 = findViewById(R.id.cv_option2);
        cv_opt3 = findViewById(R.id.cv_option3);
        cv_opt4 = findViewById(R.id.cv_option4);
        cv_add_to_bookmark = findViewById(R.id.cv_add_to_bookmark);
        cv_un_bookmark = findViewById(R.id.cv_un__bookmark);
        cv_explanantion = findViewById(R.id.cv_explanantion);
        questionLayout = findViewById(R.id.lin_questionLayout);
        rl_explanation = findViewById(R.id.rl_explanation);
        scrollView = findViewById(R.id.nested_scroller);
        mAdView = findViewById(R.id.adView);

        /*INITIALIZE INTERSTITIAL ADS*/
        googleAds = new GoogleAds(this);
        // Interstitial setup: the unit id comes from resources, this activity becomes the
        // listener, and callInterstitialAds(false) is the same request each ad callback repeats.
        googleAds.initializeInterstitialAd(getString(R.string.admob_interstitial_id));
        googleAds.setInterstitialAdListener(this);
        googleAds.callInterstitialAds(false);
        // Places an adaptive banner in the adView frame; the helper object is not kept.
        new AdaptiveBanner(this, mAdView);

        SharedPreferences SP = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        checkToggler = SP.getBoolean("Sound", true);

        lesson_Id = getIntent().getStringExtra("LessonID");
        tv_nametop.setText("Exercise No " + lesson_Id);
        DBManager dbManager = DBManager.getInstance(this);
        // Replaces the static list with this lesson's questions.
        QuestionList = dbManager.getAllQuestion(lesson_Id);

        // Shuffled before the first intalizeData call, so even the first question differs between
        // visits.
        Collections.shuffle(QuestionList);
        // Shows QuestionList[0], raising flagCounter to 1 while questionCount stays 0. With an
        // empty list, flagCounter 0 already equals size 0, so the result screen opens at once with
        // zero counts.
        intalizeData();
        clickNext();
        clickOption1();
        clickOption2();
        clickOption3();
        clickOption4();
        clickExplanation();
        // Leaves all four option cards light grey, overriding the colour intalizeData gives the
        // second card.
        resetCardColore();
        // Greys Next until an option is picked; setNextFocused turns it green again.
        setNextBlind();
        addToBookMark();

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back arrow goes through the same quit confirmation as the system
                // back action.
                onBackPressed();
            }
        });

        // Cleared after setup so the new test starts with an empty answer list.
        result.clear();
    }

    private void addToBookMark() {
        cv_add_to_bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves first and then disables the card, so the same question cannot be inserted
                // twice from one visit.
                saveQuestion();
                blindBookmark();
            }
        });
    }

    /**
     * Copies all nine fields of the question on screen (index questionCount) into the "bookmark"
     * table; the caller ignores the returned value.
     */
    private long saveQuestion() {
        ContentValues values = new ContentValues();
        values.put("ex_id", QuestionList.get(questionCount).getEx_id());
        values.put("ex_question", QuestionList.get(questionCount).getEx_question());
        values.put("ex_option1", QuestionList.get(questionCount).getEx_opt1());
        values.put("ex_option2", QuestionList.get(questionCount).getEx_opt2());
        values.put("ex_option3", QuestionList.get(questionCount).getEx_opt3());
        values.put("ex_option4", QuestionList.get(questionCount).getEx_opt4());
        values.put("ex_answer", QuestionList.get(questionCount).getEx_answer());
        values.put("ex_task", QuestionList.get(questionCount).getExcer_task());
        values.put("ex_explanation", QuestionList.get(questionCount).getExplanation());
        return DBManagerBookMark.getInstance(this).insert("bookmark", null, values);
    }

    private void clickNext() {

        cv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an answer, the tap only shows a toast, even though the card itself stays
                // clickable.
                if (optionSelectedFlage) {
                    // questionCount 4 and 9 are the fifth and tenth questions. There the ad is
                    // shown and the advance waits for adClosed or AdFailed, which repeat the steps
                    // of the else branch.
                    if (questionCount == 4) {
                        mAdShow = true;
                        googleAds.showInterstitialAds(false);
                    } else if (questionCount == 9) {
                        mAdShow = true;
                        googleAds.showInterstitialAds(false);
                    } else {
                        rl_explanation.setVisibility(View.GONE);
                        cv_explanantion.setVisibility(View.GONE);
                        // intalizeData reads flagCounter, not questionCount, so the increment can
                        // come last; on index 2 with flagCounter 3, this shows question 3, sets
                        // flagCounter to 4 and then questionCount to 3.
                        intalizeData();
                        // Re-enables the option cards that setFocusClear disabled when the
                        // previous answer was given.
                        setFocusAble();
                        resetCardColore();
                        questionCount++;
                    }
                } else {
                    Toast.makeText(TestActivity.this, "Select Option then press next...!", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Reveals the explanation of the question on screen and hides its own button so it cannot be
     * opened twice.
     */
    public void clickExplanation() {
        cv_explanantion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rl_explanation.setVisibility(View.VISIBLE);
                cv_explanantion.setVisibility(View.GONE);
                tv_explanation.setText(QuestionList.get(questionCount).getExplanation());
                // Posted so the scroll runs after the newly visible panel has been laid out;
                // scrolling straight away would stop above it.
                scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.fullScroll(scrollView.FOCUS_DOWN);
                    }
                });

            }
        });
    }

    private void intalizeData() {
        // End case: every question has been shown, so a non-cancelable loader covers the screen
        // and, 2000 ms later, ResultActivity is started with the two counts and this activity
        // finishes.
        if (flagCounter == QuestionList.size()) {
            mProgressDialog = ProgressDialog.show(TestActivity.this, null, null);
            mProgressDialog.setContentView(R.layout.progressloader);
            mProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mProgressDialog.setCancelable(false);
            handler = new Handler();
            runnable = new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(TestActivity.this, ResultActivity.class);
                    intent.putExtra("TrueAtempt", trueAtempts);
                    intent.putExtra("FalseAtempt", falseAtempts);
                    startActivity(intent);
                    mProgressDialog.dismiss();
                    finish();
                }
            };
            handler.postDelayed(runnable, 2000);
        } else {
            // Reads the question at flagCounter, one ahead of questionCount until the increment at
            // the end of this branch.
            tv_ex_task.setText(QuestionList.get(flagCounter).getExcer_task());
            tv_ex_ques.setText(QuestionList.get(flagCounter).getEx_question());
            // An empty option string hides its card, so questions with two or three choices work;
            // for example, empty third and fourth options leave two cards visible.
            if (QuestionList.get(flagCounter).getEx_opt1().equals("")) {
                cv_opt1.setVisibility(View.GONE);
            } else {
                tv_opt1.setText(QuestionList.get(flagCounter).getEx_opt1());
                cv_opt1.setVisibility(View.VISIBLE);
            }
            if (QuestionList.get(flagCounter).getEx_opt2().equals("")) {
                cv_opt2.setVisibility(View.GONE);
            } else {
                tv_opt2.setText(QuestionList.get(flagCounter).getEx_opt2());
                cv_opt2.setVisibility(View.VISIBLE);
            }
            if (QuestionList.get(flagCounter).getEx_opt3().equals("")) {
                cv_opt3.setVisibility(View.GONE);
            } else {
                tv_opt3.setText(QuestionList.get(flagCounter).getEx_opt3());
                cv_opt3.setVisibility(View.VISIBLE);
            }
            if (QuestionList.get(flagCounter).getEx_opt4().equals("")) {
                cv_opt4.setVisibility(View.GONE);
            } else {
                tv_opt4.setText(QuestionList.get(flagCounter).getEx_opt4());
                cv_opt4.setVisibility(View.VISIBLE);
            }
            // Sets the bookmark card from whether this question's ex_id is already stored.
            checkBookMarked(QuestionList.get(flagCounter).getEx_id());
            // Clears the answered flag so Next refuses to move on until the new question is
            // answered.
            optionSelectedFlage = false;
            Animation animation1 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_animation);
            questionLayout.startAnimation(animation1);
            cv_next.setFocusableInTouchMode(false);
            cv_next.setFocusable(false);
            cv_opt2.setCardBackgroundColor(getApplication().getResources().getColor(R.color.green));
            // Raised only after every read above, so each read uses the question being shown.
            flagCounter++;
            setNextBlind();
        }

    }

    /**
     * Looks up the id in the bookmark store: a stored question gets the disabled "Bookmarked"
     * card, any other gets the active "Bookmark" card.
     */
    private void checkBookMarked(String id) {
        Boolean status = DBManagerBookMark.getInstance(this).checkAvailableId(id);
        if (status) {
            blindBookmark();
        } else {
            focusedBookmark();
        }
    }

    /**
     * Scores a tap on the first card: the stored answer is the 1-based card position as a string.
     * A right answer plays the sound and turns the card green; a wrong one turns it red, vibrates
     * and marks the right card through checkTrue. Either way the progress slot is filled, the
     * explanation button appears, the options are locked and the answer is recorded.
     */
    public void clickOption1() {

        cv_opt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setNextFocused();
                if (QuestionList.get(questionCount).getEx_answer().equals("1")) {
                    // Post-increment passes the current slot and then advances it; the first
                    // answer passes "1" and leaves count at 2.
                    increaseProgress(String.valueOf(count++), true);
                    cv_explanantion.setVisibility(View.VISIBLE);
                    setFocusClear();
                    play();
                    cv_opt1.setCardBackgroundColor(getApplication().getResources().getColor(R.color.green));
                    trueAtempts++;
                    result.add("1");
                    optionSelectedFlage = true;
                } else {
                    increaseProgress(String.valueOf(count++), false);
                    cv_explanantion.setVisibility(View.VISIBLE);
                    setFocusClear();
                    cv_opt1.setCardBackgroundColor(getApplication().getResources().getColor(R.color.red));
                    startVibrate();
                    // Colours the right card green next to the red wrong one, reading the answer
                    // of the question at questionCount.
                    checkTrue();
                    falseAtempts++;
                    result.add("0");
                    optionSelectedFlage = true;
                }
            }
        });
    }

    /**
     * Same flow as clickOption1 for the second card, scored right when the answer is "2".
     */
    public void clickOption2() {
        cv_opt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNextFocused();
                if (QuestionList.get(questionCount).getEx_answer().equals("2")) {
                    increaseProgress(String.valueOf(count++), true);
                    cv_explanantion.setVisibility(View.VISIBLE);
                    setFocusClear();
                    play();
                    cv_opt2.setCardBackgroundColor(getApplication().getResources().getColor(R.color.green));
                    trueAtempts++;
                    result.add("1");
                    optionSelectedFlage = true;
                } else {
                    increaseProgress(String.valueOf(count++), false);
                    cv_explanantion.setVisibility(View.VISIBLE);
                    cv_opt2.setCardBackgroundColor(getApplication().getResources().getColor(R.color.red));
                    startVibrate();
                    setFocusClear();
                    checkTrue();
                    falseAtempts++;
                    result.add("0");
                    optionSelectedFlage = true;
                }
            }
        });
    }

    /**
     * Same flow as clickOption1 for the third card, scored right when the answer is "3".
     */
    public void clickOption3() {
        cv_opt3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNextFocused();
                if (QuestionList.get(questionCount).getEx_answer().equals("3")) {
                    increaseProgress(String.valueOf(count++), true);
                    cv_explanantion.setVisibility(View.VISIBLE);
                    play();
                    setFocusClear();
                    cv_opt3.setCardBackgroundColor(getApplication().getResources().getColor(R.color.green));
                    trueAtempts++;
                    result.add("1");
                    optionSelectedFlage = true;
                } else {
                    increaseProgress(String.valueOf(count++), false);
                    cv_explanantion.setVisibility(View.VISIBLE);
                    setFocusClear();
                    cv_opt3.setCardBackgroundColor(getApplication().getResources().getColor(R.color.red));
                    startVibrate();
                    checkTrue();
                    falseAtempts++;
                    result.add("0");
                    optionSelectedFlage = true;
                }
            }
        });
    }

    /**
     * Same flow as clickOption1 for the fourth card, scored right when the answer is "4".
     */
    public void clickOption4() {
        cv_opt4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNextFocused();
                if (QuestionList.get(questionCount).getEx_answer().equals("4")) {
                    increaseProgress(String.valueOf(count++), true);
                    cv_explanantion.setVisibility(View.VISIBLE);
                    setFocusClear();
                    play();
                    cv_opt4.setCardBackgroundColor(getApplication().getResources().getColor(R.color.green));
                    trueAtempts++;
                    result.add("1");
                    optionSelectedFlage = true;
                } else {
                    increaseProgress(String.valueOf(count++), false);
                    cv_explanantion.setVisibility(View.VISIBLE);
                    setFocusClear();
                    cv_opt4.setCardBackgroundColor(getApplication().getResources().getColor(R.color.red));
                    startVibrate();
                    checkTrue();
                    falseAtempts++;
                    result.add("0");
                    optionSelectedFlage = true;
                }
            }
        });
    }

    /**
     * A view that is not clickable does not deliver taps as clicks, so after this each question
     * can be scored only once; it also marks the question as answered.
     */
    private void setFocusClear() {
        cv_opt1.setClickable(false);
        cv_opt1.setFocusableInTouchMode(false);
        cv_opt2.setClickable(false);
        cv_opt2.setFocusableInTouchMode(false);
        cv_opt3.setClickable(false);
        cv_opt3.setFocusableInTouchMode(false);
        cv_opt4.setClickable(false);
        cv_opt4.setFocusableInTouchMode(false);
        optionSelectedFlage = true;
    }

    /**
     * Undoes setFocusClear for the next question and clears the answered flag again.
     */
    private void setFocusAble() {
        cv_opt1.setClickable(true);
        cv_opt1.setFocusableInTouchMode(true);
        cv_opt2.setClickable(true);
        cv_opt2.setFocusableInTouchMode(true);
        cv_opt3.setClickable(true);
        cv_opt3.setFocusableInTouchMode(true);
        cv_opt4.setClickable(true);
        cv_opt4.setFocusableInTouchMode(true);
        optionSelectedFlage = false;
    }

    /**
     * The count parameter shadows the field and arrives as a string such as "3". The circle turns
     * green or red by flag, while the connector after it turns green either way; a wrong third
     * answer gives a red tv_3 and a green view_3. Slot "10" has no connector, and values past "10"
     * match no case.
     */
    private void increaseProgress(String count, final boolean flag) {

        switch (count) {
            case "1":
                if (flag) {
                    tv_1.setBackgroundResource(R.drawable.circle_bg_green);
                    view_1.setBackgroundResource(R.color.green);
                } else {
                    tv_1.setBackgroundResource(R.drawable.circle_bg_red);
                    view_1.setBackgroundResource(R.color.green);
                }


                break;
            case "2":
                if (flag) {
                    tv_2.setBackgroundResource(R.drawable.circle_bg_green);
                    view_2.setBackgroundResource(R.color.green);
                } else {
                    tv_2.setBackgroundResource(R.drawable.circle_bg_red);
                    view_2.setBackgroundResource(R.color.green);
                }

                break;
            case "3":
                if (flag) {
                    tv_3.setBackgroundResource(R.drawable.circle_bg_green);
                    view_3.setBackgroundResource(R.color.green);
                } else {
                    tv_3.setBackgroundResource(R.drawable.circle_bg_red);
                    view_3.setBackgroundResource(R.color.green);
                }

                break;
            case "4":
                if (flag) {
                    tv_4.setBackgroundResource(R.drawable.circle_bg_green);
                    view_4.setBackgroundResource(R.color.green);
                } else {
                    tv_4.setBackgroundResource(R.drawable.circle_bg_red);
                    view_4.setBackgroundResource(R.color.green);
                }

                break;
            case "5":
                if (flag) {
                    tv_5.setBackgroundResource(R.drawable.circle_bg_green);
                    view_5.setBackgroundResource(R.color.green);
                } else {
                    tv_5.setBackgroundResource(R.drawable.circle_bg_red);
                    view_5.setBackgroundResource(R.color.green);
                }
                break;
            case "6":
                if (flag) {
                    tv_6.setBackgroundResource(R.drawable.circle_bg_green);
                    view_6.setBackgroundResource(R.color.green);
                } else {
                    tv_6.setBackgroundResource(R.drawable.circle_bg_red);
                    view_6.setBackgroundResource(R.color.green);
                }

                break;
            case "7":
                if (flag) {
                    tv_7.setBackgroundResource(R.drawable.circle_bg_green);
                    view_7.setBackgroundResource(R.color.green);
                } else {
                    tv_7.setBackgroundResource(R.drawable.circle_bg_red);
                    view_7.setBackgroundResource(R.color.green);
                }

                break;
            case "8":
                if (flag) {
                    tv_8.setBackgroundResource(R.drawable.circle_bg_green);
                    view_8.setBackgroundResource(R.color.green);
                } else {
                    tv_8.setBackgroundResource(R.drawable.circle_bg_red);
                    view_8.setBackgroundResource(R.color.green);
                }

                break;
            case "9":
                if (flag) {
                    tv_9.setBackgroundResource(R.drawable.circle_bg_green);
                    view_9.setBackgroundResource(R.color.green);
                } else {
                    tv_9.setBackgroundResource(R.drawable.circle_bg_red);
                    view_9.setBackgroundResource(R.color.green);
                }

                break;
            case "10":
                if (flag) {
                    tv_10.setBackgroundResource(R.drawable.circle_bg_green);
                } else {
                    tv_10.setBackgroundResource(R.drawable.circle_bg_red);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back action with the quit confirmation.
        showDialogBox();
    }

    /**
     * Sets all four option cards back to the neutral light grey before a question is answered.
     */
    public void resetCardColore() {
        cv_opt1.setCardBackgroundColor(getResources().getColor(R.color.light_grey));
        cv_opt2.setCardBackgroundColor(getResources().getColor(R.color.light_grey));
        cv_opt3.setCardBackgroundColor(getResources().getColor(R.color.light_grey));
        cv_opt4.setCardBackgroundColor(getResources().getColor(R.color.light_grey));
    }

    /**
     * "Yes" finishes the activity without opening the result screen; "No" does nothing beyond
     * closing the dialog.
     */
    private void showDialogBox() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,
                                int which) {
                switch (which) {

                    case DialogInterface.BUTTON_POSITIVE:
                        finish();
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        break;
                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to quit Test ?").setPositiveButton("Yes", dialogClickListener)
                .setNegativeButton("No", dialogClickListener).show();
    }


    /**
     * Vibrates for 500 ms on a wrong answer, using VibrationEffect on API 26 and later and the
     * older vibrate(long) call below that.
     */
    public void startVibrate() {
        Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            v.vibrate(500);
        }
    }

    @Override
    protected void onDestroy() {
        // MediaPlayer.create returns null when the player cannot be created, hence the check
        // before releasing.
        if (mp != null) {
            mp.release();
        }
        super.onDestroy();
    }

    public void play() {
        // With sound switched off, the correct-answer sound is skipped.
        if (!checkToggler) {
            return;
        }
        mp.start();
    }

    /**
     * Finds the right card from the stored answer string; an answer outside "1" to "4" highlights
     * nothing.
     */
    private void checkTrue() {
        switch (QuestionList.get(questionCount).getEx_answer()) {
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
        }
    }

    /**
     * Only changes the colour; Next stays clickable and the optionSelectedFlage check in its
     * listener blocks early taps.
     */
    public void setNextBlind() {
        cv_next.setCardBackgroundColor(getResources().getColor(R.color.dark_grey));
    }

    /**
     * Called at the start of each answer so Next looks active as soon as an option is picked.
     */
    public void setNextFocused() {
        cv_next.setClickable(true);
        cv_next.setCardBackgroundColor(getResources().getColor(R.color.green));
    }

    @Override
    public void adClosed() {
        // Performs the advance that clickNext deferred on the fifth and tenth questions, in the
        // same order: hide the explanation, show the next question, unlock and reset the options,
        // then raise questionCount.
        if (mAdShow) {
            mAdShow = false;
            rl_explanation.setVisibility(View.GONE);
            cv_explanantion.setVisibility(View.GONE);
            intalizeData();
            setFocusAble();
            resetCardColore();
            questionCount++;
        }
        // Requests an ad again after every close, whether or not a question was advanced.
        googleAds.callInterstitialAds(false);
    }

    @Override
    public void AdFailed() {
        // Same advance as adClosed, so a failed ad does not leave the quiz stuck on the fifth or
        // tenth question.
        if (mAdShow) {
            mAdShow = false;
            rl_explanation.setVisibility(View.GONE);
            cv_explanantion.setVisibility(View.GONE);
            intalizeData();
            setFocusAble();
            resetCardColore();
            questionCount++;
        }
        googleAds.callInterstitialAds(false);
    }

    @Override
    public void adLoaded() {

    }

    /**
     * Disables the bookmark card and labels it "Bookmarked" for a question that is already stored.
     */
    public void blindBookmark() {
        cv_add_to_bookmark.setClickable(false);
        cv_add_to_bookmark.setCardBackgroundColor(getResources().getColor(R.color.dark_grey));
        tv_bookmark.setText("Bookmarked");
    }

    /**
     * Re-enables the bookmark card for a question that is not yet stored.
     */
    public void focusedBookmark() {
        cv_add_to_bookmark.setClickable(true);
        cv_add_to_bookmark.setCardBackgroundColor(getResources().getColor(R.color.green));
        tv_bookmark.setText("Bookmark");
    }
}
