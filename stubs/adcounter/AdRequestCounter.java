// Stand-in for Google Mobile Ads' AdRequest.Builder, under the name adcounter.AdRequestCounter.
package adcounter;

public class AdRequestCounter {
    public AdRequestCounter(int count) {
    }
}
