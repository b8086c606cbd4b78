/*
 * A task posted by AdBanner.setVisible that applies the owner's visible flag as it is at run time.
 * GONE also frees the banner's layout space.
 */
package com.game.JewelsLegend.ads;

import android.view.View;

class VisibilityTask implements Runnable {
    final AdBanner owner;

    VisibilityTask(AdBanner banner) {
        this.owner = banner;
    }

    @Override
    public void run() {
        if (this.owner.visible) {
            this.owner.adView.setVisibility(View.VISIBLE);
        } else {
            this.owner.adView.setVisibility(View.GONE);
        }
    }
}
