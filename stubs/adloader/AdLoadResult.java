// Stand-in for Google Mobile Ads' LoadAdError, under the name adloader.AdLoadResult.
package adloader;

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
