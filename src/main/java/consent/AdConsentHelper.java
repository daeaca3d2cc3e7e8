package consent;

import android.app.Application;
import android.util.Log;

/**
 * Made once by the Application after the ad SDKs start. A failed app-open load is only logged:
 * the next foreground asks again.
 */
public final class AdConsentHelper {
    public final Application application;

    public AdConsentHelper(Application application) {
        this.application = application;
    }

    public static void handleAdLoadFailure() {
        Log.d("AdConsentHelper", "App open ad not loaded; the next start tries again");
    }
}
