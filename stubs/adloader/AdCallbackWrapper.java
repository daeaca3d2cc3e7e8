// Stand-in for Google Mobile Ads' AdRequest, under the name adloader.AdCallbackWrapper; requestData
// is what the internal loaders take.
package adloader;

public class AdCallbackWrapper {
    public final Object requestData;

    public AdCallbackWrapper(Object builder) {
        this.requestData = builder;
    }
}
