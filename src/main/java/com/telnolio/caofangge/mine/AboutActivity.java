/*
 * Shows the contact-us list and copies an entry's content when it is tapped. Each onResume asks
 * the presenter for the list. The presenter calls back getAboutUsList, which replaces rows and
 * installs a fresh adapter and vertical layout manager on the RecyclerView. The click listener
 * reads rows by position, so after each callback rows and the adapter refer to the same list.
 */
package com.telnolio.caofangge.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.mine.adapter.MyAboutListAdapter;
import com.telnolio.caofangge.mine.bean.MyAboutBean;
import com.telnolio.caofangge.utils.CopyButtonLibrary;
import com.obrevo.baselibrary.base.AbsBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AboutActivity  extends AbsBaseActivity<IAboutView, AboutPresenter> implements IAboutView {

    @BindView(R.id.rv_about)
    RecyclerView rvAbout ;
    /**
     * Set in initView and passed to each new adapter.
     */
    Context context;
    @Override
    public void initView() {
        initImmersionBar(R.color.white, false);
        context = this;
    }
    public void initAddList(){
        mPresenter.getContactUsList();

    }
    @OnClick({})
    public void onClick(View view) {
        view.getId();
    }

    /**
     * getAboutUsList replaces this list rather than filling it; the initial empty list exists only
     * until the first response arrives.
     */
    List<MyAboutBean> rows = new ArrayList<>();
    MyAboutListAdapter myAboutListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void onNetError(String errorMsg) {

    }

    @Override
    public void onLoadData(Object result) {

    }

    @Override
    public void onLoadError(String result) {

    }

    @Override
    public void initTitle(ImageView ivLeftBack, TextView tvLeftBack, TextView tvTitle, TextView tvRightBack, ImageView ivRightBack, Toolbar toolbar) {
        tvTitle.setText("联系我们");
    }

    @Override
    protected AboutPresenter createPresenter() {
        return new AboutPresenter();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Because the fetch runs in onResume rather than onCreate, the list reloads every time the
        // screen comes back to the front.
        initAddList();
    }

    @Override
    public void getAboutUsList(final List<MyAboutBean> data) {
        rows = data;
        // A new adapter is built for each response, so nothing from an earlier response is kept.
        myAboutListAdapter = new MyAboutListAdapter(R.layout.item_about,rows,context);
        RecyclerView.LayoutManager service = new LinearLayoutManager(this);
        ((LinearLayoutManager) service).setOrientation(RecyclerView.VERTICAL);
        rvAbout.setLayoutManager(service);
        rvAbout.setAdapter(myAboutListAdapter);
        myAboutListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MyAboutBean listBean = rows.get(position);
                // Types 1, 2 and 3 all copy the entry's content through CopyButtonLibrary with the
                // application context; any other type does nothing on tap.
                switch (listBean.getType()){
                    case 1:
                        new CopyButtonLibrary(getApplicationContext(), listBean.getContent()).init();
                        break;
                    case 2:
                        new CopyButtonLibrary(getApplicationContext(), listBean.getContent()).init();
                        break;
                    case 3:
                        new CopyButtonLibrary(getApplicationContext(), listBean.getContent()).init();
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
