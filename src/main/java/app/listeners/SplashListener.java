/*
 * Volley error callback for the splash screen's config request, which hands the splash activity to
 * ConfigStore.handleConfigError for every kind of request failure.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cytaza.facee.maker.Activity.Splash;

import ads.ConfigStore;

public class SplashListener implements Response.ErrorListener {
    public final Splash splash;

    public SplashListener(Splash splash) {
        this.splash = splash;
    }

    /** A failed config request keeps the stored config. */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        ConfigStore.handleConfigError(this.splash);
    }

}
