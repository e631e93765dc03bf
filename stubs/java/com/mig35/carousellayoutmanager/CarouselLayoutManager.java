// Stand-in for carousellayoutmanager (com.mig35.carousellayoutmanager, unserved): only what this app calls.
package com.mig35.carousellayoutmanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

/**
 * Lays items out side by side around the horizontal centre, the scroll position deciding which
 * item sits in the middle. With circleLayout the items repeat endlessly in both directions.
 * Only the horizontal orientation is laid out.
 */
public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;

    /** Changes a laid-out child by how far (in items) it is from the centre. */
    public interface PostLayoutListener {
        void transformChild(View child, float itemPositionToCenterDiff, int orientation);
    }

    private final int orientation;
    private final boolean circleLayout;
    private PostLayoutListener postLayoutListener;
    private int itemWidth, itemHeight;
    private float scrollOffset;

    public CarouselLayoutManager(int orientation, boolean circleLayout) {
        this.orientation = orientation;
        this.circleLayout = circleLayout;
    }

    public void setPostLayoutListener(PostLayoutListener listener) {
        postLayoutListener = listener;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * In this stub, only horizontal scrolling is possible, because canScrollVertically keeps the
     * RecyclerView default of false. The library also lays out and scrolls VERTICAL carousels.
     */
    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = state.getItemCount();
        if (count == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        if (itemWidth == 0 || state.didStructureChange()) {
            detachAndScrapAttachedViews(recycler);
            View probe = recycler.getViewForPosition(0);
            addView(probe);
            measureChildWithMargins(probe, 0, 0);
            itemWidth = Math.max(1, getDecoratedMeasuredWidth(probe));
            itemHeight = getDecoratedMeasuredHeight(probe);
            removeAndRecycleView(probe, recycler);
        }
        if (!circleLayout) scrollOffset = Math.max(0, Math.min(scrollOffset, (count - 1) * itemWidth));
        fill(recycler, count);
    }

    /**
     * scrollToPosition is not overridden, so it keeps the empty LayoutManager default. The library
     * moves the carousel so that the given item sits in the centre.
     */
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = state.getItemCount();
        if (count == 0 || itemWidth == 0) return 0;
        float target = scrollOffset + dx;
        if (!circleLayout) target = Math.max(0, Math.min(target, (count - 1) * itemWidth));
        int consumed = Math.round(target - scrollOffset);
        scrollOffset += consumed;
        fill(recycler, count);
        return consumed;
    }

    /** Pixels to scroll so that the item nearest the centre sits exactly in it. */
    int getOffsetToCenter() {
        if (itemWidth == 0) return 0;
        return Math.round(Math.round(scrollOffset / itemWidth) * (float) itemWidth - scrollOffset);
    }

    private void fill(RecyclerView.Recycler recycler, int count) {
        detachAndScrapAttachedViews(recycler);
        float center = scrollOffset / itemWidth;
        int reach = getWidth() / (2 * itemWidth) + 1;
        int first = Math.round(center);
        Set<Integer> used = new HashSet<>();
        for (int step = 0; step <= 2 * reach; step++) {
            int index = first + (step % 2 == 0 ? step / 2 : -(step + 1) / 2);
            int position = circleLayout ? Math.floorMod(index, count) : index;
            if (position < 0 || position >= count || !used.add(position)) continue;
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            float diff = index - center;
            int left = Math.round(getWidth() / 2f + diff * itemWidth - itemWidth / 2f);
            int top = (getHeight() - itemHeight) / 2;
            layoutDecoratedWithMargins(child, left, top, left + getDecoratedMeasuredWidth(child), top + getDecoratedMeasuredHeight(child));
            if (postLayoutListener != null) postLayoutListener.transformChild(child, diff, orientation);
        }
        for (RecyclerView.ViewHolder holder : recycler.getScrapList().toArray(new RecyclerView.ViewHolder[0])) {
            recycler.recycleView(holder.itemView);
        }
    }
}
