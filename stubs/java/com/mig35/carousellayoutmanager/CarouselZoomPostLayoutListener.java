// Stand-in for carousellayoutmanager (com.mig35.carousellayoutmanager, unserved): only what this app calls.
package com.mig35.carousellayoutmanager;

import android.view.View;

/** Shrinks items the further they are from the centre. */
public class CarouselZoomPostLayoutListener implements CarouselLayoutManager.PostLayoutListener {

    @Override
    public void transformChild(View child, float itemPositionToCenterDiff, int orientation) {
        float scale = 1f - 0.2f * Math.min(Math.abs(itemPositionToCenterDiff), 2f);
        child.setScaleX(scale);
        child.setScaleY(scale);
    }
}
