/*
 * Shows either the users the current user follows or the user's fans, chosen by the int extra
 * "type" (1 or 2), as a paged list with pull-to-refresh and load more from MineFocusFansPresenter.
 * Each request is sent with the current pageNum, and focusList replaces the list for page 1 or
 * appends later pages. Tapping a row's follow button flips that row's flag locally, sends
 * focuseUser with the other user's id, and redraws the list when the presenter answers. Tapping
 * the row itself opens PersonInfoActivity for that user. Which id field is used depends on type
 * throughout.
 */
package com.telnolio.caofangge.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.mine.adapter.MineFocusListAdapter;
import com.telnolio.caofangge.mine.bean.FocusFansBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class MyFocusFansActivity extends AbsBaseActivity<IMineFocusView, MineFocusFansPresenter> implements IMineFocusView {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rv_mine_focus)
    RecyclerView rvMineFocus;

    @BindView(R.id.ll_focus_empty)
    LinearLayout llFocusEmpty;

    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    MineFocusListAdapter mineFocusListAdapter;

    /**
     * 1 lists followed users and 2 lists fans; any other value leaves the title unchanged, makes
     * the follow button do nothing and opens profiles without a userId.
     */
    int type;

    int pageNum = 1;
    int pageSize = 10;
    /**
     * Set to 1 when the server reports a further page; otherwise load more ends instead of sending
     * a request.
     */
    int hasNextPag = 0;
    List<FocusFansBean.DataBean> rows = new ArrayList<>();

    @Override
    public void initView() {
        initImmersionBar(R.color.white, false);
        // Defaults to 0 when the extra is absent.
        type = getIntent().getIntExtra("type",0);
        if(type == 1){
            tvTitle.setText("我的关注");
        } else if(type == 2){
            tvTitle.setText("我的粉丝");
        }

        // Requests page 1 of the chosen list, passing type through to the presenter.
        initFocusList();
        mineFocusListAdapter = new MineFocusListAdapter(R.layout.item_focus_list, null, type);
        GridLayoutManager focusLayoutManager = new GridLayoutManager(this, 1);
        focusLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvMineFocus.setLayoutManager(focusLayoutManager);
        rvMineFocus.setAdapter(mineFocusListAdapter);
        // Only the follow button's id is registered, so child clicks come from that view alone.
        mineFocusListAdapter.addChildClickViewIds(R.id.tv_attention);
        mineFocusListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // rows only holds the last loaded page, so take the item from the adapter
                FocusFansBean.DataBean data = (FocusFansBean.DataBean) adapter.getItem(position);
                // For followed users the click flips isFocus and sends getBuserId; for fans it
                // flips isIsEachFollow and sends getUserId. The flag changes before the request is
                // sent, and the row is redrawn only in focuseUser.
                if(type == 1){
                    if(data.isFocus()){
                        data.setFocus(false);
                    }else {
                        data.setFocus(true);
                    }
                    mPresenter.focuseUser(data.getBuserId());
                } else if(type == 2){
                    if(data.isIsEachFollow()){
                        data.setIsEachFollow(false);
                    }else {
                        data.setIsEachFollow(true);
                    }
                    mPresenter.focuseUser(data.getUserId());
                }
            }
        });
        mineFocusListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                FocusFansBean.DataBean data = (FocusFansBean.DataBean) adapter.getItem(position);
                Intent intent = new Intent(MyFocusFansActivity.this, PersonInfoActivity.class);
                // PersonInfoActivity gets a fixed title and a user id picked by the same type rule
                // as the follow button.
                intent.putExtra("title", "艺术家主页");
                if(type == 1){
                    intent.putExtra("userId", data.getBuserId());
                } else if(type == 2){
                    intent.putExtra("userId", data.getUserId());
                }
                startActivity(intent);
            }
        });
        srl.setEnableFooterFollowWhenLoadFinished(true);
        mineFocusListAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // Refresh turns load more back on and requests page 1 again.
        srl.setOnRefreshListener((refreshLayout) -> {
            mineFocusListAdapter.getLoadMoreModule().setEnableLoadMore(true);
            pageNum=1;
            initFocusList();
        });
        // Example: with hasNextPag 1 and pageNum 2, load more requests page 3; otherwise the
        // footer switches to its end state.
        mineFocusListAdapter.getLoadMoreModule().setOnLoadMoreListener(()->{
            if(hasNextPag == 1){
                pageNum += 1;
                initFocusList();
            } else {
                closeRefresh(false);
                mineFocusListAdapter.getLoadMoreModule().loadMoreEnd();
            }
        });
    }

    public void initFocusList(){
        mPresenter.focusList(pageNum, pageSize, type);
    }

    /**
     * finishRefresh(1500) closes the refresh header after a 1500 ms delay; loadMoreComplete runs
     * only while a load-more request is in progress.
     */
    private void closeRefresh(boolean f){
        if(srl.isRefreshing()){
            srl.finishRefresh(1500);
        }
        if(mineFocusListAdapter.getLoadMoreModule().isLoading()) {
            mineFocusListAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    protected MineFocusFansPresenter createPresenter() {
        return new MineFocusFansPresenter();
    }

    @Override
    public void focusList(FocusFansBean dataBean) {
        // A null result counts as having no next page.
        hasNextPag = dataBean != null ? dataBean.getHasNextPage() : 0;
        closeRefresh(false);
        if(dataBean != null){
            rows = dataBean.getData();
            if(rows == null || rows.size() == 0){
                mineFocusListAdapter.getLoadMoreModule().loadMoreEnd();
            }
            // Page 1 replaces the list, and later pages are appended; a null later page adds
            // nothing.
            if(pageNum == 1 ){
                mineFocusListAdapter.setList(rows);
            }else if (rows != null) {
                mineFocusListAdapter.addData(rows);
            }
            // The empty view is shown only when the first page has no rows.
            if((pageNum == 1 && (rows == null || rows.size() == 0))) {
                llFocusEmpty.setVisibility(View.VISIBLE);
                rvMineFocus.setVisibility(View.GONE);
            }else{
                llFocusEmpty.setVisibility(View.GONE);
                rvMineFocus.setVisibility(View.VISIBLE);
            }
        }else{
            // With no result for page 1, the list is cleared and the empty view is shown; the
            // RecyclerView's visibility is left as it was.
            if(pageNum == 1 ){
                mineFocusListAdapter.setList(null);
                llFocusEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void focuseUser(Object split) {
        // Any answer to the follow request redraws every row, so the flag flipped in the click
        // handler becomes visible.
        mineFocusListAdapter.notifyDataSetChanged();
    }

    @Override
    public void initTitle(ImageView backIv, TextView leftTv, TextView titleTv, TextView rightTv, ImageView rightIv, Toolbar toolbar) {

    }

    @Override
    public void onLoadData(Object result) {

    }

    @Override
    public void onLoadError(String e) {

    }

    @Override
    public void onNetError(String e) {
        // Load more raised pageNum before its request, so a failure during load more lowers it
        // back. The loading state is checked before closeRefresh because closeRefresh ends that
        // state. A failure during refresh leaves pageNum at 1.
        if (mineFocusListAdapter.getLoadMoreModule().isLoading()) {
            pageNum--;
        }
        closeRefresh(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_focus_fans;
    }
}
