/*
 * Exercises AllowAccessActivity, an onboarding screen: a three-page ViewPager2 with one indicator
 * dot per page and a Next button that becomes Start on the last page. Start and the grant button
 * request READ_MEDIA_VIDEO with request code 123; a granted result opens First_Act, and a denied
 * one shows a dialog that leads to the app's system settings page. The tests feed results through
 * onRequestPermissionsResult directly, with 0 for granted and -1 for denied.
 */
package com.cytaza.facee.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager2.widget.ViewPager2;

import com.cytaza.facee.maker.Activity.Splash;
import com.cytaza.facee.maker.Activity.First_Act;
import com.cytaza.facee.maker.view.AllowAccessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AllowAccessActivityTest {
    /**
     * The permission asked for at API 33 and above, as the first test checks.
     */
    private static final String VIDEO = "android.permission.READ_MEDIA_VIDEO";

    /**
     * Splash.navigationCount is static, so it is reset before each test.
     */
    @Before
    public void noInterstitialYet() {
        // Launches go through the interstitial manager, which shows an ad at the third launch.
        Splash.navigationCount = 0;
    }

    private AllowAccessActivity start() {
        // Setting up the activity and then idling one second lets the pager and its dots settle
        // before the test reads them.
        AllowAccessActivity activity = Robolectric.buildActivity(AllowAccessActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return activity;
    }

    /** The active dot, by the drawable each dot shows. */
    private static int activeDot(AllowAccessActivity activity) {
        // Returns the index of the dot whose drawable was created from
        // onboarding_indicator_active, or -1 if there is none; if several are active, the last one
        // wins.
        LinearLayout dots = activity.findViewById(R.id.layoutOnboardingIndicatorsAABBCC);
        int active = -1;
        for (int i = 0; i < dots.getChildCount(); i++) {
            int res = shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId();
            if (res == R.drawable.onboarding_indicator_active) active = i;
        }
        return active;
    }

    @Test
    public void threePagesWithDotsThenStartAsksForVideoAccess() {
        AllowAccessActivity activity = start();
        ViewPager2 pager = activity.findViewById(R.id.onboardingViewPager);
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(3, ((LinearLayout) activity.findViewById(R.id.layoutOnboardingIndicatorsAABBCC)).getChildCount());
        assertEquals(0, activeDot(activity));
        assertEquals("Next", activity.nextButton.getText().toString());

        activity.nextButton.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Each Next moves the pager one page and the active dot follows, from 0 to 1 to 2.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, activeDot(activity));
        activity.nextButton.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(2, activeDot(activity));
        assertEquals("Start", activity.nextButton.getText().toString());

        // Start on the last page takes the grant path: API 33+ asks for the video permission.
        activity.nextButton.performClick();
        assertEquals(VIDEO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(123, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void grantedAccessOpensTheStartScreen() {
        AllowAccessActivity activity = start();
        activity.findViewById(R.id.grant_accessAABBCC).performClick();
        // 0 is PERMISSION_GRANTED, so the result takes the same path as an accepted request and
        // opens First_Act.
        activity.onRequestPermissionsResult(123, new String[]{VIDEO}, new int[]{0});
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(First_Act.class.getName(), next.getComponent().getClassName());

        // Already granted: the button opens it at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(VIDEO);
        activity.findViewById(R.id.grant_accessAABBCC).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(First_Act.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void deniedForGoodOffersTheAppSettings() {
        AllowAccessActivity activity = start();
        // -1 is PERMISSION_DENIED; a denial with no rationale set opens the settings dialog.
        activity.onRequestPermissionsResult(123, new String[]{VIDEO}, new int[]{-1});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The settings intent targets this package through a package: URI.
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }
}
