/*
 * Runs the second step of listing a product: the seller sets a pricing strategy and submits it.
 * Intent extras decide what initView locks. Single-image goods with one piece can choose a fixed
 * price or a markdown sale, and can choose to sell as a pack. The presenter loads deposit ratios,
 * albums and each album's products back into fields through the view callbacks. initCommit checks
 * the shared state (priceType, isPack, deposit, endTime, packageList). updateProduct then
 * serialises that state to JSON and calls the publish or republish request chosen by the "type"
 * extra. A success callback opens the details screen.
 */
package com.telnolio.caofangge.goods;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.github.gzuliyujiang.wheelpicker.DatimePicker;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatimePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.google.gson.Gson;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.goods.adapter.AddPriceChooseAdapter;
import com.telnolio.caofangge.goods.bean.MyAlbumListBean;
import com.telnolio.caofangge.goods.bean.PackagePriceBean;
import com.telnolio.caofangge.main.MainActivity;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.bean.MyProductBean;
import com.obrevo.baselibrary.dialog.DialogChoosePackProduct;
import com.obrevo.baselibrary.dialog.DialogCommon;
import com.obrevo.baselibrary.utils.MMKVUtils;
import com.obrevo.baselibrary.utils.ScreenUtils;
import com.obrevo.baselibrary.utils.SpannableStringUtils;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商品上架-2
 */
public class AddGoodsPriceActivity extends AbsBaseActivity<IAddGoodsPriceView, AddGoodsPricePresenter> implements IAddGoodsPriceView {

    @BindView(R.id.tv_one_price)
    TextView tvOnePrice;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_time_point)
    TextView tvTimePoint;
    @BindView(R.id.tv_choose_margin)
    TextView tvChooseMargin;
    @BindView(R.id.ll_margin)
    LinearLayout llMargin;
    @BindView(R.id.tv_choose_time)
    TextView tvChooseTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_sale_is)
    TextView tvSaleIs;
    @BindView(R.id.tv_sale_no)
    TextView tvSaleNo;
    @BindView(R.id.ll_pack)
    LinearLayout llPack;
    @BindView(R.id.tv_choose_album)
    TextView tvChooseAlbum;
    @BindView(R.id.tv_choose_product)
    TextView tvChooseProduct;
    @BindView(R.id.rv_choose_product)
    RecyclerView rvChooseProduct;
    @BindView(R.id.ll_package)
    LinearLayout llPackage;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_input_price)
    EditText etInputPrice;
    @BindView(R.id.iv_top_main)
    ImageView ivTopMain;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_second_tip)
    TextView tvSecondTip;
    private int priceType = 1; //一口价:1 降价抛售:2
    private boolean isPack = false; //是否打包销售

    /**
     * Filled only by depositRateList; it stays null until a non-empty list arrives, and showDialog
     * hands it to the picker as is.
     */
    List<String> list; //保证金
    /**
     * Empty string means no ratio picked yet; initCommit checks this for priceType 2.
     */
    String deposit = "";//保证金
    /**
     * Set by the date picker as "yyyy-MM-dd HH:mm:ss" and cleared back to empty on cancel;
     * updateProduct always sends it, so a fixed-price listing sends an empty string.
     */
    String endTime = "";//截止时间

    int productType;//1=图片,2=三维
    /**
     * pageNum 1 with pageSize 999 asks for everything in one page; both are reused for the album
     * and album-product requests.
     */
    int pageNum = 1;
    int pageSize = 999;
    /**
     * Zero means no album has been picked; tv_choose_product refuses to open the pack dialog until
     * showAlbumDialog sets a real id.
     */
    int collectionId = 0;

    int productId;

    /**
     * Compared only as a string: "0" publishes, "1" or "2" republishes, and "2" also shows
     * tvSecondTip in fixed-price mode.
     */
    String type;
    /**
     * Null until albumList gets a non-empty response; showAlbumDialog returns early while it is
     * null.
     */
    List<MyAlbumListBean.DataBean> dataBeanList;
    String mainImage, name, descr;//商品主图,商品名称,商品简介
    int quantity; //产品件数
    /**
     * Products ticked in the pack dialog, rebuilt from mypackageProductListAll on each confirm;
     * initCommit requires it non-empty and each price positive when isPack is true.
     */
    List<MyProductBean.DataBean> packageList = new ArrayList<>();

    /**
     * Products from every album, built up by albumProductList while index is 1; the pack dialog
     * shows and edits these objects directly.
     */
    List<MyProductBean.DataBean> mypackageProductListAll = new ArrayList<>();

    /**
     * Read when each albumProductList response is handled: 1 appends the products, 2 treats the
     * response as the chosen album's contents and flags matching entries as shown.
     */
    int index = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_goods_price;
    }

    @Override
    protected AddGoodsPricePresenter createPresenter() {
        return new AddGoodsPricePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // Statusbar colour setup comes first so the bar matches the white layout before content
        // loads.
        initImmersionBar(R.color.white, false);

        // The seller's inputs arrive as extras; missing ints default to productType 1, productId 0
        // and quantity 0.
        type = getIntent().getStringExtra("type");  //type=0:发布 type=1:重新发布

        productType = getIntent().getIntExtra("productType", 1);//1=图片,2=三维
        productId = getIntent().getIntExtra("productId", 0);//商品id
        mainImage = getIntent().getStringExtra("mainImage");//商品主图
        name = getIntent().getStringExtra("name");//商品名称
        descr = getIntent().getStringExtra("descr");//商品简介
        quantity = getIntent().getIntExtra("quantity", 0); //产品件数

        Glide.with(AddGoodsPriceActivity.this).load(mainImage)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(this, 4))))
                .into(ivTopMain);
        tvName.setText(name);
        tvDescribe.setText(descr);

        /**
         * 图片
         */
        if (productType == 1) {

            // Type "2" shows the extra tip and uses the shorter hint; other types put the 99999
            // limit in the hint, matching the limit initCommit enforces.
            if ("2".equals(type)) {
                tvSecondTip.setVisibility(View.VISIBLE);
                etInputPrice.setHint("请输入价格");
            } else {
                etInputPrice.setHint("请输入价格，价格上限99999元");
            }

            /**
             * 1.单件
             * 2.多件
             */
            if (quantity > 1) { //1.多件
                tvOnePrice.setBackgroundResource(R.drawable.shape_btn_ff999999_r6_bg);
                tvOnePrice.setTextColor(Color.parseColor("#ffffff"));
                tvSale.setBackgroundResource(R.drawable.shape_btn_gray_r6_bg);
                tvSale.setTextColor(Color.parseColor("#9B9B9B"));
                priceType = 1;
                llMargin.setVisibility(View.GONE);
                tvTimePoint.setVisibility(View.GONE);
                tvOnePrice.setEnabled(false);
                tvSale.setEnabled(false);

                tvSaleNo.setBackgroundResource(R.drawable.shape_btn_ff999999_r6_bg);
                tvSaleNo.setTextColor(Color.parseColor("#ffffff"));
                tvSaleIs.setBackgroundResource(R.drawable.shape_btn_gray_r6_bg);
                tvSaleIs.setTextColor(Color.parseColor("#9B9B9B"));
                isPack = false;
                tvSaleNo.setEnabled(false);
                tvSaleIs.setEnabled(false);
            }

            // Deposit ratios are only fetched for image goods, since 3D goods never reach the
            // markdown option.
            mPresenter.depositRateList();
        } else if (productType == 2) {//三维模型
            // 3D models are locked to fixed price without packing; the time and pack rows are
            // hidden and the price toggles disabled.
            tvOnePrice.setBackgroundResource(R.drawable.shape_btn_ff999999_r6_bg);
            tvOnePrice.setTextColor(Color.parseColor("#ffffff"));
            tvSale.setBackgroundResource(R.drawable.shape_btn_gray_r6_bg);
            tvSale.setTextColor(Color.parseColor("#9B9B9B"));

            priceType = 1;
            isPack = false;
            llTime.setVisibility(View.GONE);
            llPack.setVisibility(View.GONE);

            tvOnePrice.setEnabled(false);
            tvSale.setEnabled(false);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Clearing first matters because albumList requests every album's products again and
        // albumProductList appends them; without it each resume would duplicate entries.
        mypackageProductListAll.clear();
        // The stored userId must be a numeric string; Integer.parseInt throws on an empty or
        // non-numeric value.
        String userId = (String) MMKVUtils.get("userId", "", false);
        mPresenter.albumList(Integer.parseInt(userId), pageNum, pageSize);
    }

    @OnClick({R.id.tv_choose_album, R.id.tv_choose_product, R.id.tv_choose_margin, R.id.tv_choose_time,
            R.id.tv_one_price, R.id.tv_sale, R.id.tv_sale_is, R.id.tv_sale_no, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_one_price:
                // Fixed price: margin and time-point views are hidden, and the hint goes back to
                // the type-dependent text from initView.
                tvOnePrice.setBackgroundResource(R.drawable.shape_btn_blue_r6_bg);
                tvOnePrice.setTextColor(Color.parseColor("#ffffff"));
                tvSale.setBackgroundResource(R.drawable.shape_btn_gray_r6_bg);
                tvSale.setTextColor(Color.parseColor("#9B9B9B"));
                priceType = 1;
                llMargin.setVisibility(View.GONE);
                tvTimePoint.setVisibility(View.GONE);
                if ("2".equals(type)) {
                    tvSecondTip.setVisibility(View.VISIBLE);
                    etInputPrice.setHint("请输入价格");
                } else {
                    etInputPrice.setHint("请输入价格，价格上限99999元");
                }

                break;

            case R.id.tv_sale:

                // Markdown sale: priceType 2 makes initCommit require a starting price, a deposit
                // ratio and an end time.
                tvSale.setBackgroundResource(R.drawable.shape_btn_blue_r6_bg);
                tvSale.setTextColor(Color.parseColor("#ffffff"));
                tvOnePrice.setBackgroundResource(R.drawable.shape_btn_gray_r6_bg);
                tvOnePrice.setTextColor(Color.parseColor("#9B9B9B"));
                priceType = 2;
                llMargin.setVisibility(View.VISIBLE);
                tvTimePoint.setVisibility(View.VISIBLE);

                etInputPrice.setHint("请输入起拍价");
                tvSecondTip.setVisibility(View.GONE);

                break;
            case R.id.tv_sale_is:
                tvSaleIs.setBackgroundResource(R.drawable.shape_btn_blue_r6_bg);
                tvSaleIs.setTextColor(Color.parseColor("#ffffff"));
                tvSaleNo.setBackgroundResource(R.drawable.shape_btn_gray_r6_bg);
                tvSaleNo.setTextColor(Color.parseColor("#9B9B9B"));
                isPack = true;
                // The pack section only toggles visibility; packageList keeps earlier picks, so
                // switching back to pack and committing reuses them.
                llPackage.setVisibility(View.VISIBLE);

                break;

            case R.id.tv_sale_no:
                tvSaleNo.setBackgroundResource(R.drawable.shape_btn_blue_r6_bg);
                tvSaleNo.setTextColor(Color.parseColor("#ffffff"));
                tvSaleIs.setBackgroundResource(R.drawable.shape_btn_gray_r6_bg);
                tvSaleIs.setTextColor(Color.parseColor("#9B9B9B"));
                isPack = false;
                llPackage.setVisibility(View.GONE);
                break;
            case R.id.tv_choose_margin:
                // Passes the current deposit list, which is null if depositRateList has not
                // delivered data.
                showDialog("保证金比例", list, tvChooseMargin);
                break;
            case R.id.tv_choose_time:
                showYearMonthDayTime();
                break;
            case R.id.tv_choose_product:

                // The dialog gets the shared list by reference, so selections made in it live on
                // those product objects across openings.
                if (collectionId != 0) {
                    dialogChoosePackProduct = new DialogChoosePackProduct(this, mypackageProductListAll);
                    dialogChoosePackProduct.show();
                    dialogChoosePackProduct.setListenerRigthButton(new DialogChoosePackProduct.OnItemClickListener() {
                        @Override
                        public void onRightOnClick() {
                            // On confirm, packageList is rebuilt from every product whose selected
                            // flag is set, and a new adapter replaces the old one each time.
                            packageList.clear();
                            for (int i = 0; i < mypackageProductListAll.size(); i++) {
                                if (mypackageProductListAll.get(i).isSelected()) {
                                    packageList.add(mypackageProductListAll.get(i));
                                }
                            }

                            addGoodsPriceChooseAdapter = new AddPriceChooseAdapter(packageList, getApplicationContext());
                            LinearLayoutManager imageLayoutManager = new LinearLayoutManager(getApplicationContext(),
                                    LinearLayoutManager.VERTICAL, false);
                            rvChooseProduct.setLayoutManager(imageLayoutManager);
                            rvChooseProduct.setAdapter(addGoodsPriceChooseAdapter);

                        }
                    });

                } else {
                    ToastUtils.showShortToast("请先选择专辑");
                }

                break;

            case R.id.tv_choose_album:
                showAlbumDialog("打包藏品专辑", dataBeanList, tvChooseAlbum);
                break;
            case R.id.tv_commit:

                initCommit();

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always launches MainActivity; the method returns false for every key, including
        // back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(mApplicationContext, MainActivity.class));
        }
        return false;
    }

    /**
     * 选项选择弹窗
     */
    public void showDialog(String title, List<String> list, View view) {
        OptionPicker picker = new OptionPicker(AddGoodsPriceActivity.this);
        picker.setData(list);
        //保证金比例选择框
        picker.setTitle(title);
        picker.getTitleView().setTextColor(Color.parseColor("#1D202B"));
        picker.getTopLineView().setVisibility(View.GONE);
        picker.getHeaderView().setBackgroundColor(Color.parseColor("#F0F0F0"));
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {

                // deposit holds the formatted wheel text, not the position, and is sent as
                // "deposits" in updateProduct.
                deposit = picker.getWheelView().formatItem(position);//保证金比例selectDeposit
                tvChooseMargin.setText(deposit);

            }
        });

        //设置取消和确定按钮的样式
        picker.getCancelView().setText("关闭");
        picker.getCancelView().setTextColor(Color.parseColor("#3D96FF"));
        picker.getOkView().setText("确定");
        picker.getOkView().setTextColor(Color.parseColor("#3D96FF"));

        OptionWheelLayout wheelLayout = picker.getWheelLayout();
        //隐藏指示器
        wheelLayout.setIndicatorEnabled(false);
        //设置滚轮项文字的颜色
        wheelLayout.setTextColor(Color.parseColor("#B4B4B4"));
        //设置滚轮项文字的大小
        wheelLayout.setTextSize(14 * view.getResources().getDisplayMetrics().scaledDensity);
        //设置选中条目的文字是否加粗（默认false）
        wheelLayout.setSelectedTextBold(true);
        //设置选中条目的文字大小
        wheelLayout.setSelectedTextSize(16 * view.getResources().getDisplayMetrics().scaledDensity);
        //设置选中条目的文字边框是否可见来设置高亮（默认true）
        wheelLayout.setCurtainEnabled(true);
        wheelLayout.setCurtainColor(Color.parseColor("#CCF0F0F0"));
        wheelLayout.setSelectedTextColor(Color.parseColor("#333333"));
        picker.show();
    }

    /**
     * Opens a date-and-time picker from now up to ten years ahead; a pick fills endTime, and
     * cancel clears it and restores the prompt text.
     */
    public void showYearMonthDayTime() {
        DatimePicker picker = new DatimePicker(AddGoodsPriceActivity.this);
        picker.setOnDatimePickedListener(new OnDatimePickedListener() {
            @Override
            public void onDatimePicked(int year, int month, int day, int hour, int minute, int second) {

                // The picker gives bare ints, so the string is unpadded and must go through
                // getStartDate to become a fixed-width timestamp.
                String s = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":" + second;

                endTime = getStartDate(s);
                // getStartDate runs a second time here with the same input, so label and endTime
                // always match.
                tvChooseTime.setText(getStartDate(s));
            }
        });
        picker.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                endTime = "";
                tvChooseTime.setText("请选择截止时间");
            }
        });
        //设置取消和确定按钮的样式
        picker.getCancelView().setText("关闭");
        picker.getCancelView().setTextColor(Color.parseColor("#3D96FF"));
        picker.getOkView().setText("确定");
        picker.getOkView().setTextColor(Color.parseColor("#3D96FF"));

        DatimeWheelLayout wheelLayout = picker.getWheelLayout();
        //设置日期
        wheelLayout.setDateMode(0);
        //设置时间
        wheelLayout.setTimeMode(1);
        //设置时间范围
        wheelLayout.setRange(DatimeEntity.now(), DatimeEntity.yearOnFuture(10));
        //设置年月日时分秒的单位
        wheelLayout.setDateLabel("年", "月", "日");
        wheelLayout.setTimeLabel("时", "分", "秒");
        picker.show();
    }

    /**
     * 选项选择弹窗
     */
    public void showAlbumDialog(String title, List<MyAlbumListBean.DataBean> list, View view) {

        // Does nothing until albumList has delivered data; dataBeanList is null until then.
        if (list == null) {
            return;
        }
        // Names are collected in list order, so the wheel position matches the album's index in
        // list.
        List<String> dataList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            dataList.add(list.get(i).getName());
        }

        OptionPicker picker = new OptionPicker(AddGoodsPriceActivity.this);
        picker.setData(dataList);
        picker.setTitle(title);
        picker.getTitleView().setTextColor(Color.parseColor("#1D202B"));
        picker.getTopLineView().setVisibility(View.GONE);
        picker.getHeaderView().setBackgroundColor(Color.parseColor("#F0F0F0"));
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {

                // The album is found again by name, not position; if several albums share a name,
                // each gets a request and the last match's id stays in collectionId.
                String select = picker.getWheelView().formatItem(position);
                tvChooseAlbum.setText(select);

                for (int i = 0; i < list.size(); i++) {
                    if (select.equals(list.get(i).getName())) {
                        collectionId = list.get(i).getId();
                        // Same request as in albumList, but with the chosen album's id.
                        mPresenter.albumProductList(collectionId, pageNum, pageSize, 4, productId, 1);
                        // Set after the request call; the index value when the response is handled
                        // decides that it flags entries rather than appending them.
                        index = 2;
                    }
                }

            }
        });

        //设置取消和确定按钮的样式
        picker.getCancelView().setText("关闭");
        picker.getCancelView().setTextColor(Color.parseColor("#3D96FF"));
        picker.getOkView().setText("确定");
        picker.getOkView().setTextColor(Color.parseColor("#3D96FF"));

        OptionWheelLayout wheelLayout = picker.getWheelLayout();
        //隐藏指示器
        wheelLayout.setIndicatorEnabled(false);
        //设置滚轮项文字的颜色
        wheelLayout.setTextColor(Color.parseColor("#B4B4B4"));
        //设置滚轮项文字的大小
        wheelLayout.setTextSize(14 * view.getResources().getDisplayMetrics().scaledDensity);
        //设置选中条目的文字是否加粗（默认false）
        wheelLayout.setSelectedTextBold(true);
        //设置选中条目的文字大小
        wheelLayout.setSelectedTextSize(16 * view.getResources().getDisplayMetrics().scaledDensity);
        //设置选中条目的文字边框是否可见来设置高亮（默认true）
        wheelLayout.setCurtainEnabled(true);
        wheelLayout.setCurtainColor(Color.parseColor("#CCF0F0F0"));
        wheelLayout.setSelectedTextColor(Color.parseColor("#333333"));
        picker.show();
    }

    /**
     * Widens unpadded date text to fixed width: month 3, day 7, hour 9, minute 5, second 0 become
     * 03, 07, 09, 05 and 00. Text that does not fit the pattern makes LocalDateTime.parse throw
     * DateTimeParseException.
     */
    public static String getStartDate(String dateString) {
        DateTimeFormatter oldDf = DateTimeFormatter.ofPattern("yyyy-M-d H:m:s");
        DateTimeFormatter newDateFormat = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        LocalDateTime temp = LocalDateTime.parse(dateString, oldDf);
        String dStr = temp.format(newDateFormat);
        return dStr;
    }

    @Override
    public void onLoadData(Object o) {

    }

    @Override
    public void onNetError(String msg) {

    }

    @Override
    public void onLoadError(String msg) {

    }

    @Override
    public void depositRateList(List<String> data) {
        // A null or empty response leaves any earlier list in place.
        if (data != null && data.size() > 0) {
            list = data;
        }
    }

    @Override
    public void albumList(MyAlbumListBean data) {
        // An empty album list leaves dataBeanList as before, null on first load, so the album
        // picker stays inert.
        if (data.getData().size() > 0) {
            dataBeanList = data.getData();

            for (int i = 0; i < dataBeanList.size(); i++) {
                // One product request per album; each response with index 1 adds that album's
                // products to mypackageProductListAll.
                mPresenter.albumProductList(dataBeanList.get(i).getId(), pageNum, pageSize, 4, productId, 1);
                index = 1;
            }
        }
    }

    @Override
    public void albumProductList(MyProductBean data) {
        // The index-1 branch appends every product; the index-2 branch does not append.
        if (index == 1) {
            for (int i = 0; i < data.getData().size(); i++) {
                MyProductBean.DataBean dataBean = data.getData().get(i);
                mypackageProductListAll.add(dataBean);
            }
        } else if (index == 2) {

            // Every entry is first marked hidden, so only products returned for the chosen album
            // end up shown.
            for (int a = 0; a < mypackageProductListAll.size(); a++) {
                mypackageProductListAll.get(a).setShow(false);
            }

            if (data.getData() != null) {
                for (int j = 0; j < data.getData().size(); j++) {
                    MyProductBean.DataBean dataBean = data.getData().get(j);

                    // Matches by id against the full list, so a product stored more than once has
                    // every copy flagged.
                    for (int k = 0; k < mypackageProductListAll.size(); k++) {
                        if (dataBean.getId() == mypackageProductListAll.get(k).getId()) {
                            mypackageProductListAll.get(k).setShow(true);
                        }
                    }
                }
            }

        }

    }

    AddPriceChooseAdapter addGoodsPriceChooseAdapter;
    DialogChoosePackProduct dialogChoosePackProduct;

    @Override
    public void initTitle(ImageView ivBtnLeft, TextView tvLeft, TextView title, TextView tvRight, ImageView ivBtnRight,
                          Toolbar toolbar) {
        // The left icon goes to MainActivity, the same target as the back key.
        title.setText("价格策略");

        ivBtnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mApplicationContext, MainActivity.class));
            }
        });
    }

    @Override
    public void putawayProduct(Object s) {
        // Both success callbacks open the details screen for the same productId with the
        // "backMain" marker, then finish so this step leaves the back stack.
        Intent intent = new Intent(AddGoodsPriceActivity.this, GoodsDetailsActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("back", "backMain");
        startActivity(intent);

        finish();
    }

    @Override
    public void putawayProductAgain(Object s) {
        Intent intent = new Intent(AddGoodsPriceActivity.this, GoodsDetailsActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("back", "backMain");
        startActivity(intent);

        finish();
    }

    /*判断点击提交*/
    private void initCommit() {

        // Text that is not a number, such as a lone ".", is rejected here before any parsing
        // below or in updateProduct.
        String inputPrice = etInputPrice.getText().toString();//输入的价格
        if (!TextUtils.isEmpty(inputPrice)) {
            try {
                Double.parseDouble(inputPrice);
            } catch (NumberFormatException e) {
                ToastUtils.showShortToast("请输入价格");
                return;
            }
        }

        if (priceType == 1) {//一口价
            if (TextUtils.isEmpty(inputPrice)) {
                ToastUtils.showShortToast("请输入价格");
                return;
            }

            // The fixed price must be above 0 and at most 99999: for example 0 and 100000 are
            // rejected, while 12.5 and 99999 pass.
            if (Double.parseDouble(inputPrice) <= 0) {
                ToastUtils.showShortToast("您设置的价格过低，不利于您的出售，建议您根据藏品的价值重新评估。");
                return;
            }

            if (Double.parseDouble(inputPrice) > 99999) {
                ToastUtils.showShortToast("您设置的价格过高，不利于您的出售，建议您根据藏品的价值重新评估。");
                return;
            }

        } else if (priceType == 2) {//降价抛售
            // For a markdown sale only presence is checked, so any parseable number, even zero or
            // negative, reaches updateProduct.
            if (TextUtils.isEmpty(inputPrice)) {
                ToastUtils.showShortToast("请输入起拍价");
                return;
            }

            if ("".equals(deposit)) {
                ToastUtils.showShortToast("请选择保证金");
                return;
            }

            if ("".equals(endTime)) {
                ToastUtils.showShortToast("请选择截止时间");
                return;
            }
        }

        // A pack needs at least one chosen product, and each must carry a split price above zero.
        if (isPack) {
            if (packageList == null || packageList.size() <= 0) {
                ToastUtils.showShortToast("请选择打包商品");
                return;
            }

            for (int i = 0; i < packageList.size(); i++) {

                if (packageList.get(i).getFZprice() <= 0) {
                    ToastUtils.showShortToast("请输入分账售价");
                    return;
                }
            }
        }

        // Reached only when every check passed, so the Double.parseDouble in updateProduct gets
        // numeric text.
        updateProduct();

    }

    /**
     * @param title
     * @param alertMes
     * @param left
     * @param right
     * @param type     1:传普通的字符串 2：金额颜色不同，特殊的字符串
     */
    private void showCommonDialog(String title, String alertMes, String left, String right, int type) {
        DialogCommon dialogCommon = new DialogCommon(mBaseActivityContext);
        dialogCommon.setTitleView(title);
        if (type == 1) {
            dialogCommon.setMessageView(alertMes);
        } else if (type == 2) {
            dialogCommon.setMessageView(SpannableStringUtils.getBuilder("发布艺术品需要扣除").append("20000Gas").
                    setForegroundColor(Color.parseColor("#E02020")).setBold().append(",是否发布？").create());//加载框提示
        }

        dialogCommon.setListenerButton(left, right, new DialogCommon.OnItemClickListener() {
            @Override
            public void onLeftOnClick() {
                dialogCommon.dismiss();

                if (type == 1) {
                    updateProduct();
                }
            }

            @Override
            public void onRightOnClick() {
                dialogCommon.dismiss();
            }

            @Override
            public void closeDialog() {
                dialogCommon.dismiss();
            }
        });
        dialogCommon.show();
    }

    private void updateProduct() {
        //保存商品数据
        String endPricess = etInputPrice.getText().toString();

        // The capacity 3 is only an initial size; the map can grow to seven keys with a pack and a
        // markdown sale.
        HashMap<String, Object> map = new HashMap<>(3);
        map.put("productId", productId);//产品ID
        map.put("priceType", priceType);//价格类型（1:一口价 2:降价抛售）
        map.put("price", Double.parseDouble(endPricess));//价格（一口价是实际截拍价格,降价抛售是起拍价格）
        map.put("endTime", endTime); //拍卖结束时间
        // Deposit is sent only for markdown sales, while endTime is sent for both price types.
        if (priceType == 2) {
            map.put("deposits", deposit);//保证金百分比例
        }

        if (isPack) {
            // Each chosen product is sent as its id and split price, in packageList order.
            List<PackagePriceBean> packages = new ArrayList<>();
            for (int i = 0; i < packageList.size(); i++) {
                PackagePriceBean packagePriceBean = new PackagePriceBean();
                packagePriceBean.setProductId(packageList.get(i).getId());
                packagePriceBean.setPrice(packageList.get(i).getFZprice());
                packages.add(packagePriceBean);
            }
            map.put("productList", packages);//打包商品及分账售价
        }

        map.put("isPack", isPack);
        // The whole map goes to the presenter as one JSON string.
        Gson gson = new Gson();
        String s = gson.toJson(map);
        // Any other type value, including a missing extra, sends no request, so a commit then does
        // nothing.
        if ("0".equals(type)) { //type=0:发布 type=1:重新发布
            mPresenter.putawayProduct(s);
        } else if ("1".equals(type) || "2".equals(type)) {
            mPresenter.putawayProductAgain(s);
        }
    }
}
