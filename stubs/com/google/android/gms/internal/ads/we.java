// Stand-in for Google Mobile Ads' internal app-open ad (obfuscated name we): a.J2 shows it on the
// wrapped activity, which reports the display to b.c and then posts the dismissal.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.dynamic.IObjectWrapper;

public class we extends AppOpenAd {
    public final Presenter a = new Presenter();
    public final Callbacks b = new Callbacks();

    public static class Callbacks {
        public FullScreenContentCallback c;
    }

    public static class Presenter {
        public void J2(IObjectWrapper activity, final Callbacks callbacks) throws RemoteException {
            if (callbacks.c != null) {
                callbacks.c.onAdShowedFullScreenContent();
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (callbacks.c != null) {
                        callbacks.c.onAdDismissedFullScreenContent();
                    }
                }
            });
        }
    }
}
