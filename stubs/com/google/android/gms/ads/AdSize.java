// A plain stand-in for Google Mobile Ads: the ad service is not rebuilt and nothing goes to the network.
package com.google.android.gms.ads;

/** The size of a banner. */
public final class AdSize {
    /**
     * Has no width or height, unlike the library's SMART_BANNER.
     */
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
