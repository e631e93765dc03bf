/*
 * Binds one order card per OrderListBean.DataBean row: the title, an optional leading logo, the
 * formatted price, the product image, the quantity, and a status label chosen from the status
 * code. A tap on the card opens the order detail screen with the order id and the list type.
 * Unpaid orders (status 0) get a live payment countdown. Each countdown is keyed in countDownMap
 * by its TextView's hash. Because of this, convert first cancels the timer left on a recycled view
 * before it starts a new one. cancelAllTimers stops every stored timer and is meant to run when
 * the list goes away.
 */
package com.telnolio.caofangge.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.mine.OrderDetailActivity;
import com.telnolio.caofangge.mine.bean.OrderListBean;
import com.telnolio.caofangge.view.CenterImageSpan;
import com.obrevo.baselibrary.utils.ScreenUtils;
import com.obrevo.baselibrary.utils.SpannableStringUtils;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OrderListAdapter extends BaseQuickAdapter<OrderListBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Holds only the most recently created countdown. The per-view timers live in countDownMap.
     */
    CountDownTimer timer;
    /**
     * Passed unchanged to the detail screen as the "type" extra.
     */
    int type;

    Context context;
    /**
     * Maps a countdown TextView's hashCode to the timer writing into it. A recycled view therefore
     * yields the same key, and put replaces the old entry.
     */
    private SparseArray<CountDownTimer> countDownMap;



    public OrderListAdapter(int layoutResId, List<OrderListBean.DataBean> data,Context context,int type) {
        super(layoutResId, data);
        this.context = context;
        this.type = type;
        countDownMap = new SparseArray<CountDownTimer>();

    }

    /**
     * 取消所有的CountDownTimer
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        Log.e("TAG","size :  "+countDownMap.size());
        // Cancels every stored timer but leaves the entries in the map. Cancelling an
        // already-finished timer is harmless.
        for (int i = 0, length = countDownMap.size(); i < length; i++) {
            CountDownTimer cdt = countDownMap.get(countDownMap.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBean data) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        // A positive thematic activity id prefixes the title with the logo image. Otherwise the
        // plain product name is shown.
        if (data.getThematicActivityId() > 0) {
            // The cast holds because set_img always builds and returns a SpannableString.
            SpannableString spannableString = (SpannableString) set_img(getContext(), data.getProductName(), R.mipmap.icon_item_project_logo);
            tvTitle.setText(spannableString);
        }else {
            tvTitle.setText(data.getProductName());
        }
        // The amount string is parsed and reformatted with Locale.US and two decimals, so the
        // separator is always ".". changTVsize and FormatNumber rely on that separator. For
        // example, "1234.5" becomes "1234.50", then "1,234.50", with ".50" shrunk. A null or
        // non-numeric amount makes parseDouble throw.
        helper.setText(R.id.tv_order_price, SpannableStringUtils.getBuilder("￥").setProportion(0.53f).setBold().append(changTVsize(FormatNumber(String.format(Locale.US, "%.2f", Double.parseDouble(data.getAmount())))))
        .setProportion(0.93f).setBold().create());
        ImageView iv_bg = helper.getView(R.id.iv_bg);
        RequestOptions mRequestOptions = new RequestOptions()
                .transforms(new CenterCrop(),new RoundedCorners(ScreenUtils.dip2px(getContext(), 8)));

        Glide.with(getContext())
                .load(data.getProductImage())
                .apply(mRequestOptions)
                .into(iv_bg);
        helper.setText(R.id.tv_product_count, "x" + data.getQuantity());
        // The listener is replaced on every bind, so it always carries the order id of the row
        // currently shown.
        helper.getView(R.id.ll_order_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("orderId", data.getOrderId());
                intent.putExtra("type", type);
                context.startActivity(intent);
            }
        });



        TextView tvStatus = helper.getView(R.id.tv_order_status);

        TextView tvOrderDes = helper.getView(R.id.tv_order_des);
        TextView tvOrderAction = helper.getView(R.id.tv_order_action);
        // The color is reset on each bind because onFinish only changes tvStatus, but the view may
        // come from a recycled row.
        tvOrderDes.setTextColor(Color.parseColor("#E62412"));
        // stop the countdown previously bound to this recycled view
        CountDownTimer cdt = countDownMap.get(tvOrderDes.hashCode());
        // Without this cancel, the old timer would keep writing the previous order's countdown
        // into this reused view, and could hide it when it finishes.
        if (cdt != null) {
            cdt.cancel();
        }
        // Each case sets the status text and color, and also sets the visibility of both the
        // countdown and the action view, so nothing from a recycled row leaks through. Only status
        // 0 shows the countdown and the pay action.
        switch (data.getStatus()) {
            case 0:
                tvStatus.setText("待支付");
                tvStatus.setTextColor(Color.parseColor("#1B9AEE"));
                tvOrderDes.setVisibility(View.VISIBLE);
                // payCountDown is multiplied by 1000, so it is read as seconds; for example, 900
                // gives 900000 ms.
                this.getCountDownTime(data.getPayCountDown() * 1000, tvOrderDes, tvStatus, tvOrderAction);
                tvOrderAction.setVisibility(View.VISIBLE);
                tvOrderAction.setText("立即支付");
                break;
            case 4:
                tvStatus.setText("已取消");
                tvStatus.setTextColor(Color.parseColor("#01B72E"));
                tvOrderDes.setVisibility(View.GONE);
                tvOrderAction.setVisibility(View.GONE);
                break;
            case 3:
                tvStatus.setText("已完成");
                tvStatus.setTextColor(Color.parseColor("#01B72E"));
                tvOrderDes.setVisibility(View.GONE);
                tvOrderAction.setVisibility(View.GONE);
                break;
            case 5:
                tvStatus.setText("已退款");
                tvStatus.setTextColor(Color.parseColor("#E62412"));
                tvOrderDes.setVisibility(View.GONE);
                tvOrderAction.setVisibility(View.GONE);
                break;
            case 6:
                tvStatus.setText("已关闭");
                tvStatus.setTextColor(Color.parseColor("#E62412"));
                tvOrderDes.setVisibility(View.GONE);
                tvOrderAction.setVisibility(View.GONE);
                break;
            case 7:
                tvStatus.setText("超时付款");
                tvStatus.setTextColor(Color.parseColor("#E62412"));
                tvOrderDes.setVisibility(View.GONE);
                tvOrderAction.setVisibility(View.GONE);
                break;
            case 8:
                tvStatus.setText("订单异常");
                tvStatus.setTextColor(Color.parseColor("#E62412"));
                tvOrderDes.setVisibility(View.GONE);
                tvOrderAction.setVisibility(View.GONE);
                break;
            case 9:
                tvStatus.setText("退款中");
                tvStatus.setTextColor(Color.parseColor("#E62412"));
                tvOrderDes.setVisibility(View.GONE);
                tvOrderAction.setVisibility(View.GONE);
                break;
            case 10:
                tvStatus.setText("退款失败");
                tvStatus.setTextColor(Color.parseColor("#E62412"));
                tvOrderDes.setVisibility(View.GONE);
                tvOrderAction.setVisibility(View.GONE);
                break;
            // Unknown codes clear the status text but do not change its color.
            default:
                tvStatus.setText("");
                tvOrderDes.setVisibility(View.GONE);
                tvOrderAction.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 富文本改变字体大小
     */
    public static SpannableString changTVsize(String text) {
        SpannableString spannableString = new SpannableString(text);
        // The same fraction-shrinking rule applies as in the other adapters. Text after the first
        // "." is drawn at 53% size.
        if (text.contains(".")) {
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.53f); //0.53f表示默认字体大小的53%;
            spannableString.setSpan(sizeSpan, text.indexOf("."), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        return spannableString;

    }

    private void getCountDownTime(long time, TextView tvOrderTime, TextView tvStatus, TextView tvOrderAction) {
        // Ticks every 1000 ms for the given total. onTick receives the remaining milliseconds, and
        // onFinish fires once when they reach zero.
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The time is peeled off unit by unit, so each value is a remainder. Days are
                // removed first, so hours stay within 0–23, and the day count is not shown.
                // Example: 3725000 ms gives 0 days, 1 hour, then 125000 ms leaves 2 minutes, then
                // 5000 ms leaves 5 seconds, shown as "01:02:05".
                long days = millisUntilFinished / (1000 * 60 * 60 * 24);
                millisUntilFinished -= days * (1000 * 60 * 60 * 24);
                long hours = (millisUntilFinished / (1000 * 60 * 60));
                millisUntilFinished -= hours * (1000 * 60 * 60);//小时
                long min = millisUntilFinished / (1000 * 60);
                millisUntilFinished -= min * (1000 * 60);//分钟
                long s = (millisUntilFinished / 1000);
                tvOrderTime.setText("付款倒计时" +
                        getTv(hours) + ":" +
                        getTv(min) + ":" +
                        getTv(s));
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the row is switched locally to the closed label and
                // both the countdown and pay action are hidden.
                cancel();
                tvStatus.setText("已关闭");
                tvStatus.setTextColor(Color.parseColor("#E62412"));
                tvOrderTime.setVisibility(View.GONE);
                tvOrderAction.setVisibility(View.GONE);
            }
        };

        timer.start();
        // The timer is registered after it starts, under the same key that convert looks up, so
        // the next bind of this view can cancel it.
        countDownMap.put(tvOrderTime.hashCode(), timer);
    }

    private String getTv(long time) {
        String s = "";
        // Pads single digits to two places: 7 becomes "07" and 12 stays "12".
        if (time < 10) {
            s = 0 + "" + time;
        } else {
            s = time + "";
        }
        return s;
    }


    /**
     * 数字转为千分位
     */
    public static String FormatNumber(String str) {
        StringBuffer numString = new StringBuffer();
        // Reversing lets the three-digit groups count from the units end. Callers here pass "%.2f"
        // output, so the two-digit fraction gets no separator.
        numString.append(str).reverse();
        String regex = "(\\d{3})(?=\\d)";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(numString.toString());
        str = matcher.replaceAll("$1,");
        numString = new StringBuffer();
        numString.append(str).reverse();
        return numString.toString();
    }

    public static CharSequence set_img(Context context, String text, int imgRes) {

        Drawable dr = context.getResources().getDrawable(imgRes);
        dr.setBounds(0, 0, dr.getIntrinsicWidth(), dr.getIntrinsicHeight()); //此为必须代码，否则不显示;
        //使用SpannableString拼装对应的字符
        SpannableString spannableString = new SpannableString("tidai " + text.toString());
        CenterImageSpan span = new CenterImageSpan(dr);
        // The image span covers characters 0 to 5, the placeholder prefix, and leaves the space
        // between the logo and the name.
        spannableString.setSpan(span, 0, 5, 1);
        return spannableString;
    }

}
