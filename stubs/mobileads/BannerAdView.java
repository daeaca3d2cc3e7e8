// Stand-in for Google Mobile Ads' AdView (com.google.android.gms.ads.AdView), under the name the
// built code uses. A load answers on the main looper to the listener set by then: onAdLoaded when
// MobileAds.testFill is set, otherwise onAdFailedToLoad with "No fill.".
package mobileads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

public class BannerAdView extends FrameLayout {
    private AdDimensions adSize;
    private String adUnitId;
    private AdListener listener;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdDimensions adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (MobileAds.testFill) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(new LoadAdError(3, "No fill."));
                }
            }
        });
    }
}
