/*
 * Listens to one Facebook native ad load in a three-step chain chosen by variant: 0 for the
 * primary unit, 1 for the secondary and anything else for the tertiary. A successful load renders
 * the ad only if it is still the one in the matching NativeAdHelper static slot. On a failure of
 * variant 0 or 1, it stores and starts the next unit's ad with the next variant and posts a
 * fifteen-minute NativeAdRetryTask for it. After the tertiary unit fails, control passes to the
 * Google fallback unit with AdLoadCallback variant 1.
 */
package ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdRequest;

import placeholders.PlaceholderFallbackFactory;
import adloader.AdRequestBuilder;
import config.AdConfig;

public final class FacebookNativeListener implements NativeAdListener {
    /**
     * Selects both the slot checked on load and the next step taken on error.
     */
    public final int variant;
    public final Activity activity;

    public FacebookNativeListener(int i, Activity activity) {
        this.variant = i;
        this.activity = activity;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        switch (this.variant) {
            case 0:
                Log.d("Ads", "Native ad clicked!");
                return;
            case 1:
                Log.d("Ads", "Native ad clicked!");
                return;
            default:
                Log.d("Ads", "Native ad clicked!");
                return;
        }
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        switch (this.variant) {
            case 0:
                Log.d("Ads", "Native ad is loaded and ready to be displayed!");
                NativeAd nativeAd = NativeAdHelper.primaryFacebookAd;
                // The identity check drops callbacks for an ad that has since been replaced in its
                // slot, so a stale load never renders.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                NativeAdHelper.renderFacebookAd(nativeAd, this.activity);
                return;
            case 1:
                Log.d("Ads", "Native ad is loaded and ready to be displayed!");
                NativeAd nativeAd2 = NativeAdHelper.secondaryFacebookAd;
                if (nativeAd2 == null || nativeAd2 != ad) {
                    return;
                }
                NativeAdHelper.renderFacebookAd(nativeAd2, this.activity);
                return;
            default:
                Log.d("Ads", "Native ad is loaded and ready to be displayed!");
                NativeAd nativeAd3 = NativeAdHelper.tertiaryFacebookAd;
                if (nativeAd3 == null || nativeAd3 != ad) {
                    return;
                }
                NativeAdHelper.renderFacebookAd(nativeAd3, this.activity);
                return;
        }
    }

    // Each failure falls back to the next ad unit; the last one falls back to the Google ad loader.
    @Override
    public final void onError(Ad ad, AdError adError) {
        Activity activity = this.activity;
        switch (this.variant) {
            case 0:
                NativeAd nativeAd = new NativeAd(activity, AdConfig.FACEBOOK_SECONDARY_AD_UNIT_ID);
                // Stored before loadAd so the new listener's identity check in onAdLoaded finds
                // this instance.
                NativeAdHelper.secondaryFacebookAd = nativeAd;
                nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new FacebookNativeListener(1, activity)).build());
                // 900000 ms is 15 minutes; at that point the retry task renders the secondary ad
                // if it has loaded and is still valid, independently of onAdLoaded.
                new Handler(Looper.getMainLooper()).postDelayed(new NativeAdRetryTask(1, activity), 900000L);
                // Logged after the next load starts; the message belongs to the ad that just
                // failed.
                Log.e("Ads", "Native ad failed to load: " + adError.getErrorMessage());
                return;
            case 1:
                NativeAd nativeAd2 = new NativeAd(activity, AdConfig.FACEBOOK_TERTIARY_AD_UNIT_ID);
                NativeAdHelper.tertiaryFacebookAd = nativeAd2;
                // Same pattern one step down: variant 2 makes the next error leave the Facebook
                // chain.
                nativeAd2.loadAd(nativeAd2.buildLoadAdConfig().withAdListener(new FacebookNativeListener(2, activity)).build());
                new Handler(Looper.getMainLooper()).postDelayed(new NativeAdRetryTask(2, activity), 900000L);
                Log.e("Ads", "Native ad failed to load: " + adError.getErrorMessage());
                return;
            default:
                // The Facebook units are exhausted, so the Google fallback unit is requested, and
                // AdLoadCallback variant 1 sends its failure on to the interstitial unit.
                AdRequestBuilder adRequestBuilder = new AdRequestBuilder(activity, AdConfig.GOOGLE_FALLBACK_AD_UNIT_ID);
                adRequestBuilder.setLoadedListener(new PlaceholderFallbackFactory(activity, 20));
                adRequestBuilder.setAdListener(new AdLoadCallback(1, activity));
                adRequestBuilder.build().loadAd(new AdRequest.Builder().build());
                Log.e("Ads", "Native ad failed to load: " + adError.getErrorMessage());
                return;
        }
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        switch (this.variant) {
            case 0:
                Log.d("Ads", "Native ad impression logged!");
                return;
            case 1:
                Log.d("Ads", "Native ad impression logged!");
                return;
            default:
                Log.d("Ads", "Native ad impression logged!");
                return;
        }
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {
        switch (this.variant) {
            case 0:
                Log.e("Ads", "Native ad finished downloading all assets.");
                return;
            case 1:
                Log.e("Ads", "Native ad finished downloading all assets.");
                return;
            default:
                Log.e("Ads", "Native ad finished downloading all assets.");
                return;
        }
    }
}
