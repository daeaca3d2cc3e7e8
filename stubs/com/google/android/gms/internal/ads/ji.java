// Stand-in for Google Mobile Ads' internal flag keys and loader (obfuscated name ji).
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ji {
    public static final String S7 = "S7";
    public static final String T7 = "T7";

    public static void b(Context context) {
    }
}
