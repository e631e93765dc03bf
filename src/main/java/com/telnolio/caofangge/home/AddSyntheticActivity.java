/*
 * Shows the synthesis materials that another screen has stored in DataHolder under the key
 * "AddSyntheticList". The screen switches between that list and an empty view. initView reads the
 * list once and hands it to AddSyntheticAdapter; the presenter and the view-callback methods do no
 * work here. Tapping the bottom bar closes the screen.
 */
package com.telnolio.caofangge.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolio.caofangge.R;
import com.telnolio.caofangge.home.adapter.AddSyntheticAdapter;
import com.telnolio.caofangge.home.bean.SyntheticChooseListBean;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.utils.DataHolder;

import java.util.ArrayList;
import java.util.List;

public class AddSyntheticActivity extends AbsBaseActivity<IAddSyntheticlView, AddSyntheticPresenter>implements IAddSyntheticlView {


    @BindView(R.id.rv_add_synthetic)
    RecyclerView rvAddSynthetic;
    @BindView(R.id.ll_add_empty)
    LinearLayout llAddEmpty;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    AddSyntheticAdapter addSyntheticAdapter;
    //选中的合成数据
    List<SyntheticChooseListBean.DataBean> dataBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_synthetic;
    }

    /**
     * Only rl_bottom is wired to this handler, through AddSyntheticActivity_ViewBinding.
     */
    @OnClick({R.id.rl_bottom})
    public void onClick(View v) {
        if (v.getId() == R.id.rl_bottom) {
            finish();
        }
    }

    @Override
    public void onLoadData(Object data) {

    }

    @Override
    public void onLoadError(String msg) {

    }

    @Override
    public void onNetError(String error) {

    }

    @Override
    public void initTitle(ImageView leftIv, TextView leftTv, TextView titleTv, TextView rightTv, ImageView rightIv, Toolbar toolbar) {
        titleTv.setText("添加合成材料");
    }

    @Override
    public void initView() {
        initImmersionBar(R.color.white, false);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvAddSynthetic.setLayoutManager(manager);
        // If the stored value is not a List, the cast throws and the catch leaves both views at
        // the visibility set in the layout.
        try {
            dataBeans = (List<SyntheticChooseListBean.DataBean>) DataHolder.getInstance().retrieve("AddSyntheticList");
            // A missing entry and an empty list are treated alike and show the empty view.
            if (dataBeans == null || dataBeans.size() == 0) {
                llAddEmpty.setVisibility(View.VISIBLE);
                rvAddSynthetic.setVisibility(View.GONE);
            } else {
                llAddEmpty.setVisibility(View.GONE);
                rvAddSynthetic.setVisibility(View.VISIBLE);
                // The adapter gets the list just retrieved from DataHolder.
                addSyntheticAdapter = new AddSyntheticAdapter(this, dataBeans);
                rvAddSynthetic.setAdapter(addSyntheticAdapter);
            }
        } catch (Exception e) {
        }

    }

    @Override
    protected AddSyntheticPresenter createPresenter() {
        return new AddSyntheticPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
