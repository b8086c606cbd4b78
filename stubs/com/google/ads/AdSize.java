// Stand-in for the legacy Google Mobile Ads SDK: banner sizes.
package com.google.ads;

public class AdSize {
    /**
     * Has no size here, whereas the SDK's BANNER is 320 by 50.
     */
    public static final AdSize BANNER = new AdSize();
}
