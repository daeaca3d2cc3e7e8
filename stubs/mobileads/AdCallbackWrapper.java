// Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads.AdRequest), under the name
// the built code uses; built from an AdRequest.Builder.
package mobileads;

public class AdCallbackWrapper {
    public final Object requestData;

    public AdCallbackWrapper(Object builder) {
        this.requestData = builder;
    }
}
