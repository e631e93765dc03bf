// Stand-in for AndroidPicker wheelpicker (com.github.gzuliyujiang.wheelpicker, unserved): only what this app calls.
package com.github.gzuliyujiang.wheelpicker.contract;

/** month is 1..12. */
public interface OnDatimePickedListener {
    void onDatimePicked(int year, int month, int day, int hour, int minute, int second);
}
