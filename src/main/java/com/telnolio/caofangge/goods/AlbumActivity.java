/*
 * Shows one album's header details and a paged two-column grid of its products, with
 * pull-to-refresh and load-more. Each onResume reloads the album detail and the first page. When
 * the album's owner id from the intent equals the stored user id, it also loads the user's
 * profile, which the add-product button needs. pageNum and hasNextPag are shared by the refresh
 * and load-more listeners, getShopList and onNetError. closeRefresh ends whichever loading
 * indicator is active after each response.
 */
package com.telnolio.caofangge.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.goods.bean.AlbumDeatailBean;
import com.telnolio.caofangge.mine.CertificationActivity;
import com.telnolio.caofangge.mine.bean.PersonInfoBean;
import com.telnolio.caofangge.shop.adapter.ShopAdapter;
import com.telnolio.caofangge.shop.bean.ShopBean;
import com.telnolio.caofangge.view.GridItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.utils.MMKVUtils;
import com.obrevo.baselibrary.utils.ScreenUtils;
import com.obrevo.baselibrary.utils.ToastUtils;
import com.obrevo.baselibrary.widget.CustomLoadMoreView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AlbumActivity extends AbsBaseActivity<IAlbumView, AlbumPresenter> implements IAlbumView {
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_update_album)
    TextView tvUpdateAlbum;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_product_count)
    TextView tvProductCount;
    @BindView(R.id.tv_price_average)
    TextView tvPriceAverage;
    @BindView(R.id.tv_price_sale)
    TextView tvPriceSale;

    @BindView(R.id.ll_album_empty)
    LinearLayout llAlbumEmpty;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_add_product)
    TextView tvAddProduct;
    @BindView(R.id.rv_album)
    RecyclerView rvAlbum;
    /**
     * Null until albumDetail runs; until then the edit-album button does nothing.
     */
    AlbumDeatailBean albumDeatailBeans;
    int id;
    Context context;
    int userid;
    /**
     * Set only when the viewer owns the album, so for anyone else tapping add-product does
     * nothing.
     */
    PersonInfoBean personBean;
    /**
     * 1-based page number. It is incremented before a load-more request and stepped back on a
     * network error.
     */
    int pageNum = 1;
    int pageSize = 10;
    ShopAdapter shopAdapter;
    /**
     * A value of 1 from the last response means another page exists; any other value ends
     * load-more.
     */
    int hasNextPag = 0;
    /**
     * The stored user id as a string, compared with the int owner id read from the intent.
     */
    String userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_album;
    }

    @Override
    public void initView() {
        initImmersionBar(R.color.white, false);

        // Spacing of 10dp both ways with a transparent colour, so the grid gets gaps but no
        // visible dividers.
        GridItemDecoration decoration = new GridItemDecoration.Builder(AlbumActivity.this)
                .setColor(getResources().getColor(R.color.transparent))
                .setHorizontalSpan(ScreenUtils.dip2px(AlbumActivity.this, 10))
                .setVerticalSpan(ScreenUtils.dip2px(AlbumActivity.this, 10))
                .setShowLastLine(false)
                .build();

        // Starts with no data; the first getShopList call fills it through setList.
        shopAdapter = new ShopAdapter(R.layout.item_shop_new_good, null);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(AlbumActivity.this, 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvAlbum.setLayoutManager(gridLayoutManager);
        rvAlbum.addItemDecoration(decoration);
        rvAlbum.setAdapter(shopAdapter);

        srl.setEnableFooterFollowWhenLoadFinished(true);
        //载入加载更多
        shopAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // Load-more is switched back on before reloading page 1, so a list that hit its end
        // earlier can page again after a refresh.
        srl.setOnRefreshListener(refreshLayout -> {
            shopAdapter.getLoadMoreModule().setEnableLoadMore(true);
            pageNum = 1;
            initAlbumList();
        });
        //加载更多：有下一页时请求下一页，否则结束加载
        shopAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // For example, after page 2 reports hasNextPag 1, pageNum becomes 3 and page 3 is
            // requested.
            if (hasNextPag == 1) {
                pageNum++;
                initAlbumList();
            } else {
                closeRefresh(false);
                shopAdapter.getLoadMoreModule().loadMoreEnd();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        context = this;
        // The album id defaults to 0 when the extra is missing.
        id = getIntent().getIntExtra("id", 0);
        mPresenter.albumDetail(id);
        // Reset here so returning to the screen always reloads from the first page, with setList
        // replacing the old items.
        pageNum = 1;
        initAlbumList();

        userid = getIntent().getIntExtra("userId", 0);
        userId = (String) MMKVUtils.get("userId", "", false);
        // Without a stored id the profile is never fetched, and personBean stays null.
        if (!TextUtils.isEmpty(userId)) {
            if (userid == Integer.parseInt(userId)) {
                mPresenter.main(Integer.parseInt(userId));
            }
        }


    }

    public void initAlbumList() {
        mPresenter.getShopList(id, pageNum, pageSize, context);
    }

    private void closeRefresh(boolean isFail) {
        if (srl.isRefreshing()) {
            // The refresh header closes after a 1500 ms delay.
            srl.finishRefresh(1500);
        }
        // Touches load-more state only while a load-more is running. isFail picks the failed
        // footer over the completed one.
        if (shopAdapter.getLoadMoreModule().isLoading()) {
            if (isFail) {
                shopAdapter.getLoadMoreModule().loadMoreFail();
            } else {
                shopAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    @Override
    public void initTitle(ImageView ivBack, TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, Toolbar toolbar) {
        String name = getIntent().getStringExtra("title");
        tvTitle.setText(name);
    }

    @OnClick({R.id.tv_update_album, R.id.tv_add_product})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_add_product) {
            if (personBean != null) {
                // Either real-name or company certification is enough to add a product.
                if (personBean.isIsRealInfo() || personBean.isIsCompanyAuth()) {
                    Intent intent = new Intent(this, AddGoodsActivity.class);
                    intent.putExtra("type", "0");
                    intent.putExtra("productType", 1);//上传作品
                    startActivity(intent);
                } else {
                    ToastUtils.showShortToast("请先实名认证或企业认证");
                    // Unverified users are shown a hint and sent to certification instead.
                    start2Activity(CertificationActivity.class);
                }
            }

        } else if (id == R.id.tv_update_album) {
            // Passes the last fetched detail values; onResume refetches them when the edit screen
            // closes.
            if (albumDeatailBeans != null) {
                Intent intent = new Intent(this, UpdateAlbumActivity.class);
                intent.putExtra("title", "编辑专辑");
                intent.putExtra("id", albumDeatailBeans.getId());
                intent.putExtra("logo", albumDeatailBeans.getLogo());
                intent.putExtra("name", albumDeatailBeans.getName());
                intent.putExtra("dec", albumDeatailBeans.getDescription());
                startActivity(intent);
            }

        }
    }

    @Override
    protected AlbumPresenter createPresenter() {
        return new AlbumPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onLoadError(String msg) {

    }

    @Override
    public void onLoadData(Object bean) {

    }

    @Override
    public void onNetError(String msg) {
        if (shopAdapter.getLoadMoreModule().isLoading()) {
            // A failed load-more steps the page back, so the retry asks for the same page again: 3
            // fails, back to 2, the next load-more asks for 3.
            pageNum--;
        }
        closeRefresh(true);
    }

    @Override
    public void albumDetail(AlbumDeatailBean data) {
        albumDeatailBeans = data;
        // The same image serves as placeholder and error image. The crop runs before the 8dp
        // corner rounding, so the rounded corners fall on the final cropped bitmap.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_default_error)
                .error(R.mipmap.img_default_error)
                .transforms(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(this, 8)));
        Glide.with(this).load(data.getLogo()).apply(options).into(ivTop);
        // The album name is wrapped in book-title brackets.
        tvName.setText("《" + data.getName() + "》");
        tvDescribe.setText(data.getDescription());

        // Joining with "" passes text, because setText with an int would treat the number as a
        // resource id.
        tvProductCount.setText("" + data.getProductNum());

        // Both price fields always show asterisks, not values from the response.
        tvPriceAverage.setText("****");
        tvPriceSale.setText("****");

    }

    @Override
    public void getShopList(@Nullable ShopBean data) {
        // A null response counts as having no next page.
        hasNextPag = data == null ? 0 : data.getHasNextPage();

        // Runs before the list is changed, so the refresh or load-more indicator ends even if no
        // items arrive.
        closeRefresh(false);
        if (data != null) {
            List<ShopBean.DataBean> temlist = data.getData();
            // An empty or null page ends load-more on any page, including the first.
            if (temlist == null || temlist.size() == 0) {
                shopAdapter.getLoadMoreModule().loadMoreEnd();
            }
            //第一页拿到数据直接添加，否则就是加载更多的数据
            if (pageNum == 1) {
                shopAdapter.setList(temlist);
            } else if (temlist != null) {
                shopAdapter.addData(temlist);
            }
            // A null or empty list on the first page shows the empty view.
            if (pageNum == 1 && (temlist == null || temlist.size() == 0)) {
                llAlbumEmpty.setVisibility(View.VISIBLE);
                rvAlbum.setVisibility(View.GONE);
            } else {
                rvAlbum.setVisibility(View.VISIBLE);
                llAlbumEmpty.setVisibility(View.GONE);
            }
        } else {
            // A null response on a later page leaves the list and both views as they were.
            if (pageNum == 1) {
                shopAdapter.setList(null);
                llAlbumEmpty.setVisibility(View.VISIBLE);
                rvAlbum.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void main(PersonInfoBean data) {
        // Stored only for the certification check in onClick.
        personBean = data;
    }

    /**
     * Inserts thousands separators by reversing the text and adding a comma after every three
     * digits that have another digit behind them. "1234567" reverses to "7654321", becomes
     * "765,432,1", and reverses back to "1,234,567". The lookahead stops a leading comma in
     * "123456", which gives "123,456". With a decimal, "1234.56" gives "1,234.56", because only
     * the four-digit run after the point in the reversed text matches.
     */
    public static String FormatNumber(String number) {
        StringBuffer buffer = new StringBuffer().append(number).reverse();
        Pattern pattern = Pattern.compile("(\\d{3})(?=\\d)");
        Matcher matcher = pattern.matcher(buffer.toString());
        buffer = new StringBuffer(matcher.replaceAll("$1,")).reverse();
        return buffer.toString();
    }
}
