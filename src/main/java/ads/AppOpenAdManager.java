/*
 * Shows an app-open ad each time the whole app returns to the foreground and keeps one loaded ad
 * ready between shows. The constructor registers for per-activity callbacks, which track the
 * activity to show over, and for process-level ON_START, which triggers onStart. loadAd requests
 * an ad unless a fresh one is held. AppOpenLoadCallback stores the result and its load time, and
 * FullScreenAdCallback variant 0 flips isShowingAd and reloads after dismissal.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.cytaza.facee.maker.Adsutil.ApplicationClassSAQ;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.dv;
import com.google.android.gms.internal.ads.gf;
import com.google.android.gms.internal.ads.ij;
import com.google.android.gms.internal.ads.ji;
import com.google.android.gms.internal.ads.jv;
import com.google.android.gms.internal.ads.we;

import java.util.Date;

import adtasks.AdLoadTask;
import config.AdConfig;
import adsettings.MobileAdsSettings;

public final class AppOpenAdManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Static so FullScreenAdCallback can set it; while true, onStart skips showing and calls
     * loadAd instead.
     */
    public static boolean isShowingAd;
    public final ApplicationClassSAQ application;
    public we appOpenAd;
    /**
     * Set on every start and resume and cleared when any activity is destroyed, so it holds the
     * last started or resumed activity, or null.
     */
    public Activity currentActivity;
    public AppOpenLoadCallback loadCallback;
    public long loadTime;

    public AppOpenAdManager(ApplicationClassSAQ applicationClassSAQ) {
        this.appOpenAd = null;
        this.loadTime = 0L;
        this.application = applicationClassSAQ;
        applicationClassSAQ.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd() {
        // A loaded ad stays usable for four hours.
        if (this.appOpenAd != null && new Date().getTime() - this.loadTime < 14400000L) {
            return;
        }
        this.loadCallback = new AppOpenLoadCallback(this);
        String str = AdConfig.APP_OPEN_AD_UNIT_ID;
        AdRequest adRequest = new AdRequest.Builder().build();
        AppOpenLoadCallback appOpenLoadCallback = this.loadCallback;
        ApplicationClassSAQ applicationClassSAQ = this.application;
        Preconditions.checkNotNull(applicationClassSAQ, "Context cannot be null.");
        Preconditions.checkNotNull(str, "adUnitId cannot be null.");
        // These checks throw before any request is made if the context or unit id is null or the
        // call is off the main thread.
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        ji.b(applicationClassSAQ);
        // Both flags must be true for the request to go through AdLoadTask on an executor;
        // otherwise the request starts directly with the same callback.
        if (((Boolean) ij.d.n()).booleanValue() && ((Boolean) MobileAdsSettings.instance.flags.get(ji.T7)).booleanValue()) {
            dv.b.execute(new AdLoadTask(applicationClassSAQ, str, adRequest, appOpenLoadCallback));
        } else {
            new gf(applicationClassSAQ, str, adRequest.requestData, 1, appOpenLoadCallback).b();
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        this.currentActivity = null;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Example: an ad loaded 3 hours ago passes (10800000 < 14400000) and is shown; one loaded
        // 5 hours ago fails, so a reload starts and nothing is shown this time.
        if (!isShowingAd && this.appOpenAd != null && new Date().getTime() - this.loadTime < 14400000L) {
            Log.d("MI4_AppOpenManager", "Will show ad.");
            FullScreenAdCallback fullScreenAdCallback = new FullScreenAdCallback(this, 0);
            we ad = this.appOpenAd;
            // Attaching variant 0 before the show call lets the callback mark isShowingAd and
            // reload after dismissal.
            ad.b.c = fullScreenAdCallback;
            Activity activity = this.currentActivity;
            try {
                ad.a.J2(ObjectWrapper.wrap(activity), ad.b);
            } catch (RemoteException e) {
                // A failed remote call is only logged; the ad stays held and isShowingAd is
                // unchanged.
                jv.i("#007 Could not call remote method.", e);
            }
        } else {
            Log.d("MI4_AppOpenManager", "Can not show ad.");
            loadAd();
        }
        Log.d("MI4_AppOpenManager", "onStart");
    }
}
