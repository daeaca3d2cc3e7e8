// Stand-in for Google Mobile Ads' internal flag store, under the name mobileads.AdsClientHub; every
// flag reads false.
package mobileads;

import java.util.HashMap;
import java.util.Map;

public class AdsClientHub {
    public static final AdsClientHub instance = new AdsClientHub();
    public final Map<String, Boolean> flags = new HashMap<String, Boolean>() {
        @Override
        public Boolean get(Object key) {
            Boolean value = super.get(key);
            return value == null ? Boolean.FALSE : value;
        }
    };
}
