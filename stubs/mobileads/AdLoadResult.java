// Stand-in for Google Mobile Ads' LoadAdError (com.google.android.gms.ads.LoadAdError), under the
// name the built code uses.
package mobileads;

public class AdLoadResult {
    public final int code;
    public final String message;

    public AdLoadResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "Code: " + code + " Message: " + message;
    }
}
