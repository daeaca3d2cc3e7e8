package placeholders;

import android.app.Activity;

/**
 * Shows the native ad of the Google fallback unit, like PlaceholderFactory.
 */
public class PlaceholderFallbackFactory extends PlaceholderFactory {
    public PlaceholderFallbackFactory(Activity activity, int kind) {
        super(activity, kind);
    }
}
