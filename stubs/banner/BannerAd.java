// Stand-in for a Google Mobile Ads ad object, under the name banner.BannerAd (only declared as a
// field type).
package banner;

public class BannerAd {
}
