/*
 * Builds a list of wallet addresses with airdrop quantities and submits it for one airdrop. Rows
 * are added, replaced and removed only through the dialog built in showEditDialog, which also
 * updates the two running totals shown in the header labels. The post button's background switches
 * when the list goes from empty to one row and back. Tapping post hands the adapter's list and the
 * two intent ids to AirdropObjPresenter. A successful response comes back through onLoadData,
 * which opens the result screen and finishes this one.
 */
package com.telnolio.caofangge.goods;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.goods.adapter.AirdropObjAdapter;
import com.telnolio.caofangge.goods.bean.AirdropObjBean;
import com.telnolio.caofangge.mine.WithdrawalResultActivity;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.dialog.DialogEditAirdrop;
import com.obrevo.baselibrary.global.ContextUtils;
import com.obrevo.baselibrary.utils.ResUtils;

/**
 * @ClassName: AirdropObjActivity
 * @Description: 添加发空投
 */
public class AirdropObjActivity extends AbsBaseActivity<IAirdropObjView, AirdropObjPresenter> implements IAirdropObjView {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_account_count)
    TextView tvAccountCount;
    @BindView(R.id.tv_airdrop_count)
    TextView tvAirdropCount;
    /**
     * Its data list is exactly what gets posted; there is no separate model list.
     */
    private AirdropObjAdapter adapter;
    /**
     * Count of rows shown in the wallet-address label. The dialog callbacks change it by hand, so
     * it matches the adapter only while every change goes through showEditDialog.
     */
    private int accountCount;
    /**
     * Sum of all row quantities, shown in the airdrop-quantity label and kept in step the same
     * way.
     */
    private int airdropCount;
    /**
     * Both ids are -1 when the launching intent lacks the extra, and postAirdrop receives them
     * unchanged.
     */
    private int airdropId;
    private int metaProductId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_airdrop_obj;
    }

    @Override
    public void initView() {
        airdropId = getIntent().getIntExtra("ID", -1);
        metaProductId = getIntent().getIntExtra("metaProductId", -1);
        adapter = new AirdropObjAdapter(R.layout.item_airdrop_obj);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);

        // Child clicks are only delivered for ids registered here, so without this the edit icon
        // would not react.
        adapter.addChildClickViewIds(R.id.iv_edit);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                AirdropObjBean.DataBean dataBean = (AirdropObjBean.DataBean) adapter.getItem(position);
                int id = view.getId();
                if (id == R.id.iv_edit) {
                    // Edit mode: the dialog is prefilled from the tapped row, its left button
                    // becomes delete, and position tells the callbacks which row to replace or
                    // remove.
                    showEditDialog("编辑", dataBean.getAccountAddress(), dataBean.getQuantity(), "删除", true, position);
                }
            }
        });
    }

    @Override
    public void initTitle(ImageView ivBack, TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, Toolbar toolbar) {
        tvTitle.setText("空投对象");
        tvRight.setText("添加");
        tvRight.setTextColor(ResUtils.getColor(R.color.c_1677ff));
        // Add mode: an empty address and quantity 1, a cancel left button, and position -1, which
        // is never read because isEdit is false.
        tvRight.setOnClickListener(v -> showEditDialog("添加空投对象", "", 1, "取消", false, -1));
    }

    @OnClick(R.id.tv_post)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_post) {
            // The current list is sent as it stands, including when it is empty.
            mPresenter.postAirdrop(adapter.getData(), airdropId, metaProductId);
        }
    }

    /**
     * Makes a new dialog on each call. isEdit decides whether the right button replaces or appends
     * a row and whether the left button deletes or only closes.
     */
    private void showEditDialog(String title, String account, int count, String txt, boolean isEdit, int position) {
        DialogEditAirdrop dialogAirdrop = new DialogEditAirdrop(mBaseActivityContext);
        dialogAirdrop.setTitleView(title);
        dialogAirdrop.setAccount(account);
        dialogAirdrop.setCount(count);
        dialogAirdrop.setListenerButton(txt, new DialogEditAirdrop.OnItemClickListener() {
            @Override
            public void onLeftOnClick(int count) {
                // Only edit mode removes a row. The subtracted amount is the count the dialog
                // passes back, so a total of 12 with a reported 5 drops to 7.
                if (isEdit) {
                    adapter.removeAt(position);
                    // Removing the last row restores the empty-list post button background.
                    if (adapter.getData().size() == 0) {
                        tvPost.setBackgroundResource(R.drawable.shape_btn_bbb);
                    }
                    accountCount -= 1;
                    airdropCount -= count;
                    tvAccountCount.setText("钱包地址（" + accountCount + "）");
                    tvAirdropCount.setText("空投数量（" + airdropCount + "）");
                }
                dialogAirdrop.dismiss();
            }

            @Override
            public void onRightOnClick(String account, String count) {
                dialogAirdrop.dismiss();
                AirdropObjBean.DataBean dataBean = new AirdropObjBean.DataBean();
                dataBean.setAccountAddress(account);
                dataBean.setQuantity(Integer.valueOf(count));
                if (isEdit) {
                    // The old quantity is read before setData overwrites the row, so the total
                    // moves by the difference: old 3, new 5, total 10 becomes 12. The row count is
                    // unchanged.
                    airdropCount += Integer.valueOf(count) - adapter.getData().get(position).getQuantity();
                    adapter.setData(position, dataBean);
                    tvAirdropCount.setText("空投数量（" + airdropCount + "）");
                    return;
                }
                // Checked before addData so the background changes only on the step from zero rows
                // to one.
                if (adapter.getData().size() == 0) {
                    tvPost.setBackgroundResource(R.drawable.shape_btn_2f86f6);
                }
                adapter.addData(dataBean);
                // Adding address with quantity 4 to totals 2 and 10 gives 3 and 14.
                accountCount += 1;
                airdropCount += Integer.valueOf(count);
                tvAccountCount.setText("钱包地址（" + accountCount + "）");
                tvAirdropCount.setText("空投数量（" + airdropCount + "）");

            }

            @Override
            public void closeDialog() {
                dialogAirdrop.dismiss();
            }
        });
        dialogAirdrop.show();
    }

    @Override
    public void onLoadError(String msg) {
    }

    @Override
    public void onNetError(String msg) {
    }

    @Override
    protected AirdropObjPresenter createPresenter() {
        return new AirdropObjPresenter();
    }

    @Override
    public void onLoadData(Object bean) {
        // Reached only on a successful post. The result screen reads "from" to know it came from
        // an airdrop, and finish keeps the back button from returning to the submitted list.
        Intent intent = new Intent(ContextUtils.getContext(), WithdrawalResultActivity.class);
        intent.putExtra("from", "airdrop");
        startActivity(intent);
        finish();
    }
}
