package com.cytaza.facee.maker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.cytaza.facee.maker.Adsutil.ApplicationClassSAQ;
import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import ads.AppOpenAdManager;
import mobileads.MobileAdsSettingManager;

/** The app start: the Application starts the ad SDKs, and each foreground shows a held app-open ad or loads one. */
@RunWith(RobolectricTestRunner.class)
public class AdsAppStartTest {
    @After
    public void tearDown() {
        MobileAds.testFill = false;
        AppOpenAdManager.isShowingAd = false;
    }

    /**
     * Robolectric creates the manifest's providers only when asked (robolectric#8461), so the test
     * starts lifecycle-process's initializer as the device does; ProcessLifecycleOwner is one per
     * JVM, so it also forgets the activities earlier tests left started.
     */
    private static void freshProcess() throws Exception {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Object owner = ProcessLifecycleOwner.get();
        for (String name : new String[] {"mStartedCounter", "mResumedCounter", "mPauseSent", "mStopSent"}) {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            if (f.getType() == int.class) f.setInt(owner, 0);
            else f.setBoolean(owner, true);
        }
    }

    @Test
    public void foregroundLoadsThenShowsTheHeldAppOpenAd() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ApplicationClassSAQ);
        assertTrue(MobileAdsSettingManager.getInstance().initialized);
        assertTrue(MobileAdsSettingManager.getInstance().pendingListeners.isEmpty());

        freshProcess();
        MobileAds.testFill = true;
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        ShadowLooper.idleMainLooper();
        // the first foreground had no ad to show: it loaded one
        assertFalse(AppOpenAdManager.isShowingAd);

        screen.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        screen.start();
        assertTrue(AppOpenAdManager.isShowingAd);
        ShadowLooper.idleMainLooper();
        assertFalse(AppOpenAdManager.isShowingAd);
    }
}
