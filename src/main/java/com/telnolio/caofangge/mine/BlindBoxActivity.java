/*
 * Shows a blind box's picture, name and price, all taken from the launching intent, and closes
 * when the confirm button is tapped. initView loads the picture with rounded corners and builds
 * the price text through FormatNumber, which adds thousands separators, and changTVsize, which
 * shrinks the decimal part.
 */
package com.telnolio.caofangge.mine;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.mine.bean.BlindBoxBean;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.utils.ScreenUtils;
import com.obrevo.baselibrary.utils.SpannableStringUtils;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BlindBoxActivity extends AbsBaseActivity<IBlindBoxView, BlindBoxPresenter> implements IBlindBoxView {

    @BindView(R.id.iv_box_pic)
    ImageView ivBoxPic;
    @BindView(R.id.tv_box_name)
    TextView tvBoxName;
    @BindView(R.id.tv_box_price)
    TextView tvBoxPrice;
    @BindView(R.id.tv_box_sure)
    TextView tvSure;
    /**
     * Read from the intent, with 0, 0.0 or null when an extra is absent.
     */
    int id;
    double price;
    String name;
    String pic;
    int path;

    @Override
    public int getLayoutId() {
        return R.layout.activity_blind_box;
    }

    @Override
    public void initView() {
        initImmersionBar(R.color.white, true);
        id = getIntent().getIntExtra("BlindBoxId",0);
        price = getIntent().getDoubleExtra("BlindBoxPrice",0.0);
        name = getIntent().getStringExtra("BlindBoxName");
        pic = getIntent().getStringExtra("BlindBoxPic");
        path = getIntent().getIntExtra("path",0);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.img_default_error)  //图片加载出来前，显示的图片
                .error(R.mipmap.img_default_error)    //图片加载失败后，显示的图片
                .transforms(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(this, 10)));
        // The query string asks the image service for a copy fitted within 300 by 300 pixels, and
        // the same placeholder covers both loading and failure.
        Glide.with(this)
                .load(pic + "?x-oss-process=image/resize,m_lfit,h_300,w_300")
                .apply(requestOptions)
                .into(ivBoxPic);
        tvBoxName.setText(name);
        // For price 1234.5, "%.2f" with Locale.US gives "1234.50" with a dot whatever the device
        // locale, FormatNumber gives "1,234.50" and changTVsize shrinks ".50". The yuan sign uses
        // the same 0.53 proportion, and both parts are bold.
        tvBoxPrice.setText(SpannableStringUtils.getBuilder("￥").setProportion(0.53f).setBold().append(changTVsize(FormatNumber(String.format(Locale.US, "%.2f", price)))).setProportion(1).setBold().create());
    }

    @Override
    public void initTitle(ImageView imgBack, TextView tvBack, TextView tvTitle, TextView tvRightTitle, ImageView ivRightTitle, Toolbar toolbar) {

    }

    @OnClick({R.id.tv_box_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_box_sure:
                finish();
                break;
        }
    }

    @Override
    protected BlindBoxPresenter createPresenter() {
        return new BlindBoxPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onLoadData(Object o) {

    }

    @Override
    public void onLoadError(String content) {

    }

    @Override
    public void onNetError(String content) {

    }

    @Override
    public void openBlindBox(BlindBoxBean blindBoxBean) {

    }

    /**
     * Everything from the first dot to the end is drawn at 0.53 of the surrounding size; a string
     * without a dot is returned without styling.
     */
    public static SpannableString changTVsize(String str1) {
        SpannableString spannableString = new SpannableString(str1);
        if (str1.contains(".")) {
            spannableString.setSpan(new RelativeSizeSpan(0.53f), str1.indexOf("."), str1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public static String FormatNumber(String str) {
        // Reversing lets the regex group digits from the right: each run of three digits followed
        // by another digit gets a comma after it. For "1234567.89", the reversed "98.7654321"
        // becomes "98.765,432,1", which reverses back to "1,234,567.89". The two decimal digits
        // never form a three-digit run, so they get no separator.
        StringBuffer str1 = new StringBuffer().append(str).reverse();
        Pattern pattern = Pattern.compile("(\\d{3})(?=\\d)");
        Matcher matcher = pattern.matcher(str1.toString());
        String temp = matcher.replaceAll("$1,");
        str1 = new StringBuffer().append(temp).reverse();
        return str1.toString();
    }
}
