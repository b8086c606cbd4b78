// Stand-in for the legacy Google Mobile Ads SDK: what a banner tells when an ad arrives.
package com.google.ads;

public interface AdListener {
    /**
     * Takes no Ad, unlike the SDK's onReceiveAd(Ad).
     */
    void onReceiveAd();
}
