/*
 * Holds app-wide constants along with public static fields that any class can read and overwrite,
 * plus stateless helpers for store links, toasts, the clipboard, the soft keyboard, package
 * checks, alarm times, connectivity and text casing. The mutable fields are shared across the
 * whole process without synchronization, so each holds whatever the last writer set. The two store
 * helpers first try a market: URI and fall back to a web URL when no activity handles it. subjectD
 * and subjectO also serve as the key prefixes that FileIOUtils joins with string resources to
 * build its decryption keys.
 */
package com.garvibex.grammar.test.learnenglishapp.Utils;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;

public class Constants {

    //Constants for alarm manager
    public static final String ALARM_ACTION = "Speak_to_Sms_alarm";
    public static final String ALARM_ID = "alarm_id";
    public static final String CHANNEL_ID = "Speak_to_Sms_channel";
    public static final String CHANNEL_NAME = "Speak_to_Sms Alarm";
    public static final String CHANNEL_DESCRIPTION = "Speak_to_Sms Alarm";
    public static final String DIET_TYPE = "diet_type";
    /**
     * These fixed ids keep the separate alarms apart, unlike Alarm_Id and Notif_Id below, which
     * are mutable and can change at run time.
     */
    public static final int MEAL_ALARM_ID = 1012;
    public static final int WEEKLY_ALARM_ID = 1013;
    public static final int WEIGHT_GAIN_ALARM_ID = 1014;
    public static final int WEIGHT_LOSS_ALARM_ID = 1015;
    public static int Alarm_Id = 1010;
    public static int Notif_Id = 1212;
    public static Boolean TOOGLER = false;
    /**
     * Starts at -1, which can never be a list index, until something assigns a real value.
     */
    public static int position = -1;
    public static int DELETE_OPTION = 0;
    public static String levelSelected = "0";
    public static String TOPICID = "";
    public static String LESSONID = "";
    public static String shareSubject = "Speech To Text";
    public static String shareMessage = "Speech To Text\nDownload Free Now\nhttps://play.google.com/store/apps/details?id=com.speechtotext.converter.app";
    public static String marketLink1 = "market://details?id=com.speechtotext.converter.app";
    public static String marketLink2 = "http://play.google.com/store/apps/details?id=com.speechtotext.converter.app";
    public static String moreAppsLink = "https://play.google.com/store/apps/developer?id=Sample+Developer";
    public static String privacyPolicyLink = "https://apps.example/privacy-policy.html";
    public static String adAppLink1 = "market://details?id=com.speaktranslate.englishalllanguaguestranslator.ivoicetranslation&referrer=utm_source%3DBmiCalculator";
    public static String adAppLink2 = "https://play.google.com/store/apps/details?id=com.speaktranslate.englishalllanguaguestranslator.ivoicetranslation&referrer=utm_source%3DBmiCalculator";
    public static boolean adsFlag = false;
    public static String MAIN_FOLDER = "Speech To Text";
    public static String dataProvider = "";
    /**
     * FileIOUtils.getData puts this value in front of the image string resource to form its AES
     * key, so changing it changes which key the provider asset is decrypted with.
     */
    public static String subjectD = "";
    public static String trackerLabel = "Daily Notification";
    public static String trackerEvent = "Daily Notification";
    public static String NotifTitle = "Speech to Text converter", NotifMessage = "Write using your voice";
    public static String dailyNotifTitle = "notification test!";
    public static String MealNotifTitle = "Here is Your Meal Plan For ";
    public static String WeeklyNotifTitle = "Calculate Your BMI Now!";
    public static String notifDialogTitle = "SMS to Speak Notification";
    /**
     * FileIOUtils.getOData puts this value in front of the about_key string resource to form its
     * AES key; the two together must come to exactly 16 ASCII characters, or decryption returns an
     * empty string.
     */
    public static String subjectO = "gO3dOi*qYr$";
    public static String oProvider = "";
    public static String noteTitle = "";
    public static String notes = "";
    public static String locale = "";
    public static String languageCode = "";
    public static String emptyTile = "";
    public static String flag = "";
    public static int fragNo = 0;
    public static String id = "";
    public static int index = 0;
    public static boolean update = false;
    /*Language Manager*/
    public static ArrayList<String> mSupportedLanguages = new ArrayList<>();
    public static ArrayList<String> countryImoji = new ArrayList<>();
    public static ArrayList<String> countryNames = new ArrayList<>();
    public static ArrayList<String> languageNames = new ArrayList<>();
    public static ArrayList<String> languagecode = new ArrayList<>();


    /**
     * Open Application Store
     */
    public static void openStore(Context context, String packageName) {
        // The market: scheme opens an installed store app; the http URL is the fallback for
        // devices where no activity handles market: links.
        String mLink1 = "market://details?id=" + packageName;
        String mLink2 = "http://play.google.com/store/apps/details?id=" + packageName;

        try {
            // startActivity throws ActivityNotFoundException when no activity resolves the intent,
            // and the catch turns that into a second try with the web link; if that also fails,
            // nothing catches it and the exception reaches the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mLink1)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mLink2)));
        }
    }

    /**
     * Open Application Store
     */
    public static void inAppAdd(Context context) {
        // Same two-step fallback as openStore, but with the fixed adAppLink1/adAppLink2 pair
        // instead of links built from a package name.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adAppLink1)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(adAppLink2)));
        }
    }

    /**
     * Display Toast message on center of the screen
     */
    public static void showToast(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        // Gravity.CENTER with zero x and y offsets puts the toast in the middle of the screen
        // instead of its default spot near the bottom.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Get clipboard text
     */
    public static String getClipboardText(Context context) {
        // A null context returns an empty string without a toast, because showing a toast needs a
        // context.
        if (context == null) {
            return "";
        }

        String text = "";
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        try {
            // When the clipboard is empty, getPrimaryClip returns null and the chained calls
            // throw; the catch turns this, like any other failure, into the error toast and leaves
            // text as the empty string.
            if (clipboardManager != null)
                text = clipboardManager.getPrimaryClip().getItemAt(0).getText().toString();
            else
                showToast(context, "Error. Please try again!");
        } catch (Exception e) {
            e.printStackTrace();
            showToast(context, "Error. Please try again!");
        }

        return text;
    }

    /**
     * Convert English numbers to Arabic
     */
    public static String convertToArabicDigits(String data) {
        // Each ASCII digit becomes its Arabic-Indic form, and no replacement produces an ASCII
        // digit, so the order of the calls does not matter: "2024" becomes "٢٠٢٤". Other
        // characters pass through unchanged.
        data = data.replace("1", "١");
        data = data.replace("2", "٢");
        data = data.replace("3", "٣");
        data = data.replace("4", "٤");
        data = data.replace("5", "٥");
        data = data.replace("6", "٦");
        data = data.replace("7", "٧");
        data = data.replace("8", "٨");
        data = data.replace("9", "٩");
        data = data.replace("0", "٠");

        return data;
    }

    /**
     * Copy text to clipboard
     */
    public static void copyText(Context context, String label, String msg) {
        // A null context returns silently, with no toast, unlike the failure branch below.
        if (context == null) {
            return;
        }

        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // label is the user-visible description of the clip and msg is the text that gets copied.
        ClipData clipData = ClipData.newPlainText(label, msg);

        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(clipData);
            showToast(context, "Copied");
        } else {
            showToast(context, "Error. Please try again!");
        }
    }

    /**
     * Hides soft keyboard for the given editText
     */
    public static void hideSoftKeyboard(Context context, EditText editText) {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags of 0 hide the keyboard however it was shown, and the editText's window token picks
        // the window whose input is closed.
        inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * check whether application is installed or not
     */
    public static boolean appInstalledOrNot(Context context, String uri) {
        // uri is used as a package name: getPackageInfo throws NameNotFoundException when no such
        // package is installed, and that case becomes false.
        PackageManager packageManager = context.getPackageManager();
        boolean app_installed;
        try {
            packageManager.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Set Alarm Time
     */

    public static Calendar setAlarmTime(int hour, int minute, int am_pm) {
        // Starts from the current date and time, then overwrites the 12-hour clock fields: hour
        // goes into Calendar.HOUR (0–11) and am_pm is Calendar.AM or Calendar.PM, so (7, 30,
        // Calendar.PM) gives 19:30:00.000 today.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.AM_PM, am_pm);

        // A time that has already passed today moves forward by 86,400,000 ms: asking for 7:30 AM
        // at 9:00 gives 7:30 AM tomorrow.
        if (System.currentTimeMillis() > calendar.getTimeInMillis()) {
            calendar.setTimeInMillis(calendar.getTimeInMillis() + (24 * 60 * 60 * 1000));
        }

        return calendar;
    }

    /**
     * Returns true only when a ConnectivityManager exists, it reports an active network and that
     * network is connected; a missing service, no active network or any exception all give false.
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = null;
            if (connectivityManager != null) {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            }
            if (networkInfo != null && networkInfo.isConnected()) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
   /**
    * Upper-cases the first character and lower-cases everything after it, so "hELLO wORLD" becomes
    * "Hello world"; an empty string makes substring(0, 1) throw.
    */
   public static String capSentences(String name) {
        String cap = name.substring(0, 1).toUpperCase() + name.substring(1).toLowerCase();
        return cap;
    }
    public static String capitalizeFirstLetter(String string) {
        StringBuilder builder = new StringBuilder();

        // Splits on each single whitespace character and changes only each word's first letter, so
        // "good moRning" becomes "Good MoRning". Empty input, or two whitespace characters in a
        // row, produces an empty token, and its charAt(0) throws.
        for (String word : string.split("\\s")) {
            builder.append(Character.toUpperCase(word.charAt(0)));
            builder.append(word.substring(1));
            builder.append(" ");
        }

        // trim removes the space added after the last word; tabs or newlines between words come
        // back as single spaces.
        String result = builder.toString().trim();
        System.out.println(result);

        return result;
    }
}
