// Stand-in for Google Mobile Ads' FullScreenContentCallback: the events of a full-screen ad, each
// ignored unless overridden.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
