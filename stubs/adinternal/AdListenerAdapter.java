// Stand-in for Google Mobile Ads' internal AdListener adapter, under the name adinternal.AdListenerAdapter.
package adinternal;

import g6.b_2;

public class AdListenerAdapter {
    public final b_2 listener;

    public AdListenerAdapter(b_2 listener) {
        this.listener = listener;
    }
}
