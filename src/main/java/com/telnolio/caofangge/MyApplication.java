/*
 * Sets up third-party libraries once at process startup, in this order: multidex, the base
 * library, EsignSdk signing, WeChat registration, image preview loading, and the shared video
 * player configuration.
 */
package com.telnolio.caofangge;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.multidex.MultiDex;

import cn.ittiger.player.Config;
import cn.ittiger.player.PlayerManager;
import cn.ittiger.player.factory.ExoPlayerFactory;

import com.esign.esignsdk.EsignSdk;
import com.telnolio.caofangge.goods.adapter.TestImageLoader;
import com.previewlibrary.ZoomMediaLoader;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obrevo.baselibrary.BaseLibarayUtils;

public class MyApplication extends Application {

    //E签宝申请key
    String key = "YOUR_ESIGN_KEY";
    //E签宝申请key对应的license
    String license = "YOUR_ESIGN_LICENSE";
    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        //初始化第三方库
        BaseLibarayUtils.init(this);
        // Initialises the EsignSdk singleton with the key and license fields above.
        EsignSdk.getInstance().init(key, license);
        regToWx();
        ZoomMediaLoader.getInstance().init(new TestImageLoader());
        // The player config uses ExoPlayer, allows small-window playback and turns on caching;
        // PlayerManager.loadConfig makes it the global setting.
        Config config = new Config.Builder(this)
                .buildPlayerFactory(new ExoPlayerFactory(this))
                .enableSmallWindowPlay()
                .cache(true)
                .build();

        PlayerManager.loadConfig(config);

    }

    private static final String APP_ID = "YOUR_WX_APP_ID";
    private IWXAPI api;
    /**
     * Creates the WeChat API with APP_ID and registers the app. It then listens for the WeChat
     * refresh broadcast and registers again each time that broadcast arrives.
     */
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        api.registerApp(APP_ID);
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                //将该app注册到微信
                api.registerApp(APP_ID);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }


}
