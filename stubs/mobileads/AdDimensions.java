// Stand-in for Google Mobile Ads' AdSize (com.google.android.gms.ads.AdSize), under the name the
// built code uses.
package mobileads;

public class AdDimensions {
    public static final AdDimensions BANNER = new AdDimensions(320, 50);
    public final int width;
    public final int height;

    public AdDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
