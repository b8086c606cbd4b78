// Stand-in for the legacy Google Mobile Ads SDK: an ad request that keeps its network extras.
package com.google.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
    public final List<Object> networkExtras = new ArrayList<>();

    public void setNetworkExtras(Object extras) {
        networkExtras.add(extras);
    }
}
