/*
 * Adapts Glide to the preview library's IZoomMediaLoader so its zoomable viewer can load still
 * images and GIFs. Both display methods load the path into the given ImageView and fall back to an
 * empty-list drawable on failure. Each also relays Glide's outcome to the library's MySimpleTarget
 * so the library can update its own state. The remaining two methods forward the lifecycle stop
 * and memory clearing to Glide.
 */
package com.telnolio.caofangge.goods.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telnolio.caofangge.R;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

public class TestImageLoader implements IZoomMediaLoader {
    @Override
    public void displayImage(final Fragment context, String path, final ImageView imageView, final MySimpleTarget simpleTarget) {
        Glide.with(context)
                .load(path)
                .error(R.mipmap.img_empty_list)
                .fitCenter()
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Failure is reported with null; the Glide exception is not passed on.
                        simpleTarget.onLoadFailed(null);
                        // Returning false lets Glide carry on with its own handling, so the error
                        // drawable is still placed in the view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        simpleTarget.onResourceReady();
                        // Returning false lets Glide set the drawable itself; the listener only
                        // notifies.
                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    public void displayGifImage(final Fragment context, String path, final ImageView imageView, final MySimpleTarget simpleTarget) {
        Glide.with(context)
                .load(path)
                .dontAnimate()
                .error(R.mipmap.img_empty_list)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        simpleTarget.onLoadFailed(null);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        simpleTarget.onResourceReady();
                        return false;
                    }

                })
                .into(imageView);

    }

    @Override
    public void onStop(Fragment context) {
        // Pauses the Glide requests tied to this fragment.
        Glide.with(context).onStop();
    }

    @Override
    public void clearMemory(Context c) {
        // Empties Glide's in-memory cache; Glide requires this call on the main thread.
        Glide.get(c).clearMemory();
    }

}
