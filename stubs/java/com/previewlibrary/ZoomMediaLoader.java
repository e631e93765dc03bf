// Stand-in for previewlibrary (com.previewlibrary, unserved): only what this app calls.
package com.previewlibrary;

import com.previewlibrary.loader.IZoomMediaLoader;

/** Holds the image loader set by the app. */
public class ZoomMediaLoader {
    private static final ZoomMediaLoader INSTANCE = new ZoomMediaLoader();
    private IZoomMediaLoader loader;

    public static ZoomMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IZoomMediaLoader loader) {
        this.loader = loader;
    }

    public IZoomMediaLoader getLoader() {
        if (loader == null) throw new IllegalStateException("ZoomMediaLoader.init() was not called");
        return loader;
    }
}
