/*
 * Receives the app-open load result for one AppOpenAdManager. Success stores the ad and stamps its
 * load time for the four-hour freshness checks; failure is logged and passed to AdConsentHelper.
 */
package ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.ads.we;

import java.util.Date;

import consent.AdConsentHelper;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;

    public AppOpenLoadCallback(AppOpenAdManager appOpenAdManager) {
        this.manager = appOpenAdManager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adLoadResult) {
        Log.e("TAG", "onAdFailedToLoad: " + adLoadResult);
        AdConsentHelper.handleAdLoadFailure();
    }

    @Override
    public final void onAdLoaded(AppOpenAd obj) {
        this.manager.appOpenAd = (we) obj;
        // Measured at arrival, not at request time, so the freshness window starts here.
        this.manager.loadTime = new Date().getTime();
        Log.e("TAG", "onAdLoaded: ");
    }
}
