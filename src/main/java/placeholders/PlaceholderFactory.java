package placeholders;

import android.app.Activity;
import android.view.ViewGroup;

import com.cytaza.facee.maker.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.br;

import ads.NativeAdHelper;

/**
 * Shows a Google native ad of the native fallback chain in the activity's fl_adplaceholder.
 * kind tells which request of the chain it listens to.
 */
public class PlaceholderFactory implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final int kind;

    public PlaceholderFactory(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        ViewGroup container = (ViewGroup) activity.findViewById(R.id.fl_adplaceholder);
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad_layout, container, false);
        NativeAdHelper.populateAdmobAd((br) nativeAd, adView);
        container.removeAllViews();
        container.addView(adView);
    }
}
