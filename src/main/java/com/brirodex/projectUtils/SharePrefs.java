/*
 * Wraps one SharedPreferences file, opened in private mode under the name in PREFERENCE, behind a
 * lazily created singleton. It stores a counter and a language code. Writes use apply, so the new
 * value is visible in memory at once and saved to disk in the background.
 */
package com.brirodex.projectUtils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePrefs {
    private static SharePrefs instance;
    private SharedPreferences sharedPreferences;
    private String COUNTER = "counter";
    private String LANGUAGE = "language";
    private Context ctx;
    public static String PREFERENCE = "RoomTemperature";

    public SharePrefs(Context ctx) {
        this.ctx = ctx;
        sharedPreferences = ctx.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);
    }

    public static SharePrefs getInstance(Context context) {
        if (instance == null) {
            // Only the first caller's context opens the file, and contexts passed later are
            // ignored.
            instance = new SharePrefs(context);
        }
        return instance;
    }

    public void setCOUNTER(int counter) {
        sharedPreferences.edit().putInt(COUNTER, counter).apply();
    }

    public int getCOUNTER() {
        // Returns 2 when no counter has been saved.
        return sharedPreferences.getInt(COUNTER, 2);
    }

    public void setLANGUAGE(String language) {
        sharedPreferences.edit().putString(LANGUAGE, language).apply();
    }

    public String getLANGUAGE() {
        return sharedPreferences.getString(LANGUAGE, "en");
    }
}
