// Stand-in for Google Mobile Ads' internal initialization callback, under the name
// mobileads.InitializationCallback.
package mobileads;

public class InitializationCallback {
    public final MobileAdsSettingManager manager;

    public InitializationCallback(MobileAdsSettingManager manager) {
        this.manager = manager;
    }
}
