// Stand-in for Google Mobile Ads' com.google.android.gms.ads.MobileAds. testFill is the switch for
// every Google ad stand-in (banner, interstitial, app-open, native, under all their names): false
// (default) answers each load with "no fill", true lets it succeed.
package com.google.android.gms.ads;

public class MobileAds {
    public static boolean testFill;
}
