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

import com.cytaza.facee.maker.Activity.Splash;
import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
        for (String f : ConfigStore.FIELDS) AdConfig.class.getField(f).set(null, "");
        Splash.navigationCount = 0;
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

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void thirdLaunchShowsTheReadyAdAndItsDismissalOpensTheScreen() {
        InterstitialAdManager first = new InterstitialAdManager(activity);
        first.launchWithInterstitial(screen());
        assertEquals(Splash.class.getName(), started().getComponent().getClassName());
        first.launchWithInterstitial(screen());
        assertNotNull(started());
        assertEquals(2, Splash.navigationCount);

        // the next screen's manager preloads: Facebook fails, its empty second id skips to Google
        AdConfig.facebookInterstitialId = "fb1";
        AdConfig.admobInterstitialId = "g1";
        MobileAds.testFill = true;
        InterstitialAdManager manager = new InterstitialAdManager(activity);
        ShadowLooper.idleMainLooper();
        assertNotNull(manager.googleInterstitialSecondary);

        manager.launchWithInterstitial(screen());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(started());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(dialog.isShowing());
        Intent opened = started();
        assertEquals(Splash.class.getName(), opened.getComponent().getClassName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertNull(started());
        assertEquals(2, Splash.navigationCount);
    }

    @Test
    public void withNoAdReadyTheDialogOpensTheScreen() {
        Splash.navigationCount = 2;
        AdConfig.facebookInterstitialId = "fb1";
        AdConfig.facebookInterstitialId2 = "fb2";
        AdConfig.facebookInterstitialId3 = "fb3";
        AdConfig.admobInterstitialId = "g1";
        InterstitialAdManager manager = new InterstitialAdManager(activity);
        ShadowLooper.idleMainLooper();
        // every unit failed down to AppLovin, which failed too
        assertFalse(InterstitialAdManager.appLovinInterstitial.isReady());
        manager.launchWithInterstitial(screen());
        assertNull(started());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Splash.class.getName(), started().getComponent().getClassName());
    }
}
