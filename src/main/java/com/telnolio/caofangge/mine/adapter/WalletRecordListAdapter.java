/*
 * Binds one wallet flow row per record. The row shows the remark as title, a signed amount, an
 * order or withdrawal number, an optional status badge with an optional failure reason, and the
 * creation time. The flow type, sometimes together with the wallet type, picks the sign, the color
 * and which status field drives the badge. Withdrawals use the transaction status, and split flows
 * use the batch status. Every branch sets the visibility of both the badge and the description,
 * because a recycled row may still show them from its previous record.
 */
package com.telnolio.caofangge.mine.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.mine.bean.WalletBean;

import java.util.List;

public class WalletRecordListAdapter extends BaseQuickAdapter<WalletBean.UserWalletFlowListBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    public WalletRecordListAdapter(int layoutResId, List<WalletBean.UserWalletFlowListBean.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, WalletBean.UserWalletFlowListBean.DataBean data) {

        // These three views change per branch. The title and date are set unconditionally at the
        // start and end.
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_status = helper.getView(R.id.tv_status);
        TextView tvDescribe = helper.getView(R.id.tv_describe);
        helper.setText(R.id.tv_title, data.getRemark());

        // Flow type 1 counts as an outgoing payment only when the wallet type is 2. Any other
        // wallet type falls through every later test into the blank final branch.
        if (data.getFlowType() == 1 && data.getWalletType() == 2) {
            tv_price.setText("-￥"+data.getTransactionAmount());
            tv_price.setTextColor(Color.parseColor("#01B72E"));
            helper.setText(R.id.tv_order_number, "订单号 " + data.getOrderNo());
            tv_status.setVisibility(View.GONE);
            tvDescribe.setVisibility(View.GONE);
        }
        else if ( data.getFlowType() == 2) {
            tv_price.setText("-￥"+data.getTransactionAmount());
            tv_price.setTextColor(Color.parseColor("#01B72E"));
            helper.setText(R.id.tv_order_number, "提现单号 " + data.getOrderNo());
            if (data.getTransactionStatus() == 1 || data.getTransactionStatus() == 10) {
                tv_status.setVisibility(View.GONE);
                tvDescribe.setVisibility(View.GONE);
            } else if (data.getTransactionStatus() == 2) {
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setText("待审核");
                tv_status.setTextColor(Color.parseColor("#0091FF"));
                tv_status.setBackgroundResource(R.drawable.shape_rect_edf7ff_r2);
                tvDescribe.setVisibility(View.GONE);
            } else if (data.getTransactionStatus() == 3) {
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setText("不通过");
                tv_status.setTextColor(Color.parseColor("#E62412"));
                tv_status.setBackgroundResource(R.drawable.shape_rect_ffeded_r2);
                // The rejection reason line appears only when the reason is non-empty. A null or
                // "" reason hides it.
                if (!TextUtils.isEmpty(data.getRejectionReason())) {
                    tvDescribe.setVisibility(View.VISIBLE);
                    tvDescribe.setText("失败原因：" + data.getRejectionReason());
                } else {
                    tvDescribe.setVisibility(View.GONE);
                }
            } else if (data.getTransactionStatus() == 4) {
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setText("已通过");
                tv_status.setTextColor(Color.parseColor("#01B72E"));
                tv_status.setBackgroundResource(R.drawable.shape_rect_edffed_r2);
                tvDescribe.setVisibility(View.GONE);
            } else {
                tv_status.setVisibility(View.GONE);
                tvDescribe.setVisibility(View.GONE);
            }
        }
        else if (data.getFlowType() == 3) {
            tv_price.setText("+￥"+data.getTransactionAmount());
            tv_price.setTextColor(Color.parseColor("#E73D4D"));
            helper.setText(R.id.tv_order_number, "订单号 " + data.getOrderNo());
            tv_status.setVisibility(View.GONE);
            tvDescribe.setVisibility(View.GONE);
        }
        else if (data.getFlowType() == 4) {
            tv_price.setText("+￥"+data.getTransactionAmount());
            tv_price.setTextColor(Color.parseColor("#E73D4D"));
            helper.setText(R.id.tv_order_number, "订单号 " + data.getOrderNo());
            tv_status.setVisibility(View.GONE);
            tvDescribe.setVisibility(View.GONE);
        }
        else if (data.getFlowType() == 5 && data.getWalletType() == 2) {
            tv_price.setText("+￥"+data.getTransactionAmount());
            tv_price.setTextColor(Color.parseColor("#E73D4D"));
            helper.setText(R.id.tv_order_number, "订单号 " + data.getOrderNo());
            tv_status.setVisibility(View.GONE);
            tvDescribe.setVisibility(View.GONE);
        }
        else if ((data.getFlowType() == 6 || data.getFlowType() == 8) && (data.getWalletType() == 3 || data.getWalletType() == 4)) {
            tv_price.setText("-￥"+data.getTransactionAmount());
            tv_price.setTextColor(Color.parseColor("#01B72E"));
            helper.setText(R.id.tv_order_number, "订单号 " + data.getOrderNo());
            // Batch status 1 shows waiting and 2 shows in progress, both blue; 3 shows success in
            // green and 4 shows failure in red. Any other value hides the badge.
            if (data.getBatchStatus() == 1) {
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setText("待分账");
                tv_status.setTextColor(Color.parseColor("#0091FF"));
                tv_status.setBackgroundResource(R.drawable.shape_rect_edf7ff_r2);
                tvDescribe.setVisibility(View.GONE);

            } else if (data.getBatchStatus() == 2) {
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setText("分账中");
                tv_status.setTextColor(Color.parseColor("#0091FF"));
                tv_status.setBackgroundResource(R.drawable.shape_rect_edf7ff_r2);
                tvDescribe.setVisibility(View.GONE);
            } else if (data.getBatchStatus() == 3) {
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setText("分账成功");
                tv_status.setTextColor(Color.parseColor("#01B72E"));
                tv_status.setBackgroundResource(R.drawable.shape_rect_edffed_r2);
                tvDescribe.setVisibility(View.GONE);
            } else if (data.getBatchStatus() == 4) {
                tv_status.setVisibility(View.VISIBLE);
                tv_status.setText("分账失败");
                tv_status.setTextColor(Color.parseColor("#E62412"));
                tv_status.setBackgroundResource(R.drawable.shape_rect_ffeded_r2);
                tvDescribe.setVisibility(View.GONE);
            } else {
                tv_status.setVisibility(View.GONE);
                tvDescribe.setVisibility(View.GONE);
            }
        }
        else if (data.getFlowType() == 7) {
            tv_price.setText("+￥"+data.getTransactionAmount());
            tv_price.setTextColor(Color.parseColor("#E73D4D"));
            helper.setText(R.id.tv_order_number, "订单号 " + data.getOrderNo());
            tv_status.setVisibility(View.GONE);
            tvDescribe.setVisibility(View.GONE);
        }
        else {
            tv_price.setText("");
            helper.setText(R.id.tv_order_number, "");
            tv_status.setVisibility(View.GONE);
            tvDescribe.setVisibility(View.GONE);
        }

        // The creation time string is shown as given, with no formatting here.
        helper.setText(R.id.tv_date, data.getCreateTime());


    }
}
