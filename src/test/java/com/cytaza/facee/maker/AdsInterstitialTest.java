/*
 * Checks the counted launch path of InterstitialAdManager: the first two launches start their
 * screen at once, and the third shows a loading dialog, then the ready ad, and opens the screen
 * only after the ad, or when the dialog closes if no ad is ready. Splash.navigationCount and the
 * AppLovin interstitial are static, so setUp resets both and clears every AdConfig id before each
 * test.
 */
package com.cytaza.facee.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.cytaza.facee.maker.Activity.First_Act;
import com.cytaza.facee.maker.Activity.Second_Act;
import com.cytaza.facee.maker.Activity.Splash;
import com.cytaza.facee.maker.Activity.Third_Act;
import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import ads.ConfigStore;
import ads.InterstitialAdManager;
import config.AdConfig;

/** The interstitial before a screen: two direct launches, then the loading dialog and the ad. */
@RunWith(RobolectricTestRunner.class)
public class AdsInterstitialTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        // Every id in ConfigStore.FIELDS becomes empty by reflection, so only the ids a test sets
        // take part in the chain.
        for (String f : ConfigStore.FIELDS) AdConfig.class.getField(f).set(null, "");
        Splash.navigationCount = 0;
        // Cleared so that an AppLovin ad left ready by an earlier test cannot be shown instead.
        InterstitialAdManager.appLovinInterstitial = null;
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        MobileAds.testFill = false;
        Splash.navigationCount = 0;
    }

    private Intent screen() {
        return new Intent(activity, Splash.class);
    }

    /**
     * Each call takes the next intent the host activity started, or null once none is left.
     */
    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void thirdLaunchShowsTheReadyAdAndItsDismissalOpensTheScreen() {
        // Granted so First_Act does not ask for storage on creation; its start button then
        // launches Second_Act.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        First_Act first = Robolectric.buildActivity(First_Act.class).setup().get();
        first.findViewById(R.id.start).performClick();
        assertEquals(Second_Act.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        // The second click is still a direct launch and leaves the counter at 2, so Second_Act's
        // next launch is the third.
        first.findViewById(R.id.start).performClick();
        assertNotNull(shadowOf(first).getNextStartedActivity());
        assertEquals(2, Splash.navigationCount);

        // Second_Act's manager preloads: Facebook fails, its empty second id skips to Google
        AdConfig.facebookInterstitialId = "fb1";
        AdConfig.admobInterstitialId = "g1";
        MobileAds.testFill = true;
        Second_Act second = Robolectric.buildActivity(Second_Act.class).setup().get();
        ShadowLooper.idleMainLooper();
        // googleInterstitialSecondary being set shows that the Google unit loaded and is held for
        // the coming launch.
        assertNotNull(second.navigator.googleInterstitialSecondary);

        second.findViewById(R.id.four_k).performClick();
        // After 1.5 s the dialog is up and Third_Act has not been started yet.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(second).getNextStartedActivity());
        // 2 s later the dialog closes and the ad shows: the screen waits for its dismissal
        while (dialog.isShowing()) ShadowLooper.getShadowMainLooper().runOneTask();
        assertNull(shadowOf(second).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        // Once the remaining tasks run, Third_Act is started exactly once, with
        // FLAG_ACTIVITY_NEW_TASK set.
        Intent opened = shadowOf(second).getNextStartedActivity();
        assertEquals(Third_Act.class.getName(), opened.getComponent().getClassName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertNull(shadowOf(second).getNextStartedActivity());
        assertEquals(2, Splash.navigationCount);
    }

    @Test
    public void withNoAdReadyTheDialogOpensTheScreen() {
        // With the counter at 2, the launch below is the third, the one that goes through the
        // dialog.
        Splash.navigationCount = 2;
        AdConfig.facebookInterstitialId = "fb1";
        AdConfig.facebookInterstitialId2 = "fb2";
        AdConfig.facebookInterstitialId3 = "fb3";
        AdConfig.admobInterstitialId = "g1";
        InterstitialAdManager manager = new InterstitialAdManager(activity);
        // Construction preloads; idling lets each failed unit hand over to the next, down to
        // AppLovin.
        ShadowLooper.idleMainLooper();
        // every unit failed down to AppLovin, which failed too
        assertFalse(InterstitialAdManager.appLovinInterstitial.isReady());
        manager.launchWithInterstitial(screen());
        assertNull(started());
        // After 2 s the dialog has closed and, with no ad ready, Splash is started directly.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Splash.class.getName(), started().getComponent().getClassName());
    }
}
