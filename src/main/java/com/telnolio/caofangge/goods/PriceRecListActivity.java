/*
 * Lists an artwork's bid records in a vertical list. The records come in the intent extra
 * "priceList" and go straight into GoodsDetailsPriceRecAdapter. Nothing is loaded over the
 * network, so the presenter callbacks are left empty. initView needs rvPriceRecord to be bound
 * through @BindView already.
 */
package com.telnolio.caofangge.goods;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telnolio.caofangge.R;
import com.telnolio.caofangge.goods.adapter.GoodsDetailsPriceRecAdapter;
import com.telnolio.caofangge.goods.bean.GoodsDetailBean;
import com.obrevo.baselibrary.base.AbsBaseActivity;

import java.util.List;

public class PriceRecListActivity extends AbsBaseActivity<IPriceRecView, PriceRecPresenter> implements IPriceRecView {

    @BindView(R.id.rv_price_record)
    RecyclerView rvPriceRecord;
    GoodsDetailsPriceRecAdapter goodsDetailsPriceRecAdapter;
    /**
     * Holds the deserialized extra. It is null when no "priceList" was supplied.
     */
    List<GoodsDetailBean.ProductUserPriceVoList> productUserPriceVoListList;

    @Override
    public void initView() {
        initImmersionBar(R.color.white, false);
        // The caller must store a List of ProductUserPriceVoList under "priceList". The cast is
        // unchecked, so a wrong element type only fails when a row is bound.
        productUserPriceVoListList = (List<GoodsDetailBean.ProductUserPriceVoList>) getIntent().getSerializableExtra("priceList");
        goodsDetailsPriceRecAdapter = new GoodsDetailsPriceRecAdapter(R.layout.item_goods_details_price_record, productUserPriceVoListList);
        // The list is vertical and not reversed, so the first record in the list appears at the
        // top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rvPriceRecord.setLayoutManager(layoutManager);
        rvPriceRecord.setAdapter(goodsDetailsPriceRecAdapter);
    }

    @Override
    public void initTitle(ImageView backImage, TextView backTitle, TextView title, TextView rightTitle, ImageView rightImage, Toolbar toolbar) {
        title.setText("出价记录");
    }


    @Override
    protected PriceRecPresenter createPresenter() {
        return new PriceRecPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_price_rec_list;
    }


    /**
     * Results are ignored because the whole record list is already in the intent.
     */
    @Override
    public void onLoadData(Object data) {

    }

    @Override
    public void onLoadError(String error) {

    }

    @Override
    public void onNetError(String error) {

    }

}
