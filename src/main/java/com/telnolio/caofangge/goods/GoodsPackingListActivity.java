/*
 * Shows the items bundled in a package as a two-column grid. The whole list arrives in the intent
 * extra "packageList" and goes straight to GoodsPackingGoodsAdapter, so nothing is fetched and the
 * presenter callbacks leave the screen unchanged. initView needs rvPackagingGoods to be bound
 * through @BindView before it runs.
 */
package com.telnolio.caofangge.goods;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telnolio.caofangge.R;
import com.telnolio.caofangge.goods.adapter.GoodsPackingGoodsAdapter;
import com.telnolio.caofangge.goods.bean.GoodsDetailBean;
import com.telnolio.caofangge.view.GridItemDecoration;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.utils.ScreenUtils;

import java.util.List;

/**
 * 打包单品列表
 */
public class GoodsPackingListActivity extends AbsBaseActivity<IGoodsPackingListView, GoodsPackingGoodsPresenter> implements IGoodsPackingListView {

    @BindView(R.id.rv_packaging_goods)
    RecyclerView rvPackagingGoods;
    /**
     * Holds the same list object the adapter displays. It is whatever the caller serialized, and
     * it is null when the extra was not supplied.
     */
    List<GoodsDetailBean.PackageListBean> packageListBeanList;

    GoodsPackingGoodsAdapter goodsPackingGoodsAdapter;

    @Override
    public void initView() {
        initImmersionBar(R.color.white, false);
        // The cast is unchecked. The caller must put a List of PackageListBean under
        // "packageList", or a ClassCastException appears later, when the adapter reads an element.
        packageListBeanList = (List<GoodsDetailBean.PackageListBean>) getIntent().getSerializableExtra("packageList");
        // The dividers are transparent, so they only add spacing: 15 dp between columns and 10 dp
        // between rows, converted to pixels for the current screen.
        GridItemDecoration gridItemDecoration = new GridItemDecoration.Builder(this)
                .setColor(getResources().getColor(R.color.transparent))
                .setHorizontalSpan(ScreenUtils.dip2px(this, 15))
                .setVerticalSpan(ScreenUtils.dip2px(this, 10))
                .setShowLastLine(false).build();

        goodsPackingGoodsAdapter = new GoodsPackingGoodsAdapter(R.layout.item_goods_packing, packageListBeanList);
        // With two columns, five items fill three rows, and the last row holds one item.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvPackagingGoods.setLayoutManager(layoutManager);
        rvPackagingGoods.addItemDecoration(gridItemDecoration);
        rvPackagingGoods.setAdapter(goodsPackingGoodsAdapter);
    }

    @Override
    public void initTitle(ImageView backImage, TextView backTitle, TextView title, TextView rightTitle, ImageView rightImage, Toolbar toolbar) {
        title.setText("打包艺术品");
    }

    @Override
    protected GoodsPackingGoodsPresenter createPresenter() {
        return new GoodsPackingGoodsPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_packing_list;
    }


    /**
     * This screen takes its data only from the intent, so presenter results are ignored here and
     * in the two error callbacks.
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
