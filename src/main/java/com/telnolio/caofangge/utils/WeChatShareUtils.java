/*
 * Sends web-page and image shares to WeChat through one lazily created IWXAPI. getInstance must
 * run first to build and register the API. shareUrl and sharePic then build a WXMediaMessage with
 * an optional 120 by 120 thumbnail and pass it to send, which checks that WeChat is installed,
 * stamps a transaction id and picks the chat or timeline scene.
 */
package com.telnolio.caofangge.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obrevo.baselibrary.utils.ToastUtils;

/**
 * 微信分享: scene 0 好友, 1 朋友圈
 */
public class WeChatShareUtils {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static WeChatShareUtils instance;
    private final IWXAPI api;

    /**
     * Uses the application context, so the singleton does not keep the calling activity alive.
     */
    private WeChatShareUtils(Context context) {
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, false);
        api.registerApp(APP_ID);
    }

    /**
     * Synchronized so two threads cannot both see null and build two instances; the context passed
     * on later calls is ignored.
     */
    public static synchronized WeChatShareUtils getInstance(Context context) {
        if (instance == null) {
            instance = new WeChatShareUtils(context);
        }
        return instance;
    }

    public void shareUrl(String url, String title, Bitmap thumb, String description, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            // createScaledBitmap stretches to exactly 120 by 120 pixels, so a non-square thumb
            // loses its aspect ratio; filter true smooths the scaling.
            msg.setThumbImage(Bitmap.createScaledBitmap(thumb, 120, 120, true));
        }
        send("webpage", msg, scene);
    }

    public void sharePic(String imagePath, int scene) {
        WXImageObject image = new WXImageObject();
        image.setImagePath(imagePath);
        WXMediaMessage msg = new WXMediaMessage(image);
        // The whole file is decoded only to derive the thumbnail; if decoding returns null, the
        // message is sent without one.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap != null) {
            msg.setThumbImage(Bitmap.createScaledBitmap(bitmap, 120, 120, true));
        }
        send("img", msg, scene);
    }

    private void send(String type, WXMediaMessage msg, int scene) {
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShortToast("未安装微信，请先安装微信！");
            return;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction joins the type with the current millis, for example "img" followed by
        // the timestamp, so repeated shares get distinct ids unless two fall in the same
        // millisecond.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // Only scene 1 selects the timeline; 0 and any other value go to a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
