/*
 * When the Google native ad loads, this inflates native_ad_layout, fills it through
 * NativeAdHelper.populateAdmobAd, and makes it the only child of the fl_adplaceholder container in
 * First_Act's static exitDialog.
 */
package app.listeners;

import android.app.Activity;
import android.view.ViewGroup;

import com.cytaza.facee.maker.Activity.First_Act;
import com.cytaza.facee.maker.R;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.br;

import ads.NativeAdHelper;

/**
 * Shows the Google native ad, loaded after the Facebook one failed, in the exit dialog's
 * fl_adplaceholder.
 */
public class GoogleNativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;

    public GoogleNativeAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The lookup goes through the dialog, so exitDialog must already exist and have its
        // content set when the ad arrives.
        ViewGroup container = (ViewGroup) First_Act.exitDialog.findViewById(R.id.fl_adplaceholder);
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.native_ad_layout, container, false);
        NativeAdHelper.populateAdmobAd((br) nativeAd, adView);
        // Clearing first drops any earlier ad or placeholder, so just one ad view is shown.
        container.removeAllViews();
        container.addView(adView);
    }
}
