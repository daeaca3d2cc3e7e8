/*
 * Opens First_Act's exit dialog or a Second_Act screen under different static fill flags and reads
 * the text the native ad layout puts into the fl_adplaceholder slot. A Facebook fill sets the
 * native_ad_* views, a Google fill the ad_* views, and no fill leaves the slot with no children.
 * tearDown resets both flags because they are static.
 */
package com.cytaza.facee.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cytaza.facee.maker.Activity.First_Act;
import com.cytaza.facee.maker.Activity.Second_Act;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Native ads: First_Act's exit dialog and the screens that load one through NativeAdHelper (Second_Act). */
@RunWith(RobolectricTestRunner.class)
public class AdsNativeTest {
    @After
    public void tearDown() {
        AdSettings.testFill = false;
        MobileAds.testFill = false;
    }

    /**
     * Reads the text of the TextView with the given id under root.
     */
    private static String text(ViewGroup root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Builds a fresh First_Act, presses back to open the exit dialog, idles so the ad load
     * finishes, and returns the dialog through the static First_Act.exitDialog field.
     */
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
        // Facebook has no fill here, so the ad comes from the Google fallback and uses that
        // layout's view ids.
        ViewGroup ad = (ViewGroup) exitDialog().findViewById(R.id.fl_adplaceholder);
        assertEquals("Sample headline", text(ad, R.id.ad_headline));
        assertEquals("Install", text(ad, R.id.ad_call_to_action));

        MobileAds.testFill = false;
        Dialog dialog = exitDialog();
        // With no fill at all the slot stays empty, yet the No button still closes the dialog.
        assertEquals(0, ((ViewGroup) dialog.findViewById(R.id.fl_adplaceholder)).getChildCount());
        dialog.findViewById(R.id.ivNo).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void screenNativeAdShowsTitleBodyAndButton() {
        // no fill anywhere: the chain ends quietly and the screen stays as it is
        Second_Act empty = Robolectric.buildActivity(Second_Act.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(0, ((ViewGroup) empty.findViewById(R.id.fl_adplaceholder)).getChildCount());

        AdSettings.testFill = true;
        // A second screen is built with Facebook filling, so the same slot now holds the Facebook
        // layout.
        Second_Act screen = Robolectric.buildActivity(Second_Act.class).setup().get();
        ShadowLooper.idleMainLooper();
        ViewGroup slot = (ViewGroup) screen.findViewById(R.id.fl_adplaceholder);
        assertEquals("Sample advertiser", text(slot, R.id.native_ad_title));
        assertEquals("Sample ad body", text(slot, R.id.native_ad_body));
        assertEquals("Install", text(slot, R.id.native_ad_call_to_action));
    }
}
