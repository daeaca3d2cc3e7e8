/*
 * Feeds config responses to Splash's listeners and checks what a later Splash start restores into
 * AdConfig. SplashStringListener parses a JSON body whose "message" array holds the ids, and the
 * stored values are read back when the next Splash is created. clearConfig empties AdConfig
 * between the two starts, so only stored values can fill it.
 */
package com.cytaza.facee.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.android.volley.VolleyError;
import com.google.gson.JsonObject;
import com.cytaza.facee.maker.Activity.First_Act;
import com.cytaza.facee.maker.Activity.Splash;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import ads.ConfigCallback;
import ads.ConfigStore;
import app.listeners.SplashListener;
import app.listeners.SplashStringListener;
import config.AdConfig;

/** The splash: stored ad config reaches AdConfig, a config response is stored for the next start. */
@RunWith(RobolectricTestRunner.class)
public class AdsSplashTest {
    @Before
    public void setUp() throws Exception {
        clearConfig();
    }

    /**
     * Sets each field in ConfigStore.FIELDS to an empty string by reflection.
     */
    private static void clearConfig() throws Exception {
        for (String f : ConfigStore.FIELDS) AdConfig.class.getField(f).set(null, "");
    }

    @Test
    public void responseIsStoredAndTheNextStartReadsItBackThenOpensFirstAct() throws Exception {
        Splash first = Robolectric.buildActivity(Splash.class).setup().get();
        // The first object of "message" is applied at once, as the next assertion shows, and is
        // also stored.
        new SplashStringListener(first).onResponse("{\"message\":[{\"admobBannerId\":\"ca-b1\",\"facebookBannerId\":\"fb-b1\","
                + "\"facebookInterstitialId\":\"fb-i1\",\"appLovinSwitch\":\"STOP\",\"Y\":\"y\"}]}");
        assertEquals("fb-b1", AdConfig.facebookBannerId);

        clearConfig();
        Splash next = Robolectric.buildActivity(Splash.class).setup().get();
        assertEquals("ca-b1", AdConfig.admobBannerId);
        assertEquals("fb-b1", AdConfig.facebookBannerId);
        assertEquals("fb-i1", AdConfig.facebookInterstitialId);
        assertEquals("STOP", AdConfig.appLovinSwitch);
        assertEquals("y", AdConfig.Y);
        // adviewColumn17 reads back the same value as facebookBannerId.
        assertEquals("fb-b1", AdConfig.adviewColumn17);

        assertNull(shadowOf(next).getNextStartedActivity());
        // Nothing is started on creation; after 3 s of main-looper time Splash opens First_Act.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(First_Act.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedOrUnreadableResponsesKeepTheStoredConfig() throws Exception {
        Splash first = Robolectric.buildActivity(Splash.class).setup().get();
        // Stores one good value, then sends a network error, a non-JSON body, an empty JSON object
        // and a null body; none of these replaces what is stored.
        new SplashStringListener(first).onResponse("{\"message\":[{\"facebookBannerId\":\"fb-b1\"}]}");
        new SplashListener(first).onErrorResponse(new VolleyError("offline"));
        new SplashStringListener(first).onResponse("<html>not json</html>");
        new ConfigCallback(first).onResponse(null, retrofit2.Response.success(new JsonObject()));
        new ConfigCallback(first).onResponse(null, retrofit2.Response.success(null));

        clearConfig();
        Robolectric.buildActivity(Splash.class).setup();
        assertEquals("fb-b1", AdConfig.facebookBannerId);
    }
}
