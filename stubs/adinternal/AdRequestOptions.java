// Stand-in for Google Mobile Ads' internal AdRequest options, under the name adinternal.AdRequestOptions.
package adinternal;

import java.util.ArrayList;
import java.util.List;

public class AdRequestOptions {
    public final List<String> testDevices = new ArrayList<String>();
}
