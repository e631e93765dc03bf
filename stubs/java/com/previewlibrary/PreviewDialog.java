// Stand-in for previewlibrary (com.previewlibrary, unserved): the preview screen of GPreviewBuilder.
package com.previewlibrary;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.loader.MySimpleTarget;

import java.util.ArrayList;
import java.util.List;

/** Full-screen pager of the images, loaded through ZoomMediaLoader's loader. */
public class PreviewDialog extends DialogFragment {
    static final String URLS = "urls", INDEX = "index", SINGLE_FLING = "singleFling", SHOW_TYPE = "showType";

    /**
     * This stub shows the preview as a full-screen DialogFragment inside the caller's activity.
     * The library starts its own preview activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = requireArguments();
        List<String> urls = args.getStringArrayList(URLS);
        final List<String> pages = urls == null ? new ArrayList<>() : urls;
        final boolean closeOnTap = args.getBoolean(SINGLE_FLING);
        final boolean ownSize = args.getBoolean(SHOW_TYPE);
        ViewPager pager = new ViewPager(requireContext());
        pager.setId(View.generateViewId());
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup parent, int position) {
                FrameLayout page = new FrameLayout(parent.getContext());
                // Pages here are plain ImageViews with no pinch or double-tap zoom. The library's
                // preview pages are zoomable.
                ImageView image = new ImageView(parent.getContext());
                image.setScaleType(ownSize ? ImageView.ScaleType.CENTER : ImageView.ScaleType.FIT_CENTER);
                ProgressBar progress = new ProgressBar(parent.getContext());
                page.addView(image, new FrameLayout.LayoutParams(-1, -1));
                page.addView(progress, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
                if (closeOnTap) image.setOnClickListener(v -> dismissAllowingStateLoss());
                String url = pages.get(position);
                MySimpleTarget target = new MySimpleTarget() {
                    @Override
                    public void onResourceReady() {
                        progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        progress.setVisibility(View.GONE);
                        if (errorDrawable != null) image.setImageDrawable(errorDrawable);
                    }
                };
                if (url != null && url.toLowerCase().endsWith(".gif")) {
                    ZoomMediaLoader.getInstance().getLoader().displayGifImage(PreviewDialog.this, url, image, target);
                } else {
                    ZoomMediaLoader.getInstance().getLoader().displayImage(PreviewDialog.this, url, image, target);
                }
                parent.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup parent, int position, @NonNull Object object) {
                parent.removeView((View) object);
            }
        });
        pager.setCurrentItem(args.getInt(INDEX));
        return pager;
    }

    @Override
    public void onStop() {
        ZoomMediaLoader.getInstance().getLoader().onStop(this);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        ZoomMediaLoader.getInstance().getLoader().clearMemory(requireContext());
        super.onDestroy();
    }
}
