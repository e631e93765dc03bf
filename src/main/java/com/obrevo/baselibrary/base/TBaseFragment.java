/*
 * Base for MVP fragments that also reports when the fragment becomes visible to the user, for
 * pagers that call setUserVisibleHint. The presenter is created once in onCreate, attached to the
 * view on each onCreateView and detached in onDestroyView; onViewCreated then calls initView,
 * initTitle and the presenter's start. Two flags track visibility, so onFragmentFirstVisible runs
 * once per view lifetime and onFragmentVisibleChange fires on each show and on any hide that
 * follows a show.
 */
package com.obrevo.baselibrary.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obrevo.baselibrary.R;
import com.obrevo.baselibrary.utils.KeyboardUtils;
import com.obrevo.baselibrary.utils.LogUtils;

import java.util.List;

import rx.internal.util.SubscriptionList;

public abstract class TBaseFragment<V extends TIBaseView, T extends TBasePresenter<V>>
        extends Fragment {
    /**
     * Host context read in onCreate; it is null before that.
     */
    protected Context mActivityContext;
    public T mPresenter;
    protected SubscriptionList subscriptions;
    private View rootView;
    /**
     * True until the current view's first visible callback; reset in onDestroyView.
     */
    private boolean isFirstVisible;
    private boolean isFragmentVisible;
    private Unbinder bind;
    private Toolbar toolbar;
    private TextView mTvTitleName;
    private RelativeLayout rlBack;
    private ImageView mIvBack;
    private TextView tvLeftTitle;
    private TextView tvRightTitle;
    private ImageView mIvRight;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFirstVisible = true;
        isFragmentVisible = false;
        mPresenter = createPresenter();
        mActivityContext = getContext();

    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Hints that arrive before the view exists are dropped; onViewCreated reads
        // getUserVisibleHint itself and fires the callbacks then.
        if (rootView == null) {
            return;
        }

        if (isFirstVisible && isVisibleToUser) {
            onFragmentFirstVisible();
            isFirstVisible = false;
        }

        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
            return;
        }

        // A hide is reported only after a show, so an initial false hint produces no callback.
        // Example: swiping to the page gives first-visible plus visible(true), swiping away gives
        // visible(false), and returning gives visible(true) alone.
        if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }


    /**
     * fragment第一次显示时调用
     */
    public void onFragmentFirstVisible() {

    }

    /**
     * fragment显示/隐藏时调用
     */
    public void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            LogUtils.i(getClass().getSimpleName(), "显示");
        } else {
            LogUtils.i(getClass().getSimpleName(), "隐藏");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Attached before inflation so the presenter has its view before initView runs; a fresh
        // subscription list is made for each view.
        mPresenter.attachView((V) this);
        subscriptions = new SubscriptionList();
        rootView = inflater.inflate(getLayoutId(), null);

                // Title-bar views stay null when the layout lacks their ids.
                toolbar= (Toolbar) rootView.findViewById(R.id.m_toolbar);;
        mTvTitleName = rootView.findViewById(R.id.tv_title);
        rlBack = rootView.findViewById(R.id.rl_back);
        mIvBack = rootView.findViewById(R.id.imv_Left);
        tvLeftTitle = rootView.findViewById(R.id.tv_left_title);
        tvRightTitle = rootView.findViewById(R.id.tv_right);
        mIvRight = rootView.findViewById(R.id.imv_Right);
        bind = ButterKnife.bind(this, rootView);
        return rootView;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Unlike the activity base, initView runs before initTitle here.
        initTitle(mIvBack, tvLeftTitle, mTvTitleName, tvRightTitle, mIvRight,toolbar);
        if (getUserVisibleHint()) {
            if (isFirstVisible) {
                onFragmentFirstVisible();
                isFirstVisible = false;
            }
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
        }
        // Started last, after any visibility callbacks for a page that is already visible.
        mPresenter.start();//开启
    }



    /**
     * 给fragment赋值
     */
    public abstract void initView();
    /**
     *
     *初始化title
     */
    public abstract void initTitle(ImageView header_LeftImg, TextView header_RightText, TextView tv_title, TextView header_RightImgTv, ImageView header_RightImg,Toolbar toolbar);
    /**
     * 进行生成
     */
    protected abstract T createPresenter();


    public abstract int getLayoutId();

    /**
     * 处理fragment中是否需要显示悬浮按钮
     */
    public void showSuspendButton(Object allComponentId) {

    }

    /**
     * 是否是全面屏
     */
    public boolean isFull() {
        return false;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors onCreateView; the flags are reset so a recreated view again gets its
        // first-visible callback.
        bind.unbind();
        mPresenter.detachView();
        subscriptions.unsubscribe();
        rootView = null;
        isFirstVisible = true;
        isFragmentVisible = false;
        LogUtils.e("销毁fragment:" + getClass().getSimpleName());
    }

    public Context getmActivityContext() {
        return mActivityContext;
    }

    private InputMethodManager imm;

    protected final void hideKeyBoard(List<View> view) {
        KeyboardUtils.hideSoftKeyboard(mActivityContext, view);
    }

    /**
     * Needs an Activity context. When view is null it falls back to the activity's focused view,
     * and the input manager is fetched once and reused.
     */
    protected final void showKeyBoard(View view) {
        if (mActivityContext != null && mActivityContext instanceof Activity) {
            if (imm == null) {
                imm = (InputMethodManager) mActivityContext.getApplicationContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
            }
            if (view == null) {
                view = ((Activity) mActivityContext).getCurrentFocus();
            }
            if (view != null) {
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    protected void start2Activity(Class<?> clazz) {
        startActivity(new Intent(getmActivityContext(), clazz));
    }

    protected void start2Activity(Intent intent) {
        startActivity(intent);
    }

}
