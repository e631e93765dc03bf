/*
 * Shows the user's owned items in a two-column paged grid with two tabs, one for ordinary items
 * and one for blind boxes, and lets an item be listed for sale or a blind box be opened. Every
 * list fetch goes through initAddList to the presenter, which calls back getMetaProductList. The
 * refresh, load-more and tab handlers share pageNum, hasNextPag and requestType with that
 * callback. Before a sale dialog opens, the item click handler checks the wallet bind state last
 * delivered by getRealAuthAndBindAccount and a locally stored password flag. A confirmed sale
 * starts EnterShelvesActivity, and an opened box starts BlindBoxActivity.
 */
package com.telnolio.caofangge.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolio.caofangge.R;
import com.telnolio.caofangge.mine.adapter.MineHaveListAdapter;
import com.telnolio.caofangge.mine.bean.BlindBoxBean;
import com.telnolio.caofangge.mine.bean.MyGoodsBean;
import com.telnolio.caofangge.mine.bean.RealAuthAndBindBean;
import com.telnolio.caofangge.view.GridItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.dialog.DialogCommon;
import com.obrevo.baselibrary.dialog.DialogGoodsShelves;
import com.obrevo.baselibrary.global.ContextUtils;
import com.obrevo.baselibrary.utils.MMKVUtils;
import com.obrevo.baselibrary.utils.ScreenUtils;
import com.obrevo.baselibrary.utils.ToastUtils;
import com.obrevo.baselibrary.widget.CustomLoadMoreView;

import java.util.List;

public class MineHaveActivity extends AbsBaseActivity<IMineHaveView, MineHavePresenter> implements IMineHaveView {

    @BindView(R.id.rv_mine_shelves)
    RecyclerView rvMineShelves;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.ll_add_empty)
    LinearLayout llAddEmpty;
    @BindView(R.id.activity_blind_box)
    TextView activityBlindBox;
    @BindView(R.id.activity_have)
    TextView activityHave;
    @BindView(R.id.imv_Left)
    ImageView ivLeft;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    MineHaveListAdapter mineHaveListAdapter;
    private int type = 1;
    /**
     * 1-based index of the page being requested; resume, pull-to-refresh and a tab switch reset it
     * to 1, load-more raises it, and a failed load-more lowers it again.
     */
    int pageNum = 1;
    int pageSize = 10;
    /**
     * Sent to the presenter as the showType filter; the tab handler sets it to normal or blindBox,
     * and the empty placeholder text is chosen from it.
     */
    private String requestType;
    int path;

    /**
     * Each return to the foreground restarts from page 1 and re-requests both the list and the
     * account bind state, so the grid and the bind check are refreshed after coming back from the
     * sale or box screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageNum = 1;
        initAddList();
        mPresenter.getRealAuthAndBindAccount();
    }

    @Override
    public void initView() {
        initImmersionBar(R.color.white, false);
        // Transparent spacer between cells, 15 dp across and 10 dp down, converted to pixels for
        // this screen.
        GridItemDecoration gridItemDecoration = new GridItemDecoration.Builder(this)
                .setColor(getResources().getColor(R.color.transparent))//颜色
                .setHorizontalSpan(ScreenUtils.dip2px(this, 15))
                .setVerticalSpan(ScreenUtils.dip2px(this, 10))
                .setShowLastLine(false)
                .build();
        // The adapter starts with no data; rows arrive only through getMetaProductList.
        mineHaveListAdapter = new MineHaveListAdapter(R.layout.item_new_mine_good, null);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvMineShelves.setLayoutManager(layoutManager);
        rvMineShelves.addItemDecoration(gridItemDecoration);
        rvMineShelves.setAdapter(mineHaveListAdapter);
        // Only these three child views report clicks to the listener below.
        mineHaveListAdapter.addChildClickViewIds(R.id.tv_up_goods);
        mineHaveListAdapter.addChildClickViewIds(R.id.tv_up_blind_box);
        mineHaveListAdapter.addChildClickViewIds(R.id.tv_open_blind_box);
        mineHaveListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (R.id.tv_up_goods == view.getId()) {
                MyGoodsBean.DataBean item = mineHaveListAdapter.getData().get(position);
                // Items of product type 4 that the user owns themselves cannot be listed here;
                // only a toast is shown and no checks run.
                if (item.getProductType() == 4 && item.isSelf()) {
                    ToastUtils.showLongToast("请前往PC端操作空投");
                } else {
                    //判断是否进行银行卡绑定
                    if (realAuthAndBindBean.getWalletC() == null || realAuthAndBindBean.getWalletC().getBindStatus() != 2) {
                        showDialog("银行卡未绑定", "您的账户C当前未绑定银行卡，请先绑定后再操作。",
                                "取消", "去绑定", 1);
                        return;
                    }
                    //判断是否设置交易密码
                    String isSetPwd = (String) MMKVUtils.get("is_set_pwd", "", false);
                    if (!"1".equals(isSetPwd)) {
                        showDialog("未设置交易密码", "请先设置交易密码，才能继续操作",
                                "取消", "去设置", 2);
                        return;
                    }
                    showSaleDialog("上架", item, "取消", "确认");
                }
            } else if (R.id.tv_up_blind_box == view.getId()) {
                //盲盒上架
                MyGoodsBean.DataBean item = mineHaveListAdapter.getData().get(position);
                //判断是否进行银行卡绑定
                if (realAuthAndBindBean.getWalletC() == null || realAuthAndBindBean.getWalletC().getBindStatus() != 2) {
                    showDialog("银行卡未绑定", "您的账户C当前未绑定银行卡，请先绑定后再操作。",
                            "取消", "去绑定", 1);
                    return;
                }
                //判断是否设置交易密码
                String isSetPwd = (String) MMKVUtils.get("is_set_pwd", "", false);
                if (!"1".equals(isSetPwd)) {
                    showDialog("未设置交易密码", "请先设置交易密码，才能继续操作",
                            "取消", "去设置", 2);
                    return;
                }
                //可以进行上架,选择库存和价格
                showSaleDialog("上架", item, "取消", "确认");
            } else if (R.id.tv_open_blind_box == view.getId()) {
                // Opening a box needs no bind or password check; confirming the dialog alone sends
                // the open request.
                showBoxDialog("拆开盲盒", "您确定拆开盲盒吗？",
                        "取消", "确定", mineHaveListAdapter.getData().get(position));
            }
        });
        srl.setEnableFooterFollowWhenLoadFinished(true);
        mineHaveListAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // Pull-to-refresh first re-enables load-more, which loadMoreEnd may have switched off,
        // then reloads page 1.
        srl.setOnRefreshListener(refreshLayout -> {
            mineHaveListAdapter.getLoadMoreModule().setEnableLoadMore(true);
            pageNum = 1;
            initAddList();
        });
        mineHaveListAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // hasNextPag comes from the last list response, where 1 means another page exists;
            // otherwise the footer is stopped and marked as the end without sending a request.
            if (hasNextPag == 1) {
                pageNum++;
                initAddList();
            } else {
                closeRefresh(false);
                mineHaveListAdapter.getLoadMoreModule().loadMoreEnd();
            }
        });
    }

    /**
     * Opens the listing dialog capped at the quantity not yet on sale; for example, 5 held with 2
     * already listed gives 3. On confirm the entered count is converted to an int and passed with
     * the price text, item id and owner id to EnterShelvesActivity; no request is sent from here.
     */
    private void showSaleDialog(String titleView, MyGoodsBean.DataBean item, String cancel, String confirm) {
        DialogGoodsShelves dialogGoodsSale = new DialogGoodsShelves(mBaseActivityContext);
        dialogGoodsSale.setTitleView(titleView);
        dialogGoodsSale.setTvcount(item.getQuantity() - item.getQuantityOnline());
        dialogGoodsSale.setListenerButton(cancel, confirm, new DialogGoodsShelves.OnItemClickListener() {
            @Override
            public void onLeftOnClick() {
                dialogGoodsSale.dismiss();
            }

            @Override
            public void onRightOnClick(String text1, String text2) {
                dialogGoodsSale.dismiss();
                Intent intent = new Intent();
                intent.putExtra("count", Integer.parseInt(text1));
                intent.putExtra("id", item.getId());
                intent.putExtra("price", text2);
                intent.putExtra("userId", item.getUserId());
                intent.setClass(MineHaveActivity.this, EnterShelvesActivity.class);
                startActivity(intent);
            }

            @Override
            public void closeDialog() {
                dialogGoodsSale.dismiss();
            }
        });
        dialogGoodsSale.show();
    }

    /**
     * Yes/no dialog for a failed precondition: type 1 sends the confirm button to
     * CertificationActivity, type 2 sends it to SetPwdActivity, and any other value only
     * dismisses.
     */
    private void showDialog(String titleView, String msgView, String cancel, String confirm, int type) {
        DialogCommon mDialogYesOrNo = new DialogCommon(this);
        mDialogYesOrNo.setTitleView(titleView);
        mDialogYesOrNo.setMessageView(msgView);
        mDialogYesOrNo.setMessageGravity();
        mDialogYesOrNo.setListenerButton(cancel, confirm, new DialogCommon.OnItemClickListener() {
            @Override
            public void onLeftOnClick() {
                mDialogYesOrNo.dismiss();
            }

            @Override
            public void onRightOnClick() {
                mDialogYesOrNo.dismiss();
                if (type == 1) {
                    start2Activity(CertificationActivity.class);
                } else if (type == 2) {
                    start2Activity(SetPwdActivity.class);
                }
            }

            @Override
            public void closeDialog() {
                mDialogYesOrNo.dismiss();
            }
        });
        mDialogYesOrNo.show();
    }

    /**
     * Confirming asks the presenter to open the box by item id; the result comes back through
     * openBlindBox.
     */
    private void showBoxDialog(String title, String msg, String cancel, String confirm, MyGoodsBean.DataBean dataBean) {
        DialogCommon mDialogYesOrNo = new DialogCommon(this);
        mDialogYesOrNo.setTitleView(title);
        mDialogYesOrNo.setMessageView(msg);
        mDialogYesOrNo.setMessageGravity();
        mDialogYesOrNo.setListenerButton(cancel, confirm, new DialogCommon.OnItemClickListener() {
            @Override
            public void onLeftOnClick() {
                mDialogYesOrNo.dismiss();
            }

            @Override
            public void onRightOnClick() {
                mPresenter.openBlindBox(dataBean.getId());
                mDialogYesOrNo.dismiss();
            }

            @Override
            public void closeDialog() {
                mDialogYesOrNo.dismiss();
            }
        });
        mDialogYesOrNo.show();
    }

    /**
     * Single entry point for list requests; pageNum, pageSize and requestType are read at call
     * time, so callers set them first.
     */
    public void initAddList() {
        mPresenter.getMetaProductList(pageNum, pageSize, requestType);
    }

    @Override
    protected MineHavePresenter createPresenter() {
        return new MineHavePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        path = getIntent().getIntExtra("path", 0);
    }

    @Override
    public void initTitle(ImageView ivLeft, TextView tvLeft, TextView tvTitle, TextView ivRight, ImageView rightStart, Toolbar toolbar) {
    }

    @Override
    public void onLoadData(Object obj) {

    }

    @Override
    public void onLoadError(String msg) {

    }

    /**
     * Reached on network errors and, through the presenter, on list-request server failures. If a
     * load-more was in flight its page increment is undone; for example, a failed request for page
     * 3 puts pageNum back to 2, so the next scroll asks for page 3 again.
     */
    @Override
    public void onNetError(String msg) {
        if (mineHaveListAdapter.getLoadMoreModule().isLoading()) {
            pageNum--;
        }
        closeRefresh(false);
    }

    /**
     * Stops whichever indicator is active: the pull-to-refresh header finishes after a 1500 ms
     * delay, and the load-more footer is marked complete.
     */
    private void closeRefresh(boolean b) {
        if (srl.isRefreshing()) {
            srl.finishRefresh(1500);
        }
        if (mineHaveListAdapter.getLoadMoreModule().isLoading()) {
            mineHaveListAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    /**
     * Next-page flag from the last non-null list response; it starts at 0, so load-more sends
     * nothing until a response reports 1.
     */
    int hasNextPag = 0;

    @Override
    public void getMetaProductList(MyGoodsBean myGoodsBean) {
        if (myGoodsBean != null) {
            hasNextPag = myGoodsBean.getHasNextPage();
        }
        closeRefresh(false);
        if (myGoodsBean != null) {
            List<MyGoodsBean.DataBean> datas = myGoodsBean.getData();
            if (datas == null || datas.size() == 0) {
                mineHaveListAdapter.getLoadMoreModule().loadMoreEnd();
            }
            if (pageNum == 1) {
                mineHaveListAdapter.setList(datas);
            } else if (datas != null) {
                mineHaveListAdapter.addData(datas);
            }
            if (pageNum == 1 && (datas == null || datas.size() == 0)) {
                llAddEmpty.setVisibility(View.VISIBLE);
                rvMineShelves.setVisibility(View.GONE);
                //设置空数据占位
                if ("normal".equals(requestType)) {
                    tvEmpty.setText("暂无藏品");
                    ivEmpty.setBackgroundResource(R.mipmap.img_empty_product);
                } else if ("blindBox".equals(requestType)) {
                    tvEmpty.setText("暂无盲盒");
                    ivEmpty.setBackgroundResource(R.mipmap.img_empty_product);
                }
            } else {
                rvMineShelves.setVisibility(View.VISIBLE);
                llAddEmpty.setVisibility(View.GONE);
            }
        } else {
            if (pageNum == 1) {
                mineHaveListAdapter.setList(null);
            }
        }
    }

    /**
     * Success callback for a listing request; opens the result screen with from set to shelves.
     */
    @Override
    public void putAwayToShop(Object myGoodsBean) {
        Intent intent = new Intent(ContextUtils.getContext(), WithdrawalResultActivity.class);
        intent.putExtra("from", "shelves");
        startActivity(intent);
    }

    /**
     * Replaced by each getRealAuthAndBindAccount callback and read by the sale checks in the item
     * click handler.
     */
    RealAuthAndBindBean realAuthAndBindBean = new RealAuthAndBindBean();

    @Override
    public void getRealAuthAndBindAccount(RealAuthAndBindBean realAuthAndBindBean) {
        this.realAuthAndBindBean = realAuthAndBindBean;
    }

    @Override
    public void openBlindBox(BlindBoxBean bean) {
        // A null result from the open request is ignored; otherwise the box's name, price and
        // image are handed to BlindBoxActivity.
        if (bean != null) {
            Intent intent = new Intent(ContextUtils.getContext(), BlindBoxActivity.class);
            intent.putExtra("BlindBoxName", bean.getMetaProductName());
            intent.putExtra("BlindBoxPrice", bean.getPrice());
            intent.putExtra("BlindBoxPic", bean.getMetaProductImg());
            startActivity(intent);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_have;
    }

    /**
     * A tab switch highlights the chosen tab (darker colour, 18 sp against 17 sp), sets the
     * showType filter, clears the grid so the other tab's rows don't linger, and reloads from page
     * 1. The back image closes the screen.
     */
    @OnClick({R.id.activity_blind_box, R.id.activity_have, R.id.imv_Left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_blind_box:
                activityBlindBox.setTextColor(Color.parseColor("#1D202B"));
                activityHave.setTextColor(Color.parseColor("#8E929C"));
                activityBlindBox.setTextSize(18);
                activityHave.setTextSize(17);
                requestType = "blindBox";
                pageNum = 1;
                tvEmpty.setText("暂无盲盒");
                mineHaveListAdapter.setList(null);
                initAddList();
                break;
            case R.id.activity_have:
                activityBlindBox.setTextColor(Color.parseColor("#8E929C"));
                activityHave.setTextColor(Color.parseColor("#1D202B"));
                activityBlindBox.setTextSize(17);
                activityHave.setTextSize(18);
                requestType = "normal";
                pageNum = 1;
                tvEmpty.setText("暂无藏品");
                mineHaveListAdapter.setList(null);
                initAddList();
                break;
            case R.id.imv_Left:
                finish();
                break;
        }
    }

}
