package adplaceholders;

import android.app.Activity;

import placeholders.PlaceholderFactory;

/**
 * Shows the native ad of the interstitial unit step, like PlaceholderFactory.
 */
public class AdPlaceholderFactory extends PlaceholderFactory {
    public AdPlaceholderFactory(Activity activity, int kind) {
        super(activity, kind);
    }
}
