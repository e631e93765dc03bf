/*
 * Shows withdrawal order rows with a check icon each and keeps a selection summary in three views
 * owned by the host screen. Tapping a row flips that DataBean's check flag and updates the
 * caller's checkNow map, through setCheck or a direct remove. It then calls notifyData, which
 * rebinds every row, rebuilds the distinct checked ids, switches the select-all icon, writes the
 * summed transaction amount to tvPrice and writes the summed distinct fees to tvOrderCount. Check
 * flags live on the DataBean objects themselves, so they survive rebinding and list copies.
 */
package com.telnolio.caofangge.mine.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnolio.caofangge.R;
import com.telnolio.caofangge.mine.bean.WithdrawalListBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WithdrawalAdapter extends RecyclerView.Adapter<WithdrawalAdapter.SelectGoodsHolder> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Starts as the very list the constructor receives. After notifyData runs with non-null input
     * it is a private copy, so later changes to the caller's list are no longer seen.
     */
    private List<WithdrawalListBean.DataBean> mData = new ArrayList<>();
    /**
     * Scratch list of checked ids as strings, rebuilt by each notifyData. removeDuplicate rewrites
     * it in place and returns it, so newList below is this same object.
     */
    private List<String> nameIdList=new ArrayList<>();
    /**
     * Receives the summed withdraw fee from notifyData, not a count of orders.
     */
    TextView tvOrderCount;
    TextView tvPrice;
    /**
     * Replaced in the constructor by the caller's own map, keyed by row id as a string, so the
     * caller sees every add and remove made by row clicks.
     */
    private Map<String, WithdrawalListBean.DataBean> checkNow = new HashMap<>();
    ImageView ivSelect;

    public WithdrawalAdapter(Context context, List<WithdrawalListBean.DataBean> datas, Map<String, WithdrawalListBean.DataBean> checkNow, TextView tvOrderCount, TextView tvPrice, ImageView ivSelect) {
        this.mContext = context;
        this. mInflater = LayoutInflater.from(mContext);
        this.mData = datas;
        this.checkNow = checkNow;
        this.tvOrderCount = tvOrderCount;
        this.tvPrice = tvPrice;
        this.ivSelect = ivSelect;
    }

    /**
     * A null argument keeps the current rows, still rebinds them and recomputes the summary.
     */
    public void notifyData(List<WithdrawalListBean.DataBean> datas) {
        if (datas != null) {
            mData = new ArrayList<>();
            mData.addAll(datas);
        }
        notifyDataSetChanged();

        // nameIdList is rebuilt on each call. Each row adds or removes its own id as a string,
        // and duplicates are collapsed afterwards.
        nameIdList.clear();
        for (int i = 0;i<mData.size() ;i++) {
            if (mData.get(i).isCheck()) {
                nameIdList.add((mData.get(i).getId()+""));
            } else {
                nameIdList.remove(mData.get(i).getId()+"");
            }
        }
        List<String> newList = removeDuplicate(nameIdList);
        if (newList .size() == 0) {//取消全选
            ivSelect.setImageResource(R.mipmap.icon_unselect_with_logo);
            tvPrice.setText("¥ 0");
        } else {
            // Select-all compares distinct checked ids with the row count. With 3 rows and ids 5
            // and 7 checked, 2 is not 3, so the unselected icon shows. An empty list takes the
            // branch above.
            if (newList.size() == mData.size()) {//全选
                ivSelect.setImageResource(R.mipmap.icon_select_with_logo);
            } else {//未全选
                ivSelect.setImageResource(R.mipmap.icon_unselect_with_logo);
            }
        }
        // 取出选中元素的金额计算总和
        BigDecimal totalPrice = new BigDecimal(0);
        // Each distinct id adds the amount of every row carrying that id. Example: ids 5 and 7
        // with amounts 10.5 and 4 give "¥ 14.5". A null amount makes add throw.
        for (int i = 0;i<newList.size() ;i++) {
            for (int j = 0;j< mData.size();j++) {
                if (newList.get(i).equals(mData.get(j).getId() + "")) {
                    totalPrice = totalPrice.add(mData.get(j).getTransactionAmount());
                }
            }
        }
        tvPrice.setText("¥ " + totalPrice);

        List<BigDecimal> list=new ArrayList<>();
        for (int i = 0;i<newList.size() ;i++) {
            for (int j = 0;j< mData.size();j++) {
                if (newList.get(i).equals(mData.get(j).getId() + "")) {
                    list.add(mData.get(j).getWithdrawFee());
                }
            }
        }
        // The LinkedHashSet keeps one copy of each fee value, and BigDecimal equality also
        // compares scale. Fees 2, 2 and 3 sum to 5, while 2.0 and 2.00 would both be added.
        Set<BigDecimal> set = new LinkedHashSet<BigDecimal>(list);
        List<BigDecimal> newList1 = new ArrayList<BigDecimal>(set);
        BigDecimal totalPrice1= new BigDecimal(0);
        for (int i = 0; i < newList1.size(); i++) {
            totalPrice1 = totalPrice1.add(newList1.get(i));
        }
        tvOrderCount.setText(totalPrice1+"");
    }

    /**
     * Keeps the first occurrence of each string in its original order, writes the result back into
     * the given list and returns that same list.
     */
    public  List<String> removeDuplicate(List<String> list) {
        Set<String> set  = new LinkedHashSet<String>(list) ;
        list.clear();
        list.addAll(set);
        return list ;
    }

    @Override
    public SelectGoodsHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = mInflater.inflate(R.layout.item_withdraw_order_list,viewGroup,false);
        return new SelectGoodsHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectGoodsHolder holder, int position) {
        // Each bind installs a new click listener that captures this row, replacing the listener
        // left on the holder by its previous row.
        final WithdrawalListBean.DataBean result = mData.get(position);
        // Only null falls back to the fixed title. An empty remark is shown as it is.
        if (result.getRemark()!=null){
            holder.tvTitle.setText(result.getRemark());
        }else {
            holder.tvTitle.setText("售出藏品");
        }

        // The status label changes only for an unbound account of type 1 or 2. In every other case
        // the view shows its layout defaults.
        holder.tvBindStatus.setText(holder.defaultStatusText);
        holder.tvBindStatus.setTextColor(holder.defaultStatusColors);
        holder.tvBindStatus.setBackground(holder.defaultStatusBackground);
        if (result.getWithdrawAccountType()==1){
            if (!result.isWithdrawAccountHasBand()){
                holder.tvBindStatus.setText("支付宝未绑定");
                holder.tvBindStatus.setTextColor(Color.parseColor("#E73D4D"));
                holder.tvBindStatus.setBackgroundResource(R.drawable.shape_rect_ffeded_r2);
            }
        }else if (result.getWithdrawAccountType()==2){
            if (!result.isWithdrawAccountHasBand()){
                holder.tvBindStatus.setText("银行卡未绑定");
                holder.tvBindStatus.setTextColor(Color.parseColor("#E73D4D"));
                holder.tvBindStatus.setBackgroundResource(R.drawable.shape_rect_ffeded_r2);
            }
        }

        holder.tvOrderNo.setText("订单号 "+result.getOrderNo());
        holder.tvDate.setText(result.getCreateTime());
        holder.tvPrice.setText("+￥"+ result.getTransactionAmount());
        if (result.isCheck()) {
            holder.ivCheck.setImageResource(R.mipmap.icon_select_with_logo);
        } else {
            holder.ivCheck.setImageResource(R.mipmap.icon_unselect_with_logo);
        }
        holder.llLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows are matched by id string. Because of the break, only the first
                        // match is toggled, and other rows sharing that id keep their state.
                        String resultId = result.getId()+"";
                        for (WithdrawalListBean.DataBean selectGoods : mData) {
                            String goodsId = selectGoods.getId()+"";
                            if (resultId.equals(goodsId)) {
                                if (selectGoods.isCheck()) {
                                    selectGoods.setCheck(false);
                                    checkNow.remove(resultId);
                                } else {
                                    selectGoods.setCheck(true);
                                   // setCheck runs only when a row becomes checked. Unchecking
                                   // removes the row from checkNow.
                                   setCheck(result);
                                }
                                break;
                            }
                        }
                        // Passing mData makes notifyData copy the list, rebind all rows and
                        // refresh the icon, the total and the fee views.
                        notifyData(mData);
                    }
                }
        );
    }

    /**
     * Toggles the id's entry in checkNow: if it is absent it is added, and if it is present it is
     * removed. The click handler calls this only when checking, so an id already in the caller's
     * map is removed here instead.
     */
    public void setCheck(WithdrawalListBean.DataBean selectGoods) {
        if (checkNow.get(""+selectGoods.getId()) == null) {
            checkNow.put(""+selectGoods.getId(), selectGoods);
        } else {
            checkNow.remove(""+selectGoods.getId());
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class SelectGoodsHolder extends RecyclerView.ViewHolder {
        ImageView ivCheck;
        TextView tvTitle;
        TextView tvBindStatus;
        TextView tvOrderNo;
        TextView tvDate;
        TextView tvPrice;
        LinearLayout llLayout;
        /**
         * These are read right after findViewById, before any bind changes tv_status, so
         * onBindViewHolder can restore the layout's original text, colors and background.
         */
        CharSequence defaultStatusText;
        ColorStateList defaultStatusColors;
        Drawable defaultStatusBackground;
        SelectGoodsHolder(View itemView) {
            super(itemView);
            ivCheck =  itemView.findViewById(R.id.ivCheck);
            tvTitle =  itemView.findViewById(R.id.tvName);
            tvBindStatus =  itemView.findViewById(R.id.tv_status);
            defaultStatusText = tvBindStatus.getText();
            defaultStatusColors = tvBindStatus.getTextColors();
            defaultStatusBackground = tvBindStatus.getBackground();
            tvOrderNo =  itemView.findViewById(R.id.tv_order_number);
            tvDate =  itemView.findViewById(R.id.tv_date);
            tvPrice =  itemView.findViewById(R.id.tv_price);
            llLayout =  itemView.findViewById(R.id.llLayout);
        }
    }
}
