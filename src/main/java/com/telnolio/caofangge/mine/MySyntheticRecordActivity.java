/*
 * Shows the user's record list as a paged RecyclerView with pull-to-refresh and load-more.
 * initAddList asks the presenter for page `pageNum`, and the result comes back in
 * getUserMetaProductCompoundList(bean). `pageNum` is shared state: onResume and refresh set it to
 * 1, load-more increments it, and a network error during load-more rolls it back. An empty first
 * page swaps the list for a placeholder layout.
 */
package com.telnolio.caofangge.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.main.MainActivity;
import com.telnolio.caofangge.mine.adapter.MineSyntheticListAdapter;
import com.telnolio.caofangge.mine.bean.MineSyntheticRecordBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的合成记录
 */
public class MySyntheticRecordActivity extends AbsBaseActivity<IMineSyntheticView, MineSyntheticPresenter> implements IMineSyntheticView {


    @BindView(R.id.rv_mine_add)
    RecyclerView rvMineAdd;
    @BindView(R.id.ll_add_empty)
    LinearLayout llAddEmpty;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;


    Context context;
    MineSyntheticListAdapter mineSyntheticListAdapter;
    /**
     * One-based page index sent with each request. `pageSize` asks for ten rows per page.
     */
    int pageNum = 1;
    int pageSize =10;
    /**
     * Copied from the last response, where 1 means more pages exist. It starts at 0, so a
     * load-more before the first response simply ends the list.
     */
    int hasNextPag=0;

    List<MineSyntheticRecordBean.DataBean> rows=new ArrayList<>();
    @Override
    public void initView() {
        initImmersionBar(R.color.white, false);
        context=this;
        // The adapter starts with no data and is filled by the first response.
        mineSyntheticListAdapter=new MineSyntheticListAdapter(R.layout.item_mine_synthetic_list_new,null,this);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMineAdd.setLayoutManager(manager);
        rvMineAdd.setAdapter(mineSyntheticListAdapter);

        mineSyntheticListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            }
        });
        //去除加载更多时会顶一下的效果
        srl.setEnableFooterFollowWhenLoadFinished(true);
        // Replaces the adapter's footer view shown while more items are loading.
        mineSyntheticListAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // Refresh re-enables load-more, which loadMoreEnd may have switched off, then reloads from
        // page 1.
        srl.setOnRefreshListener(refreshLayout -> {
            mineSyntheticListAdapter.getLoadMoreModule().setEnableLoadMore(true);
            pageNum = 1;
            initAddList();
        });
        // Example: with hasNextPag 1 and pageNum 2, page 3 is requested. Otherwise the spinners
        // are stopped and the footer is shown as ended.
        mineSyntheticListAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            if (hasNextPag == 1) {
                pageNum++;
                initAddList();
            } else {
                closeRefresh(false);
                mineSyntheticListAdapter.getLoadMoreModule().loadMoreEnd();
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        pageNum=1;
        initAddList();
    }

    /**
     * 获取我的列表
     */
    public void initAddList() {
        // Asynchronous; the reply arrives in getUserMetaProductCompoundList or onNetError.
        mPresenter.getUserMetaProductCompoundList(pageNum,pageSize);
    }


    @Override
    public void initTitle(ImageView ivBack, TextView tvRight, TextView tvTitle, TextView tvSubtitle, ImageView ivRight, Toolbar toolbar) {
        tvTitle.setText("我的合成记录");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                start2Activity(MainActivity.class);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // For the back key, super is skipped and MainActivity is started, the same as the
        // toolbar's back arrow.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            start2Activity(MainActivity.class);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected MineSyntheticPresenter createPresenter() {
        return new MineSyntheticPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_synthetic;
    }

    @Override
    public void onLoadData(Object data) {

    }

    @Override
    public void onLoadError(String msg) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * If a load-more failed, the page number that was incremented before the request is undone.
     * For example, a failure fetching page 3 sets pageNum back to 2, so the next load-more asks
     * for 3 again.
     */
    @Override
    public void onNetError(String e) {
        if (mineSyntheticListAdapter.getLoadMoreModule().isLoading()) {
            pageNum--;
        }
        closeRefresh(false);
    }

    @Override
    public void getUserMetaProductCompoundList(MineSyntheticRecordBean bean) {
        closeRefresh(false);
        if(null!=bean){
            hasNextPag=bean.getHasNextPage();
            rows=bean.getData();
            // An empty or missing page ends load-more, whatever hasNextPag says.
            if(null==rows||rows.size()==0) {
                mineSyntheticListAdapter.getLoadMoreModule().loadMoreEnd();
            }
            // Page 1 replaces the list and later pages append. A null page after the first is
            // skipped rather than passed to addData.
            if(pageNum==1){
              mineSyntheticListAdapter.setList(rows);
            }else if(null!=rows){
                mineSyntheticListAdapter.addData(rows);
            }
            // The placeholder shows only when page 1 comes back empty. An empty later page leaves
            // the existing rows visible.
            if(pageNum==1&&(rows==null||rows.size()==0)){
                llAddEmpty.setVisibility(View.VISIBLE);
                rvMineAdd.setVisibility(View.GONE);
            }else {
                rvMineAdd.setVisibility(View.VISIBLE);
                llAddEmpty.setVisibility(View.GONE);
            }
        }else{

            if(pageNum==1){
                mineSyntheticListAdapter.setList(null);
            }
        }
    }
    /**
     * Each spinner is stopped only if it is active. finishRefresh gets a 1500 ms delay before the
     * refresh header closes.
     */
    private void closeRefresh(boolean isCheck) {
        if (srl.isRefreshing()) {
            srl.finishRefresh(1500);
        }
        if (mineSyntheticListAdapter.getLoadMoreModule().isLoading()) {
            mineSyntheticListAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }
}
