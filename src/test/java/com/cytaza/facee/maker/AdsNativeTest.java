package com.cytaza.facee.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cytaza.facee.maker.Activity.First_Act;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ads.NativeAdHelper;

/** Native ads: First_Act's exit dialog and the screens that load one through NativeAdHelper. */
@RunWith(RobolectricTestRunner.class)
public class AdsNativeTest {
    @After
    public void tearDown() {
        AdSettings.testFill = false;
        MobileAds.testFill = false;
    }

    private static String text(ViewGroup root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Dialog exitDialog() {
        First_Act activity = Robolectric.buildActivity(First_Act.class).setup().get();
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        return First_Act.exitDialog;
    }

    @Test
    public void exitDialogShowsTheFilledFacebookAd() {
        AdSettings.testFill = true;
        ViewGroup ad = (ViewGroup) exitDialog().findViewById(R.id.fl_adplaceholder);
        assertEquals("Sample advertiser", text(ad, R.id.native_ad_title));
        assertEquals("Sample ad body", text(ad, R.id.native_ad_body));
        assertEquals("Install", text(ad, R.id.native_ad_call_to_action));
    }

    @Test
    public void exitDialogFallsBackToGoogleAndStaysUsableWithNoFill() {
        MobileAds.testFill = true;
        ViewGroup ad = (ViewGroup) exitDialog().findViewById(R.id.fl_adplaceholder);
        assertEquals("Sample headline", text(ad, R.id.ad_headline));
        assertEquals("Install", text(ad, R.id.ad_call_to_action));

        MobileAds.testFill = false;
        Dialog dialog = exitDialog();
        assertEquals(0, ((ViewGroup) dialog.findViewById(R.id.fl_adplaceholder)).getChildCount());
        dialog.findViewById(R.id.ivNo).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void screenNativeAdShowsTitleBodyAndButton() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NativeAdLayout slot = new NativeAdLayout(activity);
        slot.setId(R.id.fl_adplaceholder);
        activity.setContentView(slot);
        NativeAdHelper.loadFacebookNativeAd(activity);
        ShadowLooper.idleMainLooper();
        // no fill anywhere: the chain ends quietly and the screen is unchanged
        assertEquals(0, slot.getChildCount());

        AdSettings.testFill = true;
        NativeAdHelper.loadFacebookNativeAd(activity);
        ShadowLooper.idleMainLooper();
        assertEquals("Sample advertiser", text(slot, R.id.native_ad_title));
        assertEquals("Sample ad body", text(slot, R.id.native_ad_body));
        assertEquals("Install", text(slot, R.id.native_ad_call_to_action));
    }
}
