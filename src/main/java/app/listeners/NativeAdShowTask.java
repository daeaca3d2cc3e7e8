/*
 * Runnable that fills the activity's native ad views from First_Act's shared static nativeAd, but
 * only when that ad exists, has finished loading and has not been invalidated; otherwise it does
 * nothing.
 */
package app.listeners;

import android.app.Activity;

import com.cytaza.facee.maker.Activity.First_Act;

public class NativeAdShowTask implements Runnable {
    public final Activity activity;

    public NativeAdShowTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (First_Act.nativeAd != null && First_Act.nativeAd.isAdLoaded()) {
            if (!First_Act.nativeAd.isAdInvalidated()) {
                First_Act.populateNativeAd(First_Act.nativeAd, activity);
            }
        }
    }
}
