/*
 * Checks LanguageActivity's choice flow under Robolectric. Picking a grid cell alone saves
 * nothing. The pick is applied only when the screen goes on: by the continue button, by the
 * rewarded ad's reward callback or by the interstitial's dismissal. Applying saves the code, sets
 * the default locale, starts SplashScreen and finishes the screen, while Back finishes without
 * saving. Each test starts from "fr" saved, so a pick of cell 1 ("de") is visible as a change.
 */
package com.brirodex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.brirodex.R;
import com.brirodex.TestHost;
import com.brirodex.projectUtils.SharePrefs;
import com.google.android.gms.ads.rewarded.RewardItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {
    private LanguageActivity activity;

    @Before
    public void setUp() throws Exception {
        TestHost.reset();
        // Saved before the activity is built, so the grid opens with "fr" selected.
        SharePrefs.getInstance(RuntimeEnvironment.getApplication()).setLANGUAGE("fr");
        activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // Runs posted work so the grid's rows are bound before pick looks them up.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the grid cell at the position. */
    private void pick(int position) {
        RecyclerView grid = activity.findViewById(R.id.language_recycler);
        // findViewHolderForAdapterPosition is null for a row that is not laid out, so the position
        // must be on screen.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private String saved() {
        return SharePrefs.getInstance(activity).getLANGUAGE();
    }

    private void assertRestartedIn(String code) {
        assertEquals(code, saved());
        // The language also becomes the process-wide default locale, not only the saved
        // preference.
        assertEquals(code, Locale.getDefault().getLanguage());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void continueSavesThePickedLanguageAndRestarts() {
        pick(1);
        activity.findViewById(R.id.continue_button).performClick();
        assertRestartedIn("de");
    }

    @Test
    public void theSavedLanguageStartsSelected() {
        // With no pick made, continue applies the language that started selected.
        activity.findViewById(R.id.continue_button).performClick();
        assertRestartedIn("fr");
    }

    @Test
    public void backLeavesTheSavedLanguage() {
        pick(1);
        activity.findViewById(R.id.back_button).performClick();
        assertEquals("fr", saved());
        assertTrue(activity.isFinishing());
        // Back starts no other screen, in contrast to the continue path.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void rewardedPathAppliesOnlyOnReward() {
        pick(1);
        // The pick alone has not been saved yet.
        assertEquals("fr", saved());
        // Calls the reward callback directly, as the ad library would, with an empty reward.
        new RewardEarnedListener(activity).onUserEarnedReward(new RewardItem() { });
        assertRestartedIn("de");
    }

    @Test
    public void interstitialPathAppliesOnDismissal() {
        pick(1);
        // Dismissing the interstitial applies the pick without any reward.
        new DismissCallback(activity).onAdDismissedFullScreenContent();
        assertRestartedIn("de");
    }
}
