// Stand-in for previewlibrary (com.previewlibrary, unserved): only what this app calls.
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

/** Told by the IZoomMediaLoader how a load ended. */
public interface MySimpleTarget {
    void onResourceReady();

    void onLoadFailed(Drawable errorDrawable);
}
