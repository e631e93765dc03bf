/*
 * Shows one project with its banner image, name, description, a countdown and a two-column grid of
 * products. Each onResume reads activityId from the intent and asks the presenter for the detail.
 * The Projectdetail callback fills the views, starts a countdown for status 1 or 2, and for
 * statuses 1 to 3 requests the product list, which arrives in getShopList. The add button opens
 * AddGoodsActivity with the loaded project's id and name. One CountDownTimer is kept at a time. A
 * new countdown replaces it and onDestroy cancels it.
 */
package com.telnolio.caofangge.project;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.goods.AddGoodsActivity;
import com.telnolio.caofangge.project.bean.ProjectDetailBean;
import com.telnolio.caofangge.shop.adapter.ShopAdapter;
import com.telnolio.caofangge.shop.bean.ShopBean;
import com.telnolio.caofangge.view.GridItemDecoration;
import com.telnolio.caofangge.view.RoundImageView;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.utils.MMKVUtils;
import com.obrevo.baselibrary.utils.ScreenUtils;
import com.obrevo.baselibrary.utils.TimeUtils;

import java.io.File;
import java.util.List;

public class ProjectDetailActivity extends AbsBaseActivity<IProjectDetailView, ProjectDetailPresenter> implements IProjectDetailView {
    @BindView(R.id.iv_top)
    RoundImageView ivTop;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_down_time)
    TextView tvDownTime;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_add_product)
    TextView tvAddProduct;
    @BindView(R.id.rv_project)
    RecyclerView rvProject;
    @BindView(R.id.ll_project_empty)
    LinearLayout llProjectEmpty;
    Context context;
    /**
     * Zero when the intent carries no "activityId" extra.
     */
    int activityId;
    /**
     * Every path shown here resets this to 1 before loading, so getShopList always replaces the
     * list instead of appending.
     */
    int pageNum = 1;
    int pageSize = 100;
    ShopAdapter shopAdapter;
    /**
     * Stays null until the first detail response arrives. onClick depends on that.
     */
    ProjectDetailBean projectDetailBeans;
    int hasNextPag = 0;
    String token;
    CountDownTimer timer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_detail;
    }

    @Override
    public void onLoadData(Object result) {

    }

    @Override
    public void onLoadError(String error) {

    }

    @Override
    public void onNetError(String errMsg) {

    }

    @Override
    public void initView() {
        initImmersionBar(R.color.white, false);
        context = this;

        // Transparent 10dp gaps in both directions, with no divider drawn after the last row.
        GridItemDecoration gridItemDecoration = new GridItemDecoration.Builder(this)
                .setColor(getResources().getColor(R.color.transparent))
                .setHorizontalSpan((float) ScreenUtils.dip2px(this, 10f))
                .setVerticalSpan((float) ScreenUtils.dip2px(this, 10f))
                .setShowLastLine(false).build();
        // Starts with no data. getShopList fills it.
        shopAdapter = new ShopAdapter(R.layout.item_shop_new_good, null);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvProject.setLayoutManager(gridLayoutManager);
        rvProject.addItemDecoration(gridItemDecoration);
        rvProject.setAdapter(shopAdapter);
    }

    /**
     * The detail is fetched on every resume, not just once, so the screen reloads when the user
     * comes back, for example from AddGoodsActivity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        context = this;
        activityId = getIntent().getIntExtra("activityId", 0);
        mPresenter.Projectdetail(activityId, context);
        token = (String) MMKVUtils.get("token", "", false);
    }

    /**
     * Requests the product list for the current activityId. The answer arrives in getShopList.
     */
    public void initAlbumList() {
        mPresenter.getShopList(activityId, context);
    }

    @Override
    public void initTitle(ImageView leftImage, TextView leftText, TextView titleText, TextView rightText, ImageView rightImage, Toolbar toolBar) {
        titleText.setText("专题");
    }

    @Override
    protected ProjectDetailPresenter createPresenter() {
        return new ProjectDetailPresenter();
    }

    @OnClick(R.id.tv_add_product)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_product:
                Intent intent = new Intent(this, AddGoodsActivity.class);
                intent.putExtra("type", "0");
                intent.putExtra("productType", 2);
                // Until the detail has loaded, a tap builds the intent and then drops it, so
                // nothing opens.
                if (projectDetailBeans == null) {
                    break;
                }
                intent.putExtra("activityId", projectDetailBeans.getId());
                intent.putExtra("projecName", projectDetailBeans.getName());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void Projectdetail(ProjectDetailBean projectDetailBean) {
        this.projectDetailBeans = projectDetailBean;
        // Glide only downloads the file. The bitmap is then decoded at full size with sample size
        // 1 and set on the view by hand.
        Glide.with(this).load(projectDetailBean.getAppDetailPhotoUrl()).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {
                Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath(), getBitmapOption(1));
                ivTop.setImageBitmap(bitmap);
            }
        });
        tvName.setText("《" + projectDetailBean.getName() + "》");
        tvDescribe.setText(projectDetailBean.getActivityDesc());
        int status = projectDetailBean.getStatus();
        if (status == 1) {
            projectDetailBean.isIsInvited();
        }

        //1已启动未开始   2已开始 3活动已终止

        if (status == 1) {
            pageNum = 1;
            initAlbumList();
            tvDownTime.setVisibility(View.VISIBLE);
            tvDownTime.setTextColor(Color.parseColor("#AAAAAA"));
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_down_time_drawable);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvDownTime.setCompoundDrawables(drawable, null, null, null);
            // An empty start time, or one already past, starts no timer, and the text keeps
            // whatever it showed before.
            if (!TextUtils.isEmpty(projectDetailBean.getStartTime())) {
                long bTime = TimeUtils.string2Millis(projectDetailBean.getStartTime());
                long nowTime = TimeUtils.getNowTimeMills();
                if (bTime > nowTime) {
                    // For example a start two hours ahead gives a countdown of 7,200,000 ms.
                    getCountDownTime((bTime - nowTime), tvDownTime, status);
                }
            }
        } else if (status == 2) {
            pageNum = 1;
            initAlbumList();
            tvDownTime.setVisibility(View.VISIBLE);
            tvDownTime.setTextColor(Color.parseColor("#FFB447"));
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_down_time_drawable_in);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvDownTime.setCompoundDrawables(drawable, null, null, null);
            if (!TextUtils.isEmpty(projectDetailBean.getEndTime())) {
                long bTime = TimeUtils.string2Millis(projectDetailBean.getEndTime());
                long nowTime = TimeUtils.getNowTimeMills();
                if (bTime > nowTime) {
                    getCountDownTime((bTime - nowTime), tvDownTime, status);
                }
            }
        } else if (status == 3) {
            pageNum = 1;
            initAlbumList();
        }
    }

    @Override
    public void getShopList(ShopBean bean) {
        if (bean != null) {
            hasNextPag = bean.getHasNextPage();
            List<ShopBean.DataBean> list = bean.getData();
            // A null or empty page tells the adapter's load-more module that there is nothing more
            // to load.
            if (list == null || list.size() == 0) {
                shopAdapter.getLoadMoreModule().loadMoreEnd();
            }
            if (pageNum == 1) {
                shopAdapter.setList(list);
            } else if (list != null) {
                shopAdapter.addData(list);
            }
            // The empty state shows only when the first page has no items. Later empty pages leave
            // the grid visible.
            if (pageNum == 1 && (list == null || list.size() == 0)) {
                llProjectEmpty.setVisibility(View.VISIBLE);
                rvProject.setVisibility(View.GONE);
            } else {
                rvProject.setVisibility(View.VISIBLE);
                llProjectEmpty.setVisibility(View.GONE);
            }
        } else {
            // A null response clears the grid on the first page but leaves the visibility of the
            // grid and the empty view as they were.
            if (pageNum == 1) {
                shopAdapter.setList(null);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks so they never write to views of a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Ticks every second until timeInMillis runs out. A new call cancels an earlier timer before
     * replacing the timer field.
     */
    private void getCountDownTime(long timeInMillis, TextView tvdownTime, int status) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(timeInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into units. For example 90,061,000 ms gives Day 1,
                // leaves 3,661,000 for Hour 1, then 61,000 for Mint 1 and Second 1, shown as
                // "01天01:01:01".
                long DayMill = 24 * 60 * 60 * 1000;
                long Day = millisUntilFinished / DayMill;
                long Hour = (millisUntilFinished - DayMill * Day) / (60 * 60 * 1000);
                long Mint = (millisUntilFinished - DayMill * Day - Hour * (60 * 60 * 1000)) / (60 * 1000);
                long Second = (millisUntilFinished - DayMill * Day - Hour * (60 * 60 * 1000) - Mint * (60 * 1000)) / (1000);
                // The status is captured when the timer is created. For any status other than 1 or
                // 2 the text is never set.
                if (status == 1) {
                    tvdownTime.setText("活动开始倒计时  " + getTv(Day) + "天" + getTv(Hour) + ":" + getTv(Mint) + ":" + getTv(Second));
                } else if (status == 2) {
                    tvdownTime.setText("活动结束倒计时  " + getTv(Day) + "天" + getTv(Hour) + ":" + getTv(Mint) + ":" + getTv(Second));
                }
            }

            @Override
            public void onFinish() {
                // The text is not updated at finish, so the value from the last tick stays on
                // screen.
                timer.cancel();
            }
        }.start();
    }

    /**
     * Pads values below 10 with a leading zero: 5 gives "05", 12 gives "12" and 100 days gives
     * "100".
     */
    private String getTv(long timeNum) {
        if (timeNum >= 10) {
            return timeNum + "";
        } else {
            return "0" + timeNum;
        }
    }

    /**
     * Asks the VM for a garbage collection, then returns options with the given sample size. 1
     * decodes at full size and 2 would halve each dimension.
     */
    private BitmapFactory.Options getBitmapOption(int inSampleSize) {
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = inSampleSize;
        return options;
    }
}
