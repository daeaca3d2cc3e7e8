// Stand-in for Google Mobile Ads' internal app-open load task, under the name adtasks.AdLoadTask:
// runs the same load as com.google.android.gms.internal.ads.gf.
package adtasks;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.ads.gf;

public class AdLoadTask implements Runnable {
    private final gf loader;

    public AdLoadTask(Context context, String adUnitId, AdRequest request, AppOpenAd.AppOpenAdLoadCallback callback) {
        this.loader = new gf(context, adUnitId, request.requestData, 1, callback);
    }

    @Override
    public void run() {
        loader.b();
    }
}
