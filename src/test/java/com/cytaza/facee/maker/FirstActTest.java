/*
 * Checks First_Act's buttons, its back dialog and its storage request. open() builds the activity
 * fresh before each test, which also triggers its storage request with code 2000, and resets
 * Splash.navigationCount so clicks launch screens directly. Started intents are read from the
 * activity's shadow, skipping the permission-request intents that are recorded alongside them.
 */
package com.cytaza.facee.maker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.cytaza.facee.maker.Activity.First_Act;
import com.cytaza.facee.maker.Activity.Second_Act;
import com.cytaza.facee.maker.Activity.Splash;
import com.cytaza.facee.maker.Activity.Web_View;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FirstActTest {
    private static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private Application app;
    private First_Act activity;

    @Before
    public void open() {
        app = RuntimeEnvironment.getApplication();
        Splash.navigationCount = 0;
        activity = Robolectric.buildActivity(First_Act.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the view and returns the next started intent that is not a permission request, since
     * Robolectric records requestPermissions as a started activity with action
     * REQUEST_PERMISSIONS; returns null if none is left.
     */
    private Intent clickAndGetStarted(int id) {
        activity.findViewById(id).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        while (started != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(started.getAction())) {
            started = shadowOf(activity).getNextStartedActivity();
        }
        return started;
    }

    /**
     * Registers a resolver for a VIEW intent on url, so that starting that intent no longer throws
     * while checkActivities is on.
     */
    private void browserFor(String url) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.browser";
        info.activityInfo.name = "com.example.browser.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), info);
    }

    @Test
    public void startOpensSecondScreenAndPrivacyOpensWebView() {
        assertEquals(Second_Act.class.getName(), clickAndGetStarted(R.id.start).getComponent().getClassName());
        assertEquals(Web_View.class.getName(), clickAndGetStarted(R.id.pp).getComponent().getClassName());
    }

    @Test
    public void rateOpensTheStoreOrElseTheWebPage() {
        // From here on, starting an intent that no app can handle throws
        // ActivityNotFoundException, as on a device.
        shadowOf(app).checkActivities(true);
        browserFor("http://play.google.com/store/apps/details?id=com.cytaza.facee.maker");
        // Only the web page is resolvable, so rate falls back to it.
        assertEquals("http://play.google.com/store/apps/details?id=com.cytaza.facee.maker", clickAndGetStarted(R.id.rate).getDataString());
        browserFor("market://details?id=com.cytaza.facee.maker");
        // Once the store URI is resolvable too, rate opens it instead.
        assertEquals("market://details?id=com.cytaza.facee.maker", clickAndGetStarted(R.id.rate).getDataString());
    }

    @Test
    public void shareSendsTheLogoThroughTheFileProvider() {
        Screens1Host.forgetFileProviderRoots();
        Intent chooser = clickAndGetStarted(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(" https://play.google.com/store/apps/details?id=com.cytaza.facee.maker"));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The logo is written as image.png in the external cache and shared through the provider's
        // external_cache path.
        assertEquals("content://com.cytaza.facee.maker.provider/external_cache/image.png", stream.toString());
        assertTrue(new File(activity.getExternalCacheDir(), "image.png").length() > 0);
    }

    @Test
    public void backAsksToExitNoStaysYesCloses() {
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog cannot be cancelled, so No and Yes are the only ways out: No keeps the
        // activity, Yes finishes it.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.ivNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.ivYes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storageRequestAndItsDenial() {
        assertEquals(2000, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertArrayEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Both denied with no rationale to show: the activity only sends the user to settings with
        // a toast.
        activity.onRequestPermissionsResult(2000, STORAGE, new int[]{-1, -1});
        assertEquals("Go to settings and enable permissions", ShadowToast.getTextOfLatestToast());

        // With a rationale due for the write permission and read granted, the result opens a
        // rationale dialog.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[1], true);
        activity.onRequestPermissionsResult(2000, STORAGE, new int[]{0, -1});
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Permission required for this app", shadowOf(rationale).getMessage().toString());
        // Read is granted before the positive button is clicked, so the repeated request covers
        // only the write permission.
        shadowOf(app).grantPermissions(STORAGE[0]);
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2000, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{STORAGE[1]}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }
}
