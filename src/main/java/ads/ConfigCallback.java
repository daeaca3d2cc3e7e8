/*
 * Handles the Retrofit reply that carries the remote ad configuration. On success it takes the
 * "message" member of the Gson body and reparses it as an org.json array. For each object,
 * ConfigStore.readConfig fills the static AdConfig fields and ConfigStore.saveConfig then persists
 * their current values. A network failure, or a reply that cannot be read, goes to
 * ConfigStore.handleConfigError instead.
 */
package ads;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonElement;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import config.AdConfig;

public final class ConfigCallback implements Callback {
    public final Activity activity;

    public ConfigCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        ConfigStore.handleConfigError(this.activity);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        try {
            // A null body or a missing "message" field fails as a JSON error does, in handleConfigError.
            JsonElement message = ((JsonObject) response.body()).get("message");
            // toString gives the element's JSON text, so an array value parses directly, while a
            // string or object value makes JSONArray throw JSONException.
            JSONArray jSONArray = new JSONArray(message.toString());
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                ConfigStore.readConfig(jSONObject);
                // Runs once per element, right after readConfig, so each save writes the AdConfig
                // values as they stand after that element. An empty array saves nothing.
                ConfigStore.saveConfig(this.activity, AdConfig.admobBannerId, AdConfig.admobBannerId2, AdConfig.admobBannerId3, AdConfig.admobBannerId4, AdConfig.admobBannerId5, AdConfig.admobInterstitialId, AdConfig.admobInterstitialId2, AdConfig.admobInterstitialId3, AdConfig.admobInterstitialId4, AdConfig.admobInterstitialId5, AdConfig.g, AdConfig.h, AdConfig.B, AdConfig.C, AdConfig.D, AdConfig.E, AdConfig.i, AdConfig.facebookBannerId, AdConfig.l, AdConfig.I, AdConfig.J, AdConfig.K, AdConfig.facebookInterstitialId, AdConfig.facebookInterstitialId2, AdConfig.facebookInterstitialId3, AdConfig.facebookInterstitialId4, AdConfig.facebookInterstitialId5, AdConfig.n, AdConfig.o, AdConfig.L, AdConfig.M, AdConfig.N, AdConfig.O, AdConfig.p, AdConfig.q, AdConfig.r, AdConfig.s, AdConfig.t, AdConfig.u, AdConfig.P, AdConfig.Q, AdConfig.appLovinSwitch, AdConfig.S, AdConfig.T, AdConfig.U, AdConfig.V, AdConfig.W, AdConfig.X, AdConfig.Y, AdConfig.Z);
            }
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
            // A failure part way through the array leaves values already read and saved from
            // earlier elements in place.
            ConfigStore.handleConfigError(this.activity);
        }
    }
}
