// Stand-in for AndroidPicker wheelpicker (com.github.gzuliyujiang.wheelpicker, unserved): only what this app calls.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.WheelView;

import java.util.List;

/** Picks one of a list; on OK the listener gets its position and item (nothing when the list is empty). */
public class OptionPicker extends PickerDialog {
    private final OptionWheelLayout wheelLayout;
    private OnOptionPickedListener onOptionPickedListener;

    public OptionPicker(Activity activity) {
        this(activity, new OptionWheelLayout(activity));
    }

    private OptionPicker(Activity activity, OptionWheelLayout wheelLayout) {
        super(activity, wheelLayout);
        this.wheelLayout = wheelLayout;
    }

    public void setData(List<?> data) {
        wheelLayout.setData(data);
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        onOptionPickedListener = listener;
    }

    public OptionWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    public WheelView getWheelView() {
        return wheelLayout.getWheelView();
    }

    @Override
    protected void onOk() {
        WheelView wheel = wheelLayout.getWheelView();
        if (onOptionPickedListener != null && wheel.getCurrentItem() != null) {
            onOptionPickedListener.onOptionPicked(wheel.getCurrentPosition(), wheel.getCurrentItem());
        }
    }
}
