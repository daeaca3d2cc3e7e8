/*
 * Drives BannerAdLoader against a RelativeLayout the test owns and reads the result back as a
 * string with one label per child view. Each test clears every AdConfig id, sets only the ids and
 * fill flags it needs, then starts the chain and lets the posted tasks run on the main looper
 * before reading the container. The fill flags are static, so tearDown resets them after each
 * test.
 */
package com.cytaza.facee.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.cytaza.facee.maker.Activity.First_Act;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ads.BannerAdLoader;
import ads.ConfigStore;
import config.AdConfig;
import mobileads.BannerAdView;

/** The banner waterfall: Facebook, then the AdMob units, then AppLovin, into the screen's container. */
@RunWith(RobolectricTestRunner.class)
public class AdsBannerTest {
    /**
     * The view the loader adds its banners to; firstActBannerShowsTheFilledFacebookAd points it at
     * First_Act's own slot instead.
     */
    private RelativeLayout container;
    private BannerAdLoader loader;

    @Before
    public void setUp() throws Exception {
        // Sets each AdConfig field listed in ConfigStore.FIELDS to an empty string by reflection,
        // so ids left from another test cannot add steps to the chain.
        for (String f : ConfigStore.FIELDS) AdConfig.class.getField(f).set(null, "");
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        container = new RelativeLayout(activity);
        activity.setContentView(container);
        loader = new BannerAdLoader(container, activity);
    }

    @After
    public void tearDown() {
        AdSettings.testFill = false;
        MobileAds.testFill = false;
        AppLovinSdk.testFill = false;
    }

    /**
     * Labels each child in order and joins the labels with spaces, e.g. a Facebook view with
     * placement fb1 followed by a MaxAdView gives "fb:fb1 applovin"; an empty container gives "".
     */
    private String shown() {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < container.getChildCount(); i++) {
            View v = container.getChildAt(i);
            s.append(v instanceof AdView ? "fb:" + ((AdView) v).getPlacementId()
                    : v instanceof BannerAdView ? "admob:" + ((BannerAdView) v).getAdUnitId()
                    : v instanceof MaxAdView ? "applovin" : v.getClass().getSimpleName()).append(' ');
        }
        return s.toString().trim();
    }

    /**
     * Starts at the Facebook step and runs the main looper until it is idle, so every posted
     * failure and its fallback has happened before the labels are read.
     */
    private String load() {
        loader.loadFacebookBanner();
        ShadowLooper.idleMainLooper();
        return shown();
    }

    @Test
    public void firstActBannerShowsTheFilledFacebookAd() {
        AdConfig.facebookBannerId = "fb1";
        AdConfig.admobBannerId = "g1";
        AdSettings.testFill = true;
        First_Act screen = Robolectric.buildActivity(First_Act.class).setup().get();
        ShadowLooper.idleMainLooper();
        container = (RelativeLayout) screen.findViewById(R.id.adMobView11);
        assertEquals("fb:fb1", shown());
    }

    @Test
    public void noFillWalksEveryUnitDownToAppLovin() {
        AdConfig.facebookBannerId = "fb1";
        AdConfig.admobBannerId = "g1";
        AdConfig.admobBannerId2 = "g2";
        AdConfig.admobBannerId3 = "g3";
        // each step's failure is posted: run them one by one; each AdMob step clears the container,
        // AppLovin is added after the last unit
        loader.loadFacebookBanner();
        List<String> steps = new ArrayList<>(Collections.singletonList(shown()));
        // Records the container after each task, keeping a state only when it differs from the
        // last one kept, so the list holds each distinct step once.
        for (ShadowLooper looper = ShadowLooper.getShadowMainLooper(); !looper.isIdle(); looper.runOneTask()) {
            if (!shown().equals(steps.get(steps.size() - 1))) steps.add(shown());
        }
        assertEquals(Arrays.asList("fb:fb1", "admob:g1", "admob:g2", "admob:g3", "admob:g3 applovin"), steps);
    }

    @Test
    public void googleFillAfterFacebookFails() {
        AdConfig.facebookBannerId = "fb1";
        AdConfig.admobBannerId = "g1";
        MobileAds.testFill = true;
        assertEquals("admob:g1", load());
    }

    @Test
    public void emptyIdsSkipTheirSteps() {
        // no Facebook id: the first AdMob unit; no second id: straight to AppLovin
        AdConfig.admobBannerId = "g1";
        // The third id is set, yet it is absent from the expected result, so the empty second id
        // skips it too.
        AdConfig.admobBannerId3 = "g3";
        assertEquals("admob:g1 applovin", load());
        // The loader keeps adding into the same container, so it is emptied before the second run.
        container.removeAllViews();
        AdConfig.admobBannerId = "";
        assertEquals("applovin", load());
    }

    @Test
    public void stopSwitchEndsTheChainWithoutAppLovin() {
        AdConfig.admobBannerId = "g1";
        // With the switch at STOP, the chain ends after the failed g1 unit instead of adding an
        // AppLovin view, and startBannerFlow adds none either.
        AdConfig.appLovinSwitch = "STOP";
        assertEquals("admob:g1", load());
        loader.startBannerFlow();
        assertTrue(shown().indexOf("applovin") < 0);
    }
}
