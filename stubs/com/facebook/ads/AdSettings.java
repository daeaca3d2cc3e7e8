// Stand-in for Facebook Audience Network's com.facebook.ads.AdSettings. testFill is the stand-in's
// switch: false (default) answers every load with "no fill", true lets every load succeed.
package com.facebook.ads;

public class AdSettings {
    public static boolean testFill;
}
