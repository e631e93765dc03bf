/*
 * Shows the user's published collectibles in a paged list split into a listed tab (status 1) and
 * an unlisted tab (status 2), and lets the user take an item down. Every load goes through
 * initAddList, which asks MineAddPresenter for page pageNum of the current status; the answer
 * arrives in getMyShopList, which replaces rows on page 1, appends them on later pages and toggles
 * the empty view. onResume, pull-to-refresh, load-more and the tab clicks all share pageNum,
 * status and hasNextPag. A confirmed take-down calls the presenter's soldOut, and its callback
 * opens WithdrawalResultActivity with "from" set to "soldOut". Back navigation opens MainActivity.
 */
package com.telnolio.caofangge.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import butterknife.OnClick;

import com.telnolio.caofangge.R;
import com.telnolio.caofangge.main.MainActivity;
import com.telnolio.caofangge.mine.adapter.MineAddListAdapter;
import com.telnolio.caofangge.mine.bean.MineAddBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.dialog.DialogCommon;
import com.obrevo.baselibrary.global.ContextUtils;
import com.obrevo.baselibrary.widget.CustomLoadMoreView;

import java.util.List;

/**
 * 我的发布
 */
public class MineAddActivity extends AbsBaseActivity<IMineAddView,MineAddPresenter> implements IMineAddView{

    @BindView(R.id.tv_search_all)
    TextView tvSearchAll;

    @BindView(R.id.tv_shelves)
    TextView tvShelves;

    @BindView(R.id.tv_no_shelves)
    TextView tvNoShelves;
    @BindView(R.id.rv_mine_add)
    RecyclerView rvMineAdd;
    MineAddListAdapter mineAddListAdapter;
    Context context;
    @BindView(R.id.ll_add_empty)
    LinearLayout llAddEmpty;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    /**
     * A 1-based page index that onResume, pull-to-refresh and tab switches reset to 1; only
     * load-more increments it.
     */
    int pageNum=1;//页码
    int pageSize=10;//每页数量

    /**
     * Set from each response's getHasNextPage, or 0 when the response is null; load-more requests
     * another page only when this is 1.
     */
    int hasNextPag=0;//是否有下一页
    /**
     * Also handed to the adapter, so rows are bound in the mode of the current tab.
     */
    int status =1;//1为上架商品，2为未上架商品

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to this screen reloads from page 1, so items changed elsewhere, for example
        // after a take-down, show up fresh.
        pageNum =1;
        initAddList();

    }

    //获取发布列表
    public void initAddList(){
        // getMyShopList reads pageNum when the response arrives to decide whether to replace or
        // append rows, so pageNum must be set before this call.
        mPresenter.getMyShopList(status,pageNum,pageSize);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_add;
    }

    @Override
    public void initView() {
        initImmersionBar(R.color.white,false);
        context =this;
        initAddList();
        // The adapter starts with no data; getMyShopList fills its rows.
        mineAddListAdapter =new MineAddListAdapter(R.layout.item_mine_add_list,null,context,status);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvMineAdd.setLayoutManager(manager);
        rvMineAdd.setAdapter(mineAddListAdapter);
        mineAddListAdapter.addChildClickViewIds(R.id.tv_to_down);
        // Only tv_to_down is registered as a clickable child; position indexes the adapter's
        // current data, and that row's id is captured for the confirm dialog.
        mineAddListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_to_down:
                    showDialog("下架藏品", "你确定要下架该藏品吗？", "取消", "确认",mineAddListAdapter.getData().get(position).getId());
                    break;
            }
        });
        srl.setEnableFooterFollowWhenLoadFinished(true);
        mineAddListAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());

        //刷新
        srl.setOnRefreshListener(refreshLayout -> {
            // Load-more is re-enabled because an earlier loadMoreEnd may have ended it; page 1 is
            // then reloaded.
            mineAddListAdapter.getLoadMoreModule().setEnableLoadMore(true);
            pageNum=1;
            initAddList();
        });

        //加载更多
        mineAddListAdapter.getLoadMoreModule().setOnLoadMoreListener(()->{
            // Example: if page 2 reported hasNextPag 1, reaching the end requests page 3; with 0
            // the spinners are closed and the footer shows the end state.
            if(hasNextPag==1){
                pageNum=pageNum+1;
                initAddList();
            }else{
                closeRefresh(false);
                mineAddListAdapter.getLoadMoreModule().loadMoreEnd();
            }
        });

    }

    @OnClick({R.id.tv_no_shelves,R.id.tv_shelves,R.id.tv_search_all})
    public void onClick(View view){
        // Each tab highlights its label, sets status on both the activity and the adapter, resets
        // to page 1 and reloads, so the replace path drops the other tab's rows.
        switch (view.getId()){
            case R.id.tv_no_shelves:
                tvSearchAll.setTextColor(Color.parseColor("#333333"));
                tvShelves.setTextColor(Color.parseColor("#333333"));
                tvNoShelves.setTextColor(Color.parseColor("#2F86F6"));
                status =2;
                pageNum = 1;
                mineAddListAdapter.setStatus(2);
                initAddList();
                break;
            case R.id.tv_shelves:
                tvSearchAll.setTextColor(Color.parseColor("#333333"));
                tvShelves.setTextColor(Color.parseColor("#2F86F6"));
                tvNoShelves.setTextColor(Color.parseColor("#333333"));
                status =1;
                pageNum =1;
                mineAddListAdapter.setStatus(1);
                initAddList();
                break;
            case R.id.tv_search_all:
                break;
        }
    }

    @Override
    public void onLoadData(Object result) {

    }

    @Override
    public void onLoadError(String msg) {
        // Errors only stop the spinners, and the list keeps its previous contents.
        closeRefresh(false);
    }

    @Override
    public void onNetError(String msg) {
        closeRefresh(false);
    }

    @Override
    public void initTitle(ImageView ivBack, TextView tvLeft, TextView tvTitle, TextView tvRight,
                          ImageView ivRight,Toolbar toolbar) {
        tvTitle.setText("我的发布");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start2Activity(MainActivity.class);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted to open MainActivity, and the superclass key handling is skipped for
        // that key; other keys still go to super.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            start2Activity(MainActivity.class);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected MineAddPresenter createPresenter() {
        return new MineAddPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    //关闭刷新
    private void closeRefresh(boolean isLoadMore){
        // Each spinner is closed only if it is running, so this can be called from every result
        // and error path; the refresh header closes after a 1500 ms delay.
        if(srl.isRefreshing()){
            srl.finishRefresh(1500);
        }
        if(mineAddListAdapter.getLoadMoreModule().isLoading()){
            mineAddListAdapter.getLoadMoreModule().loadMoreComplete();
        }

    }

    //获取我的发布列表
    @Override
    public void getMyShopList(MineAddBean result) {
        // A null response counts as having no next page.
        hasNextPag= result != null ? result.getHasNextPage() : 0;
        closeRefresh(false);

        if(result!=null){
            List<MineAddBean.DataBean> dataList = result.getData();
            // An empty or null page ends load-more, even on page 1.
            if(dataList ==null || dataList.size()==0){
                mineAddListAdapter.getLoadMoreModule().loadMoreEnd();
            }

            // Page 1 replaces the list, so a refresh or tab switch drops old rows; a later page
            // appends, and a null list is skipped.
            if(pageNum ==1){
                mineAddListAdapter.setList(dataList);
            }else if (dataList != null) {
                mineAddListAdapter.addData(dataList);
            }

            // The empty view shows only when page 1 has no rows; an empty page 3, for example,
            // keeps the rows already loaded visible.
            if(pageNum ==1 && (dataList ==null || dataList.size()==0)){
                llAddEmpty.setVisibility(View.VISIBLE);
                rvMineAdd.setVisibility(View.GONE);
            }else{
                rvMineAdd.setVisibility(View.VISIBLE);
                llAddEmpty.setVisibility(View.GONE);
            }
        }else{
            // A null response on page 1 clears the rows and leaves the empty-view visibility as it
            // was; on later pages nothing changes.
            if(pageNum ==1){
                mineAddListAdapter.setList(null);
            }
        }
    }

    //下架藏品
    @Override
    public void soldOut(Object result) {
        // The list is not reloaded here; onResume reloads page 1 when this screen returns.
        Intent intent =new Intent(ContextUtils.getContext(), WithdrawalResultActivity.class);
        intent.putExtra("from", "soldOut");
        startActivity(intent);
    }

    //弹出二次弹窗
    private void showDialog(String title, String message, String cancel, String confirm,int id){
        DialogCommon dialogCommon = new DialogCommon(this);
        dialogCommon.setTitleView(title);//标题
        dialogCommon.setMessageView(message);//内容
        dialogCommon.setMessageGravity();
        // Cancel and close only dismiss the dialog; confirm dismisses it and then calls the
        // presenter's soldOut with the id captured when the row was clicked.
        dialogCommon.setListenerButton(cancel, confirm, new DialogCommon.OnItemClickListener() {
            @Override
            public void onLeftOnClick() {
                //点击取消
                dialogCommon.dismiss();
            }
            @Override
            public void onRightOnClick() {
                //点击确定
                dialogCommon.dismiss();

                //下架藏品
                mPresenter.soldOut(id);

            }
            @Override
            public void closeDialog() {
                dialogCommon.dismiss();
            }
        });
        dialogCommon.show();
    }

}
