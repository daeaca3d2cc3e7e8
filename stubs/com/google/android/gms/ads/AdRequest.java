// Stand-in for Google Mobile Ads' AdRequest: what an ad load asks for, made by its Builder.
package com.google.android.gms.ads;

public class AdRequest {
    public final Object requestData;

    protected AdRequest(Builder builder) {
        this.requestData = builder;
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
