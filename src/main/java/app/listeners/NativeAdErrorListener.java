/*
 * Listens to a Facebook native ad load. On error, it builds and fires a Google native ad request
 * for the configured unit, wiring a GoogleNativeAdListener for the result and a no-op callback for
 * general ad events. On success, it populates First_Act's ad layout only if the loaded ad is the
 * one First_Act currently holds. The remaining callbacks only log.
 */
package app.listeners;

import android.app.Activity;
import android.app.Dialog;
import android.os.RemoteException;
import android.util.Log;

import config.AdConfig;

import adinternal.AdClientRegistry;
import adinternal.AdListenerAdapter;
import adinternal.AdLoaderBuilderService;
import adinternal.AdLoaderBuilderTask;
import adinternal.AdRequestConverter;
import adinternal.AdRequestOptions;
import adinternal.AdRequestSpec;
import adinternal.AdServiceFactory;
import adinternal.EmptyAdLoaderService;
import adinternal.FallbackAdLoader;
import adinternal.MediationAdapterCreator;
import adinternal.NativeAdListenerAdapter;

import adloader.AdLoaderHandle;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.cytaza.facee.maker.Activity.First_Act;
import com.google.android.gms.common.internal.Preconditions;

import widgets.AdLog;

public class NativeAdErrorListener implements NativeAdListener {

    public final Activity activity;

    public NativeAdErrorListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Fall back to a Google native ad when the Facebook one fails.
        Dialog adDialog = First_Act.exitDialog;
        String adUnitId = AdConfig.nativeUnitId;
        // The activity is the context for the whole request, so a null one stops the method here,
        // before any service is touched.
        Preconditions.checkNotNull(activity, "context cannot be null");
        AdServiceFactory serviceFactory = AdClientRegistry.instance.serviceFactory;
        MediationAdapterCreator adapterCreator = new MediationAdapterCreator();
        // The builder task's result is cast to the builder service. Each setter after it can throw
        // RemoteException, which is logged and does not stop the request.
        AdLoaderBuilderService builderService = (AdLoaderBuilderService)
                new AdLoaderBuilderTask(serviceFactory, activity, adUnitId, adapterCreator).execute(activity, false);
        GoogleNativeAdListener nativeAdListener = new GoogleNativeAdListener(activity);
        try {
            builderService.setNativeAdListener(new NativeAdListenerAdapter(nativeAdListener));
        } catch (RemoteException e) {
            AdLog.warn("Failed to add google native ad listener", e);
        }
        NoopAdCallback adCallback = new NoopAdCallback();
        try {
            builderService.setAdListener(new AdListenerAdapter(adCallback));
        } catch (RemoteException e) {
            AdLog.warn("Failed to set AdListener.", e);
        }
        AdLoaderHandle adLoader;
        // If building the loader fails, a loader over an empty service is used instead, so the
        // load call below still has an object to call.
        try {
            adLoader = new AdLoaderHandle(activity, builderService.build(), AdRequestConverter.INSTANCE);
        } catch (RemoteException e) {
            AdLog.error("Failed to build AdLoader.", e);
            EmptyAdLoaderService emptyService = new EmptyAdLoaderService();
            adLoader = new AdLoaderHandle(activity, new FallbackAdLoader(emptyService), AdRequestConverter.INSTANCE);
        }
        AdRequestOptions requestOptions = new AdRequestOptions();
        requestOptions.testDevices.add("YOUR_TEST_DEVICE_ID");
        AdRequestSpec request = new AdRequestSpec(requestOptions);
        try {
            // The request spec is converted to a parcel with the loader's own context and
            // converter before loading, and a failure here is only logged.
            adLoader.loaderService.loadAd(adLoader.requestConverter.toRequestParcel(adLoader.context, request));
        } catch (RemoteException e) {
            AdLog.error("Failed to load ad.", e);
        }
        // The Facebook error is logged only after the fallback request has been started.
        Log.e("Ads", "Native ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("Ads", "Native ad is loaded and ready to be displayed!");
        NativeAd nativeAd = First_Act.nativeAd;
        // Loads of any ad other than First_Act's current one are ignored.
        if (nativeAd == null || nativeAd != ad) {
            return;
        }
        First_Act.populateNativeAd(nativeAd, activity);
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("Ads", "Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("Ads", "Native ad impression logged!");
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e("Ads", "Native ad finished downloading all assets.");
    }
}
