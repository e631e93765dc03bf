/*
 * Builds an intent that opens an APK file in the system installer. It picks the URI form that the
 * running Android version accepts.
 */
package com.obrevo.baselibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.obrevo.baselibrary.global.ContextUtils;
import com.obrevo.baselibrary.service.MyFileProvider;

import java.io.File;

public class APKVersionCodeUtils {

    /**
     * 安装 apk 的 Intent；7.0 起经 MyFileProvider（authority：包名, 与清单中的 FileProvider 相同）授权
     */
    public static Intent getInstallAppIntent(File file) {
        Context context = ContextUtils.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = MyFileProvider.getUriForFile(context, context.getPackageName(), file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK allows the intent to be started from the application context, which has no task
        // of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
