/*
 * Shows home-page groups, each row a CustomBanner that pages through the group's products with
 * image, name, creator and price. Tapping a product opens GoodsDetailsActivity with its product
 * id. convert hands the product list to the banner with a bind callback that fills each page.
 * Auto-play and indicator dots are switched on only when there is more than one product. The title
 * given at construction decides whether creator names show, and changTVsize shrinks the decimal
 * part of prices.
 */
package com.telnolio.caofangge.home.adapter;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.goods.GoodsDetailsActivity;
import com.telnolio.caofangge.home.bean.HomeNewBean;
import com.obrevo.baselibrary.utils.CustomBanner;
import com.obrevo.baselibrary.utils.ScreenUtils;
import com.obrevo.baselibrary.utils.SpannableStringUtils;

import java.util.List;
import java.util.Locale;

public class HomeNewAdapter extends BaseQuickAdapter<HomeNewBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * The page binder compares this against two fixed labels; either one hides the author line.
     */
    String title;

    public HomeNewAdapter(int layoutResId, List<HomeNewBean> data, String title) {
        super(layoutResId, data);
        this.title = title;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNewBean datas) {
        // The banner gets the group's whole product list on each pass. An empty list skips the
        // body, so the banner is hidden instead.
        helper.setGone(R.id.customBanner, datas.getProductList().isEmpty());
        for (int i = 0; i < datas.getProductList().size(); i++) {
            CustomBanner view = (CustomBanner) helper.getView(R.id.customBanner);
            view.setData(datas.getProductList(), R.layout.item_home_new_good, new CustomBanner.BindView() {
                @Override
                public void bind(Object data, View itemView, int position) {
                    // The banner passes its items as Object, so each one is cast back to the
                    // product type the list holds.
                    HomeNewBean.ProductListBean productListBean = (HomeNewBean.ProductListBean) data;
                    LinearLayout llItem = itemView.findViewById(R.id.ll_item);
                    ImageView ivBg = itemView.findViewById(R.id.iv_bg);
                    TextView tvTitle = itemView.findViewById(R.id.tv_title);
                    TextView tvAuthor = itemView.findViewById(R.id.tv_author);
                    TextView tvPrice = itemView.findViewById(R.id.tv_price);
                    if ("同专辑艺术品".equals(title) || "专辑".equals(title)) {
                        tvAuthor.setVisibility(View.GONE);
                    }
                    RequestOptions options = new RequestOptions().placeholder(R.mipmap.img_default_error)
                            .error(R.mipmap.img_default_error)
                            .transforms(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(getContext(), 4)));

                    // The query string asks the image host for a copy scaled to fit within 300 by
                    // 300.
                    Glide.with(getContext())
                            .load(productListBean.getMainImage() + "?x-oss-process=image/resize,m_lfit,h_300,w_300")
                            .apply(options)
                            .into(ivBg);
                    tvTitle.setText(productListBean.getProductName());
                    tvAuthor.setText(productListBean.getCreatorName());
                    // Every page shows the group's high price rather than a per-product price. It
                    // is formatted with two decimals so changTVsize always finds a dot; for
                    // example, 1280 becomes "1280.00" with ".00" shrunk.
                    tvPrice.setText(SpannableStringUtils.getBuilder("￥").setProportion(0.53f).setBold()
                            .append(changTVsize(String.format(Locale.US, "%.2f", datas.getHighPrice())))
                            .setProportion(0.93f).setBold().create());
                    //跳转商品详情
                    llItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
                            intent.putExtra("productId", productListBean.getProductId());
                            getContext().startActivity(intent);
                        }
                    });
                }
            });
            // A single product stays still with no dots; with two or more, the banner starts
            // cycling at once.
            if (datas.getProductList().size() > 1) {
                view.setAutoPlay(true);
                view.startAutoPlay();
                view.setIndicatorVisibility(true);
                view.setIndicatorGravity(2);
            } else {
                //不需要自动滚动 且不显示指示点
                view.setAutoPlay(false);
                view.setIndicatorVisibility(false);
            }
        }
    }

    /**
     * Scales the text from the first dot to the end to 53% size; for example, "99.90" keeps "99"
     * at full size and shrinks ".90". Text without a dot is returned unstyled.
     */
    public static SpannableString changTVsize(String s) {
        SpannableString ss = new SpannableString(s);
        if (s.contains(".")) {
            ss.setSpan(new RelativeSizeSpan(0.53f),
                    s.indexOf("."), s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }
}
