// Stand-in for Google Mobile Ads' AdLoader.Builder, under the name adloader.AdRequestBuilder. The
// built loader answers on the main looper: the loaded listener gets a native ad when
// MobileAds.testFill is set, otherwise the ad listener gets "no fill".
package adloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.br;

public class AdRequestBuilder {
    private NativeAd.OnNativeAdLoadedListener loadedListener;
    private AdRequestCallback adListener;

    public AdRequestBuilder(Context context, String adUnitId) {
    }

    public AdRequestBuilder setLoadedListener(NativeAd.OnNativeAdLoadedListener listener) {
        this.loadedListener = listener;
        return this;
    }

    public AdRequestBuilder setAdListener(AdRequestCallback listener) {
        this.adListener = listener;
        return this;
    }

    public Loader build() {
        return new Loader(loadedListener, adListener);
    }

    public static class Loader {
        private final NativeAd.OnNativeAdLoadedListener loadedListener;
        private final AdRequestCallback adListener;

        Loader(NativeAd.OnNativeAdLoadedListener loadedListener, AdRequestCallback adListener) {
            this.loadedListener = loadedListener;
            this.adListener = adListener;
        }

        public void loadAd(AdCallbackWrapper request) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (MobileAds.testFill) {
                        if (loadedListener != null) {
                            loadedListener.onNativeAdLoaded(new br());
                        }
                    } else if (adListener != null) {
                        adListener.onAdFailedToLoad(new AdLoadResult(3, "No fill."));
                    }
                }
            });
        }
    }
}
