package ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * Listener of the Facebook banner, the first step of the banner chain. A load error hands over to
 * the first AdMob unit (kind 1); the other callbacks do nothing.
 */
public final class FacebookBannerListener implements AdListener {
    public final BannerAdLoader loader;
    public final int kind;

    public FacebookBannerListener(BannerAdLoader bannerAdLoader, int kind) {
        this.loader = bannerAdLoader;
        this.kind = kind;
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        this.loader.loadAdMobFallbackBanner();
    }

    @Override
    public final void onAdLoaded(Ad ad) {
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
