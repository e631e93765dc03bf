/*
 * Base for MVP screens. onCreate inflates the subclass layout, binds ButterKnife, creates and
 * attaches the presenter, and looks up the shared title-bar views, then calls initTitle, initView
 * and finally the presenter's start. onDestroy undoes this by unbinding, detaching the presenter,
 * cancelling subscriptions and releasing the immersion bar. initImmersionBar configures the status
 * bar on request, with color fallbacks for older Android versions.
 */
package com.obrevo.baselibrary.base;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.obrevo.baselibrary.R;

import rx.internal.util.SubscriptionList;

/**
 * 描述：Activity基类
 *
 */

public abstract class AbsBaseActivity<V extends TIBaseView, T extends TBasePresenter<V>> extends BaseActivity {
    protected T mPresenter;
    protected Context mBaseActivityContext;
    protected Context mApplicationContext;
    /**
     * Subscriptions added here are cancelled in onDestroy.
     */
    public SubscriptionList mSubscriptionList;//订阅者
    protected Unbinder unbinder;
    protected ImmersionBar mImmersionBar;
    private Toolbar toolbar;
    private TextView mTvTitleName;
    private RelativeLayout rlBack;
    private ImageView mIvBack;
    private TextView tvLeftTitle;
    private TextView tvRightTitle;
    private ImageView mIvRight;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null state means the system is recreating the activity; instead of restoring, it
        // relaunches the app's launch activity with CLEAR_TOP and finishes, so none of the setup
        // below runs.
        if (savedInstanceState != null) {
            Intent intent = getBaseContext().getPackageManager()
                    .getLaunchIntentForPackage(getBaseContext().getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // The translucent flag is cleared and system-bar drawing is enabled so the status bar
            // color can be set; the light flag requests dark status icons.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(getLayoutId()); //获取布局
        unbinder = ButterKnife.bind(this);
        mPresenter=createPresenter();
        // The subclass must implement V; at runtime the unchecked cast is checked only against
        // TIBaseView.
        mPresenter.attachView((V) this);
        // Each title-bar view stays null when the layout lacks its id, so initTitle must allow for
        // that.
        toolbar= (Toolbar) findViewById(R.id.m_toolbar);;
        mTvTitleName = findViewById(R.id.tv_title);
        rlBack = findViewById(R.id.rl_back);
        mIvBack = findViewById(R.id.imv_Left);
        tvLeftTitle = findViewById(R.id.tv_left_title);
        tvRightTitle = findViewById(R.id.tv_right);
        mIvRight = findViewById(R.id.imv_Right);
        mSubscriptionList =  new SubscriptionList();
        mBaseActivityContext = this;
        mApplicationContext = getApplicationContext();
        if (rlBack!=null){
            rlBack.setOnClickListener(v -> finish());
        }

        // Arguments are matched by position: back image, left title, title, right title, right
        // image, toolbar.
        initTitle(mIvBack, tvLeftTitle, mTvTitleName, tvRightTitle, mIvRight,toolbar);
        initView();
        // Starts the presenter only after the views exist, so its first callbacks can update them.
        mPresenter.start();

    }
    public abstract int getLayoutId();

    /**
     * 初始化 view
     */
    public abstract void initView();
    /**
     *
     *初始化title
     */
    public abstract void initTitle(ImageView header_LeftImg, TextView header_RightText, TextView tv_title, TextView header_RightImgTv, ImageView header_RightImg,Toolbar toolbar);
    /**
     * 创建presenter
     */
    protected abstract T createPresenter();
    protected void start2Activity(Class<?> clazz) {
        startActivity(new Intent(mBaseActivityContext, clazz));
    }
    @Override
    protected void onDestroy() {
        hideKeyBoard();

        if(unbinder != null){
            unbinder.unbind();
        }
        if(mPresenter != null){
            mPresenter.detachView();
        }
        if (mSubscriptionList != null) {
            mSubscriptionList.unsubscribe();
        }
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        super.onDestroy();
    }

    public void initImmersionBar(int titleColor, Boolean isTransparent) {

        mImmersionBar = ImmersionBar.with(this);
        // Below Android M dark status icons are not available, so on those versions a transparent
        // color is swapped for half_transparent and white for c_3587F2.
        if (titleColor == R.color.transparent && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // androidM以下改用半透明状态栏
            titleColor = R.color.half_transparent;
        }
        if (titleColor == android.R.color.white && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // androidM以下白色状态栏改用主题色
            titleColor = R.color.c_3587F2;
        }
        //状态栏透明和间距处理
        if (isTransparent) {
            mImmersionBar
                    .transparentStatusBar()  //透明状态栏
                    .fitsSystemWindows(false)
                    .statusBarDarkFont(true)
                    .init();
        } else {
            mImmersionBar
                    .statusBarColor(titleColor)        //状态栏颜色
                    .fitsSystemWindows(true)
                    .statusBarDarkFont(true)
                    .init();
        }

    }
}
