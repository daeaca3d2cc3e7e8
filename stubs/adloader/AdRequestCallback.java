// Stand-in for Google Mobile Ads' AdListener, under the name adloader.AdRequestCallback.
package adloader;

public abstract class AdRequestCallback {
    public void onAdFailedToLoad(AdLoadResult loadAdError) {
    }
}
