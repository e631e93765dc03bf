/*
 * Lists the user's blind box records page by page from MineBlindBoxPresenter. Pull-to-refresh
 * reloads page 1, and the adapter's load-more module fetches further pages. pageNum, pageSize and
 * hasNextPag are shared by the listeners and the result callback: each request is sent with the
 * current pageNum, and getUserMetaProductCompoundList uses that same pageNum to decide whether to
 * replace or append rows. onResume always restarts from page 1, so coming back to the screen
 * reloads the list. Both the toolbar back arrow and the hardware back key open MainActivity.
 */
package com.telnolio.caofangge.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.main.MainActivity;
import com.telnolio.caofangge.mine.adapter.MineBlindBoxListAdapter;
import com.telnolio.caofangge.mine.bean.MineBlindBoxRecordBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class MyBlindBoxRecordActivity extends AbsBaseActivity<IMineBlindBoxView, MineBlindBoxPresenter> implements IMineBlindBoxView {

    @BindView(R.id.rv_mine_add)
    RecyclerView rvMineAdd;

    @BindView(R.id.ll_add_empty)
    LinearLayout llAddEmpty;

    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    Context context;
    MineBlindBoxListAdapter mineBlindBoxListAdapter;

    /**
     * One-based page index; load more raises it before sending the request, and onLoadError lowers
     * it again when a later page fails.
     */
    int pageNum = 1;
    int pageSize = 10;
    /**
     * A value of 1 means the server reported another page after the last one loaded; any other
     * value, including the 0 used for a null result, stops load more.
     */
    int hasNextPag = 0;
    List<MineBlindBoxRecordBean.DataBean> rows = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_blind_box_record;
    }

    @Override
    public void initView() {
        initImmersionBar(R.color.white, false);
        context = this;
        // The adapter starts with no data; rows arrive later through
        // getUserMetaProductCompoundList.
        mineBlindBoxListAdapter = new MineBlindBoxListAdapter(R.layout.item_mine_blind_box_list_new, null, this);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvMineAdd.setLayoutManager(linearLayoutManager1);
        rvMineAdd.setAdapter(mineBlindBoxListAdapter);
        mineBlindBoxListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }
        });
        srl.setEnableFooterFollowWhenLoadFinished(true);
        mineBlindBoxListAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // Turns load more back on, since loadMoreEnd may have switched it off, before reloading
        // page 1.
        srl.setOnRefreshListener((refreshLayout) -> {
            mineBlindBoxListAdapter.getLoadMoreModule().setEnableLoadMore(true);
            pageNum=1;
            initAddList();
        });
        // Example: after page 2 loads with hasNextPage 1, reaching the end sets pageNum to 3 and
        // requests it; with hasNextPage 0 no request is sent and the footer switches to its end
        // state.
        mineBlindBoxListAdapter.getLoadMoreModule().setOnLoadMoreListener(()->{
            if(hasNextPag == 1){
                pageNum += 1;
                initAddList();
            }else {
                closeRefresh(false);
                mineBlindBoxListAdapter.getLoadMoreModule().loadMoreEnd();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        pageNum = 1;
        initAddList();
    }

    public void initAddList(){
        mPresenter.getUserMetaProductCompoundList(pageNum, pageSize);
    }

    @Override
    public void initTitle(ImageView backIv, TextView leftTv, TextView titleTv, TextView rightTv, ImageView rightIv, Toolbar toolbar) {
        titleTv.setText("我的盲盒记录");
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                start2Activity(MainActivity.class);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            start2Activity(MainActivity.class);
            // super.onKeyDown is skipped for the back key, so the only thing this key does is
            // start MainActivity.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLoadData(Object result) {

    }

    @Override
    public void onLoadError(String e) {
        // Stops any refresh or load-more spinner. A failed later page is rolled back so the next
        // load more asks for the same page again; for example, a failure on page 3 leaves pageNum
        // at 2.
        closeRefresh(false);
        if(pageNum > 1){
            pageNum -= 1;
        }
    }

    @Override
    public void onNetError(String e) {
        // Network failures get the same spinner stop and page rollback as load errors.
        onLoadError(e);
    }

    @Override
    protected MineBlindBoxPresenter createPresenter() {
        return new MineBlindBoxPresenter();
    }

    @Override
    public void getUserMetaProductCompoundList(MineBlindBoxRecordBean bean) {
        // Set first so the load-more listener sees the new value; a null bean counts as having no
        // next page.
        hasNextPag = bean != null ? bean.getHasNextPage() : 0;
        closeRefresh(false);
        if(bean != null){
            rows = bean.getData();
            // An empty or missing page ends load more, which shows the adapter's end footer.
            if(rows == null || rows.size() == 0){
                mineBlindBoxListAdapter.getLoadMoreModule().loadMoreEnd();
            }
            // Page 1 replaces the whole list, so a refresh drops older rows; later pages are
            // appended, and a null later page adds nothing.
            if(pageNum == 1 ){
                mineBlindBoxListAdapter.setList(rows);
            }else if (rows != null) {
                mineBlindBoxListAdapter.addData(rows);
            }
            // The empty view appears only when the first page has no rows; an empty later page
            // keeps the rows already shown.
            if((pageNum == 1 && (rows == null || rows.size() == 0))) {
                llAddEmpty.setVisibility(View.VISIBLE);
                rvMineAdd.setVisibility(View.GONE);
            }else{
                rvMineAdd.setVisibility(View.VISIBLE);
                llAddEmpty.setVisibility(View.GONE);
            }
        }else{
            // With no bean, a page-1 request clears the list, while a failed later page leaves the
            // existing rows and view visibility unchanged.
            if(pageNum == 1 ){
                mineBlindBoxListAdapter.setList(null);
            }
        }
    }

    /**
     * Called on every completion path. finishRefresh(1500) closes the refresh header after a 1500
     * ms delay, and loadMoreComplete runs only while a load-more request is in progress.
     */
    private void closeRefresh(boolean f){
        if(srl.isRefreshing()){
            srl.finishRefresh(1500);
        }
        if(mineBlindBoxListAdapter.getLoadMoreModule().isLoading()) {
            mineBlindBoxListAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }
}
