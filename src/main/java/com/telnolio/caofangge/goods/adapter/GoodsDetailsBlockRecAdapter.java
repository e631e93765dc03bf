/*
 * Lists a product's chain records with a date, a user and a summary. Event 0 is a casting record
 * showing the seller's nickname and the cast quantity; any other event is a purchase showing the
 * buyer's nickname and the price. Tapping ll_look stores the record in DataHolder under
 * "chainRecordBean" and opens the matching dialog. In each dialog, the confirm and close buttons
 * dismiss it, and the copy buttons copy an address first and then dismiss.
 */
package com.telnolio.caofangge.goods.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.utils.CopyButtonLibrary;
import com.obrevo.baselibrary.bean.ChainRecordBean;
import com.obrevo.baselibrary.dialog.DialogChainRecordBuy;
import com.obrevo.baselibrary.dialog.DialogChainRecordCasting;
import com.obrevo.baselibrary.utils.DataHolder;

import java.util.List;

public class GoodsDetailsBlockRecAdapter extends BaseQuickAdapter<ChainRecordBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    public GoodsDetailsBlockRecAdapter(int layoutResId, @Nullable List<ChainRecordBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final ChainRecordBean.DataBean item) {
        baseViewHolder.setText(R.id.tv_date, item.getCreateTime());

        // Only 0 selects the casting layout; every other event value is treated as a purchase.
        if (item.getEvent() == 0) {
            baseViewHolder.setText(R.id.tv_user, item.getSellerNickName());
            baseViewHolder.setText(R.id.tv_price, "铸造" + item.getQuantity() + "份");
            baseViewHolder.getView(R.id.ll_look).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same key is used for every tap, so the last tapped record replaces any
                    // earlier one.
                    DataHolder.getInstance().save("chainRecordBean", item);
                    showCastingDialog("铸造记录", "确定", item);
                }
            });
        } else {
            baseViewHolder.setText(R.id.tv_user, item.getBuyerNickName());
            // The price is appended as is, with no formatting.
            baseViewHolder.setText(R.id.tv_price, "买入¥" + item.getPrice());
            baseViewHolder.getView(R.id.ll_look).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DataHolder.getInstance().save("chainRecordBean", item);
                    showBuyDialog("购买记录", "确定", item);
                }
            });
        }

    }


    //购买记录
    private void showBuyDialog(String titleStr, String confirm, ChainRecordBean.DataBean item) {
        // Final so the listener callbacks can dismiss this dialog.
        final DialogChainRecordBuy bjDialog = new DialogChainRecordBuy(getContext());
        bjDialog.setTitleView(titleStr);
        bjDialog.setListenerButton(confirm, new DialogChainRecordBuy.OnItemClickListener() {
            @Override
            public void onRightOnClick() {
                /**
                 * 销毁
                 */
                bjDialog.dismiss();
            }

            @Override
            public void closeDialog() {
                bjDialog.dismiss();
            }

            @Override
            public void copyUserSignDialog() {
                // The user-sign button copies the buyer's address, and the casting button copies
                // the seller's address.
                new CopyButtonLibrary(getContext(), item.getBuyerAddress()).init();
                bjDialog.dismiss();
            }

            @Override
            public void copyCastingDialog() {
                new CopyButtonLibrary(getContext(), item.getSellerAddress()).init();
                bjDialog.dismiss();
            }
        });
        bjDialog.show();
    }


    //铸造记录
    private void showCastingDialog(String titleStr, String confirm, ChainRecordBean.DataBean item) {
        // This listener has no user-sign copy action; only the seller's address can be copied.
        final DialogChainRecordCasting bjDialog = new DialogChainRecordCasting(getContext());
        bjDialog.setTitleView(titleStr);
        bjDialog.setListenerButton(confirm, new DialogChainRecordCasting.OnItemClickListener() {
            @Override
            public void onRightOnClick() {
                /**
                 * 销毁
                 */
                bjDialog.dismiss();
            }

            @Override
            public void closeDialog() {
                bjDialog.dismiss();
            }


            @Override
            public void copyCastingDialog() {
                new CopyButtonLibrary(getContext(), item.getSellerAddress()).init();
                bjDialog.dismiss();
            }
        });
        bjDialog.show();
    }

}
