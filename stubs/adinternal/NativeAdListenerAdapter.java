// Stand-in for Google Mobile Ads' internal native-ad listener adapter, under the name
// adinternal.NativeAdListenerAdapter.
package adinternal;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdListenerAdapter {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public NativeAdListenerAdapter(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
