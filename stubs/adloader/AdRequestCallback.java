// Stand-in for Google Mobile Ads' AdListener, under the name adloader.AdRequestCallback.
package adloader;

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
