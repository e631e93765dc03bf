// Stand-in for previewlibrary (com.previewlibrary, unserved): only what this app calls.
package com.previewlibrary;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

/** Opens a full-screen preview of images (see PreviewDialog). The activity must be a FragmentActivity. */
public class GPreviewBuilder {
    private final Activity activity;
    private final Bundle args = new Bundle();

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public GPreviewBuilder setData(List<? extends IThumbViewInfo> data) {
        ArrayList<String> urls = new ArrayList<>();
        for (IThumbViewInfo info : data) urls.add(info.getUrl());
        args.putStringArrayList(PreviewDialog.URLS, urls);
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int index) {
        args.putInt(PreviewDialog.INDEX, index);
        return this;
    }

    /** Whether a tap on the image closes the preview. */
    public GPreviewBuilder setSingleFling(boolean singleFling) {
        args.putBoolean(PreviewDialog.SINGLE_FLING, singleFling);
        return this;
    }

    /** Drag-to-close is not offered by this stand-in. */
    public GPreviewBuilder setDrag(boolean drag) {
        return this;
    }

    /** true: image at its own size; false: scaled to fit the screen. */
    public GPreviewBuilder setSingleShowType(boolean singleShowType) {
        args.putBoolean(PreviewDialog.SHOW_TYPE, singleShowType);
        return this;
    }

    public void start() {
        PreviewDialog dialog = new PreviewDialog();
        dialog.setArguments(args);
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "GPreview");
    }
}
