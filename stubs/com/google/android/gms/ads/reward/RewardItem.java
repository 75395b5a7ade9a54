// A plain stand-in for Google Mobile Ads: the ad service is not rebuilt and nothing goes to the network.
package com.google.android.gms.ads.reward;

/** What a rewarded video gives; the callers read nothing of it. */
public interface RewardItem {
}
