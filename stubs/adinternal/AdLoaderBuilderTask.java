// Stand-in for Google Mobile Ads' internal task that makes the AdLoader.Builder service, under the
// name adinternal.AdLoaderBuilderTask.
package adinternal;

import android.content.Context;

public class AdLoaderBuilderTask {
    public AdLoaderBuilderTask(AdServiceFactory factory, Context context, String adUnitId, MediationAdapterCreator creator) {
    }

    public Object execute(Context context, boolean remote) {
        return new AdLoaderBuilderService();
    }
}
