// Stand-in for Google Mobile Ads' internal logger, under the name widgets.AdLog.
package widgets;

import android.util.Log;

public final class AdLog {
    public static void warn(String msg, Throwable t) {
        Log.w("Ads", msg, t);
    }

    public static void error(String msg, Throwable t) {
        Log.e("Ads", msg, t);
    }
}
