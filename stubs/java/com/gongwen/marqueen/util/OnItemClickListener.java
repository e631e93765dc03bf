// Stand-in for marqueen (com.gongwen.marqueen, unserved): only what this app calls.
package com.gongwen.marqueen.util;

import android.view.View;

public interface OnItemClickListener<V extends View, E> {
    void onItemClickListener(V mView, E mData, int mPosition);
}
