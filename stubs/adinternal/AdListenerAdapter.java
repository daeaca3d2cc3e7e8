// Stand-in for Google Mobile Ads' internal AdListener adapter, under the name adinternal.AdListenerAdapter.
package adinternal;

import com.google.android.gms.ads.AdListener;

public class AdListenerAdapter {
    public final AdListener listener;

    public AdListenerAdapter(AdListener listener) {
        this.listener = listener;
    }
}
