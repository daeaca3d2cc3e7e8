package com.cytaza.facee.maker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.cytaza.facee.maker.Activity.Web_View;
import com.cytaza.facee.maker.videoplayforiphone.StrimingDemo1;

import config.AdConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WebViewStreamTest {

    @Test
    public void webViewLoadsThePrivacyPageUnderAWaitDialog() {
        AdConfig.webUrl = "http://127.0.0.1/privacy.html";
        Web_View activity = Robolectric.buildActivity(Web_View.class).setup().get();
        WebView web = activity.findViewById(R.id.WebView);
        assertEquals("http://127.0.0.1/privacy.html", shadowOf(web).getLastLoadedUrl());
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        shadowOf(web).getWebViewClient().onPageFinished(web, AdConfig.webUrl);
        assertFalse(wait.isShowing());
    }

    @Test
    public void streamPlaysTheUrlAndPausesOnPause() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StrimingDemo1.class).putExtra("VURL", "http://127.0.0.1/live.mp4");
        ActivityController<StrimingDemo1> controller = Robolectric.buildActivity(StrimingDemo1.class, intent).setup();
        android.widget.VideoView platform = controller.get().videoView.videoView;
        assertEquals("http://127.0.0.1/live.mp4", shadowOf(platform).getVideoURIString());
        platform.start();
        assertTrue(controller.get().videoView.isPlaying());
        controller.pause();
        assertFalse(platform.isPlaying());
    }
}
