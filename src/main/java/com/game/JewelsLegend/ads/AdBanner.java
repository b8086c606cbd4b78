/*
 * Builds a banner ad view, sends one ad request carrying per-network extras, and attaches the view
 * to a layout container at construction. Later changes to visibility and gravity, and calls to
 * show, only store fields and post a task to the handler from c_2.a.d(). The task reads those
 * fields back when it runs. If that handler is null, the field still changes but the view is left
 * as it was. hide and destroy act on the view directly. pause, resume and isReady depend on the
 * static adsEnabled flag.
 */
package com.game.JewelsLegend.ads;

import android.app.Activity;
import android.os.Handler;
import android.widget.RelativeLayout;

import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.doubleclick.DfpAdView;
import com.google.ads.mediation.inmobi.InMobiAdapterExtras;
import com.google.ads.mediation.millennial.MillennialAdapterExtras;
import com.rabbit.gbd.c_2;

public class AdBanner {
    /**
     * This is static, so one value is shared by every banner. While it is false, pause and resume
     * do nothing and isReady returns false.
     */
    public static boolean adsEnabled = false;

    public DfpAdView adView = null;
    /**
     * VisibilityTask reads this when it runs, so the last value set before that wins.
     */
    protected boolean visible = true;

    /**
     * RelativeLayout rule used with TRUE.
     */
    protected int gravity = RelativeLayout.ALIGN_PARENT_BOTTOM;
    protected RelativeLayout container;
    protected boolean ready;
    protected int marginLeft;
    protected int marginTop;

    private AdRequest adRequest;

    public AdBanner(Activity activity, AdListener listener) {
        this.container = ((com.rabbit.gbd.a.a) c_2.a).c();
        adView = new DfpAdView(activity, AdSize.BANNER, "YOUR_AD_UNIT_ID");
        adRequest = new AdRequest();
        adView.setAdListener(listener);

        InMobiAdapterExtras inMobiExtras = new InMobiAdapterExtras();
        inMobiExtras.setIncome(65000);
        // Both networks' extras go on the same request before loadAd sends it.
        adRequest.setNetworkExtras(inMobiExtras);

        MillennialAdapterExtras millennialExtras = new MillennialAdapterExtras();
        millennialExtras.setIncomeInUsDollars(65000);
        adRequest.setNetworkExtras(millennialExtras);

        adView.loadAd(adRequest);
        // This stays false until markReady is called.
        this.ready = false;
        this.marginLeft = this.marginTop = 0;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // This uses the default bottom gravity, because setGravity cannot have run yet.
        layoutParams.addRule(this.gravity, RelativeLayout.TRUE);
        this.container.addView(adView, layoutParams);
    }

    public void markReady() {
        ready = true;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;

        Handler handler = c_2.a.d();
        if (handler != null) {
            handler.post(new VisibilityTask(this));
        }
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;

        Handler handler = c_2.a.d();
        if (handler != null) {
            handler.post(new LayoutTask(this));
        }
    }

    public void onResume() {
    }

    public void show() {
        if (adView != null) {
            Handler handler = c_2.a.d();
            if (handler != null) {
                // The task adds the view if it is absent, for example after hide. Otherwise it
                // only replaces the layout parameters.
                handler.post(new AddViewTask(this));
            }
        }
    }

    public void hide() {
        if (adView != null) {
            // This runs on the calling thread, unlike show, which posts to the handler.
            this.container.removeView(adView);
        }
    }

    public void destroy() {
        if (adView != null) {
            adView.stopLoading();
            adView.destroy();
        }
    }

    public void resume() {
        if (adsEnabled) {
            setVisible(true);
        }
    }

    public void pause() {
        if (adsEnabled) {
            setVisible(false);
        }
    }

    public boolean isReady() {
        return adsEnabled && ready;
    }
}
