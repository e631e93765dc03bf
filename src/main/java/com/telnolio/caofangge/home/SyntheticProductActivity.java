/*
 * Lets the user choose how many of a product to synthesize and checks that the chosen materials
 * exactly cover the cost before submitting. initView reads the product detail stored in DataHolder
 * under "syntheticDetailBeans", fills the header and wires a quantity stepper and text field that
 * keep produCount between 1 and the remaining stock, re-rendering the required 武力值 through
 * onChangeData on every change. onResume reads the material list stored under "AddSyntheticList",
 * asking the presenter to fetch it when absent, and shows only the checked entries with their
 * summed cost. Tapping start compares that sum with unit cost times count in cents and, only on an
 * exact match, offers a confirm dialog that posts the request as JSON; the presenter's success
 * callback opens the result screen and closes this one.
 */
package com.telnolio.caofangge.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.google.gson.Gson;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.home.adapter.AddSyntheticChooseAdapter;
import com.telnolio.caofangge.home.bean.SyntheticAddItemBean;
import com.telnolio.caofangge.home.bean.SyntheticChooseListBean;
import com.telnolio.caofangge.home.bean.SyntheticDetailBean;
import com.telnolio.caofangge.mine.WithdrawalResultActivity;
import com.telnolio.caofangge.goods.GoodsDetailsActivity;
import com.telnolio.caofangge.shop.adapter.ShopAdapter;
import com.telnolio.caofangge.view.CenterImageSpan;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.dialog.DialogCommon;
import com.obrevo.baselibrary.global.ContextUtils;
import com.obrevo.baselibrary.utils.DataHolder;
import com.obrevo.baselibrary.utils.ScreenUtils;
import com.obrevo.baselibrary.utils.SpannableStringUtils;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Serves as the view for SyntheticProductPresenter, which calls back into getCompoundList and
 * userCompoundMetaProduct; the error hooks and onLoadData do nothing.
 */
public class SyntheticProductActivity extends AbsBaseActivity<ISyntheticProductlView, SyntheticProductPresenter>implements ISyntheticProductlView {
    @BindView(R.id.et_input_count)
    EditText etInputCount;
    @BindView(R.id.btnDecrease)
    Button btnDecrease;
    @BindView(R.id.btnIncrease)
    Button btnIncrease;
    @BindView(R.id.iv_product_bg)
    ImageView ivProductBg;
    @BindView(R.id.tv_product_title)
    TextView tvProductTitle;
    @BindView(R.id.tv_product_author)
    TextView tvProductAuthor;
    @BindView(R.id.tv_gold)
    TextView tvGold;
    @BindView(R.id.tv_product_count)
    TextView tvProductCount;
    @BindView(R.id.iv_level_logo)
    ImageView ivLevelIcon;
    @BindView(R.id.tv_synthetic_need_count_top)
    TextView tvSyntheticNeedCountTop;
    @BindView(R.id.tv_synthetic_need_count)
    TextView tvSyntheticNeedCount;

    @BindView(R.id.tv_start_synthetic)
    TextView tvStartSynthetic;
    @BindView(R.id.tv_select_gold)
    TextView tvSelectGold;

    @BindView(R.id.iv_add_product)
    ImageView ivAddProduct;
    /**
     * Rebuilt on each onResume from the checked materials; it also receives tvSelectGold.
     */
    AddSyntheticChooseAdapter addSyntheticChooseAdapter;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    /**
     * Product detail taken from DataHolder; it must be stored before this screen starts, because
     * initView reads its fields at once.
     */
    SyntheticDetailBean syntheticDetailBeans;

    /**
     * Built when start is tapped with at least one checked material, which is the only path that
     * reaches the confirm dialog that sends it as expendParams.
     */
    List<SyntheticAddItemBean> syntheticAddItemBeanList;

    private Activity mContext;
    /**
     * Number of products to synthesize, kept in step with etInputCount by the buttons and the text
     * watcher.
     */
    int produCount = 1;
    /**
     * Material list shared through DataHolder under "AddSyntheticList"; an entry counts as
     * selected only when isCheck() is true.
     */
    List<SyntheticChooseListBean.DataBean> dataBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_synthetic_product;
    }

    @Override
    protected SyntheticProductPresenter createPresenter() {
        return new SyntheticProductPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        mContext = this;
        initImmersionBar(R.color.white, false);
        syntheticDetailBeans = (SyntheticDetailBean) DataHolder.getInstance().retrieve("syntheticDetailBeans");
        // Both images use the same placeholder, error image, centre crop and a 4dp corner radius
        // converted to pixels.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_default_error)
                .error(R.mipmap.img_default_error)
                .transforms(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(mContext, 4)));
        Glide.with(mContext).load(syntheticDetailBeans.getProductImage()).apply(options).into(ivProductBg);
        Glide.with(mContext).load(syntheticDetailBeans.getProductLevelIcon()).apply(options).into(ivLevelIcon);
        tvProductTitle.setText(syntheticDetailBeans.getMetaProductName());
        tvProductAuthor.setText(syntheticDetailBeans.getMintUserNickName());
        // The unit cost string is parsed and formatted to two decimals with Locale.US, so the
        // decimal separator is always a dot before FormatNumber and changTVsize reshape it.
        tvGold.setText(SpannableStringUtils.getBuilder("")
                .setProportion(0.53f)
                .setBold().append(ShopAdapter.changTVsize(GoodsDetailsActivity.FormatNumber(String.format(Locale.US, "%.2f", Double.parseDouble(syntheticDetailBeans.getUnitCost())))))
                .setProportion(0.93f)
                .setBold().create());
        tvProductCount.setText("剩余" + syntheticDetailBeans.getRemainQuantity());
        // The count starts at 1, so the initial requirement equals the unit cost; onChangeData
        // later scales both labels by the count.
        tvSyntheticNeedCountTop.setText(String.format("%.2f", Double.parseDouble(syntheticDetailBeans.getUnitCost())) + "武力值");
        tvSyntheticNeedCount.setText(String.format("%.2f", Double.parseDouble(syntheticDetailBeans.getUnitCost())) + "武力值");

        // Stock is read once here, so the stepper and watcher cap against this snapshot for the
        // life of the screen.
        int quantityRemain = syntheticDetailBeans.getRemainQuantity();
        btnDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focus is cleared first so the button tap is handled apart from keyboard editing
                // in the field.
                etInputCount.clearFocus();
                // At or below 1 the count is pinned to 1 and minus is greyed out; for example,
                // with count 1 a tap rewrites "1", leaving the total unchanged.
                if (produCount <= 1) {
                    if (produCount == 1) {
                        btnDecrease.setEnabled(false);
                        btnDecrease.setTextColor(Color.parseColor("#BBBBBB"));
                        btnIncrease.setEnabled(true);
                        btnIncrease.setTextColor(Color.parseColor("#ff0f0f0f"));
                    }
                    produCount = 1;
                    etInputCount.setText(produCount + "");
                    etInputCount.setSelection(etInputCount.length());
                    onChangeData(produCount);
                } else {
                    // Each setText here also fires afterTextChanged, which recomputes the same
                    // total and button states, so the work runs twice with the same result.
                    produCount--;
                    etInputCount.setText(produCount + "");
                    etInputCount.setSelection(etInputCount.length());
                    onChangeData(produCount);
                    if (produCount == 1) {
                        btnDecrease.setEnabled(false);
                        btnDecrease.setTextColor(Color.parseColor("#BBBBBB"));
                    }
                    btnIncrease.setEnabled(true);
                    btnIncrease.setTextColor(Color.parseColor("#ff0f0f0f"));
                }
            }
        });

        btnIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etInputCount.clearFocus();
                // Plus only steps up while below stock; with stock 3 and count 2 a tap gives 3 and
                // disables plus, and further taps just rewrite 3.
                if (produCount < quantityRemain) {
                    produCount++;
                    etInputCount.setText(produCount + "");
                    etInputCount.setSelection(etInputCount.length());
                    onChangeData(produCount);

                    if (produCount == quantityRemain) {
                        btnIncrease.setEnabled(false);
                        btnIncrease.setTextColor(Color.parseColor("#BBBBBB"));
                    }
                    btnDecrease.setEnabled(true);
                    btnDecrease.setTextColor(Color.parseColor("#ff0f0f0f"));
                } else {
                    etInputCount.setText(produCount + "");
                    etInputCount.setSelection(etInputCount.length());
                    onChangeData(produCount);
                }
            }
        });

        //输入框
        etInputCount.setSelection(etInputCount.length());
        // Calling setText inside afterTextChanged re-enters this watcher; typing 50 with stock 20
        // toasts, writes "20", and the nested call sees 20 ≤ stock, takes the else branch and
        // stops.
        etInputCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString().trim())) {
                    // The emptiness test trims the text but parseInt reads it untrimmed, so the
                    // field is expected to hold digits only.
                    if (Integer.parseInt(editable.toString()) > quantityRemain) {
                        ToastUtils.showShortToast("购买数量不能大于商品库存");
                        onChangeData(quantityRemain);
                        etInputCount.setText(quantityRemain + "");
                        etInputCount.setSelection(etInputCount.length());
                        produCount = quantityRemain;
                        btnIncrease.setEnabled(false);
                        btnIncrease.setTextColor(Color.parseColor("#BBBBBB"));
                        btnDecrease.setEnabled(true);
                        btnDecrease.setTextColor(Color.parseColor("#ff0f0f0f"));
                    } else {
                        onChangeData(Integer.parseInt(editable.toString()));
                        produCount = Integer.parseInt(editable.toString());
                        // Minus and plus states are set separately, so a stock of 1 leaves both
                        // buttons disabled.
                        if (produCount == 1) {
                            btnDecrease.setEnabled(false);
                            btnDecrease.setTextColor(Color.parseColor("#BBBBBB"));
                        } else {
                            btnDecrease.setEnabled(true);
                            btnDecrease.setTextColor(Color.parseColor("#ff0f0f0f"));
                        }
                        if (produCount == quantityRemain) {
                            btnIncrease.setEnabled(false);
                            btnIncrease.setTextColor(Color.parseColor("#BBBBBB"));
                        } else {
                            btnIncrease.setEnabled(true);
                            btnIncrease.setTextColor(Color.parseColor("#ff0f0f0f"));
                        }
                    }
                } else {
                    // Clearing the field resets the count to 1; the nested watcher call then sees
                    // "1" and disables minus again.
                    btnDecrease.setEnabled(false);
                    btnDecrease.setTextColor(Color.parseColor("#BBBBBB"));
                    btnIncrease.setEnabled(true);
                    btnIncrease.setTextColor(Color.parseColor("#ff0f0f0f"));
                    produCount = 1;
                    etInputCount.setText(produCount + "");
                    etInputCount.setSelection(etInputCount.length());
                    onChangeData(produCount);
                }
            }
        });
    }

    /**
     * Shows unit cost times count to two decimals; a unit cost of "12.5" with count 3 shows
     * "37.50武力值" in both labels.
     */
    public void onChangeData(int count) {
        tvSyntheticNeedCountTop.setText(String.format("%.2f", Double.parseDouble(syntheticDetailBeans.getUnitCost()) * count) + "武力值");
        tvSyntheticNeedCount.setText(String.format("%.2f", Double.parseDouble(syntheticDetailBeans.getUnitCost()) * count) + "武力值");
    }

    @Override
    public void onLoadData(Object data) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The activity id comes from the launching intent, defaulting to 0, and is sent with the
        // list fetch.
        activityId = getIntent().getIntExtra("activityId", 0);
        // When nothing is stored the presenter fetches the list, but its callback only saves it,
        // so the fetched entries appear on a later onResume.
        dataBeans = (List<SyntheticChooseListBean.DataBean>) DataHolder.getInstance().retrieve("AddSyntheticList");
        if (dataBeans == null || dataBeans.size() == 0) {
            mPresenter.getCompoundList(activityId, mContext);
        }
        // Any exception while building the list is caught and ignored, leaving the previous
        // display in place.
        try {
            if (dataBeans != null && dataBeans.size() > 0) {
                List<SyntheticChooseListBean.DataBean> datas = new ArrayList<>();
                for (int j = 0; j < dataBeans.size(); j++) {
                    if (dataBeans.get(j).isCheck()) {
                        datas.add(dataBeans.get(j));
                    }
                }
                // The adapter gets only the checked entries, so unchecked materials never show
                // here.
                addSyntheticChooseAdapter = new AddSyntheticChooseAdapter(datas, mContext, tvSelectGold);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                rvGoods.setLayoutManager(layoutManager);
                rvGoods.setAdapter(addSyntheticChooseAdapter);
                // Selected total is the sum of cost times expend; entries (2.5, 3) and (5.0, 1)
                // give 12.50武力值.
                double cost = 0;
                for (int k = 0; k < datas.size(); k++) {
                    cost += datas.get(k).getCost() * datas.get(k).getExpend();
                }
                tvSelectGold.setText(String.format("%.2f", cost) + "武力值");
            } else {
                tvSelectGold.setText("0.00" + "武力值");
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onLoadError(String apiName) {

    }

    @Override
    public void onNetError(String message) {

    }

    @Override
    public void getCompoundList(SyntheticChooseListBean syntheticChooseListBean) {
        // Every branch saves a list under "AddSyntheticList", either the server data or an empty
        // list, so a later onResume finds the key set.
        List<SyntheticChooseListBean.DataBean> dataBeans = new ArrayList<>();
        if (syntheticChooseListBean.getData() != null) {
            dataBeans = syntheticChooseListBean.getData();
            if (dataBeans == null || dataBeans.size() != 0) {
                DataHolder.getInstance().save("AddSyntheticList", dataBeans);
            } else {
                DataHolder.getInstance().save("AddSyntheticList", dataBeans);
            }
        } else {
            DataHolder.getInstance().save("AddSyntheticList", dataBeans);
        }
    }

    /**
     * Set from the intent in each onResume before it is used for the fetch.
     */
    int activityId = 0;

    @OnClick({R.id.iv_add_product, R.id.tv_start_synthetic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_product:
                // Opens the material picker; on return, onResume reloads the selection from
                // DataHolder.
                start2Activity(AddSyntheticActivity.class);
                break;
            case R.id.tv_start_synthetic:
                try {
                    // The list is re-read from DataHolder rather than trusting the field, so
                    // selections made in the picker are counted.
                    dataBeans = (List<SyntheticChooseListBean.DataBean>) DataHolder.getInstance().retrieve("AddSyntheticList");
                    if (dataBeans == null || dataBeans.size() == 0) {
                        showDialog("材料不足", "合成材料不足，无法合成", "", "确定", 2);
                        return;
                    }
                    List<SyntheticChooseListBean.DataBean> datas = new ArrayList<>();
                    if (dataBeans != null && dataBeans.size() > 0) {
                        for (int j = 0; j < dataBeans.size(); j++) {
                            if (dataBeans.get(j).isCheck()) {
                                datas.add(dataBeans.get(j));
                            }
                        }
                    }
                    if (datas.size() > 0) {
                        // Each checked material becomes one entry carrying its expend amount,
                        // product id, and its own id as userMetaProductId.
                        syntheticAddItemBeanList = new ArrayList<>();
                        for (int i = 0; i < datas.size(); i++) {
                            SyntheticAddItemBean syntheticAddItemBean = new SyntheticAddItemBean();
                            syntheticAddItemBean.setExpend(datas.get(i).getExpend());
                            syntheticAddItemBean.setMetaProductId(datas.get(i).getMetaProductId());
                            syntheticAddItemBean.setUserMetaProductId(datas.get(i).getId());
                            syntheticAddItemBeanList.add(syntheticAddItemBean);
                        }
                        double cost = 0;
                        for (int k = 0; k < datas.size(); k++) {
                            cost += datas.get(k).getCost() * datas.get(k).getExpend();
                        }
                        // Both sides are rounded to whole cents before comparing so floating-point
                        // sums can still match; 0.1 × 3 gives 0.30000000000000004 but rounds to 30
                        // cents.
                        long costCents = Math.round(cost * 100);
                        // Need is unit cost times produCount; unit cost 6.25 with count 2 gives
                        // 1250 cents, equal to the 12.50 example, so the confirm dialog opens.
                        long needCents = Math.round(Double.parseDouble(syntheticDetailBeans.getUnitCost()) * produCount * 100);
                        // Too much material and too little each show an info dialog; only an exact
                        // cent match leads to synthesis.
                        if (costCents > needCents) {
                            showDialog("材料过多", "已选材料超过所需材料，请重新选择", "", "确定", 2);
                        } else {
                            if (costCents < needCents) {
                                showDialog("材料不足", "合成材料不足，无法合成", "", "确定", 2);
                            } else if (costCents == needCents) {
                                showDialog("确认合成", "合成后将销毁材料对应的数字藏品", "取消", "确定", 1);
                            }
                        }
                    } else {
                        showDialog("材料不足", "合成材料不足，无法合成", "", "确定", 2);
                    }
                } catch (Exception e) {
                }
                break;
        }
    }

    @Override
    public void initTitle(ImageView toolbar_menu, TextView toolbar_menu_top, TextView mTitle, TextView toolbar_more, ImageView top_image_more, Toolbar toolbar) {
        mTitle.setText("合成藏品");
    }

    /**
     * Type 1 is the confirm dialog whose right button submits the request; type 2 only shows a
     * message and both buttons just dismiss.
     */
    private void showDialog(String title, String message, String leftString, String rightString, int type) {
        DialogCommon dialogCommon = new DialogCommon(mBaseActivityContext);
        dialogCommon.setTitleView(title);
        dialogCommon.setMessageGravity();
        dialogCommon.setMessageView(message);
        dialogCommon.setListenerButton(leftString, rightString, new DialogCommon.OnItemClickListener() {
            @Override
            public void onLeftOnClick() {
                dialogCommon.dismiss();
            }

            @Override
            public void onRightOnClick() {
                dialogCommon.dismiss();
                if (type == 1) {
                    Map map = new HashMap();
                    map.put("compoundActivityId", syntheticDetailBeans.getId());
                    map.put("metaProductId", syntheticDetailBeans.getMetaProductId());
                    // Quantity is read from the text field, which the watcher keeps equal to
                    // produCount, so an empty or non-numeric field would make parseInt throw here.
                    map.put("quantity", Integer.parseInt(etInputCount.getText().toString()));
                    map.put("expendParams", syntheticAddItemBeanList);
                    Gson gson = new Gson();
                    String jsonStr = gson.toJson(map);
                    // The map is serialized with Gson, so the list of SyntheticAddItemBean becomes
                    // a JSON array under expendParams.
                    mPresenter.userCompoundMetaProduct(jsonStr);
                }
            }

            @Override
            public void closeDialog() {
                dialogCommon.dismiss();
            }
        });
        dialogCommon.show();
    }

    @Override
    public void userCompoundMetaProduct(Object o) {
        // Runs after a successful submission; the "from" extra set to "synthetic" is what the
        // result screen receives, and finish removes this screen from the back stack.
        Intent intent = new Intent(ContextUtils.getContext(), WithdrawalResultActivity.class);
        intent.putExtra("from", "synthetic");
        startActivity(intent);
        finish();
    }

    /**
     * Builds text that begins with a centred image: the placeholder word "tidai" is prefixed to
     * the given string and then covered by the drawable at its natural size.
     */
    public static CharSequence set_img(Context context, final String str_tidai, final int imageId) {
        Drawable drawable;
        Resources res = context.getResources();
        drawable = res.getDrawable(imageId);

        //这里是设置图片的大小
        drawable.setBounds(0, 0,
                drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        SpannableString spanString = new SpannableString("tidai " + str_tidai.toString());
        CenterImageSpan imageSpan = new CenterImageSpan(drawable);
        // The span covers indices 0 to 5, exactly the five letters of "tidai", so the following
        // space stays visible between the image and the text.
        spanString.setSpan(imageSpan, 0, 5,//0-5的意思是去替换 tidai 这五个字母
                1);

        return spanString;
    }
}
