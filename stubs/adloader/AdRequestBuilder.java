// Stand-in for Google Mobile Ads' AdLoader.Builder, under the name adloader.AdRequestBuilder. The
// built loader answers on the main looper: the loaded listener gets a native ad when
// MobileAds.testFill is set, otherwise the ad listener gets "no fill".
package adloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.br;

public class AdRequestBuilder {
    private NativeAd.OnNativeAdLoadedListener loadedListener;
    private AdListener adListener;

    /**
     * The context and ad unit ID are ignored here, while the Google Mobile Ads builder uses them
     * for the load.
     */
    public AdRequestBuilder(Context context, String adUnitId) {
    }

    public AdRequestBuilder setLoadedListener(NativeAd.OnNativeAdLoadedListener listener) {
        this.loadedListener = listener;
        return this;
    }

    public AdRequestBuilder setAdListener(AdListener listener) {
        this.adListener = listener;
        return this;
    }

    public Loader build() {
        return new Loader(loadedListener, adListener);
    }

    public static class Loader {
        private final NativeAd.OnNativeAdLoadedListener loadedListener;
        private final AdListener adListener;

        Loader(NativeAd.OnNativeAdLoadedListener loadedListener, AdListener adListener) {
            this.loadedListener = loadedListener;
            this.adListener = adListener;
        }

        /**
         * The request is ignored and nothing is sent, unlike Google Mobile Ads: the answer comes
         * only from MobileAds.testFill.
         */
        public void loadAd(AdRequest request) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (MobileAds.testFill) {
                        if (loadedListener != null) {
                            loadedListener.onNativeAdLoaded(new br());
                        }
                    } else if (adListener != null) {
                        adListener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
                    }
                }
            });
        }
    }
}
