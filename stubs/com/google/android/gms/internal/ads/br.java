// Stand-in for Google Mobile Ads' internal native ad (obfuscated name br): a is the asset delegate,
// c the icon, a() the star rating.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public class br extends NativeAd {
    public final wl a = new wl();
    public ar c;

    public Double a() {
        return null;
    }
}
