/*
 * Spaces a RecyclerView's grid items and paints the gaps between them. getItemOffsets reserves
 * room around each child based on the grid's span count. onDraw fills a strip below and to the
 * right of each laid-out child with the builder's color. The Builder collects the color, both
 * spans and whether the last row keeps its bottom gap. The private constructor copies them once,
 * rounding the float spans to whole pixels, so the decoration does not change after build.
 */
package com.telnolio.caofangge.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的间隔: 列间 horizontalSpan, 行间 verticalSpan, 用 color 填充
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int horizontalSpan;
    private final int verticalSpan;
    private final boolean showLastLine;

    private GridItemDecoration(Builder builder) {
        paint.setColor(builder.color);
        horizontalSpan = Math.round(builder.horizontalSpan);
        verticalSpan = Math.round(builder.verticalSpan);
        showLastLine = builder.showLastLine;
    }

    /**
     * Any layout manager other than GridLayoutManager, including none at all, counts as one
     * column, so the offsets then treat the list as a single span.
     */
    private int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = spanCount(parent);
        int count = state.getItemCount();
        int column = position % spanCount;
        // Splits horizontalSpan so that every column gives up the same total width. For example,
        // with horizontalSpan 30 and 3 spans, column 0 gets left 0 and right 20, column 1 gets
        // left 10 and right 10, and column 2 gets left 20 and right 0. Integer division can shift
        // a pixel when the span does not divide evenly.
        outRect.left = column * horizontalSpan / spanCount;
        outRect.right = horizontalSpan - (column + 1) * horizontalSpan / spanCount;
        // The last row holds count % spanCount items, or a full spanCount when that remainder is
        // 0. With 7 items and 3 spans, positions from 6 up are in the last row; with 6 items,
        // positions from 3 up are.
        boolean lastRow = position >= count - (count % spanCount == 0 ? spanCount : count % spanCount);
        outRect.bottom = lastRow && !showLastLine ? 0 : verticalSpan;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bottom strip reaches horizontalSpan past the child's right edge, so it also
            // fills the corner where the right and bottom gaps meet.
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + horizontalSpan, child.getBottom() + verticalSpan, paint);
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + horizontalSpan, child.getBottom(), paint);
        }
    }

    public static class Builder {
        private int color;
        private float horizontalSpan;
        private float verticalSpan;
        private boolean showLastLine = true;

        public Builder(Context context) {
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setHorizontalSpan(float horizontalSpan) {
            this.horizontalSpan = horizontalSpan;
            return this;
        }

        public Builder setVerticalSpan(float verticalSpan) {
            this.verticalSpan = verticalSpan;
            return this;
        }

        public Builder setShowLastLine(boolean showLastLine) {
            this.showLastLine = showLastLine;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }
}
