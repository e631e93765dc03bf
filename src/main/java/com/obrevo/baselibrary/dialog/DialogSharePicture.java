/*
 * Shows a full-width share card with a remote image, a title and a QR code for the link, plus
 * cancel, two share buttons and a save button. Each of the last three asks for storage read and
 * write permission. It then renders the card layout into a bitmap, writes it as a PNG under a
 * shareData folder on external storage, adds it to the system gallery and asks for a media scan.
 * The saved file's absolute path goes to the listener for the two share buttons, or a success
 * toast is shown for save, and the dialog closes. Call setListener before the user taps share, or
 * the share callbacks are skipped.
 */
package com.obrevo.baselibrary.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.obrevo.baselibrary.R;
import com.obrevo.baselibrary.utils.ConvertUtils;
import com.obrevo.baselibrary.utils.ResUtils;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Calendar;

public class DialogSharePicture extends Dialog implements View.OnClickListener {

    private String title;
    private String mainImage;
    private String link;
    private Context context;

    /**
     * Receives the saved image path for the two share buttons. It stays null until setListener is
     * called, and while it is null those buttons only save the image and close the dialog.
     */
    private OnItemClickListener itemClickListener;
    /**
     * Root of the card that is rendered to the image. It is assigned in initView, so it stays null
     * until onCreate has run.
     */
    LinearLayout llPicture;

    public DialogSharePicture(Context context, String mainImage, String title, String link) {
        super(context, R.style.dialog);
        this.context = context;
        this.mainImage = mainImage;
        this.title = title;
        this.link = link;

        // Window sizing runs here in the constructor, before onCreate sets the content view.
        init();
    }

    private void init() {
        Window window = getWindow();
        if (null != window) {
            // Zero decor padding together with MATCH_PARENT width makes the dialog span the full
            // screen width instead of the theme's inset width.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_picture);
        initView();
    }

    private void initView() {
        llPicture = findViewById(R.id.ll_picture);
        ImageView ivMainImage = findViewById(R.id.iv_mainImage);
        TextView tvTitle = findViewById(R.id.tv_title);
        ImageView ivQrCode = findViewById(R.id.iv_qr_code);
        Glide.with(context).load(mainImage).into(ivMainImage);
        tvTitle.setText(title);
        //生成二维码
        Bitmap bitmap = CodeUtils.createImage(link, ConvertUtils.dp2px(64), ConvertUtils.dp2px(64), null);
        ivQrCode.setImageBitmap(bitmap);

        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_share_wx).setOnClickListener(this);
        findViewById(R.id.tv_share_wx_circle).setOnClickListener(this);
        findViewById(R.id.tv_share_save_picture).setOnClickListener(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (view.getId() == R.id.tv_share_wx) {
            // The context must be an Activity because RxPermissions is built from it, and any
            // other Context fails this cast. A denial only shows a toast and leaves the dialog
            // open, so the user can try again.
            new RxPermissions((Activity) context)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(b -> {
                        if (b) {// 在android 6.0之前会默认返回true
                            // Share type 1 routes the saved path to onWxOnClick. The branches
                            // below pass 2 for the circle callback and 3 for the save-only toast.
                            viewSaveToImage(llPicture, 1);
                        } else {
                            ToastUtils.showShortToast(ResUtils.getString(R.string.please_open_permission));
                        }
                    });
        } else if (view.getId() == R.id.tv_share_wx_circle) {
            new RxPermissions((Activity) context)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(b -> {
                        if (b) {// 在android 6.0之前会默认返回true
                            viewSaveToImage(llPicture, 2);
                        } else {
                            ToastUtils.showShortToast(ResUtils.getString(R.string.please_open_permission));
                        }
                    });
        } else if (view.getId() == R.id.tv_share_save_picture) {
            new RxPermissions((Activity) context)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(b -> {
                        if (b) {// 在android 6.0之前会默认返回true
                            viewSaveToImage(llPicture, 3);
                        } else {
                            ToastUtils.showShortToast(ResUtils.getString(R.string.please_open_permission));
                        }
                    });
        }

    }

    /**
     * Returns this so the call can be chained, as in new
     * DialogSharePicture(...).setListener(l).show().
     */
    public DialogSharePicture setListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    /**
     * 保存截图
     */
    private void viewSaveToImage(View view, int shareType) {
        // Runs inside the permission callback. The card's current width and height size the
        // bitmap, so the card must already be laid out.
        view.setDrawingCacheEnabled(true);
//定义要导出的位图的质量（对于JPEG格式是无用的)
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
//背景颜色
        view.setDrawingCacheBackgroundColor(Color.WHITE);
//将View绘制成位图
        Bitmap bitmap = loadBitmapFromView(view);

        // This stays empty when storage is not mounted or the write fails. The callbacks below
        // then do not run and a failure toast is shown instead.
        String file_app = "";
        try {
            //存储sdcard路径
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                //创建文件夹
                String path = Environment.getExternalStorageDirectory() + "/shareData/";
                // If the folder cannot be created, opening the stream below throws and the outer
                // catch treats the save as failed.
                File appDir = new File(path);
                if (!appDir.exists()) {
                    appDir.mkdirs();
                }

                //文件名
                String fileName = String.valueOf(Calendar.getInstance().getTimeInMillis());
                //实例化文件和写入流
                File file = new File(path, fileName + ".png");
                // The name is the current time in milliseconds, so each save normally gets a new
                // file. Two saves within one millisecond share a name, and the second overwrites
                // the first.
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                // close runs in finally, so the stream is released even when compress or flush
                // throws; that exception still reaches the outer catch. PNG is lossless, so
                // compress ignores the quality value of 90.
                try {
                    //压缩文件
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
                    fileOutputStream.flush();
                } finally {
                    fileOutputStream.close();
                }
                // The path is recorded only after the write completes.
                file_app = file.getAbsolutePath();


                // 把文件插入到系统图库
                try {
                    // The saved file is also inserted into the gallery under its own millisecond
                    // name. A FileNotFoundException here is only logged and does not undo the
                    // success already recorded in file_app.
                    MediaStore.Images.Media.insertImage(context.getContentResolver(),
                            file_app, Calendar.getInstance().getTimeInMillis() + ".png", null);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                // 通知图库更新
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(file)));
            } else {
                // This is caught just below, so unmounted storage only logs here and is reported
                // as a failure after the catch.
                throw new Exception("创建文件失败!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Logs the path at error level; it is empty when the save failed.
        Log.e("imagePath=", file_app);
        // The callbacks run only when the write succeeded.
        if (file_app.isEmpty()) {
            ToastUtils.showShortToast("保存图片失败");
        } else if (shareType == 1) {//分享到微信好友
            if (itemClickListener != null) {
                itemClickListener.onWxOnClick(file_app);
            }

        } else if (shareType == 2) {//分享到朋友圈
        if (itemClickListener != null) {
                itemClickListener.onWxCircleOnClick(file_app);
            }

        } else if (shareType == 3) {
            ToastUtils.showShortToast("保存图片成功");
        }

        // The dialog closes after every save attempt, whether or not it succeeded.
        dismiss();

// 销毁缓存信息，持有bitmap的时候调用它，而不是 setDrawingCacheEnabled(false)
        view.destroyDrawingCache();

    }

    //    View控件变成Bitmap
    private Bitmap loadBitmapFromView(View view) {
        // createBitmap throws for a zero width or height, so the view must already have a non-zero
        // size from layout.
        int w = view.getWidth();
        int h = view.getHeight();

        // ARGB_8888 takes 4 bytes per pixel, so a 1080 by 1500 card needs about 6.5 MB.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */

        view.layout(0, 0, w, h);
        // layout keeps the current size at the origin, then draw renders the view and all its
        // children onto the white canvas.
        view.draw(c);

        return bmp;
    }

    /**
     * The two share methods receive the absolute path of the saved PNG. The save button reports
     * through a toast instead.
     */
    public interface OnItemClickListener {
        void onWxOnClick(String imagePath);

        void onWxCircleOnClick(String imagePath);

        void onSavePictureOnClick();
    }

}
