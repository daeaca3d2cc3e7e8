/*
 * Fills one host container with a banner, trying sources in a fixed chain: a Facebook banner, then
 * up to three AdMob units from AdConfig, and AppLovin MAX last. Each AdMob step clears the
 * container, stores a fresh BannerAdView in adView and attaches a BannerAdListener whose kind
 * picks the next step if loading fails. A source whose AdConfig id is empty is skipped by calling
 * the next step directly. startBannerFlow is the final step.
 */
package ads;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.cytaza.facee.maker.R;

import config.AdConfig;
import mobileads.AdDimensions;
import mobileads.BannerAdView;

public final class BannerAdLoader {

    /**
     * Every method that adds a banner casts this to RelativeLayout, so any other view type throws
     * ClassCastException.
     */
    public final View container;

    public BannerAdView adView;

    public final Activity activity;

    public BannerAdLoader(View view, Activity activity) {
        this.activity = activity;
        this.container = view;


    }

    /**
     * Second AdMob step, reached from a kind 0 or kind 1 failure. It loads admobBannerId2 and
     * hands its failures on as kind 2, or goes to startBannerFlow when that id is empty.
     */
    public static void loadAdMobBanner(BannerAdLoader bannerAdLoader) {
        if (!AdConfig.admobBannerId2.isEmpty()) {
            ViewGroup viewGroup = (RelativeLayout) bannerAdLoader.container;
            viewGroup.removeAllViews();


            bannerAdLoader.adView = new BannerAdView(bannerAdLoader.activity);
            bannerAdLoader.adView.setAdSize(AdDimensions.BANNER);
            bannerAdLoader.adView.setAdUnitId(AdConfig.admobBannerId2);
            viewGroup.addView(bannerAdLoader.adView);


            BannerAdListener bannerAdCallback = new BannerAdListener(bannerAdLoader, 2);

            AdRequest wrapper = new AdRequest.Builder().build();
            bannerAdLoader.adView.loadAd(wrapper);
            bannerAdLoader.adView.setAdListener(bannerAdCallback);
        } else {
            bannerAdLoader.startBannerFlow();
        }
    }

    public final void loadAppLovinBanner() {
        MaxAdView maxAdView = new MaxAdView("YOUR_APPLOVIN_BANNER_AD_UNIT_ID", activity);
        maxAdView.setListener(new AppLovinBannerListener());
        // A width of -1 is LayoutParams.MATCH_PARENT, so the banner spans the container, and the
        // height is a dimension resource in pixels. Unlike the AdMob steps, this path does not
        // clear the container first.
        int width = -1;
        int height = activity.getResources().getDimensionPixelSize(R.dimen._45sdp);
        maxAdView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        maxAdView.setBackgroundColor(Color.WHITE);
        ((RelativeLayout) container).addView(maxAdView);
        maxAdView.loadAd();
    }

    /**
     * Loads the AppLovin banner for any switch value except "STOP", the empty string included.
     */
    public final void startBannerFlow() {
        // "STOP" turns the AppLovin fallback off
        if (!AdConfig.appLovinSwitch.equals("STOP")) {
            if (!AdConfig.appLovinSwitch.isEmpty()) {
                String[] split = AdConfig.appLovinSwitch.split("");
                try {
                    String zero = split[0];
                    String check = split[1];
                    String last = split[2];
                } catch (ArrayIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
                loadAppLovinBanner();
            } else {
                loadAppLovinBanner();
            }
        }
    }

    /**
     * Entry point of the chain: a Facebook banner when its id is set, otherwise the first AdMob
     * unit tagged kind 0, otherwise AppLovin.
     */
    public final void loadFacebookBanner() {
        if (!AdConfig.facebookBannerId.isEmpty()) {
            AdView adView = new AdView(this.activity, AdConfig.facebookBannerId, AdSize.BANNER_HEIGHT_50);
            ((RelativeLayout) this.container).addView(adView);
            FacebookBannerListener loadCallback = new FacebookBannerListener(this, 0);
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(loadCallback).build());
        } else if (!AdConfig.admobBannerId.isEmpty()) {
            ViewGroup viewGroup = (RelativeLayout) this.container;
            viewGroup.removeAllViews();
            this.adView = new BannerAdView(this.activity);

            this.adView.setAdSize(AdDimensions.BANNER);
            this.adView.setAdUnitId(AdConfig.admobBannerId);
            viewGroup.addView(this.adView);
            BannerAdListener bannerAdCallback = new BannerAdListener(this, 0);
            AdRequest wrapper = new AdRequest.Builder().build();
            this.adView.loadAd(wrapper);
            this.adView.setAdListener(bannerAdCallback);
        } else {
            this.startBannerFlow();
        }
    }

    /**
     * Loads the same unit as the second branch of loadFacebookBanner, but tagged kind 1.
     * BannerAdListener treats kinds 0 and 1 alike, so both continue to admobBannerId2.
     */
    public final void loadAdMobFallbackBanner() {
        if (!AdConfig.admobBannerId.isEmpty()) {
            ViewGroup viewGroup = (RelativeLayout) this.container;
            viewGroup.removeAllViews();
            this.adView = new BannerAdView(this.activity);

            this.adView.setAdSize(AdDimensions.BANNER);
            this.adView.setAdUnitId(AdConfig.admobBannerId);
            viewGroup.addView(this.adView);
            BannerAdListener bannerAdCallback = new BannerAdListener(this, 1);

            AdRequest wrapper = new AdRequest.Builder().build();
            this.adView.loadAd(wrapper);
            this.adView.setAdListener(bannerAdCallback);
        } else {
            this.startBannerFlow();
        }
    }
}
