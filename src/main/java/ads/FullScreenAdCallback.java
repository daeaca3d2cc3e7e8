/*
 * Reacts to a Google full-screen ad opening and closing, with behavior chosen by variant. Variant
 * 0 serves AppOpenAdManager: it keeps the static isShowingAd in step with the ad and reloads on
 * dismissal. Variants 1, 2 and any other value log, then launch InterstitialAdManager's pending
 * intent from its stored activity.
 */
package ads;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final int variant;
    /**
     * Only variant 0 uses it, casting it to AppOpenAdManager; other variants never read it.
     */
    public final Object owner;

    public FullScreenAdCallback(Object obj, int i) {
        this.variant = i;
        this.owner = obj;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.variant) {
            case 0:
                // App open ad closed: clear it and load the next one.
                Object obj = this.owner;
                ((AppOpenAdManager) obj).appOpenAd = null;
                // Nulling appOpenAd first matters: loadAd returns early while a fresh ad is held,
                // so without it no new ad would be requested.
                AppOpenAdManager.isShowingAd = false;
                ((AppOpenAdManager) obj).loadAd();
                return;
            case 1:
                Log.e("Int ADS Check:  ", "google Inter Ads Dismiss");
                Intent intent = InterstitialAdManager.pendingIntent;
                // With no pending intent set, nothing is launched.
                if (intent != null) {
                    InterstitialAdManager.activity.startActivity(intent);
                }
                Log.d("TAG", "The ad was dismissed.");
                return;
            case 2:
                Log.e("Int ADS Check:  ", "google Inter 1 Ads dismiss");
                Intent intent2 = InterstitialAdManager.pendingIntent;
                if (intent2 != null) {
                    InterstitialAdManager.activity.startActivity(intent2);
                }
                Log.d("TAG", "The ad was dismissed.");
                return;
            default:
                Log.e("Int ADS Check:  ", "google Inter 2 Ads dismiss");
                Intent intent3 = InterstitialAdManager.pendingIntent;
                if (intent3 != null) {
                    InterstitialAdManager.activity.startActivity(intent3);
                }
                Log.d("TAG", "The ad was dismissed.");
                return;
        }
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.variant) {
            case 0:
                // Set on show so a process ON_START during the ad does not show another one; it is
                // cleared again on dismissal.
                AppOpenAdManager.isShowingAd = true;
                return;
            case 1:
                Log.d("TAG", "The ad was shown.");
                return;
            case 2:
                Log.d("TAG", "The ad was shown.");
                return;
            default:
                Log.d("TAG", "The ad was shown.");
                return;
        }
    }
}
