// Stand-in for AndroidPicker wheelpicker (com.github.gzuliyujiang.wheelpicker, unserved): only what this app calls.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;

import java.util.Calendar;

/** Picks a date and time; on OK the listener gets its fields (month 1..12). */
public class DatimePicker extends PickerDialog {
    private final DatimeWheelLayout wheelLayout;
    private OnDatimePickedListener onDatimePickedListener;

    public DatimePicker(Activity activity) {
        this(activity, new DatimeWheelLayout(activity));
    }

    private DatimePicker(Activity activity, DatimeWheelLayout wheelLayout) {
        super(activity, wheelLayout);
        this.wheelLayout = wheelLayout;
    }

    public void setOnDatimePickedListener(OnDatimePickedListener listener) {
        onDatimePickedListener = listener;
    }

    public DatimeWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    @Override
    protected void onOk() {
        if (onDatimePickedListener == null) return;
        Calendar c = wheelLayout.getSelected();
        onDatimePickedListener.onDatimePicked(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
    }
}
