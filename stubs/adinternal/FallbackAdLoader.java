// Stand-in for Google Mobile Ads' internal AdLoader service, under the name
// adinternal.FallbackAdLoader. loadAd answers on the main looper: the native listener gets an ad
// when MobileAds.testFill is set, otherwise the ad listener gets "no fill".
package adinternal;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.br;

public class FallbackAdLoader {
    private final AdLoaderBuilderService service;

    public FallbackAdLoader(AdLoaderBuilderService service) {
        this.service = service;
    }

    public void loadAd(Object requestParcel) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (MobileAds.testFill) {
                    if (service.nativeAdListener != null) {
                        service.nativeAdListener.listener.onNativeAdLoaded(new br());
                    }
                } else if (service.adListener != null) {
                    service.adListener.listener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
                }
            }
        });
    }
}
