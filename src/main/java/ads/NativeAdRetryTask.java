/*
 * Delayed renderer posted with a fifteen-minute delay whenever a Facebook native load starts, by
 * NativeAdHelper for the primary ad and by FacebookNativeListener for the others. The variant
 * picks which static slot to read when the task runs, not when it was posted, so a slot replaced
 * in the meantime is checked in its current state.
 */
package ads;

import android.app.Activity;

import com.facebook.ads.NativeAdBase;

// Renders the matching ad later if it has loaded and is still valid.
public final class NativeAdRetryTask implements Runnable {
    public final int variant;
    public final Activity activity;

    public NativeAdRetryTask(int i, Activity activity) {
        this.variant = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                NativeAdBase nativeAdBase = NativeAdHelper.primaryFacebookAd;
                // A null, unloaded or invalidated ad is skipped silently, and nothing is
                // rescheduled.
                if (nativeAdBase == null || !nativeAdBase.isAdLoaded() || NativeAdHelper.primaryFacebookAd.isAdInvalidated()) {
                    return;
                }
                NativeAdHelper.renderFacebookAd(NativeAdHelper.primaryFacebookAd, this.activity);
                return;
            case 1:
                NativeAdBase nativeAdBase2 = NativeAdHelper.secondaryFacebookAd;
                if (nativeAdBase2 == null || !nativeAdBase2.isAdLoaded() || NativeAdHelper.secondaryFacebookAd.isAdInvalidated()) {
                    return;
                }
                NativeAdHelper.renderFacebookAd(NativeAdHelper.secondaryFacebookAd, this.activity);
                return;
            // Covers variant 2, the tertiary slot, and any other value.
            default:
                NativeAdBase nativeAdBase3 = NativeAdHelper.tertiaryFacebookAd;
                if (nativeAdBase3 == null || !nativeAdBase3.isAdLoaded() || NativeAdHelper.tertiaryFacebookAd.isAdInvalidated()) {
                    return;
                }
                NativeAdHelper.renderFacebookAd(NativeAdHelper.tertiaryFacebookAd, this.activity);
                return;
        }
    }
}
