// Stand-in for Google Mobile Ads' internal app-open load task, under the name adtasks.AdLoadTask:
// runs the same load as com.google.android.gms.internal.ads.gf.
package adtasks;

import android.content.Context;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.ads.gf;

import adloader.AdCallbackWrapper;

public class AdLoadTask implements Runnable {
    private final gf loader;

    public AdLoadTask(Context context, String adUnitId, AdCallbackWrapper request, AppOpenAd.AppOpenAdLoadCallback callback) {
        this.loader = new gf(context, adUnitId, request.requestData, 1, callback);
    }

    @Override
    public void run() {
        loader.b();
    }
}
