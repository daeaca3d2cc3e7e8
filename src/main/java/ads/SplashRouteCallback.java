/*
 * Ends the Google fallback chain: a failed splash unit leads to an AppLovin native load in
 * NativeAdHelper.currentActivity unless SPLASH_ROUTE equals STOP.
 */
package ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import config.AdConfig;

public final class SplashRouteCallback extends AdListener {
    @Override
    public final void onAdFailedToLoad(LoadAdError adLoadResult) {
        if (AdConfig.SPLASH_ROUTE.equals("STOP")) {
            return;
        }
        if (!AdConfig.SPLASH_ROUTE.isEmpty()) {
            // Splitting on an empty string gives one element per character; fewer than three
            // characters throws, is caught, and the load below still runs.
            String[] split = AdConfig.SPLASH_ROUTE.split("");
            try {
                String str = split[0];
                String str2 = split[1];
                String str3 = split[2];
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            NativeAdHelper.loadApplovinNativeAd(NativeAdHelper.currentActivity);
            return;
        }
        NativeAdHelper.loadApplovinNativeAd(NativeAdHelper.currentActivity);
    }
}
