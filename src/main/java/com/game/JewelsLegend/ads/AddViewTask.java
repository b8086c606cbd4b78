/*
 * A task posted by AdBanner.show that places the banner's view in its container, using the owner's
 * gravity and margins as they are at run time.
 */
package com.game.JewelsLegend.ads;

import android.widget.RelativeLayout;

class AddViewTask implements Runnable {
    final AdBanner owner;

    AddViewTask(AdBanner banner) {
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
        try {
            // indexOfChild returns -1 when the view is not a child. Otherwise only the parameters
            // are swapped, so the view is never added twice.
            if (this.owner.container.indexOfChild(this.owner.adView) == -1) {
                this.owner.container.addView(this.owner.adView, layoutParams);
            } else {
                this.owner.adView.setLayoutParams(layoutParams);
            }
        } catch (IllegalStateException e) {
            // The failure is printed and the task ends.
            e.printStackTrace();
        }
    }
}
