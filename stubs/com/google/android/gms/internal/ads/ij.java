// Stand-in for Google Mobile Ads' internal flag holders (obfuscated name ij); every flag reads false.
package com.google.android.gms.internal.ads;

public final class ij {
    public static final Flag a = new Flag();
    public static final Flag b = new Flag();
    public static final Flag d = new Flag();

    public static final class Flag {
        public Object n() {
            return Boolean.FALSE;
        }
    }
}
