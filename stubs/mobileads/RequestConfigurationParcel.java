// Stand-in for Google Mobile Ads' internal request configuration parcel, under the name
// mobileads.RequestConfigurationParcel.
package mobileads;

import adsconfig.RequestSettings;

public class RequestConfigurationParcel {
    public final RequestSettings settings;

    public RequestConfigurationParcel(RequestSettings settings) {
        this.settings = settings;
    }
}
