/*
 * Sets up the process at start-up: first a VM policy, then a guarded one-time setup on the object
 * returned by g0_2.a(), then the AppOpenManager. The setup runs under a lock on that object's b
 * field and branches on its flags d and e, so a repeated entry only adds the status callback or
 * calls c() and does not repeat the remote calls. Creating the manager last means its first loadAd
 * comes after this setup has run.
 */
package com.cytaza.facee.maker.Ad;

import android.os.RemoteException;
import android.os.StrictMode;

import com.google.android.gms.internal.ads.g0_2;

import g7.al;
import g7.kn;
import g7.ko;
import g7.l30;
import g7.lw;
import g7.po;
import g7.z90;
import g7.zv0;

import l6.c_2;

import n6.j_2;

import v1.h_2;

import w0.b_2;

public class ApplicationClass extends b_2 {
    @Override
    public void onCreate() {
        super.onCreate();

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // The builder has nothing enabled, so the installed VM policy performs no detections and
        // applies no penalties.
        StrictMode.setVmPolicy(builder.build());

        // The status callback ignores what it receives; it is added to the list in every branch
        // except the one that calls c().
        c_2 cb = new c_2() {
            @Override
            public void a(l6.b_2 status) {

            }
        };
        g0_2 instance = g0_2.a();

        // Initialize the Mobile Ads SDK once
        synchronized (instance.b) {
            if (instance.d) {
                g0_2.a().a.add(cb);
            } else {
                if (instance.e) {
                    instance.c();
                } else {
                    // d is set before any remote call, so if a RemoteException stops the setup
                    // partway, later entries take the first branch and the remote calls are not
                    // repeated.
                    instance.d = true;
                    g0_2.a().a.add(cb);
                    try {
                        // zv0.h is created once and reused by later callers.
                        if (zv0.h == null) {
                            zv0.h = new zv0(6);
                        }
                        zv0.h.o(this, null);
                        instance.d(this);
                        instance.c.d2(new kn(instance));
                        instance.c.q2(new lw());
                        instance.c.b();
                        instance.c.S0(null, new e7.b_2<>(null));

                        po.a(this);

                        ko<Boolean> initializationFlag = po.j3;
                        // The fallback runs only when the flag read through al.d.c is false and
                        // b() does not end in "0"; it logs, sets g and posts a j_2 holding cb
                        // through l30.b.
                        if (!al.d.c.a(initializationFlag).booleanValue() && !instance.b().endsWith("0")) {
                            h_2.f("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                            instance.g = new z90(instance);
                            l30.b.post(new j_2(instance, cb));
                        }
                    } catch (RemoteException e) {
                        // A RemoteException from any call above skips the remaining steps,
                        // including the fallback, and is only logged.
                        h_2.j("MobileAdsSettingManager initialization failed", e);
                    }
                }
            }
        }

        // The local is never read again; the manager stays reachable through the callbacks its
        // constructor registers.
        AppOpenManager appOpenManager = new AppOpenManager(this);
    }
}
