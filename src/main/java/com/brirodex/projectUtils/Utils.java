/*
 * Static helpers used across the app's screens. Typed parameters live in one private
 * SharedPreferences file, with a string resource as each key. Dates go to and from text in one
 * fixed pattern. The rest check connectivity and open the location settings, the screen's error
 * text or the store page.
 */
package com.brirodex.projectUtils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.widget.TextView;

import com.brirodex.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Utils {
    /**
     * Both converters share this pattern, so text from convertDateToString parses back with
     * convertStringToDate; milliseconds are lost on the round trip because the pattern stops at
     * seconds.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * The parameters live in the app's one preferences file, each keyed by its param_* string.
     */
    private static SharedPreferences params(Context context) {
        return context.getSharedPreferences(SharePrefs.PREFERENCE, Context.MODE_PRIVATE);
    }

    public static void saveIntParam(Context context, int keyId, int value) {
        // keyId must be a string resource id, because its text is the preference key; apply()
        // queues the disk write, but the next load in the same process already sees the value.
        params(context).edit().putInt(context.getString(keyId), value).apply();
    }

    public static int loadIntParam(Context context, int keyId, int defaultValue) {
        // defaultValue is returned only when the key is absent; if the key holds another type,
        // getInt throws ClassCastException.
        return params(context).getInt(context.getString(keyId), defaultValue);
    }

    public static void saveFloatParam(Context context, int keyId, float value) {
        params(context).edit().putFloat(context.getString(keyId), value).apply();
    }

    public static float loadFloatParam(Context context, int keyId, float defaultValue) {
        return params(context).getFloat(context.getString(keyId), defaultValue);
    }

    public static void saveStringParam(Context context, int keyId, String value) {
        params(context).edit().putString(context.getString(keyId), value).apply();
    }

    public static String loadStringParam(Context context, int keyId, String defaultValue) {
        return params(context).getString(context.getString(keyId), defaultValue);
    }

    public static String convertDateToString(Date date) {
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // callers; Locale.US keeps the digits ASCII whichever language the app is switched to.
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(date);
    }

    public static Date convertStringToDate(String text) throws ParseException {
        // Throws ParseException when the start of the text does not match the pattern; it reads in
        // the same default time zone the formatter writes in.
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).parse(text);
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both give false.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * Opens the location settings, where the user can turn location on.
     */
    public static void requestEnableGps(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * Writes the message into the screen's error text, which setOutsideLoading reveals.
     */
    public static void displayAlertErrorMessage(Activity activity, String message) {
        ((TextView) activity.findViewById(R.id.txtErrorMessage)).setText(message);
    }

    /**
     * Opens this app's page in the store app, else on the store's web site.
     */
    public static void rateApp(Context context) {
        String id = context.getPackageName();
        try {
            // NEW_TASK lets a non-Activity context, such as the application, start the store page.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // Reached only when nothing handles the market: scheme; the same id goes into the web
            // page address.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + id)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
