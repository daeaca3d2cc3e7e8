/*
 * Keeps the ad setup as public static, non-final strings with no methods, so any class in the
 * process can read or overwrite a value directly and every later reader sees the latest write.
 * Nothing here orders or guards those writes.
 */
package config;

/**
 * The ad configuration: every unit id and switch that the ad code reads. The server's config and the
 * table {@code adview} hold the first fifty fields, in this order; Splash reads the table back into
 * {@code adviewColumn0..48}, which are the same values by position. Every value starts as "".
 */
public class AdConfig {
    /**
     * The declaration order of these grouped fields is the position order that the class comment's
     * table mapping relies on. Inserting a field in the middle shifts every later position.
     */
    public static String admobBannerId = "", admobBannerId2 = "", admobBannerId3 = "", admobBannerId4 = "", admobBannerId5 = "";
    public static String admobInterstitialId = "", admobInterstitialId2 = "", admobInterstitialId3 = "", admobInterstitialId4 = "", admobInterstitialId5 = "";
    public static String g = "", h = "", B = "", C = "", D = "", E = "", i = "";
    public static String facebookBannerId = "", l = "", I = "", J = "", K = "";
    public static String facebookInterstitialId = "", facebookInterstitialId2 = "", facebookInterstitialId3 = "", facebookInterstitialId4 = "", facebookInterstitialId5 = "";
    public static String n = "", o = "", L = "", M = "", N = "", O = "", p = "", q = "", r = "", s = "", t = "", u = "", P = "", Q = "";
    /**
     * appLovinSwitch is a string like every other field here, so a reader has to compare it to
     * some text value rather than test it as a boolean.
     */
    public static String appLovinSwitch = "", S = "", T = "", U = "", V = "", W = "", X = "", Y = "", Z = "";

    /**
     * These fields are declared after the grouped ones above, so adding fields here leaves those
     * positions unchanged.
     */
    public static String SPLASH_AD_UNIT_ID = "", INTERSTITIAL_AD_UNIT_ID = "", APP_OPEN_AD_UNIT_ID = "";
    public static String FACEBOOK_PRIMARY_AD_UNIT_ID = "", FACEBOOK_SECONDARY_AD_UNIT_ID = "", FACEBOOK_TERTIARY_AD_UNIT_ID = "";
    public static String GOOGLE_FALLBACK_AD_UNIT_ID = "", SPLASH_ROUTE = "", nativeUnitId = "", nativePlacementId = "", webUrl = "";

    /**
     * These are separate fields from the named ones above. An adviewColumn value and its matching
     * named field agree only after both have been assigned.
     */
    public static String adviewColumn0 = "", adviewColumn1 = "", adviewColumn2 = "", adviewColumn3 = "", adviewColumn4 = "",
            adviewColumn5 = "", adviewColumn6 = "", adviewColumn7 = "", adviewColumn8 = "", adviewColumn9 = "",
            adviewColumn10 = "", adviewColumn11 = "", adviewColumn12 = "", adviewColumn13 = "", adviewColumn14 = "",
            adviewColumn15 = "", adviewColumn16 = "", adviewColumn17 = "", adviewColumn18 = "", adviewColumn19 = "",
            adviewColumn20 = "", adviewColumn21 = "", adviewColumn22 = "", adviewColumn23 = "", adviewColumn24 = "",
            adviewColumn25 = "", adviewColumn26 = "", adviewColumn27 = "", adviewColumn28 = "", adviewColumn29 = "",
            adviewColumn30 = "", adviewColumn31 = "", adviewColumn32 = "", adviewColumn33 = "", adviewColumn34 = "",
            adviewColumn35 = "", adviewColumn36 = "", adviewColumn37 = "", adviewColumn38 = "", adviewColumn39 = "",
            adviewColumn40 = "", adviewColumn41 = "", adviewColumn42 = "", adviewColumn43 = "", adviewColumn44 = "",
            adviewColumn45 = "", adviewColumn46 = "", adviewColumn47 = "", adviewColumn48 = "";
}
