/*
 * Renders airdrop detail rows with LoadMoreModule paging: the quantity with an "x" prefix, the
 * account address, and a status label and color picked from the airdrop status code. Codes 0 and 1
 * use the same color resource, while 2 and 3 each have their own.
 */
package com.telnolio.caofangge.goods.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.goods.bean.AirdropObjBean;
import com.obrevo.baselibrary.utils.ResUtils;

public class AirdropDetailAdapter extends BaseQuickAdapter<AirdropObjBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    public AirdropDetailAdapter(int layoutResId) {
        super(layoutResId);
    }
    //   空投状态(0:待空投,1: 空投中,2:成功,3:失败)
    @Override
    protected void convert(BaseViewHolder baseViewHolder, AirdropObjBean.DataBean dataBean) {
        // A quantity of 5 shows as "x5".
        baseViewHolder.setText(R.id.tv_count,"x"+dataBean.getQuantity());
        baseViewHolder.setText(R.id.tv_account,dataBean.getAccountAddress());
        // Only codes 0 through 3 set the status; any other value leaves tv_status as it was.
        if (dataBean.getAirDropStatus()==0){
            baseViewHolder.setText(R.id.tv_status, "待空投")
                    .setTextColor(R.id.tv_status, ResUtils.getColor(R.color.c_1677ff));
        }else if (dataBean.getAirDropStatus()==1){
            baseViewHolder.setText(R.id.tv_status, "空投中")
                    .setTextColor(R.id.tv_status, ResUtils.getColor(R.color.c_1677ff));
        }else if (dataBean.getAirDropStatus()==2){
            baseViewHolder.setText(R.id.tv_status, "成功")
                    .setTextColor(R.id.tv_status, ResUtils.getColor(R.color.c_01b72e));
        }else if (dataBean.getAirDropStatus()==3){
            baseViewHolder.setText(R.id.tv_status, "失败")
                    .setTextColor(R.id.tv_status, ResUtils.getColor(R.color.c_e31629));
        }

    }
}
