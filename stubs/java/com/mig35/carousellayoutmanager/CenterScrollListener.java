// Stand-in for carousellayoutmanager (com.mig35.carousellayoutmanager, unserved): only what this app calls.
package com.mig35.carousellayoutmanager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** When a scroll stops, moves the item nearest the centre of a CarouselLayoutManager into it. */
public class CenterScrollListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (newState == RecyclerView.SCROLL_STATE_IDLE && lm instanceof CarouselLayoutManager) {
            int dx = ((CarouselLayoutManager) lm).getOffsetToCenter();
            if (dx != 0) recyclerView.smoothScrollBy(dx, 0);
        }
    }
}
