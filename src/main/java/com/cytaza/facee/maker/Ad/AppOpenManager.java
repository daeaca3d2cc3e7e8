/*
 * Fetches an app open ad in the background and offers it whenever onStart runs. onStart is reached
 * on ON_START events routed through AppOpenManager_LifecycleAdapter, after the constructor passes
 * this manager to ProcessLifecycleOwner. The activity callbacks keep currentActivity pointing at
 * the most recently started or resumed activity, and onStart hands that activity to a ready ad.
 * When no ad is ready, onStart calls loadAd, whose callback stores the ad and stamps loadTime so
 * isAdAvailable can later judge its age. Each start therefore either uses an ad fetched on an
 * earlier start or begins a new fetch.
 */
package com.cytaza.facee.maker.Ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.common.internal.Preconditions;

import adhelper.Ad_id;
import adhelper.AppOpenShowCallback;

import g6.k_2;

import g7.hn;
import g7.ik;
import g7.in;
import g7.jk;
import g7.lw;
import g7.ok;
import g7.rf;
import g7.tk;
import g7.tl;
import g7.xk;
import g7.zk;

import i6.a_2;

import java.util.Date;

import t0.d_2;

import v1.h_2;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, d_2 {
    /**
     * Null until the first successful load; this class only overwrites it and never clears it, so
     * freshness depends on loadTime.
     */
    public a_2 appOpenAd = null;
    public a_2.a_3 loadCallback;
    /**
     * Epoch milliseconds of the last successful load; it stays 0 until then.
     */
    public long loadTime = 0;
    /**
     * Set by onActivityStarted and onActivityResumed and cleared by onActivityDestroyed; onStart
     * passes whatever value it holds to the ad.
     */
    public Activity currentActivity;

    /**
     * Static, so it is shared across instances; this class only reads it, in onStart.
     */
    public static boolean isShowingAd = false;

    public final ApplicationClass application;

    public AppOpenManager(ApplicationClass myApplication) {
        this.application = myApplication;
        // Registering here means activities are tracked from the first one on, as long as the
        // manager is built in Application.onCreate, as ApplicationClass does.
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.n.k.a(this);
    }

    public void loadAd() {
        // Skips the request while a loaded ad is still under four hours old; a missing or expired
        // ad falls through to a new request.
        if (isAdAvailable()) {
            return;
        }

        // A new callback is built on each load: b keeps the result and stamps loadTime, while a
        // only logs, so a failed load leaves any older ad and its time untouched.
        loadCallback =
                new a_2.a_3() {

                    @Override
                    public void b(Object appOpenAd) {
                        AppOpenManager.this.appOpenAd = (a_2) appOpenAd;
                        loadTime = (new Date()).getTime();
                        Log.e("TAG", "onAdLoaded: ");
                    }

                    @Override
                    public void a(k_2 loadAdError) {

                        Log.e("TAG", "onAdFailedToLoad: " + loadAdError);
                    }
                };

        // Build the request with the registered test device
        hn requestBuilder = new hn();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        in adRequest = new in(requestBuilder);
        ApplicationClass context = application;
        String adUnitId = Ad_id.OPEN_AD_FULL;
        a_2.a_3 callback = loadCallback;
        // Both checks throw before any remote work when the application or the unit id is null.
        Preconditions.checkNotNull(context, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
        lw adapterCreator = new lw();
        ik requestConverter = ik.a;
        // Load the app open ad through the remote ad manager
        try {
            jk adSize = jk.d();
            xk client = zk.f.b;
            tl adManager = (tl) new tk(client, context, adSize, adUnitId, adapterCreator, 1).d(context, false);
            ok orientation = new ok(1);
            // When the created object is non-null, X0, t0 and W run in this order, so the callback
            // is attached before W is called; a null result skips all three, no callback fires,
            // and the next onStart tries again.
            if (adManager != null) {
                adManager.X0(orientation);
                adManager.t0(new rf(callback, adUnitId));
                adManager.W(requestConverter.a(context, adRequest));
            }
        } catch (RemoteException e) {
            // The load is abandoned here with no retry; the next onStart that finds no usable ad
            // calls loadAd again.
            h_2.l("#007 Could not call remote method.", e);
        }
    }

    /**
     * Example: for an ad loaded at 1,000 ms the limit is 4 × 3,600,000 = 14,400,000 ms, so the ad
     * counts until 14,400,999 and is rejected from 14,401,000 on.
     */
    public boolean isAdAvailable() {
        // A loaded ad is valid for four hours
        return appOpenAd != null && (new Date()).getTime() - this.loadTime < (4 * 3600000);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Both conditions must hold; in any other case, including an ad already marked as showing,
        // loadAd runs, and it returns at once if a fresh ad is still held.
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            AppOpenShowCallback fullScreenContentCallback = new AppOpenShowCallback(this);
            // The callback is attached before currentActivity is passed, so it is in place by the
            // time the ad receives the activity.
            appOpenAd.a(fullScreenContentCallback);
            appOpenAd.b(currentActivity);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // A load started here can only serve a later start, since onStart does not wait for
            // its result.
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the field when any activity is destroyed, without checking that it was the stored
        // one; the next start or resume sets it again.
        currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Start and resume both record the activity, so the field holds whichever of these events
        // came last.
        currentActivity = activity;

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }
}
