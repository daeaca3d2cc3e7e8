/*
 * Receives the AppLovin MAX events for the banner that BannerAdLoader.loadAppLovinBanner attaches.
 * Every callback body is empty, so no load, failure, click, expand or collapse event changes any
 * state or starts a further fallback.
 */
package ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public final class AppLovinBannerListener implements MaxAdViewAdListener {
    @Override
    public final void onAdLoaded(MaxAd maxAd) {
    }

    @Override
    public final void onAdLoadFailed(String s, MaxError maxError) {
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override
    public final void onAdExpanded(MaxAd maxAd) {
    }

    @Override
    public final void onAdCollapsed(MaxAd maxAd) {
    }
}
