/*
 * Builds a carousel from two children: a pager whose pages are inflated per item and filled by a
 * callback, and a row of dots drawn over its bottom edge. setData rebuilds pages and dots
 * together, and page changes recolor the dots. A self-reposting runnable advances pages while
 * autoplay is on, there is more than one page and the view is attached. count is shared by the
 * adapter, the dot loop and the autoplay task, so all three follow the last setData call.
 */
package com.obrevo.baselibrary.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

/**
 * 轮播：每条数据用 layoutRes 生成一页，由 BindView 填充；可自动翻页，底部圆点指示
 */
public class CustomBanner extends FrameLayout {

    /**
     * Delay between automatic page turns, in milliseconds.
     */
    private static final long INTERVAL = 3000;
    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private boolean autoPlay;
    /**
     * Page count from the last setData call. It is 0 before any data arrives, which keeps autoplay
     * idle.
     */
    private int count;

    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            // The check runs on every tick, so turning autoplay off or loading a single page ends
            // the cycle with no other cleanup.
            if (autoPlay && count > 1) {
                // Wraps from the last page back to the first. With 4 pages, item 3 moves to
                // (3+1)%4 = 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
                // Reposting itself keeps the loop alive until the check above fails or the
                // callbacks are removed.
                postDelayed(this, INTERVAL);
            }
        }
    };

    public CustomBanner(Context context) {
        this(context, null);
    }

    public CustomBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // 高度非固定时取最高一页的高度
                if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                    int height = 0;
                    for (int i = 0; i < getChildCount(); i++) {
                        View child = getChildAt(i);
                        child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                        height = Math.max(height, child.getMeasuredHeight());
                    }
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        // The pager is added first, so the indicator added next draws on top of it.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        indicator = new LinearLayout(context);
        int padding = ScreenUtils.dip2px(context, 8);
        indicator.setPadding(padding, padding, padding, padding);
        indicator.setGravity(Gravity.CENTER);
        // Spans the width and sits at the bottom, with its dots centred until setIndicatorGravity
        // changes that.
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    public void setData(final List<?> data, final int layoutRes, final BindView bindView) {
        // Null data gives zero pages and no dots, and the adapter never reads the list.
        count = data == null ? 0 : data.size();
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return count;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page object is its own view, so identity is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View itemView = LayoutInflater.from(getContext()).inflate(layoutRes, container, false);
                // bind runs every time a page is created, including when the pager recreates a
                // page it dropped earlier, so it must set up the whole view each time.
                bindView.bind(data.get(position), itemView, position);
                container.addView(itemView);
                return itemView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Old dots are cleared so the dot count always equals count.
        indicator.removeAllViews();
        int size = ScreenUtils.dip2px(getContext(), 6);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            // A half-dot margin on each side leaves one dot width between neighbours: 6 dp dots
            // with 6 dp gaps.
            lp.setMargins(size / 2, 0, size / 2, 0);
            indicator.addView(dot, lp);
        }
        // A fresh adapter starts at item 0, so the first dot is highlighted. With no dots this
        // does nothing.
        updateIndicator(0);
    }

    /**
     * Turning autoplay on does not start the loop by itself. startAutoPlay or attaching to a
     * window does.
     */
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (!autoPlay) {
            removeCallbacks(playTask);
        }
    }

    public void startAutoPlay() {
        // Clearing first means repeated calls never stack several timers.
        removeCallbacks(playTask);
        if (autoPlay && count > 1) {
            postDelayed(playTask, INTERVAL);
        }
    }

    public void setIndicatorVisibility(boolean visible) {
        indicator.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 0 居左，1 居中，2 居右
     */
    public void setIndicatorGravity(int gravity) {
        // Any value other than 0 or 2 centres the dots.
        indicator.setGravity(gravity == 0 ? Gravity.START : gravity == 2 ? Gravity.END : Gravity.CENTER);
    }

    private void updateIndicator(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            // Each dot gets a new drawable, so dots share no state. The current one is solid white
            // and the rest are white at alpha 0x80.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching restarts autoplay and detaching stops it, so the task never runs while the
        // view is off the window.
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(playTask);
        super.onDetachedFromWindow();
    }

    /**
     * The item arrives as Object. Implementations cast it to the element type of the list passed
     * to setData.
     */
    public interface BindView {
        void bind(Object data, View itemView, int position);
    }
}
