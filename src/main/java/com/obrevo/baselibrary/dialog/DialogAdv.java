/*
 * Shows one banner image in a dialog. Tapping the image opens the banner's link through JumpHelper
 * and closes the dialog, while the close icon only closes it. Glide loads the picture
 * asynchronously after construction, so the dialog can appear before its image does.
 */
package com.obrevo.baselibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.obrevo.baselibrary.R;
import com.obrevo.baselibrary.bean.BannerBean;
import com.obrevo.baselibrary.global.JumpHelper;

public class DialogAdv extends Dialog implements View.OnClickListener {
    private Context context;
    private ImageView ivBg;
    private BannerBean bannerBean;

    public DialogAdv(Context context, BannerBean bannerBean) {
        super(context, R.style.dialog);
        this.bannerBean = bannerBean;
        this.context = context;
        setContentView(R.layout.dialog_adv);
        ivBg = findViewById(R.id.iv_bg);
        ivBg.setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        // DATA caches the downloaded source on disk, and centerInside scales the image down to fit
        // the view without cropping.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .centerInside();
        Glide.with(context)
                .load(bannerBean.getVcPicUrl())
                .apply(requestOptions)
                .into(ivBg);
        // Only outside taps are blocked; the back key still cancels, because setCancelable is left
        // at its default.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        // Only the image and the close icon are registered, so any id other than iv_close is the
        // image.
        if (v.getId() == R.id.iv_close) {
            dismiss();
        } else {
            JumpHelper.jumpNext(context, bannerBean.getVcLinkUrl(), "");
            dismiss();
        }
    }

}
