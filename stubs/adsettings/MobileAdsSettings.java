// Stand-in for Google Mobile Ads' internal flag store, under the name adsettings.MobileAdsSettings;
// every flag reads false.
package adsettings;

import java.util.HashMap;
import java.util.Map;

public class MobileAdsSettings {
    public static final MobileAdsSettings instance = new MobileAdsSettings();
    public final Map<String, Boolean> flags = new HashMap<String, Boolean>() {
        @Override
        public Boolean get(Object key) {
            Boolean value = super.get(key);
            return value == null ? Boolean.FALSE : value;
        }
    };
}
