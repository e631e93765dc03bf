/*
 * Shows one of three paged lists at a time (blind boxes, project topics and synthetic topics),
 * each with its own row of filter buttons. Tab and filter clicks set typeStatus and status, reset
 * pageNum to 1 and call the matching init method, which asks ProjectPresenter for a page. The
 * three reply handlers replace the adapter's data on page 1 and append it on later pages. pageNum,
 * hasNextPag and status are shared by all three lists, which is why every switch, refresh or
 * visibility change starts again at page 1. Project items carry follow buttons that need a stored
 * token and reload the project list once focus() is called back.
 */
package com.telnolio.caofangge.project;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.home.adapter.SyntheticAdapter;
import com.telnolio.caofangge.home.bean.SyntheticHomeBean;
import com.telnolio.caofangge.login.LoginActivity;
import com.telnolio.caofangge.main.MainActivity;
import com.telnolio.caofangge.project.adapter.BlindBoxAdapter;
import com.telnolio.caofangge.project.adapter.ProjectAdapter;
import com.telnolio.caofangge.project.bean.BlindBoxListBean;
import com.telnolio.caofangge.project.bean.ProjectListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrevo.baselibrary.base.TBaseFragment;
import com.obrevo.baselibrary.utils.MMKVUtils;
import com.obrevo.baselibrary.utils.ToastUtils;
import com.obrevo.baselibrary.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IProjectView, so the presenter's results come back through pageQuery, list, listPage,
 * focus and onNetError on this fragment.
 */
public class ProjectFragment extends TBaseFragment<IProjectView,ProjectPresenter> implements IProjectView {
    @BindView(R.id.ll_empty_synthetic)
    LinearLayout llEmptySynthetic;
    @BindView(R.id.rv_synthetic)
    RecyclerView rvSynthetic;
    @BindView(R.id.tv_search_end_synth)
    TextView tvSearchEndSynth;
    @BindView(R.id.tv_search_hold_synth)
    TextView tvSearchHoldSynth;
    @BindView(R.id.tv_search_in_synth)
    TextView tvSearchInSynth;
    @BindView(R.id.tv_search_all_synth)
    TextView tvSearchAllSynth;
    @BindView(R.id.ll_synthetic)
    LinearLayout llSynthetic;
    @BindView(R.id.ll_tab_synth)
    LinearLayout llTabSynth;
    @BindView(R.id.activity_synthetic)
    TextView activitySynthetic;
    @BindView(R.id.ll_empty_blind_box)
    LinearLayout llEmptyBlindBox;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv_blind_box)
    RecyclerView rvBlindBox;
    @BindView(R.id.tv_search_hold_blind)
    TextView tvSearchHoldBlind;
    @BindView(R.id.tv_search_in_blind)
    TextView tvSearchInBlind;
    @BindView(R.id.tv_search_end_blind)
    TextView tvSearchEndBlind;
    @BindView(R.id.ll_blind_box)
    LinearLayout llBlindBox;
    @BindView(R.id.ll_tab_blind_box)
    LinearLayout llTabBlindBox;
    @BindView(R.id.ll_shop_empty)
    LinearLayout llShopEmpty;
    @BindView(R.id.rv_project)
    RecyclerView rvProject;
    @BindView(R.id.tv_search_hold)
    TextView tvSearchHold;
    @BindView(R.id.tv_search_in)
    TextView tvSearchIn;
    @BindView(R.id.tv_search_end)
    TextView tvSearchEnd;
    @BindView(R.id.tv_search_all)
    TextView tvSearchAll;
    @BindView(R.id.ll_project)
    LinearLayout llProject;
    @BindView(R.id.ll_tab_project)
    LinearLayout llTabProject;
    @BindView(R.id.activity_project)
    TextView activityProject;
    @BindView(R.id.activity_blind_box)
    TextView activityBlindBox;
    /**
     * Set in onAttach and used as the Context for the layout managers, the login Intent and the
     * presenter's list and listPage calls.
     */
    private Activity mContext;
    BlindBoxAdapter blindBoxAdapter;
    ProjectAdapter projectAdapter;
    SyntheticAdapter syntheticAdapter;
    /**
     * Filter code sent with every request. The filter buttons set 0 for "all", 1 for "hold", 2 for
     * "in" and 3 for "end". Each top tab click puts it back to 2.
     */
    int status = 2;
    /**
     * One-based page index shared by all three lists. Load-more raises it by one, and any tab
     * change, filter change, refresh or becoming visible resets it to 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Re-read on every onResume, so a login made in LoginActivity is seen when the user comes
     * back. An empty value means the follow buttons open the login screen instead.
     */
    String token;
    /**
     * Copied from the last reply of whichever list answered. Only the value 1 lets a load-more
     * request the next page.
     */
    int hasNextPag = 0;
    int typeStatus = 0;//0盲盒，1新品专题,2合成专题
    /**
     * Set to 1 for a follow click and 0 for an unfollow click, so focus() can pick the matching
     * toast.
     */
    int foucusStatus;
    /**
     * Each of these holds only the most recent page returned; the adapters keep the accumulated
     * rows.
     */
    List<BlindBoxListBean.DataBean> rows2 = new ArrayList<>();
    List<ProjectListBean.DataBean> rows = new ArrayList<>();
    List<SyntheticHomeBean.DataBean> rows1 = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.fragment_project;
    }

    @Override
    public void onLoadData(Object data) {

    }

    /**
     * On becoming visible, the list of the shown tab reloads page 1 with its highlighted filter.
     */
    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        if(isVisible){
            pageNum = 1;
            if(typeStatus==1){
                initProject();
            }else if(typeStatus==2){
                initSynthetic();
            }else {
                initBlindBox();
            }
        }
        super.onFragmentVisibleChange(isVisible);
    }

    @Override
    public void onLoadError(String error) {

    }

    /**
     * A load-more listener raises pageNum before it requests, so a failure during any load-more
     * steps the page back. For example, a failed request for page 3 returns pageNum to 2, and the
     * next load-more asks for 3 again.
     */
    @Override
    public void onNetError(String error) {
        if (blindBoxAdapter.getLoadMoreModule().isLoading() || projectAdapter.getLoadMoreModule().isLoading() || syntheticAdapter.getLoadMoreModule().isLoading()) {
            pageNum--;
        }
        // Passing true makes the active list's footer show the failed state instead of completing.
        closeRefresh(true);
    }

    @Override
    public void initTitle(ImageView iv_left, TextView tv_title, TextView tv_right2, TextView tv_right, ImageView iv_right, Toolbar toolbar) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The default "" makes a missing token read as empty, which the item click listener treats
        // as not logged in.
        token = (String) MMKVUtils.get("token", "", false);
    }

    @Override
    public void initView() {
        // All three lists are built the same way: an adapter with no initial data, a one-column
        // vertical grid (which lays out like a plain list), a CustomLoadMoreView footer and a
        // load-more listener.
        blindBoxAdapter = new BlindBoxAdapter(R.layout.item_synthetic_list,null);
        GridLayoutManager mLinearLayoutManager1 = new GridLayoutManager(mContext,1);
        mLinearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvBlindBox.setLayoutManager(mLinearLayoutManager1);
        rvBlindBox.setAdapter(blindBoxAdapter);
        // The same refresh layout setting is applied again for the other two lists; it has one
        // value for the whole layout.
        srl.setEnableFooterFollowWhenLoadFinished(true);
        blindBoxAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // Load-more only advances when the last reply reported hasNextPage 1. For example, after a
        // page-2 reply with 0, reaching the end calls loadMoreEnd instead of requesting page 3.
        blindBoxAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            if(hasNextPag==1){
                pageNum++;
                initBlindBox();
            }else{
                closeRefresh(false);
                blindBoxAdapter.getLoadMoreModule().loadMoreEnd();
            }

        });
        projectAdapter = new ProjectAdapter(R.layout.item_project_list, null);
        GridLayoutManager mLinearLayoutManager = new GridLayoutManager(mContext,1);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvProject.setLayoutManager(mLinearLayoutManager);
        rvProject.setAdapter(projectAdapter);
        // Only these two child views are registered, so clicks elsewhere on an item do not reach
        // the listener below.
        projectAdapter.addChildClickViewIds(R.id.tv_focus_project);
        projectAdapter.addChildClickViewIds(R.id.tv_focus_in_project);
        projectAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
           // the adapter holds every loaded page, rows only the latest one
           ProjectListBean.DataBean dataBean = (ProjectListBean.DataBean) adapter.getItem(position);
                // Without a token no request is sent. The user is sent to LoginActivity, and
                // onResume picks up the new token afterwards.
                if(TextUtils.isEmpty(token)){
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                    return;
                }
                int id = dataBean.getId();


                 // The follow button sends focus(id, 1) and the cancel button sends focus(id, 0).
                 // foucusStatus keeps the same value for the toast shown in focus().
                 if(view.getId()==R.id.tv_focus_project){
                     mPresenter.focus(id,1);
                     foucusStatus = 1;
                 }else if (view.getId()==R.id.tv_focus_in_project){
                     mPresenter.focus(id,0);
                     foucusStatus = 0;
                 }
            }
        });
        srl.setEnableFooterFollowWhenLoadFinished(true);
        projectAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // Same paging rule as the blind box list, using the project adapter's footer.
        projectAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            if(hasNextPag==1){
                pageNum++;
                initProject();
            }else{
                closeRefresh(false);
                projectAdapter.getLoadMoreModule().loadMoreEnd();
            }

        });
        syntheticAdapter = new SyntheticAdapter(R.layout.item_synthetic_list,null);
        GridLayoutManager mLinearLayoutManager2 = new GridLayoutManager(mContext,1);
        mLinearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rvSynthetic.setLayoutManager(mLinearLayoutManager2);
        rvSynthetic.setAdapter(syntheticAdapter);
        srl.setEnableFooterFollowWhenLoadFinished(true);
        syntheticAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // Same paging rule again, for the synthetic list.
        syntheticAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            if(hasNextPag==1){
                pageNum++;
                initSynthetic();
            }else{
                closeRefresh(false);
                syntheticAdapter.getLoadMoreModule().loadMoreEnd();
            }

        });
        // Pull-to-refresh acts only on the list picked by typeStatus. It re-enables that adapter's
        // load-more, which loadMoreEnd may have stopped, and reloads page 1 with the current
        // status filter.
        srl.setOnRefreshListener(refreshLayout -> {
            if(typeStatus==0){
                blindBoxAdapter.getLoadMoreModule().setEnableLoadMore(true);
                pageNum = 1;
                initBlindBox();
            }else if(typeStatus==1){
                projectAdapter.getLoadMoreModule().setEnableLoadMore(true);
                pageNum = 1;
                initProject();
            }else if(typeStatus==2){
                syntheticAdapter.getLoadMoreModule().setEnableLoadMore(true);
                pageNum = 1;
                initSynthetic();
            }
        });
    }

    /**
     * Requests the current page of blind boxes using the shared status, pageNum and pageSize.
     */
    public void initBlindBox(){
        mPresenter.blindBox(status,pageNum,pageSize);
    }

    /**
     * Same request for project topics; unlike the blind box call, this one also passes mContext.
     */
    public void initProject(){
        mPresenter.list(status,pageNum,pageSize,mContext);
    }

    /**
     * Same request for synthetic topics, also passing mContext.
     */
    public void initSynthetic(){
        mPresenter.listPage(status,pageNum,pageSize,mContext);
    }

    /**
     * The three activity_* ids switch lists; the rest change the filter inside the visible list.
     * The selected tab title gets "#1D202B" at size 18 and the others "#8E929C" at 17. The
     * selected filter gets "#1677FF" at 16 and the others "#333333" at 14. The blind box row has
     * no "all" button, so status 0 is only reachable for the project and synthetic lists.
     */
    @OnClick({R.id.activity_blind_box, R.id.activity_project, R.id.activity_synthetic,R.id.tv_search_hold_blind,R.id.tv_search_in_blind,R.id.tv_search_end_blind,R.id.tv_search_hold_synth,R.id.tv_search_in_synth,R.id.tv_search_end_synth,R.id.tv_search_hold,R.id.tv_search_in,R.id.tv_search_end,R.id.tv_search_all_synth,R.id.tv_search_all})
    public void onClick(View view) {
       switch (view.getId()){
           // Shows the blind box tab row and list and hides the other two. It sets typeStatus 0,
           // highlights the "in" filter (status 2) and loads page 1.
           case R.id.activity_blind_box:
               {
                   activityBlindBox.setTextColor(Color.parseColor("#1D202B"));
                   activityProject.setTextColor(Color.parseColor("#8E929C"));
                   activitySynthetic.setTextColor(Color.parseColor("#8E929C"));
                   activityBlindBox.setTextSize(18);
                   activityProject.setTextSize(17);
                   activitySynthetic.setTextSize(17);
                   llTabBlindBox.setVisibility(View.VISIBLE);
                   llTabProject.setVisibility(View.GONE);
                   llTabSynth.setVisibility(View.GONE);
                   llBlindBox.setVisibility(View.VISIBLE);
                   llProject.setVisibility(View.GONE);
                   llSynthetic.setVisibility(View.GONE);
                   typeStatus = 0;
                   tvSearchInBlind.setTextColor(Color.parseColor("#1677FF"));
                   tvSearchHoldBlind.setTextColor(Color.parseColor("#333333"));
                   tvSearchEndBlind.setTextColor(Color.parseColor("#333333"));
                   tvSearchInBlind.setTextSize(16);
                   tvSearchHoldBlind.setTextSize(14);
                   tvSearchEndBlind.setTextSize(14);
                   status = 2;
                   pageNum = 1;
                   initBlindBox();
               }
              break;
              // Switches to the project list with typeStatus 1, clears the "all" highlight,
              // selects "in" (status 2) and loads page 1.
              case R.id.activity_project:
                  activityBlindBox.setTextColor(Color.parseColor("#8E929C"));
                  activityProject.setTextColor(Color.parseColor("#1D202B"));
                  activitySynthetic.setTextColor(Color.parseColor("#8E929C"));
                  activityBlindBox.setTextSize(17);
                  activityProject.setTextSize(18);
                  activitySynthetic.setTextSize(17);
                  llTabBlindBox.setVisibility(View.GONE);
                  llTabProject.setVisibility(View.VISIBLE);
                  llTabSynth.setVisibility(View.GONE);
                  llBlindBox.setVisibility(View.GONE);
                  llProject.setVisibility(View.VISIBLE);
                  llSynthetic.setVisibility(View.GONE);
                  typeStatus = 1;
                  tvSearchAll.setTextColor(Color.parseColor("#333333"));
                  tvSearchAll.setTextSize(14);
                  tvSearchIn.setTextColor(Color.parseColor("#1677FF"));
                  tvSearchHold.setTextColor(Color.parseColor("#333333"));
                  tvSearchEnd.setTextColor(Color.parseColor("#333333"));
                  tvSearchIn.setTextSize(16);
                  tvSearchHold.setTextSize(14);
                  tvSearchEnd.setTextSize(14);
                  status = 2;
                  pageNum = 1;
                  initProject();
                  break;
              // Switches to the synthetic list with typeStatus 2, using the same reset to "in",
              // status 2 and page 1.
              case R.id.activity_synthetic:
             {
                 activityBlindBox.setTextColor(Color.parseColor("#8E929C"));
                 activityProject.setTextColor(Color.parseColor("#8E929C"));
                 activitySynthetic.setTextColor(Color.parseColor("#1D202B"));
                 activityBlindBox.setTextSize(17);
                 activityProject.setTextSize(17);
                 activitySynthetic.setTextSize(18);
                 llTabBlindBox.setVisibility(View.GONE);
                 llTabProject.setVisibility(View.GONE);
                 llTabSynth.setVisibility(View.VISIBLE);
                 llBlindBox.setVisibility(View.GONE);
                 llProject.setVisibility(View.GONE);
                 llSynthetic.setVisibility(View.VISIBLE);
                 typeStatus = 2;
                 tvSearchAllSynth.setTextColor(Color.parseColor("#333333"));
                 tvSearchAllSynth.setTextSize(14);
                 tvSearchInSynth.setTextColor(Color.parseColor("#1677FF"));
                 tvSearchHoldSynth.setTextColor(Color.parseColor("#333333"));
                 tvSearchEndSynth.setTextColor(Color.parseColor("#333333"));
                 tvSearchInSynth.setTextSize(16);
                 tvSearchHoldSynth.setTextSize(14);
                 tvSearchEndSynth.setTextSize(14);
                 status = 2;
                 pageNum = 1;
                 initSynthetic();
             }
              break;
              // Filter clicks leave the visible tab alone. Each one only moves the highlight, sets
              // status, resets pageNum and reloads; here "hold" sets 1 for blind boxes.
              case R.id.tv_search_hold_blind:
                  tvSearchInBlind.setTextColor(Color.parseColor("#333333"));
                  tvSearchHoldBlind.setTextColor(Color.parseColor("#1677FF"));
                  tvSearchEndBlind.setTextColor(Color.parseColor("#333333"));
                  tvSearchInBlind.setTextSize(14);
                  tvSearchHoldBlind.setTextSize(16);
                  tvSearchEndBlind.setTextSize(14);
                  status = 1;
                  pageNum = 1;
                  initBlindBox();
                  break;
              case R.id.tv_search_end_blind:
                  tvSearchInBlind.setTextColor(Color.parseColor("#333333"));
                  tvSearchHoldBlind.setTextColor(Color.parseColor("#333333"));
                  tvSearchEndBlind.setTextColor(Color.parseColor("#1677FF"));
                  tvSearchInBlind.setTextSize(14);
                  tvSearchHoldBlind.setTextSize(14);
                  tvSearchEndBlind.setTextSize(16);
                  status = 3;
                  pageNum = 1;
                  initBlindBox();
                  break;
                  case R.id.tv_search_in_blind:
                      tvSearchInBlind.setTextColor(Color.parseColor("#1677FF"));
                      tvSearchHoldBlind.setTextColor(Color.parseColor("#333333"));
                      tvSearchEndBlind.setTextColor(Color.parseColor("#333333"));
                      tvSearchInBlind.setTextSize(16);
                      tvSearchHoldBlind.setTextSize(14);
                      tvSearchEndBlind.setTextSize(14);
                      status = 2;
                      pageNum = 1;
                      initBlindBox();
                      break;
                  // Synthetic filters follow the same pattern: "end" 3, "hold" 1, "in" 2 and "all"
                  // 0, with all four buttons restyled each time.
                  case R.id.tv_search_end_synth:
                      tvSearchAllSynth.setTextColor(Color.parseColor("#333333"));
                      tvSearchInSynth.setTextColor(Color.parseColor("#333333"));
                      tvSearchHoldSynth.setTextColor(Color.parseColor("#333333"));
                      tvSearchEndSynth.setTextColor(Color.parseColor("#1677FF"));
                      tvSearchAllSynth.setTextSize(14);
                      tvSearchInSynth.setTextSize(14);
                      tvSearchHoldSynth.setTextSize(14);
                      tvSearchEndSynth.setTextSize(16);
                      status = 3;
                      pageNum = 1;
                      initSynthetic();
                      break;
                  case R.id.tv_search_hold_synth:
                      tvSearchAllSynth.setTextColor(Color.parseColor("#333333"));
                      tvSearchInSynth.setTextColor(Color.parseColor("#333333"));
                      tvSearchHoldSynth.setTextColor(Color.parseColor("#1677FF"));
                      tvSearchEndSynth.setTextColor(Color.parseColor("#333333"));
                      tvSearchAllSynth.setTextSize(14);
                      tvSearchInSynth.setTextSize(14);
                      tvSearchHoldSynth.setTextSize(16);
                      tvSearchEndSynth.setTextSize(14);
                      status = 1;
                      pageNum = 1;
                      initSynthetic();
                      break;
                  case R.id.tv_search_in_synth:
                      tvSearchAllSynth.setTextColor(Color.parseColor("#333333"));
                      tvSearchInSynth.setTextColor(Color.parseColor("#1677FF"));
                      tvSearchHoldSynth.setTextColor(Color.parseColor("#333333"));
                      tvSearchEndSynth.setTextColor(Color.parseColor("#333333"));
                      tvSearchAllSynth.setTextSize(14);
                      tvSearchInSynth.setTextSize(16);
                      tvSearchHoldSynth.setTextSize(14);
                      tvSearchEndSynth.setTextSize(14);
                      status = 2;
                      pageNum = 1;
                      initSynthetic();
                      break;
                  case R.id.tv_search_all_synth:
                      tvSearchAllSynth.setTextColor(Color.parseColor("#1677FF"));
                      tvSearchInSynth.setTextColor(Color.parseColor("#333333"));
                      tvSearchHoldSynth.setTextColor(Color.parseColor("#333333"));
                      tvSearchEndSynth.setTextColor(Color.parseColor("#333333"));
                      tvSearchAllSynth.setTextSize(16);
                      tvSearchInSynth.setTextSize(14);
                      tvSearchHoldSynth.setTextSize(14);
                      tvSearchEndSynth.setTextSize(14);
                      status = 0;
                      pageNum = 1;
                      initSynthetic();
                      break;
                // Project filters use the same status mapping as the synthetic row and reload
                // through initProject.
                case R.id.tv_search_hold:
                    tvSearchAll.setTextColor(Color.parseColor("#333333"));
                    tvSearchIn.setTextColor(Color.parseColor("#333333"));
                    tvSearchHold.setTextColor(Color.parseColor("#1677FF"));
                    tvSearchEnd.setTextColor(Color.parseColor("#333333"));
                    tvSearchAll.setTextSize(14);
                    tvSearchIn.setTextSize(14);
                    tvSearchHold.setTextSize(16);
                    tvSearchEnd.setTextSize(14);
                    status = 1;
                    pageNum = 1;
                    initProject();
                    break;
                case R.id.tv_search_in:
                    tvSearchAll.setTextColor(Color.parseColor("#333333"));
                    tvSearchIn.setTextColor(Color.parseColor("#1677FF"));
                    tvSearchHold.setTextColor(Color.parseColor("#333333"));
                    tvSearchEnd.setTextColor(Color.parseColor("#333333"));
                    tvSearchAll.setTextSize(14);
                    tvSearchIn.setTextSize(16);
                    tvSearchHold.setTextSize(14);
                    tvSearchEnd.setTextSize(14);
                    status = 2;
                    pageNum = 1;
                    initProject();
                    break;
                case R.id.tv_search_end:
                    tvSearchAll.setTextColor(Color.parseColor("#333333"));
                    tvSearchIn.setTextColor(Color.parseColor("#333333"));
                    tvSearchHold.setTextColor(Color.parseColor("#333333"));
                    tvSearchEnd.setTextColor(Color.parseColor("#1677FF"));
                    tvSearchAll.setTextSize(14);
                    tvSearchIn.setTextSize(14);
                    tvSearchHold.setTextSize(14);
                    tvSearchEnd.setTextSize(16);
                    status = 3;
                    pageNum = 1;
                    initProject();
                    break;
                case R.id.tv_search_all:
                    tvSearchAll.setTextColor(Color.parseColor("#1677FF"));
                    tvSearchIn.setTextColor(Color.parseColor("#333333"));
                    tvSearchHold.setTextColor(Color.parseColor("#333333"));
                    tvSearchEnd.setTextColor(Color.parseColor("#333333"));
                    tvSearchAll.setTextSize(16);
                    tvSearchIn.setTextSize(14);
                    tvSearchHold.setTextSize(14);
                    tvSearchEnd.setTextSize(14);
                    status = 0;
                    pageNum = 1;
                    initProject();
                    break;
       }
    }

    @Override
    public void onAttach(Context context) {
        // The cast requires the host to be a MainActivity; any other host throws
        // ClassCastException here.
        super.onAttach(context);
        mContext = ((MainActivity) context);
    }

    @Override
    protected ProjectPresenter createPresenter() {
        return new ProjectPresenter();
    }

    /**
     * Finishes the refresh header after a 1500 ms delay if it is refreshing. It then touches only
     * the footer of the list picked by typeStatus, and only while that footer is loading: it marks
     * it failed when failed is true and complete otherwise.
     */
    private void closeRefresh(boolean failed) {
        if (srl.isRefreshing()) {
            srl.finishRefresh(1500);
        }
        if(typeStatus==0){
            if (blindBoxAdapter.getLoadMoreModule().isLoading()) {
                if (failed) {
                    blindBoxAdapter.getLoadMoreModule().loadMoreFail();
                } else {
                    blindBoxAdapter.getLoadMoreModule().loadMoreComplete();

                }
            }
        }else if(typeStatus==1){
            if (projectAdapter.getLoadMoreModule().isLoading()) {
                if (failed) {
                    projectAdapter.getLoadMoreModule().loadMoreFail();
                } else {
                    projectAdapter.getLoadMoreModule().loadMoreComplete();

                }
            }
        }else if(typeStatus==2){
            if (syntheticAdapter.getLoadMoreModule().isLoading()) {
                if (failed) {
                    syntheticAdapter.getLoadMoreModule().loadMoreFail();
                } else {
                    syntheticAdapter.getLoadMoreModule().loadMoreComplete();

                }
            }
        }
    }

    @Override
    public void pageQuery(BlindBoxListBean bean) {
        // Settling the footer first lets the empty-page check below call loadMoreEnd afterwards,
        // so "end" is the state that remains.
        closeRefresh(false);
        if(bean!=null){

            // Overwrites the shared flag that every load-more listener reads.
            hasNextPag = bean.getHasNextPage();
            rows2 = bean.getData();

            // An empty or missing page always ends load-more, whatever hasNextPage said.
            if(rows2==null|| rows2.size()==0){
                blindBoxAdapter.getLoadMoreModule().loadMoreEnd();
            }
            // The list is shown by default, and only an empty first page switches to the empty
            // layout. For example, page 1 with 0 rows clears the list and shows llEmptyBlindBox,
            // while page 3 with 10 rows appends them.
            rvBlindBox.setVisibility(View.VISIBLE);
            llEmptyBlindBox.setVisibility(View.GONE);
            if(pageNum==1){
                blindBoxAdapter.setList(rows2);
                if(rows2==null||rows2.size()==0){
                    rvBlindBox.setVisibility(View.GONE);
                    llEmptyBlindBox.setVisibility(View.VISIBLE);
                }
            }else if (rows2 != null) {
                blindBoxAdapter.addData(rows2);
            }
        }else {
            // A null reply on page 1 clears the list and shows the empty layout. On later pages it
            // leaves the loaded rows as they are.
            if(pageNum==1){
                blindBoxAdapter.setList(null);
                rvBlindBox.setVisibility(View.GONE);
                llEmptyBlindBox.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void list(ProjectListBean bean) {
        // Follows the same rules as pageQuery, with llShopEmpty as the empty layout for the
        // project list.
        closeRefresh(false);
        if(bean!=null){
            hasNextPag = bean.getHasNextPage();
            rows = bean.getData();
            if(rows==null||rows.size()==0){
                projectAdapter.getLoadMoreModule().loadMoreEnd();
            }
            rvProject.setVisibility(View.VISIBLE);
            llShopEmpty.setVisibility(View.GONE);
            if(pageNum==1){
                projectAdapter.setList(rows);
                if(rows==null||rows.size()==0){
                    rvProject.setVisibility(View.GONE);
                    llShopEmpty.setVisibility(View.VISIBLE);
                }
            }else if (rows != null) {
                projectAdapter.addData(rows);
            }
        }
    else {
            if(pageNum==1){
                projectAdapter.setList(null);
                rvProject.setVisibility(View.GONE);
                llShopEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void listPage(SyntheticHomeBean bean) {
        // Follows the same rules as pageQuery, with llEmptySynthetic as the empty layout for the
        // synthetic list.
        closeRefresh(false);
        if(bean!=null){
            hasNextPag = bean.getHasNextPage();
            rows1 = bean.getData();

            if(rows1==null||rows1.size()==0){
                syntheticAdapter.getLoadMoreModule().loadMoreEnd();
            }
            rvSynthetic.setVisibility(View.VISIBLE);
            llEmptySynthetic.setVisibility(View.GONE);
            if(pageNum==1){
                syntheticAdapter.setList(rows1);
                if(rows1==null||rows1.size()==0){
                    rvSynthetic.setVisibility(View.GONE);
                    llEmptySynthetic.setVisibility(View.VISIBLE);
                }
            }else if (rows1 != null) {
                syntheticAdapter.addData(rows1);
            }
        }else {
            if(pageNum==1){
                syntheticAdapter.setList(null);
                rvSynthetic.setVisibility(View.GONE);
                llEmptySynthetic.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void focus(Object bean) {
        // The reply itself is not read; the toast text depends only on foucusStatus from the last
        // button clicked.
        if(foucusStatus==0){
            ToastUtils.showShortToast("您已取消关注该专题");
        }else {
            ToastUtils.showShortToast("您已经关注该专题");
        }
        // Reloads the project list from page 1 with the current status filter, so rows loaded on
        // later pages are replaced by the first page.
        pageNum = 1;
        initProject();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the fragment being destroyed before initView created the adapter;
        // cancelAllTimers is only called on the project adapter.
        if (projectAdapter != null) {
            projectAdapter.cancelAllTimers();
        }
    }
}
