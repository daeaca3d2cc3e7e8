// Stand-in for Google Mobile Ads' AdRequest built from options, under the name adinternal.AdRequestSpec.
package adinternal;

public class AdRequestSpec {
    public final AdRequestOptions options;

    public AdRequestSpec(AdRequestOptions options) {
        this.options = options;
    }
}
