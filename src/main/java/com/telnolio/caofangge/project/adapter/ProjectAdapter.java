/*
 * Binds project activities to list rows and runs a live countdown on each row that needs one.
 * Status 1 counts down to the start time, status 2 counts down to the end time, and status 3 hides
 * the countdown. The status also decides which focus and join views are visible. Every timer is
 * stored in countDownMap, keyed by the hash of the countdown TextView it updates. Each bind
 * cancels the timer already tied to that view before it may start a new one, so a recycled row
 * never has two timers writing to the same text. The owner of the adapter stops every running
 * timer through cancelAllTimers.
 */
package com.telnolio.caofangge.project.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.goods.AddGoodsActivity;
import com.telnolio.caofangge.project.ProjectDetailActivity;
import com.telnolio.caofangge.project.bean.ProjectListBean;
import com.obrevo.baselibrary.utils.TimeUtils;

import java.util.List;

public class ProjectAdapter extends BaseQuickAdapter<ProjectListBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Maps a countdown TextView's hashCode to the last timer started for it. Rebinding the same
     * view overwrites its entry, and entries are never removed.
     */
    private SparseArray<CountDownTimer> countDownMap = new SparseArray<>();
    /**
     * Holds the most recently created timer. Only getCountDownTime writes to it.
     */
    CountDownTimer timer;
    public ProjectAdapter(int layoutResId, List<ProjectListBean.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * 取消所有计时器
     */
    public void cancelAllTimers() {
        if (countDownMap == null) {
            return;
        }
        Log.e("TAG","size :  "+countDownMap.size());
        int size = countDownMap.size();
        for(int i = 0;i < size;i++){
            // Walks the map by index through keyAt. Cancelled timers stay in the map, and
            // cancelling one again later has no further effect.
            CountDownTimer countDownTimer = countDownMap.get(countDownMap.keyAt(i));
            if(countDownTimer != null){
                countDownTimer.cancel();
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProjectListBean.DataBean dataBean) {
        TextView tv_focus = helper.getView(R.id.tv_focus_project);
        TextView tv_focus_in = helper.getView(R.id.tv_focus_in_project);
        TextView tv_down_time = helper.getView(R.id.tv_down_time);
        TextView tv_add_project = helper.getView(R.id.tv_add_project);
        Glide.with(getContext())
                .load(dataBean.getAppCoverPhotoUrl())
                .into((ImageView) helper.getView(R.id.iv_bg));
        helper.setText(R.id.tv_title, dataBean.getName());
        helper.getView(R.id.iv_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), ProjectDetailActivity.class);
                intent.putExtra("activityId", dataBean.getId());
                getContext().startActivity(intent);
            }
        });
        // Uses the same key as the put in getCountDownTime. This stops the countdown that this
        // reused view started for its previous item.
        CountDownTimer countDownTimer = countDownMap.get(tv_down_time.hashCode());
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Clears any countdown text left from the previous item, so a row that starts no timer
        // shows nothing.
        tv_down_time.setText("");
        int status = dataBean.getStatus();
        if (status == 1) {
            //准备中
            helper.setText(R.id.tv_status, "筹备中");
            tv_focus.setVisibility(View.VISIBLE);
            if (dataBean.isIsInvited()) {
                tv_add_project.setVisibility(View.GONE);
                tv_add_project.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(), AddGoodsActivity.class);
                        intent.putExtra("type", "0");
                        intent.putExtra("productType", 2);
                        intent.putExtra("activityId", dataBean.getId());
                        intent.putExtra("projecName", dataBean.getName());
                        getContext().startActivity(intent);
                    }
                });
            } else {
                tv_add_project.setVisibility(View.GONE);
            }
            // An isFocus of 1 shows the "already focused" view in place of the focus button.
            if (dataBean.getIsFocus() == 1) {
                tv_focus.setVisibility(View.GONE);
                tv_focus_in.setVisibility(View.VISIBLE);
            } else {
                tv_focus.setVisibility(View.VISIBLE);
                tv_focus_in.setVisibility(View.GONE);
            }
            tv_down_time.setVisibility(View.VISIBLE);
            tv_down_time.setTextColor(Color.parseColor("#AAAAAA"));
            // setCompoundDrawables draws a drawable only within bounds that are already set. The
            // bounds are therefore set to the icon's own minimum size first.
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_down_time_drawable);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_down_time.setCompoundDrawables(drawable, null, null, null);
            if (!TextUtils.isEmpty(dataBean.getEndTime())) {
                long times1 = TimeUtils.string2Millis(dataBean.getStartTime());
                long nowTimeMills = TimeUtils.getNowTimeMills();
                // A timer starts only while the start time is still ahead. Otherwise tv_down_time
                // keeps the empty text set above.
                if (times1 > nowTimeMills) {
                    //还有可以倒计时的时间
                    getCountDownTime(times1 - nowTimeMills, tv_down_time, status);
                }
            }
        } else if (status == 2) {
            //进行中
            helper.setText(R.id.tv_status, "发行中");
            tv_focus.setVisibility(View.GONE);
            tv_focus_in.setVisibility(View.GONE);
            tv_down_time.setVisibility(View.GONE);
            tv_add_project.setVisibility(View.GONE);
            tv_down_time.setVisibility(View.VISIBLE);
            tv_down_time.setTextColor(Color.parseColor("#FFB447"));
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_down_time_drawable_in);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_down_time.setCompoundDrawables(drawable, null, null, null);
            if (!TextUtils.isEmpty(dataBean.getEndTime())) {
                // A running project counts down to its end time. An end time already in the past
                // starts no timer and leaves the text empty.
                long times1 = TimeUtils.string2Millis(dataBean.getEndTime());
                long nowTimeMills = TimeUtils.getNowTimeMills();
                if (times1 > nowTimeMills) {
                    //还有可以倒计时的时间
                    getCountDownTime(times1 - nowTimeMills, tv_down_time, status);
                }
            }
        } else if (status == 3) {
            helper.setText(R.id.tv_status, "已结束");
            tv_focus.setVisibility(View.GONE);
            tv_focus_in.setVisibility(View.GONE);
            tv_down_time.setVisibility(View.GONE);
            tv_add_project.setVisibility(View.GONE);
        }
    }

    /**
     * Starts a CountDownTimer that ticks every 1000 ms for countdownMills and rewrites tvdownTime
     * on each tick. It then registers the timer under the view's hash so that later binds or
     * cancelAllTimers can stop it. The status is captured to choose the start or end prefix.
     */
    private void getCountDownTime(long countdownMills,TextView tvdownTime,int status){
        //countdownMills是要倒计时的毫秒
        //1000是 倒计时间隔  以毫秒为单位  1000 就是一秒
         timer = new CountDownTimer(countdownMills, 1000) {
            public void onTick(long millisUntilFinished) {
                //millisUntilFinished参数 会不断返回倒计时剩余毫秒
                //这里设置的  此方法每秒执行一次
                //对millisUntilFinished进行日时分秒转化
                long s = millisUntilFinished / (1000);   //总共秒数
                // Worked example for 93,784,500 ms: s is 93784, days is 1 (86400 s), hours is
                // 7384/3600 = 2, minutes is 184/60 = 3 and seconds is 4. The text reads
                // "01天02:03:04".
                long days = s / (60 * 60 * 24);   //天单位
                long hours = (s - days * (60 * 60 * 24)) / (60 * 60);   //小时单位
                long minutes = (s - days * (60 * 60 * 24) - hours * (60 * 60)) / 60;   //分钟单位
                long seconds = (s - days * (60 * 60 * 24) - hours * (60 * 60) - minutes * 60);  //秒单位
                if (status == 1) {
                    tvdownTime.setText("活动开始倒计时  " + getTv(days) + "天" + getTv(hours) + ":" + getTv(minutes) + ":" + getTv(seconds));
                }else if (status == 2){
                    tvdownTime.setText("活动结束倒计时  " + getTv(days) + "天" + getTv(hours) + ":" + getTv(minutes) + ":" + getTv(seconds));
                }
            }

            public void onFinish() {

                // The text keeps whatever the last tick wrote, and no completion text is set.
                cancel();
            }
        };
        timer.start();
        // This replaces any earlier entry for the same view, so the map always points at the
        // newest timer.
        countDownMap.put(tvdownTime.hashCode(), timer);

    }

    /**
     * Pads to at least two digits: 7 gives "07" and 12 gives "12". Values of 100 or more keep all
     * their digits, so 123 days shows as "123".
     */
    private String getTv(long time) {
        if (time >= 10)
            return time + "";

        return "0" + time;
    }
}
