// Stand-in for Google Mobile Ads' internal AdLoader.Builder service, under the name
// adinternal.AdLoaderBuilderService.
package adinternal;

import android.os.RemoteException;

public class AdLoaderBuilderService {
    NativeAdListenerAdapter nativeAdListener;
    AdListenerAdapter adListener;

    public void setNativeAdListener(NativeAdListenerAdapter listener) throws RemoteException {
        this.nativeAdListener = listener;
    }

    public void setAdListener(AdListenerAdapter listener) throws RemoteException {
        this.adListener = listener;
    }

    public FallbackAdLoader build() throws RemoteException {
        return new FallbackAdLoader(this);
    }
}
