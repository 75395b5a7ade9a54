// A plain stand-in for Google Mobile Ads: the ad service is not rebuilt and nothing goes to the network.
package com.google.android.gms.ads;

/** An ad request; it carries nothing. */
public final class AdRequest {
    AdRequest() {
    }

    /** Builds a request. */
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
