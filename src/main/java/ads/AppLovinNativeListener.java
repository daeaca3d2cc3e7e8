/*
 * Puts a freshly loaded AppLovin native ad view into the FrameLayout given at construction. It
 * shares NativeAdHelper's static loader and ad slot, so one AppLovin ad is held at a time; clicks
 * and load failures are ignored.
 */
package ads;

import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public final class AppLovinNativeListener extends MaxNativeAdListener {
    public final FrameLayout container;

    public AppLovinNativeListener(FrameLayout frameLayout) {
        this.container = frameLayout;
    }

    @Override
    public final void onNativeAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onNativeAdLoadFailed(String str, MaxError maxError) {
    }

    @Override
    public final void onNativeAdLoaded(MaxNativeAdView maxNativeAdView, MaxAd maxAd) {
        // The previously shown ad is released before the new one replaces it.
        MaxAd maxAd2 = NativeAdHelper.applovinAd;
        if (maxAd2 != null) {
            NativeAdHelper.appLovinAdLoader.destroy(maxAd2);
        }
        NativeAdHelper.applovinAd = maxAd;
        // Emptying the container first keeps only the new ad view in it.
        this.container.removeAllViews();
        this.container.addView(maxNativeAdView);
    }
}
