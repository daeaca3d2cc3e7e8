// Stand-in for Google Mobile Ads' internal wrapper of the activity an app-open ad shows on.
package adwrappers;

import android.app.Activity;

public class AdShowRequest {
    public final Activity activity;

    public AdShowRequest(Activity activity) {
        this.activity = activity;
    }
}
