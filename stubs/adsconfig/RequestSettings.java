// Stand-in for Google Mobile Ads' RequestConfiguration, under the name adsconfig.RequestSettings;
// -1 leaves a setting unset.
package adsconfig;

public class RequestSettings {
    public int childDirectedTreatment = -1;
    public int underAgeOfConsent = -1;
}
