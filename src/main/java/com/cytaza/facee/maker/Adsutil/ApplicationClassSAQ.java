/*
 * Runs at application startup. It sets a StrictMode VM policy, starts the AppLovin SDK and brings
 * up the mobile ads settings manager, then creates the app-open ad manager and the consent helper.
 * Under the manager's lock, a call arriving while initialization runs only queues its listener. A
 * call after it has finished triggers onAlreadyInitialized. Only a call that finds neither flag
 * set marks initializing and goes on to start it. That start runs under managerLock: it registers
 * a callback and an adapter creator, pushes request settings if present, then initializes on an
 * executor or on this thread, depending on flags.
 */
package com.cytaza.facee.maker.Adsutil;

import android.os.RemoteException;
import android.os.StrictMode;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.internal.ads.bp;
import com.google.android.gms.internal.ads.dv;
import com.google.android.gms.internal.ads.ij;
import com.google.android.gms.internal.ads.ji;
import com.google.android.gms.internal.ads.jv;

import android.app.Application;

import adsconfig.RequestSettings;

import ads.AppLovinInitListener;
import ads.AppOpenAdManager;
import ads.InitCompleteListener;

import consent.AdConsentHelper;

import mobileads.AdsClientHub;
import mobileads.InitializationCallback;
import mobileads.InitializeTask;
import mobileads.MobileAdsSettingManager;
import mobileads.RequestConfigurationParcel;

public class ApplicationClassSAQ extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        // A Builder with nothing set builds a policy with no checks or penalties, replacing any
        // earlier VM policy.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        AppLovinSdk.initializeSdk(this, new AppLovinInitListener());
        InitCompleteListener initCompleteListener = new InitCompleteListener();
        MobileAdsSettingManager settingManager = MobileAdsSettingManager.getInstance();
        // Set when this call is the first one and has to start the initialization itself
        boolean startInitialization = false;
        synchronized (settingManager.lock) {
            if (settingManager.initializing) {
                settingManager.pendingListeners.add(initCompleteListener);
            } else if (settingManager.initialized) {
                settingManager.onAlreadyInitialized();
            } else {
                settingManager.initializing = true;
                settingManager.pendingListeners.add(initCompleteListener);
                startInitialization = true;
            }
        }
        // Setup runs after the state lock is released, so other callers can still queue their
        // listeners meanwhile.
        if (startInitialization) {
            synchronized (settingManager.managerLock) {
                try {
                    settingManager.ensureManager(this);
                    settingManager.manager.registerInitListener(new InitializationCallback(settingManager));
                    settingManager.manager.setAdapterCreator(new bp());
                    RequestSettings requestSettings = settingManager.requestSettings;
                    // A request configuration is sent only when at least one of the two fields
                    // differs from -1.
                    if (requestSettings.childDirectedTreatment != -1 || requestSettings.underAgeOfConsent != -1) {
                        try {
                            settingManager.manager.setRequestConfiguration(new RequestConfigurationParcel(requestSettings));
                        } catch (RemoteException e) {
                            jv.e("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e2) {
                    // A failure here is only logged; startup still continues below to the flag
                    // loading and the initialization choice.
                    jv.h("MobileAdsSettingManager initialization failed", e2);
                }
                ji.b(this);
                // Both the first flag and S7 must be true to run InitializeTask with mode 0 on
                // executor a. Otherwise the second flag plus S7 selects executor b with mode 1,
                // and failing both, initialize runs synchronously on the calling thread.
                if (((Boolean) ij.a.n()).booleanValue() && ((Boolean) AdsClientHub.instance.flags.get(ji.S7)).booleanValue()) {
                    jv.b("Initializing on bg thread");
                    dv.a.execute(new InitializeTask(settingManager, this, initCompleteListener, 0));
                } else if (((Boolean) ij.b.n()).booleanValue() && ((Boolean) AdsClientHub.instance.flags.get(ji.S7)).booleanValue()) {
                    dv.b.execute(new InitializeTask(settingManager, this, initCompleteListener, 1));
                } else {
                    jv.b("Initializing on calling thread");
                    settingManager.initialize(this);
                }
            }
        }
        // Both objects are created after the ads setup has started, and their references are not
        // kept here.
        new AppOpenAdManager(this);
        new AdConsentHelper(this);
    }
}
