// Stand-in for AndroidPicker wheelpicker (com.github.gzuliyujiang.wheelpicker, unserved): only what this app calls.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionPickedListener {
    void onOptionPicked(int position, Object item);
}
