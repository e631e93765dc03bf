/*
 * Shows the signed-in user's paged casting list and only lets users who have passed real-name or
 * company verification start a new entry. onResume reads the stored userId, asks the presenter for
 * person info and reloads page one. The presenter answers through myMintList and main on this
 * view. pageNum and hasNextPag are shared by pull-to-refresh, load-more and the result handler, so
 * each caller sets pageNum before calling initCastingList, and a network error during load-more
 * rolls it back. A WeChat openId that arrives through onNewIntent is sent to the presenter for
 * binding.
 */
package com.telnolio.caofangge.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telnolio.caofangge.R;
import com.telnolio.caofangge.goods.AddGoodsActivity;
import com.telnolio.caofangge.main.MainActivity;
import com.telnolio.caofangge.mine.adapter.MineCastingListAdapter;
import com.telnolio.caofangge.mine.bean.MyCastingBean;
import com.telnolio.caofangge.mine.bean.PersonInfoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.utils.MMKVUtils;
import com.obrevo.baselibrary.utils.ToastUtils;
import com.obrevo.baselibrary.widget.CustomLoadMoreView;

import java.util.List;

/**
 * 我的铸造
 */
public class MineCastingActivity extends AbsBaseActivity<IMineCastingView, MineCastingPresenter> implements IMineCastingView {

    @BindView(R.id.rv_mine_castting)
    RecyclerView rvMineCastting;
    /**
     * Created in initView with no initial data; after that every list change goes through setList
     * or addData in myMintList.
     */
    MineCastingListAdapter mineCastingListAdapter;
    @BindView(R.id.ll_casting_empty)
    LinearLayout llCastingEmpty;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    Context context;
    String userId;
    /**
     * Page to request next; the value 1 makes myMintList replace the list instead of appending to
     * it.
     */
    int pageNum = 1;
    int pageSize = 10;
    int hasNextPag = 0; // 0没有下一页 1有下一页
    /**
     * Null until the presenter's main callback arrives, so taps on the bottom bar do nothing
     * before then.
     */
    PersonInfoBean personInfoBean;
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private IWXAPI api;

    @Override
    public int getLayoutId() {

        return R.layout.activity_mine_casting;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Read again on every resume, so a user change since the last visit is used by both
        // requests below.
        userId = (String) MMKVUtils.get("userId", "", false);
        mPresenter.main(Integer.parseInt(userId));

        // Going back to page 1 makes the result replace the list, so rows edited elsewhere show
        // fresh data on return.
        pageNum = 1;
        initCastingList();
    }

    @Override
    public void initView() {

        initImmersionBar(R.color.white, false);
        context = this;
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);

        mineCastingListAdapter = new MineCastingListAdapter(R.layout.item_mine_casting_list, null, context);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvMineCastting.setLayoutManager(manager);
        rvMineCastting.setAdapter(mineCastingListAdapter);

        // Child clicks reach the listener below only for ids registered here.
        mineCastingListAdapter.addChildClickViewIds(R.id.tv_reset);

        mineCastingListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (R.id.tv_reset == view.getId()) {

                MyCastingBean.DataBean dataBean = mineCastingListAdapter.getData().get(position);

                // Type "1" with an auditId opens the add screen for this existing row, while the
                // bottom bar sends type "0" with no id.
                Intent intent = new Intent(this, AddGoodsActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("productType", 1);
                intent.putExtra("auditId", dataBean.getId());

                startActivity(intent);
            }
        });

        srl.setEnableFooterFollowWhenLoadFinished(true);
        mineCastingListAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        srl.setOnRefreshListener(refreshLayout -> {

            // Enabled again so a list that earlier reached loadMoreEnd can page again after a
            // refresh.
            mineCastingListAdapter.getLoadMoreModule().setEnableLoadMore(true);
            pageNum = 1;
            initCastingList();
        });
        mineCastingListAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {

            // Example: page 2 came back with hasNextPage 1, so scrolling down requests page 3;
            // with 0 the footer is closed and marked as ended, and no request is made.
            if (hasNextPag == 1) {
                pageNum++;
                initCastingList();
            } else {
                closeRefresh(false);
                mineCastingListAdapter.getLoadMoreModule().loadMoreEnd();
            }
        });

        rlBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (personInfoBean != null) {

                    // Either personal real-name or company verification is enough; otherwise a
                    // toast is shown and the certification screen opens.
                    if (personInfoBean.isIsRealInfo() || personInfoBean.isIsCompanyAuth()) {

                        Intent intent = new Intent(getApplicationContext(), AddGoodsActivity.class);
                        intent.putExtra("type", "0");
                        intent.putExtra("productType", 1);
                        startActivity(intent);
                    } else {

                        ToastUtils.showShortToast("请先实名认证或企业认证");
                        start2Activity(CertificationActivity.class);
                    }
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The extra is passed on as it is, and getStringExtra gives null if it is absent.
        String code = intent.getStringExtra("openId");

        mPresenter.appBindOpenId(code);
    }

    @Override
    public void appBindOpenId(Object data) {
        ToastUtils.showShortToast("认证成功");
        MMKVUtils.put("wx_type", "", false);
    }

    public void initCastingList() {

        // Sends the current pageNum, so callers set it first: 1 for a reload, or one higher for
        // load-more.
        mPresenter.myMintList(pageNum, pageSize, Integer.parseInt(userId));
    }

    @Override
    public void initTitle(ImageView ivBack, TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, Toolbar toolbar) {
        tvTitle.setText("我的铸造");
        // The back arrow and the hardware back key both open MainActivity instead of simply
        // closing this screen.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                start2Activity(MainActivity.class);
            }
        });
    }

    @Override
    protected MineCastingPresenter createPresenter() {

        return new MineCastingPresenter();
    }

    @Override
    protected void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens MainActivity and is not passed to the superclass; other keys fall
        // through.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            start2Activity(MainActivity.class);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLoadData(Object data) {

    }

    @Override
    public void onLoadError(String errorText) {

    }

    @Override
    public void onNetError(String netErrorText) {
        // Only a load-more has already raised pageNum, so it is lowered again and the same page is
        // retried; a failed refresh keeps page 1.
        if (mineCastingListAdapter.getLoadMoreModule().isLoading()) {
            pageNum--;
        }
        closeRefresh(false);
    }

    /**
     * Stops whichever indicator is running; the refresh header finishes after a 1500 ms delay.
     */
    private void closeRefresh(boolean canLoadMore) {
        if (srl.isRefreshing()) {
            srl.finishRefresh(1500);
        }
        if (mineCastingListAdapter.getLoadMoreModule().isLoading()) {
            mineCastingListAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void myMintList(MyCastingBean data) {

        // A null payload counts as no next page.
        hasNextPag = data != null ? data.getHasNextPage() : 0;
        closeRefresh(false);
        if (data != null) {
            List<MyCastingBean.DataBean> list = data.getData();

            if (list == null || list.size() == 0) {
                //没有更多数据
                mineCastingListAdapter.getLoadMoreModule().loadMoreEnd();
            }

            // Page 1 replaces the data, even with null, while later pages append only non-null
            // lists; for example, page 1 with 10 items and then page 2 with 4 items gives 14 rows.
            if (pageNum == 1) {

                mineCastingListAdapter.setList(list);
            } else if (list != null) {

                mineCastingListAdapter.addData(list);
            }

            // The empty view appears only for an empty first page; an empty later page keeps the
            // rows already shown.
            if (pageNum == 1 && (list == null || list.size() == 0)) {
                // 显示空白
                llCastingEmpty.setVisibility(View.VISIBLE);
            } else {

                llCastingEmpty.setVisibility(View.GONE);
                rvMineCastting.setVisibility(View.VISIBLE);
            }
        } else {
            // 显示空白
            if (pageNum == 1) {

                // A null payload on page 1 clears the rows but leaves the empty view's visibility
                // as it was.
                mineCastingListAdapter.setList(null);
            }
        }
    }

    @Override
    public void main(PersonInfoBean data) {

        // Kept for the verification check in the bottom-bar click handler.
        personInfoBean = data;
    }
}
