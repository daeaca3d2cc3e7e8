// Stand-in for Facebook Audience Network's com.facebook.ads.AdError.
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError(1001, "No fill");
    private final String message;

    /**
     * The code is dropped, unlike Audience Network.
     */
    public AdError(int code, String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
