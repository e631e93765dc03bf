/*
 * Gives the picture library a local file path for a URL: Glide downloads the image and the cached
 * file's path is returned, or an empty string on failure; createCacheEngine hands out one shared
 * instance.
 */
package com.obrevo.baselibrary.utils.pictureselect;

import android.content.Context;

import com.luck.picture.lib.engine.CacheResourcesEngine;

import java.io.File;

public class GlideCacheEngine implements CacheResourcesEngine {
    private static GlideCacheEngine instance;
    private static final int GLIDE_VERSION = 4;

    @Override
    public String onCachePath(Context context, String url) {
        File cacheFile = null;
        // GLIDE_VERSION is fixed at 4, so the 4.x path is always taken, and it blocks until the
        // download ends.
        if (GLIDE_VERSION >= 4) {
            cacheFile = ImageCacheUtils.getCacheFileTo4x(context, url);
        } else {
            cacheFile = ImageCacheUtils.getCacheFileTo3x(context, url);
        }
        if (cacheFile != null) {
            return cacheFile.getAbsolutePath();
        }
        return "";
    }

    private GlideCacheEngine() {
    }

    public static GlideCacheEngine createCacheEngine() {
        if (null == instance) {
            synchronized (GlideCacheEngine.class) {
                if (null == instance) {
                    instance = new GlideCacheEngine();
                }
            }
        }
        return instance;
    }
}
