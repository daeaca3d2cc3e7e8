/*
 * Volley success callback for the splash screen's config request. It parses the body, loads each
 * element of its "message" array into AdConfig's static fields and then saves those fields through
 * ConfigStore with the splash as context. A parse failure is routed to the same
 * ConfigStore.handleConfigError path that SplashListener uses for network errors.
 */
package app.listeners;

import com.android.volley.Response;
import com.cytaza.facee.maker.Activity.Splash;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ads.ConfigStore;
import config.AdConfig;

public class SplashStringListener implements Response.Listener<String> {
    public final Splash splash;

    public SplashStringListener(Splash splash) {
        this.splash = splash;
    }

    /**
     * Reads the config response {"message":[{...}]} as ConfigCallback does: each element fills
     * AdConfig and is stored; a response that does not parse keeps the stored config.
     */
    @Override
    public void onResponse(String response) {
        try {
            // Both a body that is not a JSON object and one without a "message" array throw
            // JSONException here, before anything is read.
            JSONArray jSONArray = new JSONObject(response).getJSONArray("message");
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                // readConfig must run before saveConfig, because saveConfig receives the AdConfig
                // values that readConfig has just set.
                ConfigStore.readConfig(jSONObject);
                ConfigStore.saveConfig(this.splash, AdConfig.admobBannerId, AdConfig.admobBannerId2, AdConfig.admobBannerId3, AdConfig.admobBannerId4, AdConfig.admobBannerId5, AdConfig.admobInterstitialId, AdConfig.admobInterstitialId2, AdConfig.admobInterstitialId3, AdConfig.admobInterstitialId4, AdConfig.admobInterstitialId5, AdConfig.g, AdConfig.h, AdConfig.B, AdConfig.C, AdConfig.D, AdConfig.E, AdConfig.i, AdConfig.facebookBannerId, AdConfig.l, AdConfig.I, AdConfig.J, AdConfig.K, AdConfig.facebookInterstitialId, AdConfig.facebookInterstitialId2, AdConfig.facebookInterstitialId3, AdConfig.facebookInterstitialId4, AdConfig.facebookInterstitialId5, AdConfig.n, AdConfig.o, AdConfig.L, AdConfig.M, AdConfig.N, AdConfig.O, AdConfig.p, AdConfig.q, AdConfig.r, AdConfig.s, AdConfig.t, AdConfig.u, AdConfig.P, AdConfig.Q, AdConfig.appLovinSwitch, AdConfig.S, AdConfig.T, AdConfig.U, AdConfig.V, AdConfig.W, AdConfig.X, AdConfig.Y, AdConfig.Z);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A JSONException part way through the array stops the loop, so elements before the
            // bad one have already been read and saved.
            ConfigStore.handleConfigError(this.splash);
        }
    }

}
