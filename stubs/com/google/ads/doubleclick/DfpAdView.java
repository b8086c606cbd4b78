// Stand-in for the legacy Google Mobile Ads SDK's banner view: a plain View. No ad server is here, so
// loadAd fetches nothing; the view keeps what it was asked.
package com.google.ads.doubleclick;

import android.app.Activity;
import android.view.View;

import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;

public class DfpAdView extends View {
    public AdListener listener;
    public AdRequest request;
    public boolean loading;
    public boolean destroyed;

    public DfpAdView(Activity activity, AdSize size, String adUnitId) {
        super(activity);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Fetches nothing and never calls the listener; the SDK requests an ad and reports it.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
        loading = true;
    }

    public void stopLoading() {
        loading = false;
    }

    public void destroy() {
        destroyed = true;
    }
}
