/*
 * Builds the home screen: a banner, a carousel of recommended items, a two-column grid of new
 * items, a scrolling marquee of advertisement titles and a pull-to-refresh container. initView
 * asks HomePresenter for each data set, and the presenter calls back into the IHomeView methods
 * here, which fill the widgets. A pull to refresh repeats those requests, except the random token.
 * Banner taps are routed by redirect type, either to a web page or, for internal links, by parsing
 * the link's query into a page name and an id. The fragment must be attached to MainActivity,
 * which onAttach and onClick cast to.
 */
package com.telnolio.caofangge.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.mig35.carousellayoutmanager.CarouselLayoutManager;
import com.mig35.carousellayoutmanager.CarouselZoomPostLayoutListener;
import com.mig35.carousellayoutmanager.CenterScrollListener;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.goods.GoodsDetailsActivity;
import com.telnolio.caofangge.goods.bean.AdvJumpBean;
import com.telnolio.caofangge.home.adapter.HomeRecommendAdapter;
import com.telnolio.caofangge.home.bean.BannerListBean;
import com.telnolio.caofangge.home.bean.HomeAdvBean;
import com.telnolio.caofangge.main.MainActivity;
import com.telnolio.caofangge.mine.MyWebviewActivity;
import com.telnolio.caofangge.project.BlindBoxDetailActivity;
import com.telnolio.caofangge.project.ProjectDetailActivity;
import com.telnolio.caofangge.shop.adapter.ShopAdapter;
import com.telnolio.caofangge.shop.bean.ShopBean;
import com.telnolio.caofangge.utils.ClickUtils;
import com.telnolio.caofangge.view.GridItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrevo.baselibrary.activity.CommentWebActivity;
import com.obrevo.baselibrary.base.TBaseFragment;
import com.obrevo.baselibrary.utils.MMKVUtils;
import com.obrevo.baselibrary.utils.ScreenUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends TBaseFragment<IHomeView, HomePresenter> implements IHomeView {


    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.rv_new)
    RecyclerView rvNew;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.ll_synthetic)
    LinearLayout llSynthetic;
    /**
     * Host activity, set in onAttach, and used as the Context for adapters, dimensions and the
     * marquee.
     */
    private Activity mContext;
    @BindView(R.id.simpleMarqueeView)
    SimpleMarqueeView simpleMarqueeView;

    @BindView(R.id.iv_more_adv)
    ImageView ivMoreAdv;
    @BindView(R.id.ll_adv)
    LinearLayout llAdv;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onLoadData(Object data) {

    }

    @Override
    public void onLoadError(String message) {

    }

    /**
     * Network errors from the presenter are ignored here; the refresh spinner is ended by its own
     * timer instead.
     */
    @Override
    public void onNetError(String message) {

    }

    @Override
    public void initTitle(ImageView ivLeft, TextView tvTitle, TextView tvSubtitle, TextView tvRight, ImageView ivRight, Toolbar toolbar) {

    }

    @OnClick({R.id.tv_more, R.id.ll_hot, R.id.tv_search, R.id.iv_more_adv})
    public void onClick(View view) {
        switch (view.getId()) {
            // Tab indexes are MainActivity's: the shop is tab 3 with five tabs (show_market "1") and
            // tab 2 with four. The cast requires this fragment to be hosted by MainActivity.
            case R.id.tv_more:
                //切换tab
                ((MainActivity) getActivity()).onTabItemSelected(1);

                break;
            case R.id.ll_hot:
                //切换tab
                ((MainActivity) getActivity()).onTabItemSelected("1".equals(MMKVUtils.get("show_market", "0", false)) ? 3 : 2);

                break;
            // The two remaining buttons open their screens with no extras.
            case R.id.tv_search:
                start2Activity(SearchActivity.class);
                break;
            case R.id.iv_more_adv:
                start2Activity(AdvActivity.class);
                break;
        }
    }

    @Override
    public void initView() {
        // The random token is fetched only here; the refresh handler below does not ask for it
        // again.
        mPresenter.getRandomToken();
        mPresenter.getBannerList(4);
        mPresenter.getShopList(mContext);
        mPresenter.appProductList(mContext);
        mPresenter.getHomeAdvlist();
        // The grid and its adapter are set up here, ready for appProductList to fill shopAdapter.
        initNew();

        srl.setOnRefreshListener(refreshLayout -> {
            // closeRefresh runs before the requests are sent, so the spinner is told to finish
            // 1500 ms later however the requests end.
            closeRefresh(false);
            mPresenter.getBannerList(4);
            mPresenter.getShopList(mContext);
            mPresenter.appProductList(mContext);
            mPresenter.getHomeAdvlist();
        });
    }

    private void closeRefresh(boolean isSuccess) {
        // When no refresh is running, this does nothing.
        if (srl.isRefreshing()) {
            srl.finishRefresh(1500);
        }
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    //广告banner
    public void initBanner(List<BannerListBean> list) {
        // Each call replaces the banner's adapter with one over the new list, and the click
        // listener below reads from that same list by position.
        banner.setAdapter(new BannerImageAdapter<BannerListBean>(list) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerListBean data, int position, int size) {
                // Images load through Glide with corners rounded to 30 px, tied to the holder's
                // view so loading follows its lifecycle.
                Glide.with(holder.itemView)
                        .load(data.getImage())
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this).setIndicator(new RectangleIndicator(getActivity())).setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object o, int position) {
                BannerListBean bannerListBean = list.get(position);

                // Redirect type 0 does nothing, 1 opens a link, 2 opens MyWebviewActivity, and any
                // other value is ignored.
                switch (bannerListBean.getRedirectType()) {
                    case 0:
                        break;
                    case 1:
                        //跳转页面链接
                        if (bannerListBean.getUrl().contains("http")) {
                            Intent intent = new Intent(getmActivityContext(), CommentWebActivity.class);
                            intent.putExtra("title", bannerListBean.getTitle());
                            intent.putExtra("pageUrl", bannerListBean.getUrl());
                            startActivity(intent);
                        }else {
                            // Example: "app?Page=ShopDetail&ID=12" becomes {page=shopdetail,
                            // id=12}, which opens GoodsDetailsActivity with productId 12. A link
                            // without "?" yields an empty map, so neither setter is called.
                            Map<String, String> paramsmap = URLRequest(bannerListBean.getUrl());
                            AdvJumpBean advJumpBean = new AdvJumpBean();
                            // URLRequest lowercases the whole url, so keys and page values compare
                            // in lower case. Every key other than "page" is parsed as an int, and a
                            // non-numeric or empty value is skipped. With
                            // several such keys, the last one in HashMap order sets the id.
                            for (String i : paramsmap.keySet()) {
                                System.out.println("key= " + i + " and value= " + paramsmap.get(i));
                                if ("page".equals(i)) {
                                    advJumpBean.setPage(paramsmap.get(i));
                                }else {
                                    try {
                                        advJumpBean.setId(Integer.parseInt(paramsmap.get(i)));
                                    } catch (NumberFormatException ignored) {
                                    }
                                }
                            }

                            // Page names map to screens: shopdetail and blindbox pass the id as
                            // productId, activity and compose pass it as activityId, and an
                            // unknown page opens nothing.
                            if ("shopdetail".equals(advJumpBean.getPage())){
                                Intent intent = new Intent(mActivityContext, GoodsDetailsActivity.class);
                                intent.putExtra("productId", advJumpBean.getId());
                                startActivity(intent);
                            }else if ("activity".equals(advJumpBean.getPage())){
                                Intent intent1 = new Intent(getContext(), ProjectDetailActivity.class);
                                intent1.putExtra("activityId", advJumpBean.getId());
                                startActivity(intent1);
                            }else if ("compose".equals(advJumpBean.getPage())){
                                Intent intent1 = new Intent(getContext(), SyntheticDetailActivity.class);
                                intent1.putExtra("activityId", advJumpBean.getId());
                                startActivity(intent1);
                            }else if ("blindbox".equals(advJumpBean.getPage())){
                                Intent intent1 = new Intent(getContext(), BlindBoxDetailActivity.class);
                                intent1.putExtra("productId", advJumpBean.getId());
                                getContext().startActivity(intent1);
                            }

                        }
                        break;
                    case 2:
                        //跳转webview
                        Intent intent = new Intent(mContext, MyWebviewActivity.class);
                        intent.putExtra("url", bannerListBean.getContent());
                        intent.putExtra("title", bannerListBean.getTitle());
                        startActivity(intent);
                        break;
                }
            }
        });
    }


    //推荐盒子
    HomeRecommendAdapter homeRecommendAdapter;
    /**
     * Kept so that a later initRecommend call can remove the listener it added before.
     */
    private CenterScrollListener centerScrollListener;

    /**
     * Runs on every shop-list response, refreshes included, and rebuilds the layout manager and
     * adapter from scratch instead of updating the old adapter.
     */
    private void initRecommend(List<ShopBean.DataBean> data) {
        final CarouselLayoutManager layoutManager = new CarouselLayoutManager(CarouselLayoutManager.HORIZONTAL, true);
        // CarouselZoomPostLayoutListener scales items by their distance from the centre.
        layoutManager.setPostLayoutListener(new CarouselZoomPostLayoutListener());
        homeRecommendAdapter = new HomeRecommendAdapter(R.layout.item_home_recommend, data);
        rvRecommend.setLayoutManager(layoutManager);
        rvRecommend.setHasFixedSize(true);
        rvRecommend.setAdapter(homeRecommendAdapter);
        // Removing the previous CenterScrollListener before adding a new one keeps refreshes from
        // stacking listeners that would each snap the list to the centre.
        rvRecommend.removeOnScrollListener(centerScrollListener);
        centerScrollListener = new CenterScrollListener();
        rvRecommend.addOnScrollListener(centerScrollListener);
        homeRecommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // The clicked item is read back from the adapter, so the position refers to its
                // current data list.
                ShopBean.DataBean shopBean = homeRecommendAdapter.getItem(i);

                Intent intent = new Intent(mActivityContext, GoodsDetailsActivity.class);
                intent.putExtra("productId", shopBean.getId());
                startActivity(intent);
            }
        });
    }


    ShopAdapter shopAdapter;

    //最新上架
    private void initNew() {
        // Transparent 10 dp gaps between cells, horizontal and vertical, converted to pixels with
        // ScreenUtils.
        GridItemDecoration.Builder builder = new GridItemDecoration.Builder(requireContext())
                .setColor(getResources().getColor(R.color.transparent))
                .setHorizontalSpan(ScreenUtils.dip2px(mContext, 10))
                .setVerticalSpan(ScreenUtils.dip2px(mContext, 10))
                .setShowLastLine(false);
        // Starts with no data; appProductList fills it later.
        shopAdapter = new ShopAdapter(R.layout.item_shop_new_good, null, true);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvNew.setLayoutManager(gridLayoutManager);
        // initNew runs only from initView, so the decoration is added a single time.
        rvNew.addItemDecoration(builder.build());
        rvNew.setAdapter(shopAdapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not MainActivity.
        mContext = (MainActivity) context;
    }


    @Override
    public void getShopList(ShopBean appProductListBean) {
        initRecommend(appProductListBean.getData());
    }

    @Override
    public void getRandomToken(String randomToken) {
        //保存randomToken
        MMKVUtils.put("randomtoken", randomToken, false);
    }

    @Override
    public void getbannerList(List<BannerListBean> list) {
        // An empty or null list hides the banner instead of showing an empty carousel.
        if (list != null && list.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            initBanner(list);
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void appProductList(ShopBean appProductListBean) {
        // An empty or missing product list leaves the grid's previous items in place; only a
        // non-empty list replaces them through setList.
        if (appProductListBean.getData() != null && appProductListBean.getData().size() > 0) {
            List<ShopBean.DataBean> list = appProductListBean.getData();
            shopAdapter.setList(list);
        }
    }

    @Override
    public void getHomeAdvlist(List<HomeAdvBean> homeAdvBeanList) {
        // A non-empty list shows the advertisement row and restarts the marquee with a new
        // factory; an empty or null list hides the row.
        if (homeAdvBeanList != null && homeAdvBeanList.size() > 0) {
            llAdv.setVisibility(View.VISIBLE);
            List<String> infos = new ArrayList<>();
            infos.clear();

            // Titles are added in list order, so a marquee position indexes straight into
            // homeAdvBeanList when an item is clicked.
            for (int i = 0; i < homeAdvBeanList.size(); i++) {
                infos.add(homeAdvBeanList.get(i).getTitle());
            }
            SimpleMF marqueeFactory = new SimpleMF<>(mContext);
            marqueeFactory.setData(infos);
            simpleMarqueeView.setMarqueeFactory(marqueeFactory);
            simpleMarqueeView.startFlipping();
            simpleMarqueeView.setOnItemClickListener(new com.gongwen.marqueen.util.OnItemClickListener() {
                @Override
                public void onItemClickListener(View mView, Object mData, int mPosition) {
                    // The click goes through only when ClickUtils.isFastClick() returns true.
                    if (!ClickUtils.isFastClick()) return;
                    HomeAdvBean advListBean = homeAdvBeanList.get(mPosition);
                    Intent intent = new Intent(getmActivityContext(), AdvDetailsActivity.class);
                    intent.putExtra("id", advListBean.getId());
                    startActivity(intent);
                }
            });
        } else {
            llAdv.setVisibility(View.GONE);
        }
    }



    /**
     * 截取url中?后面的参数部分（转为小写）
     */
    private static String TruncateUrlPage(String strURL) {
        // The url is trimmed and lowercased first, and only the text between the first and second
        // "?" is returned. With no "?" or a url of one character or less, the result is null.
        // Example: "A?x=1?y" gives "x=1".
        String strAllParam = null;
        String[] arrSplit = null;
        strURL = strURL.trim().toLowerCase();
        arrSplit = strURL.split("[?]");
        if (strURL.length() > 1) {
            if (arrSplit.length > 1) {
                if (arrSplit[1] != null) {
                    strAllParam = arrSplit[1];
                }
            }
        }
        return strAllParam;
    }

    /**
     * 将url参数转换成map
     *
     * @param url 网页链接
     */
    public static Map<String, String> URLRequest(String url) {
        Map<String, String> mapRequest = new HashMap<String, String>();
        //每个键值为一组
        String datas = TruncateUrlPage(url);
        // A null query means no "?" was found, and the empty map is returned.
        if (datas == null) {
            return mapRequest;
        }
        String[] arrSplit = datas.split("[&]");
        for (String strSplit : arrSplit) {
            String[] arrSplitequal;
            // Each piece splits on "=": "a=b" stores a→b, "a=b=c" keeps only b, "a" or "a=" stores
            // a→"", and an empty piece such as the gap in "&&" is skipped. A repeated key keeps
            // its last value.
            arrSplitequal = strSplit.split("[=]");
            //解析出键值
            if (arrSplitequal.length > 1) {
                //正确解析
                mapRequest.put(arrSplitequal[0], arrSplitequal[1]);
            } else {
                if (!arrSplitequal[0].isEmpty()) {
                    //只有参数没有值，值存为空串
                    mapRequest.put(arrSplitequal[0], "");
                }
            }
        }
        return mapRequest;
    }
}
