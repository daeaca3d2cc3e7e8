package tasks;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;

import ads.InterstitialAdManager;

/**
 * Runs when the loading dialog of launchWithInterstitial has been up for its delay: closes the
 * dialog, then shows the first ready interstitial (Facebook units, Google units, AppLovin), whose
 * dismissal opens the pending screen; with none ready it opens the pending screen itself.
 */
public final class DeferredAction implements Runnable {
    public final InterstitialAdManager manager;
    public final int kind;
    public final Activity activity;

    public DeferredAction(InterstitialAdManager interstitialAdManager, int kind, Activity activity) {
        this.manager = interstitialAdManager;
        this.kind = kind;
        this.activity = activity;
    }

    private static boolean ready(InterstitialAd ad) {
        return ad != null && ad.isAdLoaded() && !ad.isAdInvalidated();
    }

    @Override
    public final void run() {
        this.manager.loadingDialog.dismiss();
        if (ready(this.manager.facebookInterstitialMain)) {
            this.manager.facebookInterstitialMain.show();
        } else if (ready(this.manager.facebookInterstitial)) {
            this.manager.facebookInterstitial.show();
        } else if (ready(this.manager.facebookInterstitialFallback)) {
            this.manager.facebookInterstitialFallback.show();
        } else if (this.manager.googleInterstitialSecondary != null) {
            this.manager.googleInterstitialSecondary.show(this.activity);
        } else if (this.manager.googleInterstitialTertiary != null) {
            this.manager.googleInterstitialTertiary.show(this.activity);
        } else if (this.manager.googleInterstitialPrimary != null) {
            this.manager.googleInterstitialPrimary.show(this.activity);
        } else if (InterstitialAdManager.appLovinInterstitial != null && InterstitialAdManager.appLovinInterstitial.isReady()) {
            InterstitialAdManager.appLovinInterstitial.showAd();
        } else {
            this.activity.startActivity(InterstitialAdManager.pendingIntent);
        }
    }
}
