// Stand-in for Google Mobile Ads' internal native ad delegate (obfuscated name wl): the asset
// getters, with fixed sample texts.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class wl {
    public String l0() throws RemoteException {
        return "Sample headline";
    }

    public String f0() throws RemoteException {
        return "Sample ad body";
    }

    public String h0() throws RemoteException {
        return "Install";
    }

    public String k0() throws RemoteException {
        return null;
    }

    public String o0() throws RemoteException {
        return null;
    }

    public String e0() throws RemoteException {
        return "Sample advertiser";
    }
}
