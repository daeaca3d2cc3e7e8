/*
 * Static hub for native ads from three networks. loadFacebookNativeAd starts the Facebook chain
 * and records the activity. FacebookNativeListener and NativeAdRetryTask read the three Facebook
 * slots and call renderFacebookAd to inflate and bind the ad into the placeholder.
 * loadApplovinNativeAd starts an AppLovin load whose listener swaps ads in the native_ad_layout
 * frame through the shared loader and ad fields. populateAdmobAd binds a Google native ad into a
 * given NativeAdView's child views and hides the optional pieces that are missing.
 */
package ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.cytaza.facee.maker.R;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.ar;
import com.google.android.gms.internal.ads.br;
import com.google.android.gms.internal.ads.jv;
import com.google.android.gms.internal.ads.wl;

import java.util.ArrayList;

import config.AdConfig;
import banner.BannerAd;

public abstract class NativeAdHelper {
    /**
     * Replaced on each loadApplovinNativeAd call; AppLovinNativeListener destroys the previous ad
     * through whichever loader is current.
     */
    public static MaxNativeAdLoader appLovinAdLoader;
    public static MaxAd applovinAd;
    /**
     * Each Facebook slot holds the latest ad started for its step of the chain; listeners compare
     * against it to ignore stale loads.
     */
    public static NativeAd primaryFacebookAd;
    public static NativeAd secondaryFacebookAd;
    public static NativeAd tertiaryFacebookAd;
    /**
     * Set by loadFacebookNativeAd; SplashRouteCallback reads it at the end of the fallback chain
     * to start the AppLovin load.
     */
    public static Activity currentActivity;
    public static BannerAd bannerAd;
    public static BannerAd bannerAdSecondary;
    public static BannerAd bannerAdTertiary;
    /**
     * Point at the placeholder and at the layout most recently inflated into it by
     * renderFacebookAd.
     */
    public static NativeAdLayout nativeAdLayout;
    public static LinearLayout adLayout;

    public static void loadApplovinNativeAd(Activity activity) {
        // The activity's layout must contain native_ad_layout as a FrameLayout; the listener fills
        // it when the ad arrives.
        FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.native_ad_layout);
        appLovinAdLoader = new MaxNativeAdLoader("YOUR_APPLOVIN_NATIVE_AD_UNIT_ID", activity);
        appLovinAdLoader.setNativeAdListener(new AppLovinNativeListener(frameLayout));
        appLovinAdLoader.loadAd();
    }

    public static void loadFacebookNativeAd(Activity activity) {
        // Recorded before the load starts so later steps of the fallback chain can reach this
        // activity.
        currentActivity = activity;
        NativeAd nativeAd = new NativeAd(activity, AdConfig.FACEBOOK_PRIMARY_AD_UNIT_ID);
        // Stored in the slot before loadAd so FacebookNativeListener's identity check on load
        // matches this instance.
        primaryFacebookAd = nativeAd;
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new FacebookNativeListener(0, activity)).build());
        // Fifteen minutes (900000 ms) later, the retry task renders the primary ad if it has
        // loaded and is still valid.
        new Handler(Looper.getMainLooper()).postDelayed(new NativeAdRetryTask(0, activity), 900000L);
    }

    public static void renderFacebookAd(NativeAd nativeAd, Activity activity) {
        // Detaches any earlier registration so the ad can be bound to the newly inflated views
        // below.
        nativeAd.unregisterView();
        nativeAdLayout = (NativeAdLayout) activity.findViewById(R.id.fl_adplaceholder);
        // Inflating with attachToRoot false uses the placeholder only for layout parameters; the
        // addView below does the attaching.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.fb_native, (ViewGroup) nativeAdLayout, false);
        adLayout = linearLayout;
        nativeAdLayout.addView(linearLayout);
        LinearLayout linearLayout2 = (LinearLayout) adLayout.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, nativeAdLayout);
        // Cleared before adding so repeated renders keep a single options view in the container.
        linearLayout2.removeAllViews();
        linearLayout2.addView(adOptionsView, 0);
        MediaView mediaView = (MediaView) adLayout.findViewById(R.id.native_ad_icon);
        TextView textView = (TextView) adLayout.findViewById(R.id.native_ad_title);
        MediaView mediaView2 = (MediaView) adLayout.findViewById(R.id.native_ad_media);
        TextView textView2 = (TextView) adLayout.findViewById(R.id.native_ad_social_context);
        TextView textView3 = (TextView) adLayout.findViewById(R.id.native_ad_body);
        TextView textView4 = (TextView) adLayout.findViewById(R.id.native_ad_sponsored_label);
        Button button = (Button) adLayout.findViewById(R.id.native_ad_call_to_action);
        textView.setText(nativeAd.getAdvertiserName());
        textView3.setText(nativeAd.getAdBodyText());
        textView2.setText(nativeAd.getAdSocialContext());
        // 0 is VISIBLE and 4 is INVISIBLE, so a missing call to action keeps its space in the
        // layout.
        button.setVisibility(nativeAd.hasCallToAction() ? 0 : 4);
        button.setText(nativeAd.getAdCallToAction());
        textView4.setText(nativeAd.getSponsoredTranslation());
        // Only the title and the call-to-action button are registered as clickable; the media and
        // icon views are passed separately.
        ArrayList arrayList = new ArrayList();
        arrayList.add(textView);
        arrayList.add(button);
        nativeAd.registerViewForInteraction(adLayout, mediaView2, mediaView, arrayList);
    }

    /**
     * Expects nativeAdView to contain every id looked up below, with a Button for the call to
     * action and a RatingBar for stars; a missing view or a view of another type fails with an
     * exception.
     */
    public static void populateAdmobAd(br admobNativeAd, NativeAdView nativeAdView) {
        wl adDelegate = admobNativeAd.a;
        nativeAdView.setMediaView((com.google.android.gms.ads.nativead.MediaView) nativeAdView.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
        nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
        nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
        nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        TextView textView = (TextView) nativeAdView.getHeadlineView();
        String str = null;
        String headline;
        try {
            // Any RemoteException from these reads is logged and treated as a missing value.
            headline = adDelegate.l0();
        } catch (RemoteException e) {
            jv.e("", e);
            headline = null;
        }
        // The headline view is never hidden; a failed read just leaves it with null text.
        textView.setText(headline);
        // Each optional asset is hidden when missing and otherwise read again to fill its view.
        String body;
        try {
            body = adDelegate.f0();
        } catch (RemoteException e2) {
            jv.e("", e2);
            body = null;
        }
        if (body == null) {
            nativeAdView.getBodyView().setVisibility(4);
        } else {
            nativeAdView.getBodyView().setVisibility(0);
            TextView bodyView = (TextView) nativeAdView.getBodyView();
            String bodyText;
            try {
                bodyText = adDelegate.f0();
            } catch (RemoteException e3) {
                jv.e("", e3);
                bodyText = null;
            }
            bodyView.setText(bodyText);
        }
        String callToAction;
        try {
            callToAction = adDelegate.h0();
        } catch (RemoteException e4) {
            jv.e("", e4);
            callToAction = null;
        }
        if (callToAction == null) {
            nativeAdView.getCallToActionView().setVisibility(4);
        } else {
            nativeAdView.getCallToActionView().setVisibility(0);
            TextView callToActionView = (Button) nativeAdView.getCallToActionView();
            String callToActionText;
            try {
                callToActionText = adDelegate.h0();
            } catch (RemoteException e5) {
                jv.e("", e5);
                callToActionText = null;
            }
            callToActionView.setText(callToActionText);
        }
        ar icon = admobNativeAd.c;
        if (icon == null) {
            // 8 is GONE, so unlike the other assets a missing icon gives up its space.
            nativeAdView.getIconView().setVisibility(8);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(icon.b);
            nativeAdView.getIconView().setVisibility(0);
        }
        String price;
        try {
            price = adDelegate.k0();
        } catch (RemoteException e6) {
            jv.e("", e6);
            price = null;
        }
        if (price == null) {
            nativeAdView.getPriceView().setVisibility(4);
        } else {
            nativeAdView.getPriceView().setVisibility(0);
            TextView priceView = (TextView) nativeAdView.getPriceView();
            String priceText;
            try {
                priceText = adDelegate.k0();
            } catch (RemoteException e7) {
                jv.e("", e7);
                priceText = null;
            }
            priceView.setText(priceText);
        }
        String store;
        try {
            store = adDelegate.o0();
        } catch (RemoteException e8) {
            jv.e("", e8);
            store = null;
        }
        if (store == null) {
            nativeAdView.getStoreView().setVisibility(4);
        } else {
            nativeAdView.getStoreView().setVisibility(0);
            TextView storeView = (TextView) nativeAdView.getStoreView();
            String storeText;
            try {
                storeText = adDelegate.o0();
            } catch (RemoteException e9) {
                jv.e("", e9);
                storeText = null;
            }
            storeView.setText(storeText);
        }
        // A non-null a() value is applied to the star RatingBar as a float; null hides the bar.
        if (admobNativeAd.a() == null) {
            nativeAdView.getStarRatingView().setVisibility(4);
        } else {
            ((RatingBar) nativeAdView.getStarRatingView()).setRating(admobNativeAd.a().floatValue());
            nativeAdView.getStarRatingView().setVisibility(0);
        }
        String advertiser;
        try {
            advertiser = adDelegate.e0();
        } catch (RemoteException e10) {
            jv.e("", e10);
            advertiser = null;
        }
        if (advertiser == null) {
            nativeAdView.getAdvertiserView().setVisibility(4);
        } else {
            // Unlike the other assets, the text is set before the view is made visible; str stays
            // null if the second read fails.
            TextView textView2 = (TextView) nativeAdView.getAdvertiserView();
            try {
                str = adDelegate.e0();
            } catch (RemoteException e11) {
                jv.e("", e11);
            }
            textView2.setText(str);
            nativeAdView.getAdvertiserView().setVisibility(0);
        }
        // Called last so the ad is attached only after every asset view is registered and filled.
        nativeAdView.setNativeAd(admobNativeAd);
    }
}
