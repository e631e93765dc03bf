// Stand-in for AndroidPicker wheelpicker (com.github.gzuliyujiang.wheelpicker, unserved): only what this app calls.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.List;

/** One WheelView of options, with its look. Text sizes are in pixels. */
public class OptionWheelLayout extends FrameLayout {
    private final WheelView wheelView;

    public OptionWheelLayout(Context context) {
        this(context, null);
    }

    public OptionWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        wheelView = new WheelView(context);
        addView(wheelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public WheelView getWheelView() {
        return wheelView;
    }

    public void setData(List<?> data) {
        wheelView.setData(data);
    }

    public void setIndicatorEnabled(boolean enabled) {
        wheelView.setIndicatorEnabled(enabled);
    }

    public void setTextColor(int color) {
        wheelView.textColor = color;
        wheelView.refresh();
    }

    public void setTextSize(float px) {
        wheelView.textSize = px;
        wheelView.refresh();
    }

    public void setSelectedTextColor(int color) {
        wheelView.selectedTextColor = color;
        wheelView.refresh();
    }

    public void setSelectedTextSize(float px) {
        wheelView.selectedTextSize = px;
        wheelView.refresh();
    }

    public void setSelectedTextBold(boolean bold) {
        wheelView.selectedTextBold = bold;
        wheelView.refresh();
    }

    public void setCurtainEnabled(boolean enabled) {
        wheelView.curtainEnabled = enabled;
        wheelView.refresh();
    }

    public void setCurtainColor(int color) {
        wheelView.curtainColor = color;
        wheelView.refresh();
    }
}
