// Stand-in for Google Mobile Ads' AdLoader, under the name adloader.AdLoaderHandle.
package adloader;

import android.content.Context;

import adinternal.AdRequestConverter;
import adinternal.FallbackAdLoader;

public class AdLoaderHandle {
    public final Context context;
    public final FallbackAdLoader loaderService;
    public final AdRequestConverter requestConverter;

    public AdLoaderHandle(Context context, FallbackAdLoader loaderService, AdRequestConverter requestConverter) {
        this.context = context;
        this.loaderService = loaderService;
        this.requestConverter = requestConverter;
    }
}
