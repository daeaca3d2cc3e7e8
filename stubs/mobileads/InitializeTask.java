// Stand-in for Google Mobile Ads' internal initialization task, under the name
// mobileads.InitializeTask: runs MobileAdsSettingManager.initialize.
package mobileads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class InitializeTask implements Runnable {
    private final MobileAdsSettingManager manager;
    private final Context context;

    public InitializeTask(MobileAdsSettingManager manager, Context context, OnInitializationCompleteListener listener, int mode) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.initialize(context);
    }
}
