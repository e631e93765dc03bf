/*
 * Shows a full-width sheet anchored to the bottom that offers camera, gallery or cancel. Each
 * choice starts PictureSelector from the context cast to Activity and then dismisses, so the
 * context must be an Activity and results arrive in that Activity under request code 909 for the
 * camera or 188 for the gallery. The camera always takes one cropped-ratio image, while the
 * gallery allows up to maxSelectNum images, preselecting the list given to the first constructor.
 */
package com.obrevo.baselibrary.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.obrevo.baselibrary.R;
import com.obrevo.baselibrary.utils.pictureselect.GlideEngine;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DialogSelectPicture extends Dialog implements View.OnClickListener {
    private Context context;
    private int maxSelectNum = 1;
    /**
     * Starts as an empty list so that selectionMedia is never handed null when a constructor
     * receives no list.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private boolean isCrop;
    private int chooseType;

    /**
     * A null list keeps the empty default instead of replacing it.
     */
    public DialogSelectPicture(Context context, int maxSelectNum, List<LocalMedia> list, boolean isCrop) {
        super(context, R.style.dialog);
        this.context = context;
        this.maxSelectNum = maxSelectNum;
        if (list != null) {
            this.list = list;
        }
        this.isCrop = isCrop;
        init();
    }

    /**
     * This constructor leaves the preselected list empty, so the gallery opens with nothing
     * preselected.
     */
    public DialogSelectPicture(Context context, int maxSelectNum, boolean isCrop, int chooseType) {
        super(context, R.style.dialog);
        this.context = context;
        this.maxSelectNum = maxSelectNum;
        this.isCrop = isCrop;
        this.chooseType = chooseType;
        init();
    }


    /**
     * 检查能否在缓存目录创建并读取临时文件
     */
    private boolean isCanCompressImage() {
        // Builds a path in the library's disk cache directory, creates missing parent directories
        // and the file, then opens it for reading; it returns true only if all of that succeeds,
        // any exception gives false, and the stream is closed in finally.
        FileInputStream inputStream = null;
        try {
            String newPath = PictureFileUtils.getDiskCacheDir(context) + "a.png";
            File tempFile = new File(newPath);
            String cameraFilePath = tempFile.getParentFile().getAbsolutePath();
            File myCaptureFile = new File(cameraFilePath);
            if (!myCaptureFile.exists()) {
                myCaptureFile.mkdirs();
            }
            if (!tempFile.exists()) {
                tempFile.delete();
            }
            // createNewFile returns false without throwing when the file already exists, so an
            // existing file still passes.
            tempFile.createNewFile();
            inputStream = new FileInputStream(newPath);
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Zero decor padding plus MATCH_PARENT width lets the sheet span edge to edge, and bottom
     * gravity pins it to the foot of the screen.
     */
    private void init() {
        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            window.setAttributes(lp);
        }
    }

    /**
     * A null list is ignored and the previous selection is kept.
     */
    private void setSelectList(List<LocalMedia> list) {
        if (list == null) {
            return;
        }
        this.list = list;
    }


    public int getMaxSelectNum() {
        return maxSelectNum;
    }

    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    /**
     * The layout is set here rather than in the constructor, so the views exist only once the
     * dialog is first created for showing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_selector_picture);
        initView();
    }

    private void initView() {
        findViewById(R.id.tv_Camera).setOnClickListener(this);
        findViewById(R.id.tv_System_picture).setOnClickListener(this);
        findViewById(R.id.tv_Cancel).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_Camera) {
            // Single selection from a camera shot, cropped to 1:1 when isCrop is set and
            // compressed, with the result returned under request code 909.
            PictureSelector.create((Activity) context)
                    .openCamera(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .selectionMode(1)// 单选
                    .maxSelectNum(1)
                    .enableCrop(isCrop)
                    .compress(true)
                    .withAspectRatio(1, 1)
                    .minimumCompressSize(300)
                    .cropCompressQuality(80)
                    .forResult(909);
            // Dismissing straight away is fine because the picker runs as its own activity and
            // reports back to the Activity, not to this dialog.
            dismiss();
        } else if (id == R.id.tv_System_picture) {
            // Multi-select up to maxSelectNum images, with the camera tile turned off and the
            // current list preselected; cropping uses a 1:1 ratio at 600 x 600, and the result
            // returns under 188.
            PictureSelector.create((Activity) context)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .selectionMode(2)// 多选
                    .isCamera(false)
                    .imageFormat(".png")
                    .maxSelectNum(maxSelectNum)
                    .selectionMedia(list)
                    .enableCrop(isCrop)
                    .compress(true)
                    .withAspectRatio(1, 1)
                    .cropWH(600, 600)
                    .minimumCompressSize(300)
                    .cropCompressQuality(80)
                    .forResult(188);
            dismiss();
        } else if (id == R.id.tv_Cancel) {
            dismiss();
        }
    }
}
