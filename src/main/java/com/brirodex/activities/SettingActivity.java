/*
 * Opens a dialog of radio buttons from the settings screen and checks the one for the saved
 * language. On select, it saves the checked code and restarts from SplashScreen. CODES and the
 * local buttons array are parallel, so index i links a code to its button.
 */
package com.brirodex.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioButton;

import com.brirodex.BaseActivity;
import com.brirodex.R;
import com.brirodex.databinding.ChangeLanguageDialogBinding;
import com.brirodex.projectUtils.SharePrefs;

/**
 * Settings: the app's language, chosen in a dialog and applied by restarting the app.
 */
public class SettingActivity extends BaseActivity {

    /**
     * The order must match the buttons array in showLanguageDialog, or a button will save another
     * language's code.
     */
    private static final String[] CODES = {"en", "de", "fr", "it", "nl", "ar", "es", "ja", "tr", "ur", "hi"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        findViewById(R.id.language_btn).setOnClickListener(view -> showLanguageDialog());
    }

    private void showLanguageDialog() {
        Dialog dialog = new Dialog(this);
        ChangeLanguageDialogBinding binding = ChangeLanguageDialogBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        RadioButton[] buttons = {binding.engBtn, binding.germanBtn, binding.frenchBtn, binding.itialianBtn,
                binding.dutchBtn, binding.arabicBtn, binding.spanishBtn, binding.japneseBtn,
                binding.turkishBtn, binding.urduBtn, binding.hindiBtn};
        String saved = SharePrefs.getInstance(this).getLANGUAGE();
        for (int i = 0; i < CODES.length; i++) {
            // If the saved code is not in CODES, every button is left unchecked.
            buttons[i].setChecked(CODES[i].equals(saved));
        }
        binding.cancelButton.setOnClickListener(view -> dialog.dismiss());
        binding.selectButton.setOnClickListener(view -> {
            dialog.dismiss();
            for (int i = 0; i < CODES.length; i++) {
                if (buttons[i].isChecked()) {
                    // Saved before the restart so that attachBaseContext in the activities started
                    // next reads the new code.
                    SharePrefs.getInstance(this).setLANGUAGE(CODES[i]);
                    Intent intent = new Intent(this, SplashScreen.class);
                    // Starts SplashScreen as a new task entry with clear-top, and finishing this
                    // activity removes the settings screen, so the app comes back up through the
                    // splash in the new language.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }
            }
        });
        dialog.show();
    }
}
