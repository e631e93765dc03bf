/*
 * Shows one airdrop record, passed in through the intent, and a paged list of its objects loaded
 * through AirDropDetailPresenter. initView fills the header from the record and requests page 1.
 * The presenter calls back onLoadData, onLoadError or onNetError on the main thread. pageNum and
 * hasNextPage are shared between onLoadData, which updates them, and the adapter's load-more
 * listener, which reads them to decide whether to request the next page.
 */
package com.telnolio.caofangge.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.goods.adapter.AirdropDetailAdapter;
import com.telnolio.caofangge.goods.bean.AirdropObjBean;
import com.telnolio.caofangge.mine.bean.AirDropRecordBean;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.utils.ResUtils;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.List;

public class AirDropDetailActivity extends AbsBaseActivity<IAirDropDetailView, AirDropDetailPresenter> implements IAirDropDetailView {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_account_count)
    TextView tvAccountCount;
    @BindView(R.id.tv_airdrop_count)
    TextView tvAirdropCount;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    private AirdropDetailAdapter adapter;
    /**
     * Next page to request: starts at 1 and advances only in onLoadData, so a failed request is
     * retried with the same number.
     */
    private int pageNum = 1;//当前页
    private int pageSize = 10;//每页数量
    /**
     * Copied from each response; 1 means more pages. It starts at 0, so a load-more fired before
     * the first response just ends loading.
     */
    private int hasNextPage;//是否有下一页
    private AirDropRecordBean.DataBean airDropRecordBean;
    private int airDropId;

    @Override
    public int getLayoutId() {

        return R.layout.activity_airdrop_detail;
    }

    @Override
    public void initView() {
        initImmersionBar(R.color.white, false);
        // Falls back to -1 when the "ID" extra is missing, and that value is sent to the server as
        // is.
        airDropId = getIntent().getIntExtra("ID", -1);
        // The "Detail" extra must be present: the header code below reads it without a null check.
        airDropRecordBean = (AirDropRecordBean.DataBean) getIntent().getSerializableExtra("Detail");
        adapter = new AirdropDetailAdapter(R.layout.item_airdrop_detail_obj);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(adapter);
        mPresenter.getAirdropDetail(airDropId, pageNum, pageSize);
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The listener requests more only when the flag is exactly 1; pageNum was already
                // advanced by the previous success, e.g. after page 1 loads it asks for page 2.
                if (hasNextPage == 1) {
                    mPresenter.getAirdropDetail(airDropId, pageNum, pageSize);
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }
            }
        });
        tvAccount.setText(airDropRecordBean.getAirDropNo());
        tvTime.setText(airDropRecordBean.getCreateTime());
        // Status 1, 2 and 3 map to pending, approved and rejected; any other value leaves tvStatus
        // as the layout defines it. Only a rejection reveals the bottom block with the remark.
        if (airDropRecordBean.getAuditStatus() == 1) {
            tvStatus.setText("待审核");
            tvStatus.setTextColor(ResUtils.getColor(R.color.c_1677ff));
        } else if (airDropRecordBean.getAuditStatus() == 2) {
            tvStatus.setText("审核通过");
            tvStatus.setTextColor(ResUtils.getColor(R.color.c_01b72e));
        } else if (airDropRecordBean.getAuditStatus() == 3) {
            tvStatus.setText("未通过");
            tvStatus.setTextColor(ResUtils.getColor(R.color.c_e31629));
            clBottom.setVisibility(View.VISIBLE);
            tvReason.setText("原因："+airDropRecordBean.getRemark());
        }

        tvAccountCount.setText("钱包地址（" + airDropRecordBean.getTotalNum() + "）");
        tvAirdropCount.setText("空投数量（" + airDropRecordBean.getTotalQuantity() + "）");
    }

    @OnClick({R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            // Confirming does no airdrop here; it only shows a toast.
            case R.id.tv_confirm://确认空投
                ToastUtils.showLongToast("请前往PC端操作空投");
                break;
        }
    }

    @Override
    public void initTitle(ImageView ivLeft, TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, Toolbar mToolbar) {
        tvTitle.setText("空投详情");
    }

    @Override
    protected AirDropDetailPresenter createPresenter() {
        return new AirDropDetailPresenter();
    }

    @Override
    public void onLoadData(Object data) {
        // The presenter passes the response data as Object; it is always an AirdropObjBean from
        // getAirdropDetail.
        AirdropObjBean airdropObjBean = (AirdropObjBean) data;

        List<AirdropObjBean.DataBean> dataBeanList = airdropObjBean.getData();
        // pageNum advances before the list is checked, so even an empty or null page moves to the
        // next number.
        pageNum++;
        hasNextPage = airdropObjBean.getHasNextPage();
        // Only 0 ends loading here, but the listener only fetches on 1; a value of 2, for example,
        // completes this load and then ends at the next load-more.
        if (airdropObjBean.getHasNextPage() == 0) {
            adapter.getLoadMoreModule().loadMoreEnd(true);
            adapter.getLoadMoreModule().loadMoreEnd(false);
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
        // A null list adds nothing, but the paging state above has already been updated.
        if (dataBeanList != null) adapter.addData(dataBeanList);
    }

    @Override
    public void onNetError(String msg) {
        // loadMoreFail lets the user retry from the footer; pageNum is untouched, so the retry
        // asks for the same page.
        adapter.getLoadMoreModule().loadMoreFail();
        ToastUtils.showLongToast(msg);
    }

    @Override
    public void onLoadError(String errorMessage) {
        adapter.getLoadMoreModule().loadMoreFail();
        ToastUtils.showLongToast(errorMessage);
    }
}
