// Stand-in for Google Mobile Ads' internal request-to-parcel converter, under the name
// adinternal.AdRequestConverter.
package adinternal;

import android.content.Context;

public class AdRequestConverter {
    public static final AdRequestConverter INSTANCE = new AdRequestConverter();

    public Object toRequestParcel(Context context, AdRequestSpec request) {
        return request;
    }
}
