/*
 * Runs app-wide ad setup when the application is created. It sets a VM policy and starts the
 * AppLovin SDK. It then initializes the Google Mobile Ads settings manager with a completion
 * listener and finally creates AppOpenManager and AppStartHelper. The settings manager's flags
 * decide whether setup runs here or only the listener is queued.
 */
package com.cytaza.facee.maker.Adsutil;

import android.os.RemoteException;
import android.os.StrictMode;

import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.internal.ads.dj;
import com.google.android.gms.internal.ads.ei;
import com.google.android.gms.internal.ads.vo;
import com.google.android.gms.internal.ads.wu;

import h7.b2_2;
import h7.c2_2;
import h7.n2_2;
import h7.z1_2;

import j7.b0_2;

public class ApplicationClass extends b1.b_2 {

    @Override
    public final void onCreate() {
        super.onCreate();

        // The builder has no options set, so the installed VM policy enables no checks or
        // penalties and replaces any earlier policy.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        AppLovinSdk.initializeSdk(this, new AppLovinInitListener());

        MobileAdsInitListener onInitializationCompleteListener = new MobileAdsInitListener();
        c2_2 settingManager = c2_2.b();
        // only the first call starts initialization; later calls just register the listener
        initialize: {
            // Lock a guards the flags. If c is set, the listener is queued and setup is skipped.
            // If d is set, a() is called instead. Otherwise c is set here and this call goes on to
            // run setup.
            synchronized (settingManager.a) {
                if (settingManager.c) {
                    settingManager.b.add(onInitializationCompleteListener);
                    break initialize;
                } else if (settingManager.d) {
                    settingManager.a();
                    break initialize;
                } else {
                    settingManager.c = true;
                    settingManager.b.add(onInitializationCompleteListener);
                }
            }
            // Setup runs under a second lock, e, taken after the flag lock has been released.
            synchronized (settingManager.e) {
                try {
                    settingManager.e(this);

                    settingManager.f.u1(new b2_2(settingManager));
                    settingManager.f.d2(new vo());
                    b7.n_2 requestConfiguration = settingManager.g;
                    // The request configuration is sent only when a or b differs from -1. A
                    // failure here is logged on its own and does not stop the rest of setup.
                    if (requestConfiguration.a != -1 || requestConfiguration.b != -1) {
                        try {
                            settingManager.f.M2(new n2_2(requestConfiguration));
                        } catch (RemoteException e) {
                            b0_2.h("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e2) {
                    // A setup failure is only logged; execution still reaches ei.b and the thread
                    // choice below.
                    b0_2.k("MobileAdsSettingManager initialization failed", e2);
                }
                ei.b(this);
                // Both background branches also require ei.S7. The first sends variant 0 to wu.a
                // and the second sends variant 1 to wu.b. If neither applies, initialization runs
                // on the calling thread.
                if (((Boolean) dj.a.n()).booleanValue() && ((Boolean) h7.n_2.d.c.a(ei.S7)).booleanValue()) {
                    b0_2.e("Initializing on bg thread");
                    wu.a.execute(new z1_2(settingManager, this, onInitializationCompleteListener, 0));
                } else if (((Boolean) dj.b.n()).booleanValue() && ((Boolean) h7.n_2.d.c.a(ei.S7)).booleanValue()) {
                    wu.b.execute(new z1_2(settingManager, this, onInitializationCompleteListener, 1));
                } else {
                    b0_2.e("Initializing on calling thread");
                    settingManager.d(this);
                }
            }
        }
        // Reached after every path through the labeled block, including the early breaks, so both
        // objects are created on each onCreate.
        new AppOpenManager(this);
        new AppStartHelper(this);
    }
}
