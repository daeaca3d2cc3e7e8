/*
 * Two Robolectric tests that follow the app's own navigation. The first runs the local ad-config
 * server with the ad.config.url property pointed at it, then moves from Splash to First_Act to
 * Web_View. It checks that the web view loads the stub config's webUrl behind a dialog that closes
 * when the page finishes. The second checks that StrimingDemo1 hands its VURL extra to the
 * platform VideoView and stops it on pause.
 */
package com.cytaza.facee.maker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.cytaza.facee.maker.Activity.First_Act;
import com.cytaza.facee.maker.Activity.Splash;
import com.cytaza.facee.maker.Activity.Web_View;
import com.cytaza.facee.maker.videoplayforiphone.StrimingDemo1;
import com.sun.net.httpserver.HttpServer;

import config.AdConfig;
import configserver.AdConfigServer;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WebViewStreamTest {

    @Test
    public void privacyLoadsThePageThatTheConfigServerNamesUnderAWaitDialog() throws Exception {
        // The expected URL is message[0].webUrl of the stub config file, whose path is relative to
        // the working directory.
        String page = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/configserver/config.json"))))
                .getJSONArray("message").getJSONObject(0).getString("webUrl");
        HttpServer server = AdConfigServer.start();
        // setProperty returns the previous value, which the finally block puts back.
        String closedPort = System.setProperty("ad.config.url", AdConfigServer.CONFIG_URL);
        try {
            Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
            // Volley answers on its own threads, then on the main looper.
            Screens1Host.await(() -> page.equals(AdConfig.webUrl));
            // Runs the main-looper tasks due within the next 3 s of the shadow clock, so a start
            // that Splash posts with a delay has happened before its next started activity is
            // read.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            // Each screen is built from the intent its predecessor started, so a change in the
            // app's navigation fails the test here.
            First_Act first = Robolectric.buildActivity(First_Act.class, shadowOf(splash).getNextStartedActivity()).setup().get();
            first.findViewById(R.id.pp).performClick();
            Web_View activity = Robolectric.buildActivity(Web_View.class, shadowOf(first).getNextStartedActivity()).setup().get();
            WebView web = activity.findViewById(R.id.WebView);
            assertEquals(page, shadowOf(web).getLastLoadedUrl());
            Dialog wait = ShadowDialog.getLatestDialog();
            assertTrue(wait.isShowing());
            // The client's onPageFinished is called by hand; the dialog must close in response.
            shadowOf(web).getWebViewClient().onPageFinished(web, page);
            assertFalse(wait.isShowing());
        } finally {
            server.stop(0);
            System.setProperty("ad.config.url", closedPort);
        }
    }

    @Test
    public void streamPlaysTheUrlAndPausesOnPause() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StrimingDemo1.class).putExtra("VURL", "http://127.0.0.1/live.mp4");
        ActivityController<StrimingDemo1> controller = Robolectric.buildActivity(StrimingDemo1.class, intent).setup();
        // The activity's videoView field wraps a platform VideoView, whose shadow records the URI
        // and play state.
        android.widget.VideoView platform = controller.get().videoView.videoView;
        assertEquals("http://127.0.0.1/live.mp4", shadowOf(platform).getVideoURIString());
        platform.start();
        assertTrue(controller.get().videoView.isPlaying());
        controller.pause();
        assertFalse(platform.isPlaying());
    }
}
