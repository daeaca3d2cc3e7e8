/*
 * Reacts to AdMob banner load failures by moving the shared BannerAdLoader on to its next banner
 * source, using the kind given at construction. Kinds 0 and 1 go to the second AdMob unit, kind 2
 * goes to the third unit (or to AppLovin when that id is empty), and any other kind goes straight
 * to startBannerFlow. It replaces the loader's container contents and adView field, so it shares
 * that state with BannerAdLoader. Only onAdFailedToLoad has a body.
 */
package ads;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

import config.AdConfig;
import mobileads.AdDimensions;
import mobileads.BannerAdView;

public final class BannerAdListener extends AdListener {
    /**
     * Position of the watched banner in the chain: 0 or 1 for admobBannerId, 2 for admobBannerId2,
     * 3 for admobBannerId3.
     */
    public final int kind;

    public final BannerAdLoader loader;

    public BannerAdListener(BannerAdLoader bannerAdLoader, int kind) {
        this.kind = kind;
        this.loader = bannerAdLoader;
    }


    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {

        switch (this.kind){
            case 0:
                BannerAdLoader.loadAdMobBanner(this.loader);
                break;

            case 1:
                BannerAdLoader.loadAdMobBanner(this.loader);
                break;

            case 2:
                // third AdMob banner unit, AppLovin after that
                if (!AdConfig.admobBannerId3.isEmpty()) {
                    ViewGroup viewGroup = (RelativeLayout) this.loader.container;
                    viewGroup.removeAllViews();

                    this.loader.adView = new BannerAdView(this.loader.activity);
                    this.loader.adView.setAdSize(AdDimensions.BANNER);
                    this.loader.adView.setAdUnitId(AdConfig.admobBannerId3);
                    viewGroup.addView(this.loader.adView);

                    // No case matches kind 3, so a failure of the third unit falls to default and
                    // ends in startBannerFlow.
                    BannerAdListener bannerAdCallback = new BannerAdListener(this.loader, 3);

                    AdRequest wrapper = new AdRequest.Builder().build();
                    this.loader.adView.loadAd(wrapper);
                    this.loader.adView.setAdListener(bannerAdCallback);
                } else {
                    this.loader.startBannerFlow();
                }

                break;
            default:

                this.loader.startBannerFlow();

                break;
        }

    }
    @Override
    public final void onAdClosed() {
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdLoaded() {
    }

    @Override
    public final void onAdOpened() {
    }

}
