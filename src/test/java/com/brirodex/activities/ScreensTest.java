/*
 * Checks three screens with Robolectric: the splash screen, the weather screen and the settings
 * screen. The splash test saves a temperature unit and then expects Parameters to hold it. It also
 * expects the main screen to start only after the main looper has run on for two seconds. The
 * weather test passes a reading as intent extras and checks each view. The settings test runs the
 * language dialog twice. Cancel must leave "en" in place. Select must store "de" and restart
 * through the splash screen, whose main screen must then show German text.
 */
package com.brirodex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brirodex.R;
import com.brirodex.TestHost;
import com.brirodex.enums.TemperatureType;
import com.brirodex.models.Parameters;
import com.brirodex.projectUtils.CircularProgressBar;
import com.brirodex.projectUtils.SharePrefs;
import com.brirodex.projectUtils.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void setUp() throws Exception {
        TestHost.reset();
    }

    @Test
    public void splashLoadsTheSavedUnitAndOpensTheMainScreen() {
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class);
        // The unit is saved through controller.get() before setup. buildActivity only creates the
        // instance, and setup then runs onCreate, so the splash screen reads the saved value.
        Utils.saveIntParam(controller.get(), R.string.param_default_temperature_type,
                TemperatureType.FAHRENHEIT.getValue());
        SplashScreen splash = controller.setup().get();
        assertEquals(TemperatureType.FAHRENHEIT, Parameters.DefaultTemperatureType);
        // Right after setup nothing has started yet, so the main screen is opened later on the
        // main looper.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Running the looper on for two seconds lets the delayed start happen. The splash screen
        // is then expected to be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void weatherScreenShowsTheReadingItWasGiven() {
        // Sunrise and sunset are passed as doubles, but no assertion here checks them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeatherActivity.class)
                .putExtra("humidity", 55).putExtra("wind", 3.6)
                .putExtra("location", "Paris").putExtra("description", "clear sky")
                .putExtra("temp", "21").putExtra("tempUnit", "°C")
                .putExtra("sunrise", 1700000000.0).putExtra("sunset", 1700030000.0);
        WeatherActivity activity = Robolectric.buildActivity(WeatherActivity.class, intent).setup().get();

        assertEquals("21", text(activity, R.id.textView));
        assertEquals("°C", text(activity, R.id.tempUnitTV));
        assertEquals("clear sky", text(activity, R.id.txv_fragment_today__descreption));
        assertEquals("Paris", text(activity, R.id.locationTV));
        assertEquals("55%", text(activity, R.id.humi));
        assertEquals("3.6 m/s", text(activity, R.id.txv_fragment_today__wind));
        // Humidity 55 also drives the circular progress, which shows 55, while the text shows
        // "55%".
        assertEquals(55, ((CircularProgressBar) activity.findViewById(R.id.circularProgress)).getProgress());

        activity.findViewById(R.id.back_arrow).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingsCancelKeepsTheLanguageAndSelectRestartsInIt() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();

        Dialog dialog = openLanguageDialog(activity);
        // With nothing saved after the reset, the dialog opens with English checked.
        assertTrue(((RadioButton) dialog.findViewById(R.id.eng_btn)).isChecked());
        ((RadioButton) dialog.findViewById(R.id.german_btn)).setChecked(true);
        // Cancel throws away the German choice. The stored language stays "en" and no activity is
        // started.
        dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("en", SharePrefs.getInstance(activity).getLANGUAGE());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The dialog is opened a second time, and the new one is fetched as the latest dialog.
        dialog = openLanguageDialog(activity);
        ((RadioButton) dialog.findViewById(R.id.german_btn)).setChecked(true);
        dialog.findViewById(R.id.select_button).performClick();
        assertEquals("de", SharePrefs.getInstance(activity).getLANGUAGE());
        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), restart.getComponent().getClassName());
        // assertEquals on the flags means the restart carries exactly CLEAR_TOP and NEW_TASK and
        // no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, restart.getFlags());

        // The restart intent is fed to a new SplashScreen. Its resources should already use the
        // "de" locale before the main screen opens.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, restart).setup().get();
        assertEquals("de", splash.getResources().getConfiguration().getLocales().get(0).getLanguage());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // The weather button's label "Wetter" shows that the main screen was built with German
        // resources.
        assertEquals("Wetter", ((TextView) main.findViewById(R.id.weaher_btn)).getText().toString());
    }

    /**
     * Clicks the language button and returns the newest dialog, failing unless it is showing.
     */
    private static Dialog openLanguageDialog(SettingActivity activity) {
        activity.findViewById(R.id.language_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static String text(WeatherActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
