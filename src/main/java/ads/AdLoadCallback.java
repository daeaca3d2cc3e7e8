/*
 * Moves a failed Google ad request one step down a fallback chain, chosen by variant. Variant 1 is
 * attached to the Google fallback unit after all Facebook native units fail. Its failure requests
 * the interstitial unit with a variant 0 callback. That callback's failure requests the splash
 * unit with SplashRouteCallback, which ends the chain.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import placeholders.PlaceholderFactory;
import adloader.AdRequestBuilder;
import config.AdConfig;
import adplaceholders.AdPlaceholderFactory;

public final class AdLoadCallback extends AdListener {
    /**
     * Only 0 is handled specially; every other value, including 1, takes the default branch.
     */
    public final int variant;
    public final Activity activity;

    public AdLoadCallback(int i, Activity activity) {
        this.variant = i;
        this.activity = activity;
    }

    // When a load fails, the next ad unit in the chain is requested.
    @Override
    public final void onAdFailedToLoad(LoadAdError adLoadResult) {
        switch (this.variant) {
            case 0:
                Activity activity = this.activity;
                AdRequestBuilder adRequestBuilder = new AdRequestBuilder(activity, AdConfig.SPLASH_AD_UNIT_ID);
                adRequestBuilder.setLoadedListener(new PlaceholderFactory(activity, 22));
                adRequestBuilder.setAdListener(new SplashRouteCallback());
                adRequestBuilder.build().loadAd(new AdRequest.Builder().build());
                return;
            default:
                Activity activity2 = this.activity;
                AdRequestBuilder adRequestBuilder2 = new AdRequestBuilder(activity2, AdConfig.INTERSTITIAL_AD_UNIT_ID);
                adRequestBuilder2.setLoadedListener(new AdPlaceholderFactory(activity2, 22));
                // Passing variant 0 makes the next failure take the splash branch instead of
                // repeating this one.
                adRequestBuilder2.setAdListener(new AdLoadCallback(0, activity2));
                adRequestBuilder2.build().loadAd(new AdRequest.Builder().build());
                return;
        }
    }
}
