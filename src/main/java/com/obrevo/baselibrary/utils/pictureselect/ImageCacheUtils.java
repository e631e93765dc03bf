package com.obrevo.baselibrary.utils.pictureselect;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;

/**
 * 图片缓存
 */
public class ImageCacheUtils {
    /**
     * 通过url拿到加载完成后的图片缓存文件(Glide Version 4.x)
     *
     * @param context Context
     * @param url     String
     * @return File  缓存文件
     */
    public static File getCacheFileTo4x(Context context, String url) {
        try {
            // get() blocks the calling thread until the download finishes. Any failure, including
            // interruption, is printed and returns null.
            return Glide.with(context)
                    .downloadOnly()
                    .load(url)
                    .submit().get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 通过url拿到加载完成后的图片缓存文件(Glide Version 3.x)
     *
     * @param context Context
     * @param url     String
     * @return File
     */
    public static File getCacheFileTo3x(Context context, String url) {
        try {
            // SIZE_ORIGINAL asks for the source file at its original dimensions, with no resizing.
            // get() blocks until it is ready.
            return Glide.with(context)
                    .load(url)
                    .downloadOnly(
                            Target.SIZE_ORIGINAL,
                            Target.SIZE_ORIGINAL).get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
