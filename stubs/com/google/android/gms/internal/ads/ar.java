// Stand-in for Google Mobile Ads' internal native ad image (obfuscated name ar); b is its drawable.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

public class ar {
    public Drawable b;
}
