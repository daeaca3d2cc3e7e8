// Stand-in for Google Mobile Ads' AdListener (com.google.android.gms.ads.AdListener), under the name
// the built code uses.
package mobileads;

public abstract class AdRequestCallback {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(AdLoadResult loadAdError) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
