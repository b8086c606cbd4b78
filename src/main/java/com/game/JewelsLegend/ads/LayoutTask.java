/*
 * A task posted by AdBanner.setGravity that rebuilds the banner's layout parameters from the
 * owner's gravity and margins at run time.
 */
package com.game.JewelsLegend.ads;

import android.widget.RelativeLayout;

class LayoutTask implements Runnable {
    final AdBanner owner;

    LayoutTask(AdBanner banner) {
        this.owner = banner;
    }

    @Override
    public void run() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(this.owner.gravity, RelativeLayout.TRUE);
        layoutParams.leftMargin = this.owner.marginLeft;
        layoutParams.topMargin = this.owner.marginTop;
        // This does not check that the view is still in the container.
        this.owner.adView.setLayoutParams(layoutParams);
    }
}
