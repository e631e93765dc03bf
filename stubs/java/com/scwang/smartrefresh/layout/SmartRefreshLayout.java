// Stand-in for SmartRefreshLayout 1.x (unserved): only what this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pull-to-refresh around one content child: a drag down while the content is at its top pulls a
 * header out; released past the header height it refreshes and calls the OnRefreshListener.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    /**
     * Only a pull-down header exists in this stub. The library also offers a footer and pull-up
     * load-more.
     */
    private final TextView header;
    private final int touchSlop;
    private final int headerHeight;
    private OnRefreshListener listener;
    private View content;
    private boolean refreshing, dragging;
    private float downY;
    private final Runnable finish = () -> {
        refreshing = false;
        moveTo(0, true);
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = Math.round(60 * getResources().getDisplayMetrics().density);
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setText("下拉刷新");
        addView(header);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /** Footer behaviour (load-more is done by the list adapter here): nothing to do. */
    public RefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enabled) {
        return this;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    public RefreshLayout finishRefresh(int delayed) {
        removeCallbacks(finish);
        if (refreshing) header.setText("刷新完成");
        postDelayed(finish, delayed);
        return this;
    }

    private View content() {
        if (content == null) {
            for (int i = 0; i < getChildCount() && content == null; i++) {
                if (getChildAt(i) != header) content = getChildAt(i);
            }
        }
        return content;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec), h = MeasureSpec.getSize(heightMeasureSpec);
        header.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
        View c = content();
        if (c != null) {
            measureChild(c, widthMeasureSpec, heightMeasureSpec);
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) w = c.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) h = c.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        header.layout(0, top - headerHeight, r - l, top);
        View c = content();
        if (c != null) c.layout(getPaddingLeft(), top, getPaddingLeft() + c.getMeasuredWidth(), top + c.getMeasuredHeight());
    }

    /**
     * Pulls are detected only by intercepting touches and walking canScrollUp down the touched
     * views. The library also handles nested scrolling from content that supports it.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View c = content();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && c != null
                && ev.getY() - downY > touchSlop && !canScrollUp(c, ev.getX(), ev.getY())) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return !refreshing;
            case MotionEvent.ACTION_MOVE:
                if (refreshing) return false;
                float offset = Math.max(0, (ev.getY() - downY) / 2);
                header.setText(offset >= headerHeight ? "释放立即刷新" : "下拉刷新");
                moveTo(offset, false);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (!refreshing && header.getTranslationY() >= headerHeight) {
                    refreshing = true;
                    header.setText("正在刷新...");
                    moveTo(headerHeight, true);
                    if (listener != null) listener.onRefresh(this);
                } else if (!refreshing) {
                    moveTo(0, true);
                }
                return true;
            default:
                return false;
        }
    }

    /** Whether the view under (x, y) in v's parent coordinates, or one of its ancestors up to v, can scroll up. */
    private static boolean canScrollUp(View v, float x, float y) {
        if (v.canScrollVertically(-1)) return true;
        if (!(v instanceof ViewGroup)) return false;
        ViewGroup g = (ViewGroup) v;
        float cx = x - v.getLeft() - v.getTranslationX() + v.getScrollX(), cy = y - v.getTop() - v.getTranslationY() + v.getScrollY();
        for (int i = g.getChildCount() - 1; i >= 0; i--) {
            View child = g.getChildAt(i);
            if (child.getVisibility() == VISIBLE && cx >= child.getLeft() && cx < child.getRight() && cy >= child.getTop() && cy < child.getBottom()) {
                return canScrollUp(child, cx, cy);
            }
        }
        return false;
    }

    private void moveTo(float offset, boolean animate) {
        for (View v : new View[]{header, content()}) {
            if (v == null) continue;
            if (animate) v.animate().translationY(offset).setDuration(200).start();
            else v.setTranslationY(offset);
        }
    }
}
