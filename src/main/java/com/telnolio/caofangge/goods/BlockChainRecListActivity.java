/*
 * Shows a paged list of blockchain records for one product, with pull-to-refresh, load-more and a
 * toggle for the onlySelf filter. initView reads metaProductId from the intent, sets up the
 * adapter and listeners, and asks BlockChainRecPresenter for page 1. The presenter answers through
 * listChainRecord on success or onNetError on failure. The listeners and callbacks share pageNum,
 * onlySelf and hasNextPag: each request reads pageNum and onlySelf, and load-more depends on the
 * hasNextPag of the last response. Page 1 replaces the adapter's rows and later pages append to
 * them.
 */
package com.telnolio.caofangge.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolio.caofangge.R;
import com.telnolio.caofangge.goods.adapter.GoodsDetailsBlockRecAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.bean.ChainRecordBean;
import com.obrevo.baselibrary.utils.ToastUtils;
import com.obrevo.baselibrary.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class BlockChainRecListActivity extends AbsBaseActivity<IBlockChainRecView, BlockChainRecPresenter> implements IBlockChainRecView{

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv_block_chain)
    RecyclerView rvBlockChain;
    @BindView(R.id.ll_chain_empty)
    LinearLayout llChainEmpty;
    @BindView(R.id.iv_select)
    ImageView ivSelect;

    /**
     * Holds only the records of the most recent response, not the accumulated list; the adapter
     * keeps what is displayed.
     */
    List<ChainRecordBean.DataBean>chainRecordListBeanList=new ArrayList<>();
    GoodsDetailsBlockRecAdapter goodsDetailsBlockRecAdapter;
    boolean onlySelf=false;
    int pageNum=1;
    int pageSize=10;
    /**
     * Is 1 when the last non-null response said another page exists. It starts at 0, so a
     * load-more before any response ends paging.
     */
    int hasNextPag=0;
    int metaProductId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_block_chain_rec_list;
    }

    @Override
    public void initView() {
        initImmersionBar(R.color.white, false);
        // Defaults to 0 when the intent has no metaProductId, and that 0 is sent to the server as
        // is.
        metaProductId = getIntent().getIntExtra("metaProductId", 0);

        // The first page is requested before the adapter is assigned. The callback is delivered on
        // the main thread after initView returns, so the adapter exists by then.
        initChainRecord();
        goodsDetailsBlockRecAdapter = new GoodsDetailsBlockRecAdapter(R.layout.item_goods_details_block_chain_record, null);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvBlockChain.setLayoutManager(manager);
        rvBlockChain.setAdapter(goodsDetailsBlockRecAdapter);

        srl.setEnableFooterFollowWhenLoadFinished(true);
        goodsDetailsBlockRecAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());

        // A refresh re-enables load-more after an earlier loadMoreEnd and restarts at page 1, so
        // the response replaces the list.
        srl.setOnRefreshListener(refreshLayout -> {
            goodsDetailsBlockRecAdapter.getLoadMoreModule().setEnableLoadMore(true);
            pageNum = 1;
            initChainRecord();
        });
        // For example, after page 2 arrives with hasNextPage 1, reaching the end raises pageNum to
        // 3 and requests it. With hasNextPage 0, no request is made and the footer shows its end
        // state.
        goodsDetailsBlockRecAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            if (hasNextPag==1){
                pageNum++;
                initChainRecord();
            }else {
                closeRefresh(false);
                goodsDetailsBlockRecAdapter.getLoadMoreModule().loadMoreEnd();
            }
        });
    }

    private void initChainRecord() {
        mPresenter.listChainRecord(onlySelf,pageNum,pageSize,metaProductId);
    }

    @Override
    public void onLoadData(Object o) {

    }

    @Override
    public void onLoadError(String errorMessage) {

    }

    @Override
    public void initTitle(ImageView ivLeft, TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, Toolbar toolbar) {
        tvTitle.setText("全部区块链记录");
    }

    @Override
    public void onNetError(String msg) {
        if (srl.isRefreshing()) {
            srl.finishRefresh();
        }
        // Only a failed load-more rolls pageNum back. A failed request for page 3 leaves pageNum
        // at 2, so the next attempt asks for page 3 again, while a failed refresh keeps pageNum at
        // 1.
        if (goodsDetailsBlockRecAdapter.getLoadMoreModule().isLoading()) {
            pageNum--;
            goodsDetailsBlockRecAdapter.getLoadMoreModule().loadMoreFail();
        }
        ToastUtils.showShortToast(msg);
    }

    @Override
    protected BlockChainRecPresenter createPresenter() {
        return new BlockChainRecPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Stops whichever indicator is running: a refresh finishes after a 1500 ms delay, and a
     * load-more is marked complete so the next page can be requested.
     */
    private void closeRefresh(boolean hasNextPage) {
        if (srl.isRefreshing()) {
            srl.finishRefresh(1500);
        }
        if (goodsDetailsBlockRecAdapter.getLoadMoreModule().isLoading()) {
            goodsDetailsBlockRecAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void listChainRecord(ChainRecordBean data) {
        // hasNextPag is updated before the indicators close, so the next load-more decision uses
        // this response's value.
        if (data!=null) hasNextPag=data.getHasNextPage();
        closeRefresh(false);
        if (data!=null){
            chainRecordListBeanList=data.getData();
            // An empty or missing page ends load-more at once, whatever the page number.
            if (chainRecordListBeanList==null||chainRecordListBeanList.size()==0){
                goodsDetailsBlockRecAdapter.getLoadMoreModule().loadMoreEnd();
            }
            // Page 1 replaces every row; later pages append, and a null page adds nothing.
            if (pageNum == 1) {
                goodsDetailsBlockRecAdapter.setList(chainRecordListBeanList);
            } else if (chainRecordListBeanList != null) {
                goodsDetailsBlockRecAdapter.addData(chainRecordListBeanList);
            }
            // The empty placeholder replaces the list only when the first page itself is empty; an
            // empty later page keeps the rows already shown.
            if (pageNum ==1&&(chainRecordListBeanList==null||chainRecordListBeanList.size()==0)){
                llChainEmpty.setVisibility(View.VISIBLE);
                rvBlockChain.setVisibility(View.GONE);
            }else {
                rvBlockChain.setVisibility(View.VISIBLE);
                llChainEmpty.setVisibility(View.GONE);
            }


        }else {
            // A null payload clears the list only on page 1. On a later page the current rows
            // stay, and hasNextPag keeps its previous value.
            if (pageNum==1){
                goodsDetailsBlockRecAdapter.setList(null);
                llChainEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.iv_select})
    public void onViewClicked(View view) {
        if (view.getId()==R.id.iv_select){
            // Each tap flips onlySelf, swaps the icon to match and reloads from page 1, so the
            // first page under the new filter replaces the old list.
            if (!onlySelf){
                ivSelect.setImageResource(R.mipmap.icon_select_with_logo);
                onlySelf=true;
                pageNum = 1;
                initChainRecord();
            }else {
                ivSelect.setImageResource(R.mipmap.icon_unselect_with_logo);
                onlySelf=false;
                pageNum = 1;
                initChainRecord();
            }
        }
    }
}
