// Stand-in for Google Mobile Ads' LoadAdError, under the name adloader.AdLoadResult: the same error
// as mobileads.AdLoadResult.
package adloader;

public class AdLoadResult extends mobileads.AdLoadResult {
    public AdLoadResult(int code, String message) {
        super(code, message);
    }
}
