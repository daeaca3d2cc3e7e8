package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Overrides onAdFailedToLoad with an empty body, so events passed to it are ignored.
 */
public class NoopAdCallback extends AdListener {
    @Override
    public void onAdFailedToLoad(LoadAdError event) {}
}
