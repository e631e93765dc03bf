/*
 * Shows one synthesis target and the material items it needs, then lets the user confirm the
 * synthesis. initView fills the header from a SyntheticDetailBean taken from DataHolder under the
 * key "syntheticDetailBeans". onResume reads the activityId extra and asks the presenter for the
 * material list, which comes back through getCompoundProductList into dataBeans and the
 * RecyclerView. Tapping start turns dataBeans into SyntheticAddItemBean entries and asks for
 * confirmation. Confirming sends one JSON request, and on success the screen opens
 * WithdrawalResultActivity and finishes.
 */
package com.telnolio.caofangge.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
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
import com.telnolio.caofangge.home.adapter.SyntheticAppointGoodsAdapter;
import com.telnolio.caofangge.home.bean.SyntheticAddItemBean;
import com.telnolio.caofangge.home.bean.SyntheticAppointListBean;
import com.telnolio.caofangge.home.bean.SyntheticDetailBean;
import com.telnolio.caofangge.mine.WithdrawalResultActivity;
import com.telnolio.caofangge.view.CenterImageSpan;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.dialog.DialogCommon;
import com.obrevo.baselibrary.global.ContextUtils;
import com.obrevo.baselibrary.utils.DataHolder;
import com.obrevo.baselibrary.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SyntheticProductAppointActivity extends AbsBaseActivity<ISyntheticProductlAppointView, SyntheticProductAppointPresenter> implements ISyntheticProductlAppointView {
    /**
     * Read again from the intent extra on every resume, with 0 when the extra is absent. It is the
     * id the material list is requested for.
     */
    int activityId;
    private Activity mContext;
    int produCount;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.iv_audio_video_logo)
    ImageView imgAudioVideoLogo;
    @BindView(R.id.iv_level_logo)
    ImageView ivLevelLogo;
    @BindView(R.id.iv_product_bg)
    ImageView ivProductBg;
    @BindView(R.id.iv_project_logo)
    ImageView ivProjectLogo;
    /**
     * Rebuilt on each start tap that has materials. The confirm handler later sends it as
     * expendParams.
     */
    List<SyntheticAddItemBean> syntheticAddItemBeanList;
    SyntheticAppointGoodsAdapter syntheticAppointGoodsAdapter;
    /**
     * Header data, and the source of the activity id and product id sent with the synthesis
     * request.
     */
    SyntheticDetailBean syntheticDetailBeans;
    @BindView(R.id.tv_product_author)
    TextView tvProductAuthor;
    @BindView(R.id.tv_product_count)
    TextView tvProductCount;
    @BindView(R.id.tv_product_title)
    TextView tvProductTitle;
    /**
     * Starts as an empty list, so a tap before the presenter replies shows the shortage dialog.
     * Each list the presenter delivers replaces it wholesale.
     */
    List<SyntheticAppointListBean> dataBeans = new ArrayList();

    @Override
    protected SyntheticProductAppointPresenter createPresenter() {
        return new SyntheticProductAppointPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_synthetic_product_appoint;
    }

    @Override
    public void onLoadData(Object obj) {
    }

    @Override
    public void onLoadError(String str) {
    }

    @Override
    public void onNetError(String str) {
    }

    public SyntheticProductAppointActivity() {
        this.produCount = 1;
        this.activityId = 0;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void initView() {
        this.mContext = this;
        initImmersionBar(R.color.white, false);
        // The cast assumes that whatever was stored under this key is a SyntheticDetailBean.
        this.syntheticDetailBeans = (SyntheticDetailBean) DataHolder.getInstance().retrieve("syntheticDetailBeans");
        // The same default image serves as placeholder and as error image. The image is
        // centre-cropped, then rounded with a 4 dp radius converted to pixels for this screen.
        RequestOptions transforms = new RequestOptions().placeholder(R.mipmap.img_default_error).error(R.mipmap.img_default_error).transforms(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(this.mContext, 4.0f)));
        Activity activity = this.mContext;
        // The product image load is tied to the activity's lifecycle. The level icon below is
        // loaded through the application context, so its load is not.
        Glide.with(activity).load(this.syntheticDetailBeans.getProductImage()).apply(transforms).into(this.ivProductBg);
        Glide.with(ContextUtils.getContext()).load(this.syntheticDetailBeans.getProductLevelIcon()).into(this.ivLevelLogo);
        this.tvProductTitle.setText(this.syntheticDetailBeans.getMetaProductName());
        this.tvProductAuthor.setText(this.syntheticDetailBeans.getMintUserNickName());
        // The count is appended to the prefix 剩余, so a remaining quantity of 5 shows as 剩余5.
        this.tvProductCount.setText("剩余" + this.syntheticDetailBeans.getRemainQuantity());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Doing this in onResume refreshes the material list each time the screen comes back to
        // the foreground.
        this.activityId = getIntent().getIntExtra("activityId", 0);
        this.mPresenter.getCompoundProductList(this.activityId, this.mContext);
    }

    @Override
    public void initTitle(ImageView imageView, TextView textView, TextView textView2, TextView textView3, ImageView imageView2, Toolbar toolbar) {
        textView2.setText("合成藏品");
    }

    @OnClick({R.id.tv_start_synthetic})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_start_synthetic) {
            // Any exception thrown while building the entries is caught and dropped, and that tap
            // then does nothing.
            try {
                // An empty list shows a dialog of type 2, which only closes on either button.
                if (this.dataBeans.size() == 0) {
                    showDialog("材料不足", "合成材料不足，无法合成", "", "确定", 2);
                } else if (this.dataBeans == null || this.dataBeans.size() <= 0) {
                } else {
                    // A copy of dataBeans is taken, so the entries built below come from the list
                    // as it was at this tap.
                    ArrayList arrayList = new ArrayList();
                    for (int i = 0; i < this.dataBeans.size(); i++) {
                        arrayList.add(this.dataBeans.get(i));
                    }
                    if (arrayList.size() > 0) {
                        this.syntheticAddItemBeanList = new ArrayList();
                        for (int i2 = 0; i2 < arrayList.size(); i2++) {
                            SyntheticAddItemBean syntheticAddItemBean = new SyntheticAddItemBean();
                            // Each material item becomes one entry carrying its required quantity
                            // as expend, plus its two product ids. For three listed items, the
                            // request gets three entries.
                            syntheticAddItemBean.setExpend(((SyntheticAppointListBean) arrayList.get(i2)).getRequiredQuantity());
                            syntheticAddItemBean.setMetaProductId(((SyntheticAppointListBean) arrayList.get(i2)).getMetaProductId());
                            syntheticAddItemBean.setUserMetaProductId(((SyntheticAppointListBean) arrayList.get(i2)).getUserMetaProductId());
                            this.syntheticAddItemBeanList.add(syntheticAddItemBean);
                        }
                        // Type 1 marks this as the confirm dialog, and only its right button sends
                        // the request.
                        showDialog("确认合成", "合成后将销毁材料对应的数字藏品", "取消", "确定", 1);
                    }
                }
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Builds and shows a DialogCommon with the given texts. The left button and the close action
     * just dismiss it. The right button dismisses it and, only when type is 1, sends the synthesis
     * request.
     */
    private void showDialog(String title, String message, String left, String right, final int type) {
        final DialogCommon dialogCommon = new DialogCommon(this.mBaseActivityContext);
        dialogCommon.setTitleView(title);
        dialogCommon.setMessageGravity();
        dialogCommon.setMessageView(message);
        dialogCommon.setListenerButton(left, right, new DialogCommon.OnItemClickListener() {
            @Override
            public void closeDialog() {
                dialogCommon.dismiss();
            }

            @Override
            public void onLeftOnClick() {
                dialogCommon.dismiss();
            }

            @Override
            public void onRightOnClick() {
                dialogCommon.dismiss();
                if (type == 1) {
                    // Gson writes the map as one JSON object holding the activity id, the target
                    // product id, a quantity fixed at 1, and the list of material entries
                    // serialized from their fields.
                    HashMap hashMap = new HashMap();
                    hashMap.put("compoundActivityId", SyntheticProductAppointActivity.this.syntheticDetailBeans.getId());
                    hashMap.put("metaProductId", SyntheticProductAppointActivity.this.syntheticDetailBeans.getMetaProductId());
                    hashMap.put("quantity", 1);
                    hashMap.put("expendParams", SyntheticProductAppointActivity.this.syntheticAddItemBeanList);
                    String json = new Gson().toJson(hashMap);
                    SyntheticProductAppointActivity.this.mPresenter.userCompoundMetaProduct(json);
                }
            }
        });
        dialogCommon.show();
    }

    /**
     * Called by the presenter after a successful synthesis. The response data is not read.
     */
    @Override
    public void userCompoundMetaProduct(Object obj) {
        Intent intent = new Intent(ContextUtils.getContext(), WithdrawalResultActivity.class);
        intent.putExtra("from", "synthetic");
        startActivity(intent);
        // Finishing removes this screen, so going back from the result screen does not return
        // here.
        finish();
    }

    @Override
    public void getCompoundProductList(List<SyntheticAppointListBean> list) {
        // Each delivery replaces dataBeans and builds a new adapter and a vertical layout manager.
        // A refetch on resume therefore shows the fresh list in place of the old one.
        this.dataBeans = list;
        this.syntheticAppointGoodsAdapter = new SyntheticAppointGoodsAdapter(list, this.mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.mContext, LinearLayoutManager.VERTICAL, false);
        this.rvGoods.setLayoutManager(linearLayoutManager);
        this.rvGoods.setAdapter(this.syntheticAppointGoodsAdapter);
    }

    /**
     * Builds text that starts with the drawable of the given id, centred by CenterImageSpan,
     * followed by a space and then text.
     */
    public static CharSequence set_img(Context context, String text, int id) {
        Drawable drawable = context.getResources().getDrawable(id);
        // Bounds must be set because an image span draws the drawable within its bounds. Here the
        // drawable keeps its intrinsic size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The leading placeholder text is covered by the drawable span
        SpannableString spannableString = new SpannableString("tidai " + text);
        // The span covers characters 0 to 5, exactly the five placeholder letters. The space after
        // them stays as a gap before text, and changing the prefix length means changing 5.
        spannableString.setSpan(new CenterImageSpan(drawable), 0, 5, 1);
        return spannableString;
    }
}
