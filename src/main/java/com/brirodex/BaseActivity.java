package com.brirodex;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;

import com.brirodex.projectUtils.SharePrefs;

import java.util.Locale;

/**
 * Base of the app's screens: each one runs in the language saved in SharePrefs, so a screen
 * started after a language change shows it.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.setLocale(new Locale(SharePrefs.getInstance(newBase).getLANGUAGE()));
        super.attachBaseContext(newBase.createConfigurationContext(configuration));
    }
}
