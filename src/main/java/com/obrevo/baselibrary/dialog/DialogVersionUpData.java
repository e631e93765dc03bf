/*
 * Shows a version update prompt that the back key and outside touches cannot close. Its title and
 * message are filled in by setTitle and setContent after construction. Confirm hands the download
 * address to whichever app handles ACTION_VIEW for it, and back only closes the prompt. A download
 * listener drives a progress dialog. Progress values are posted through a Handler as messages with
 * what 1166, and on completion the listener starts the install intent built for the file at
 * apkPath.
 */
package com.obrevo.baselibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.obrevo.baselibrary.R;
import com.obrevo.baselibrary.net.LoadListener;
import com.obrevo.baselibrary.utils.APKVersionCodeUtils;
import com.obrevo.baselibrary.utils.LogUtils;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.io.File;

public class DialogVersionUpData extends Dialog implements View.OnClickListener {

    private String downloadUrl;
    private Context context;
    private TextView tvTitle;
    private TextView tvContent;
    private String apkPath = "";
    private boolean isOpen;

    public DialogVersionUpData(Context context, String downloadUrl) {
        super(context, R.style.dialog);
        // The content is set in the constructor rather than in onCreate, so initViews finds the
        // views at once and setTitle or setContent work before show().
        setContentView(R.layout.dialog_version_updata);
        this.downloadUrl = downloadUrl;
        this.context = context;
        setParams();
        initViews();
    }

    public void setTitle(String content) {
        // Adds a prefix, so setTitle("X") shows 版本号VX.
        tvTitle.setText("版本号V" + content);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    private void initViews() {
        findViewById(R.id.dialog_back).setOnClickListener(this);
        findViewById(R.id.dialog_confirm).setOnClickListener(this);
        tvTitle = ((TextView) findViewById(R.id.dialog_title));
        tvContent = ((TextView) findViewById(R.id.dialog_message));

    }

    /**
     * Built with the no-argument constructor, it handles messages on the looper of the thread that
     * creates the dialog. onProgress hands each value over to that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            int ag = msg.arg1;
            // Only code 1166, sent by onProgress, is handled, and arg1 carries the progress value.
            if (what == 1166) {
                if (dialogProgress != null) {
                    dialogProgress.setProgress(ag);
                }
            }
        }

    };
    DialogProgress dialogProgress;
    LoadListener loadListener = new LoadListener() {
        @Override
        public void onStartDownload() {
            // The progress dialog is created on the first start and reused on later ones.
            if (dialogProgress == null) {
                dialogProgress = new DialogProgress(context);
            }
            dialogProgress.show();
        }

        @Override
        public void onProgress(int progress) {
            Message message = new Message();
            message.what = 1166;
            message.arg1 = progress;
            handler.sendMessage(message);
        }

        @Override
        public void onFinishDownload() {
            LogUtils.e("下载完成");
            if (dialogProgress != null) {
                dialogProgress.dismiss();
            }
            File file = new File(apkPath);
            Intent intent = APKVersionCodeUtils.getInstallAppIntent(file);
            context.getApplicationContext().startActivity(intent);
        }

        @Override
        public void onFail(String error) {
            if (dialogProgress != null) {
                dialogProgress.dismiss();
            }
            ToastUtils.showShortToast("下载失败 请到应用市场更新" + error);
        }
    };

    private void setParams() {
        // Only the back button in the layout can close the prompt.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Alpha 0 makes the window background fully transparent, so only the layout's own
        // background shows.
        getWindow().getDecorView().getBackground().setAlpha(0);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_back) {
            dismiss();
        } else if (v.getId() == R.id.dialog_confirm) {
            Uri uri = Uri.parse(downloadUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
    }
}
