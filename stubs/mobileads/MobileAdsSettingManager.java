// Stand-in for Google Mobile Ads' internal MobileAds state (zzej), under the name
// mobileads.MobileAdsSettingManager. initialize() marks the SDK started and tells the waiting
// listeners; no network is contacted.
package mobileads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.bp;

import java.util.ArrayList;
import java.util.List;

import adsconfig.RequestSettings;

public class MobileAdsSettingManager {
    private static final MobileAdsSettingManager INSTANCE = new MobileAdsSettingManager();

    public final Object lock = new Object();
    public final Object managerLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final List<OnInitializationCompleteListener> pendingListeners = new ArrayList<OnInitializationCompleteListener>();
    public Manager manager;
    public RequestSettings requestSettings = new RequestSettings();

    public static MobileAdsSettingManager getInstance() {
        return INSTANCE;
    }

    public void onAlreadyInitialized() {
    }

    public void ensureManager(Context context) throws RemoteException {
        if (manager == null) {
            manager = new Manager();
        }
    }

    public void initialize(Context context) {
        List<OnInitializationCompleteListener> listeners;
        synchronized (lock) {
            initializing = false;
            initialized = true;
            listeners = new ArrayList<OnInitializationCompleteListener>(pendingListeners);
            pendingListeners.clear();
        }
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete(new InitializationStatus());
        }
    }

    /**
     * Every method is empty in this stub, so registered init listeners, adapter creators and
     * request configurations have no effect, unlike the SDK, where these calls reach its internal
     * ads service.
     */
    public static class Manager {
        public void registerInitListener(InitializationCallback callback) throws RemoteException {
        }

        public void setAdapterCreator(bp creator) throws RemoteException {
        }

        public void setRequestConfiguration(RequestConfigurationParcel parcel) throws RemoteException {
        }
    }
}
