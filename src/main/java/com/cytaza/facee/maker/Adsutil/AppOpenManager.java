/*
 * Keeps an app-open ad and shows it when the app returns to the foreground, using the Google
 * Mobile Ads SDK. The constructor registers the manager for activity callbacks and for process
 * lifecycle events. The activity callbacks track currentActivity, and the lifecycle events drive
 * onStart. onStart shows the held ad on currentActivity when one is usable and none is already
 * showing. Otherwise it calls loadAd. loadAd sends a request only when isAdAvailable is false.
 */
package com.cytaza.facee.maker.Adsutil;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.internal.ads.dj;
import com.google.android.gms.internal.ads.ei;
import com.google.android.gms.internal.ads.io;
import com.google.android.gms.internal.ads.ne;
import com.google.android.gms.internal.ads.oe;
import com.google.android.gms.internal.ads.vo;
import com.google.android.gms.internal.ads.wu;

import h7.a3_2;
import h7.g0_2;
import h7.w1_2;
import h7.x2_2;

import j7.b0_2;

import java.util.Date;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Null until something outside this class assigns it; isAdAvailable treats null as no ad.
     */
    public oe appOpenAd = null;

    /**
     * Replaced on every load that gets past the availability check, each time by a new callback
     * built around this manager.
     */
    public AppOpenLoadCallback loadCallback;
    public final ApplicationClass application;
    /**
     * Time of the last load in epoch milliseconds, compared with the current time in
     * isAdAvailable; nothing in this class assigns it.
     */
    public long loadTime = 0;
    public Activity currentActivity;
    /**
     * Static, so every manager instance shares it; onStart only reads it and will not show an ad
     * while it is true.
     */
    public static boolean isShowingAd = false;

    public AppOpenManager(ApplicationClass application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
        // Registration happens in the constructor, so creating the manager is enough to activate
        // it; ApplicationClass does not keep the reference.
        ProcessLifecycleOwner.k.h.a(this);
    }

    public final void loadAd() {
        if (isAdAvailable()) {
            return;
        }

        loadCallback = new AppOpenLoadCallback(this);
        e.a_2 requestBuilder = new e.a_2(28);
        b7.f_2 request = new b7.f_2(requestBuilder);
        String adUnitId = e8.f_2.S;
        AppOpenLoadCallback callback = loadCallback;
        ApplicationClass context = application;
        com.bumptech.glide.d_2.w(context, "Context cannot be null.");
        com.bumptech.glide.d_2.w(adUnitId, "adUnitId cannot be null.");
        com.bumptech.glide.d_2.q("#008 Must be called on the main UI thread.");
        ei.b(context);
        // load on a background thread when the flags allow it
        if (((Boolean) dj.d.n()).booleanValue() && ((Boolean) h7.n_2.d.c.a(ei.T7)).booleanValue()) {
            // This path hands the context, ad unit, request and callback to a background task and
            // returns, so the direct request below is skipped.
            wu.b.execute(new d7.a_2(context, adUnitId, request, callback));
            return;
        }
        w1_2 requestParcel = request.a;
        vo adapterCreator = new vo();
        try {
            x2_2 adSize = x2_2.c();
            android.support.v4.media.d_2 clientApi = h7.m_2.f.b;
            g0_2 adManager = (g0_2) new h7.f_2(clientApi, context, adSize, adUnitId, adapterCreator).d(context, false);
            a3_2 orientation = new a3_2(1);
            // If adManager is null, this method sends no request and nothing here notifies the
            // callback.
            if (adManager != null) {
                adManager.h2(orientation);
                adManager.x1(new ne(callback, adUnitId));
                adManager.Z1(io.H(context, requestParcel));
            }
        } catch (RemoteException ex) {
            // The RemoteException is only logged and loadAd returns normally; appOpenAd stays as
            // it was, so a later onStart will call loadAd again.
            b0_2.l("#007 Could not call remote method.", ex);
        }
    }

    /**
     * The test is strictly less-than: an ad loaded at 0 ms is still usable at 14,399,999 ms but
     * not at 14,400,000. Past that age it counts as missing, so onStart reloads instead of
     * showing.
     */
    public final boolean isAdAvailable() {
        // a loaded ad is usable for four hours
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // The field is cleared when any activity is destroyed, not only the tracked one, so it may
        // stay null until the next start or resume.
        currentActivity = null;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Both resume and start record the activity, so the field holds whichever of them happened
        // last.
        currentActivity = activity;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        // When an ad is showing or none is usable, a load is attempted instead; loadAd returns
        // early if a fresh ad is already held.
        if (isShowingAd || !isAdAvailable()) {
            Log.d("MI4_AppOpenManager", "Can not show ad.");
            loadAd();
        } else {
            Log.d("MI4_AppOpenManager", "Will show ad.");

            // A new content callback, built with this manager and 0, is attached before each show.
            AppOpenContentCallback fullScreenContentCallback =
                    new AppOpenContentCallback(this, 0);
            oe ad = appOpenAd;
            ad.b.c = fullScreenContentCallback;
            Activity activity = currentActivity;
            try {
                // currentActivity is read at show time, so the ad goes to the activity that last
                // started or resumed; a RemoteException is logged and onStart still finishes.
                ad.a.T1(new d8.b_2(activity), ad.b);
            } catch (RemoteException ex) {
                b0_2.l("#007 Could not call remote method.", ex);
            }
        }
        Log.d("MI4_AppOpenManager", "onStart");
    }
}
