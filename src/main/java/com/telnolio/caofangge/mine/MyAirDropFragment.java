/*
 * Shows a paged list of airdrop records whose mode comes from the "type" argument. Type 0 loads
 * through getAirDropGetList and any other value through getAirDropList, and each mode has its own
 * empty layout. Both requests report back through onLoadData, onLoadError or onNetError. pageNum
 * holds the next page to fetch: it starts at 1, a pull-to-refresh resets it to 1, and it advances
 * only after a page arrives, so a failed load retries the same page. Only type 1 reacts to taps on
 * an item's content or commit view.
 */
package com.telnolio.caofangge.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.goods.AirDropDetailActivity;
import com.telnolio.caofangge.mine.adapter.AirDropRecordAdapter;
import com.telnolio.caofangge.mine.bean.AirDropRecordBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrevo.baselibrary.base.TBaseFragment;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.List;

public class MyAirDropFragment extends TBaseFragment<IMyAirDropView, MyAirDropPresenter> implements IMyAirDropView {

    @BindView(R.id.rv)
    RecyclerView rvList;

    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private AirDropRecordAdapter adapter;

    private int pageNum = 1;
    private int pageSize = 10;
    private int type;
    /**
     * Copied from each loaded page; the value 1 lets load-more fetch again, and any other value
     * ends the list.
     */
    private int hasNextPage;

    public static Fragment newInstance(int type) {
        MyAirDropFragment fragment = new MyAirDropFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        type = getArguments().getInt("type");
        adapter = new AirDropRecordAdapter(R.layout.item_airdrop_record,type);
        // getData runs before the adapter is set on the RecyclerView. Its result is delivered
        // later on the main thread to the adapter already built above.
        getData();
        rvList.setLayoutManager(new LinearLayoutManager(getmActivityContext()));
        rvList.setAdapter(adapter);

        srl.setEnableFooterFollowWhenLoadFinished(true);
        srl.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            getData();
        });

        // pageNum is not advanced here because onLoadData has already moved it past the last page
        // received. With no next page, loadMoreEnd is called with its gone flag set.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (hasNextPage == 1) {
                    getData();
                } else {
                    adapter.getLoadMoreModule().loadMoreEnd(true);
                }

            }
        });
        if (type == 0) {
            adapter.setEmptyView(R.layout.layout_airdrop_empty_view);
        } else {
            adapter.setEmptyView(R.layout.layout_airdrop_empty_view2);
        }
        // For type 1, tapping an item's content opens AirDropDetailActivity with the item's id
        // under "ID" and the item itself under "Detail". The commit view only shows a long toast.
        if (type == 1) {
            adapter.addChildClickViewIds(R.id.content, R.id.tv_commit);
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    if (view.getId() == R.id.content) {
                        Intent intent=new Intent(getmActivityContext(), AirDropDetailActivity.class);
                        intent.putExtra("ID",((AirDropRecordBean.DataBean)adapter.getItem(position)).getId());
                        intent.putExtra("Detail",((AirDropRecordBean.DataBean)adapter.getItem(position)));
                        start2Activity(intent);
                    } else if (view.getId() == R.id.tv_commit) {
                        ToastUtils.showLongToast("请前往PC端操作空投");
                    }
                }
            });
        }
    }

    private void getData() {
        if (type == 0) {
            mPresenter.getAirDropGetList(pageSize, pageNum);
        } else {
            mPresenter.getAirDropList(pageSize, pageNum);
        }

    }

    @Override
    protected MyAirDropPresenter createPresenter() {
        return new MyAirDropPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_airdrop;
    }

    @Override
    public void onLoadData(Object response) {
        // Expects a non-null AirDropRecordBean; a null payload would throw at getData. Example:
        // with pageNum 1, the page replaces the list and pageNum becomes 2. A later page with
        // hasNextPage 0 ends load-more, appends its items, and still advances pageNum.
        AirDropRecordBean bean = (AirDropRecordBean) response;
        List<AirDropRecordBean.DataBean> list = bean.getData();
        hasNextPage = bean.getHasNextPage();
        if (pageNum == 1) {
            srl.finishRefresh();
            adapter.setNewInstance(list);
        } else {
            if (bean.getHasNextPage() == 0) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
            if (list != null) adapter.addData(list);
        }
        pageNum++;
    }

    /**
     * pageNum shows which indicator is running: 1 means a first load or refresh, and any higher
     * value means a load-more, which is marked failed.
     */
    @Override
    public void onLoadError(String message) {
        if (pageNum == 1) {
            srl.finishRefresh();
        } else {
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * Network errors follow the same path as onLoadError.
     */
    @Override
    public void onNetError(String message) {
        if (pageNum == 1) {
            srl.finishRefresh();
        } else {
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }



    @Override
    public void initTitle(ImageView leftImage, TextView titleText, TextView rightText, TextView subTitleText, ImageView rightImage, Toolbar toolbar) {

    }
}
