/*
 * Runs the screen where a user fills in a collectible's details and submits them through
 * AddGoodsPresenter, either as a new product or as an edit of a stored one. The details are album,
 * category and subcategory, count, price, cover image, source files and three text fields. The
 * presenter answers through the IAddGoodsView callbacks on this class: album, category and
 * subcategory lists fill the picker dialogs, and uploader returns server URLs for the cover and
 * the source files. Picked images come back in onActivityResult, where the cover is uploaded at
 * once while source files wait for submit. initNext validates the form and starts the pending file
 * uploads behind a wait dialog. uploader calls initNext again after the last upload, so the JSON
 * request is built only when every file has a URL.
 */
package com.telnolio.caofangge.goods;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.goods.bean.AddProductSortBean;
import com.telnolio.caofangge.goods.bean.AddProductTypeBean;
import com.telnolio.caofangge.goods.bean.AddSelectDetailsBean;
import com.telnolio.caofangge.goods.bean.MyAlbumListBean;
import com.telnolio.caofangge.mine.WithdrawalResultActivity;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.obrevo.baselibrary.activity.CommentWebActivity;
import com.obrevo.baselibrary.adapter.ImageSelectAdapter;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.dialog.DialogSelectPicture;
import com.obrevo.baselibrary.dialog.LoadDialog;
import com.obrevo.baselibrary.global.ContextUtils;
import com.obrevo.baselibrary.utils.MMKVUtils;
import com.obrevo.baselibrary.utils.ResUtils;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps the form's state in plain fields that the view callbacks, the picker dialogs and initNext
 * all read and write; presenter calls go through mPresenter, which comes from createPresenter.
 */
public class AddGoodsActivity extends AbsBaseActivity<IAddGoodsView, AddGoodsPresenter> implements IAddGoodsView {
    @BindView(R.id.tv_choose_album)
    TextView tvChooseAlbum;
    @BindView(R.id.tv_choose_type)
    TextView tvChooseType;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_album)
    LinearLayout llAlbum;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.rcl_product)
    RecyclerView rclProduct;
    @BindView(R.id.tv_need)
    TextView tvNeed;
    @BindView(R.id.tv_no_need)
    TextView tvNoNeed;
    @BindView(R.id.tv_name_input_status)
    TextView tvNameInputStatus;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_des_input_status)
    TextView tvDesInputStatus;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.tv_story_input_status)
    TextView tvStoryInputStatus;
    @BindView(R.id.et_story)
    EditText etStory;
    @BindView(R.id.tv_bright_spot_input_status)
    TextView tvBrightSpotInputStatus;
    @BindView(R.id.et_bright_spot)
    EditText etBrightSpot;
    @BindView(R.id.tv_choose_sort)
    TextView tvChooseSort;
    @BindView(R.id.et_product_count)
    EditText etProductCount;
    @BindView(R.id.et_product_price)
    EditText etProductPrice;
    @BindView(R.id.rcl_file)
    RecyclerView rclFile;
    @BindView(R.id.rl_project)
    RelativeLayout rlProject;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Id of the themed activity the product joins. It comes from the activityId extra when
     * productType is 2, or from the loaded details, and is sent as thematicActivityId only when
     * productType is 2.
     */
    int activityId;
    /**
     * Subcategories of the chosen category, replaced by each findSubList callback and shown by
     * showSortDialog.
     */
    List<AddProductSortBean> addProductSortBeanList;
    /**
     * Top-level categories. The field stays null until findParentList returns a non-empty list,
     * and while it is null the type button fetches again instead of opening the picker.
     */
    List<AddProductTypeBean> addProductTypeBeanList;
    /**
     * These text fields are copied from the inputs at the start of each initNext call, then
     * validated and sent.
     */
    String brightPoint;
    String descr;
    private ImageSelectAdapter imageSelectAdapter;
    private ImageSelectAdapter imageSelectAdapterFile;
    String name;
    String productCount;
    String productPrice;
    /**
     * 1 for a plain product and 2 for one tied to a themed activity. It is read from the
     * productType extra, with 1 as the default, and overwritten by publishDetail in edit mode.
     */
    int productType;
    String projecName;
    String stroy;
    /**
     * Mode string from the intent: "1" loads and edits a stored product by auditId, "0" adds a new
     * one. It is also handed to both image adapters.
     */
    String type;
    /**
     * Cover entries, either local paths added in onActivityResult or the stored URL in edit mode;
     * each upload takes the entry at index 0.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Source file entries, each a local path or an http URL. Every entry still listed is sent on
     * submit, with local ones uploaded first.
     */
    private List<String> imagesFiles = new ArrayList<>();
    /**
     * Server URL of the cover, which initNext requires. uploader or publishDetail sets it, and
     * deleting a cover entry clears it.
     */
    private String mainImage;
    /**
     * Comma-joined server URLs of the source files, rebuilt from empty on each submit attempt.
     */
    private String fileImage = "";
    private DialogSelectPicture selectorDialog;
    /**
     * Which list the next picker result goes into; showDialog sets it and onActivityResult reads
     * it.
     */
    private int selectType;
    /**
     * Which field uploader fills with the returned URL; it is set just before each presenter
     * upload call.
     */
    private int uploadType;
    /**
     * Tags shared by selectType and uploadType. PRODUCT_IMG is also the cover adapter's argument,
     * while the file adapter gets 10, the same maximum that is passed to selector for files.
     */
    private final int PRODUCT_IMG = 1;
    private final int PRODUCT_FILE = 2;
    /**
     * Wait dialog shown while source files upload; uploader dismisses it after the last one, and
     * onLoadError dismisses it on failure.
     */
    LoadDialog loadDialog;
    /**
     * Albums are fetched as a single page of up to 999.
     */
    int pageNum = 1;
    int pageSize = 999;
    /**
     * Album picker entries: the user's albums plus a trailing create-new entry that albumList
     * appends.
     */
    List<MyAlbumListBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Zero in these three ids means nothing is picked yet, and initNext refuses to submit while
     * any of them is zero.
     */
    int collectionId = 0;
    int categoryId = 0;
    int categoryChildId = 0;

    @Override
    protected AddGoodsPresenter createPresenter() {
        return new AddGoodsPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_goods;
    }

    @Override
    public void initView() {
        initImmersionBar(R.color.white, false);
        type = getIntent().getStringExtra("type");
        productType = getIntent().getIntExtra("productType", 1);
        tvTitle.setText("铸造藏品");
        // Only productType 2 shows the project row, and its id and name come from extras here.
        if (productType != 1) {
            if (productType == 2) {
                activityId = getIntent().getIntExtra("activityId", 0);
                projecName = getIntent().getStringExtra("projecName");
                rlProject.setVisibility(View.VISIBLE);
                tvProjectName.setText(projecName);
            }
        }
        // The category list is fetched up front so the type picker can usually open on the first
        // tap.
        mPresenter.findParentList();
        rclProduct.setLayoutManager(new GridLayoutManager(this, 3));
        rclProduct.setNestedScrollingEnabled(false);
        imageSelectAdapter = new ImageSelectAdapter(R.layout.item_image_select, images, PRODUCT_IMG, type);
        rclProduct.setAdapter(imageSelectAdapter);
        imageSelectAdapter.addChildClickViewIds(R.id.imageView, R.id.tv_del);
        // A tap on an image opens the picker only at a position at or beyond the data size, so
        // taps on existing thumbnails do nothing; the cover picker allows a single pick.
        imageSelectAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.imageView) {
                if (position >= imageSelectAdapter.getData().size()) {
                    selector(PRODUCT_IMG, 1);
                }
            } else if (view.getId() == R.id.tv_del) {
                // Deleting any cover entry clears mainImage, so initNext asks for a cover again
                // until a new upload returns a URL.
                images.remove(position);
                imageSelectAdapter.notifyDataSetChanged();
                mainImage = "";
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rclFile.setLayoutManager(mLayoutManager);
        rclFile.setNestedScrollingEnabled(false);
        imageSelectAdapterFile = new ImageSelectAdapter(R.layout.item_image_select, imagesFiles, 10, type);
        rclFile.setAdapter(imageSelectAdapterFile);
        imageSelectAdapterFile.addChildClickViewIds(R.id.imageView, R.id.tv_del);
        // Same pattern for source files, with up to 10 picks per opening. Deleting only drops the
        // entry from the list, so it is left out of the next submit.
        imageSelectAdapterFile.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.imageView) {
                if (position >= imageSelectAdapterFile.getData().size()) {
                    selector(PRODUCT_FILE, 10);
                }
            } else if (view.getId() == R.id.tv_del) {
                imagesFiles.remove(position);
                imageSelectAdapterFile.notifyDataSetChanged();
            }
        });
        // Edit mode fetches the stored product, and publishDetail fills the form when the reply
        // arrives.
        if ("1".equals(type)) {
            int auditId = getIntent().getIntExtra("auditId", 1);
            mPresenter.publishDetail(auditId);
        }

        // Each of the three text boxes shows its length against 300 after every change. temp keeps
        // the sequence passed to beforeTextChanged, and afterTextChanged shows its length.
        etDes.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvDesInputStatus.setText("已输入" + temp.length() + "/300");
            }
        });
        // Same length counter for the story box.
        etStory.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvStoryInputStatus.setText("已输入" + temp.length() + "/300");
            }
        });
        // Same length counter for the highlight box.
        etBrightSpot.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                tvBrightSpotInputStatus.setText("已输入" + temp.length() + "/300");
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onResume() {
        super.onResume();
        // Albums are reloaded each time the screen resumes, so an album created in
        // UpdateAlbumActivity appears in the picker on return. userId is stored as a string and
        // parsed to an int here.
        String userId = (String) MMKVUtils.get("userId", "", false);
        mPresenter.albumList(Integer.parseInt(userId), pageNum, pageSize);
    }

    private void selector(int type, int maxSelectNum) {
        // The subscriber receives true only when all three permissions are granted. Otherwise a
        // toast is shown and no picker opens.
        new RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).
                subscribe(b -> {
                    if (b) {
                        showDialog(type, maxSelectNum);
                    } else {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.please_open_permission));
                    }
                });
    }

    private void showDialog(int type, int maxSelectNum) {
        // maxSelectNum goes to both the constructor and setMaxSelectNum, and type is recorded so
        // onActivityResult knows which list to fill.
        selectorDialog = new DialogSelectPicture(this, maxSelectNum, false, type);
        selectorDialog.setMaxSelectNum(maxSelectNum);
        selectType = type;
        selectorDialog.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled pick, changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null) {
                    // Gallery picks for the cover append every selected real path, then start the
                    // upload of the entry at index 0; uploader stores its URL as mainImage.
                    if (selectType == PRODUCT_IMG) {
                        for (int i = 0; i < selectList.size(); i++) {
                            images.add(selectList.get(i).getRealPath());
                        }
                        imageSelectAdapter.notifyDataSetChanged();
                        uploadType = PRODUCT_IMG;
                        mPresenter.uploader(images.get(0));
                    } else if (selectType == PRODUCT_FILE) {
                        for (int i = 0; i < selectList.size(); i++) {
                            imagesFiles.add(selectList.get(i).getCompressPath());
                        }
                        imageSelectAdapterFile.notifyDataSetChanged();
                    }
                }

            } else if (requestCode == 909) {
                // For request code 909, the cover takes only the first result's compressed path,
                // while the file list takes every result.
                List<LocalMedia> mCameraSelectResults = PictureSelector.obtainMultipleResult(data);
                if (mCameraSelectResults != null && mCameraSelectResults.size() > 0) {
                    if (selectType == PRODUCT_IMG) {
                        images.add(mCameraSelectResults.get(0).getCompressPath());
                        imageSelectAdapter.notifyDataSetChanged();
                        uploadType = PRODUCT_IMG;
                        mPresenter.uploader(images.get(0));
                    } else if (selectType == PRODUCT_FILE) {
                        for (int i = 0; i < mCameraSelectResults.size(); i++) {
                            imagesFiles.add(mCameraSelectResults.get(i).getCompressPath());
                        }
                        imageSelectAdapterFile.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void initTitle(ImageView ivTitleLeft, TextView tvTitleContent, TextView tvTitleRight, TextView tvTitleRight1, ImageView ivTitleRight, Toolbar mToolBar) {
    }

    @Override
    public void onLoadData(Object data) {

    }

    @Override
    public void onLoadError(String message) {
        // The wait dialog is closed only during the upload phase, when isShowDialog is true and a
        // dialog has been created.
        if (isShowDialog && loadDialog != null) {
            loadDialog.dismiss();
        }
    }

    @Override
    public void onNetError(String error) {
        // Network errors close the wait dialog the same way and then show the message.
        onLoadError(error);
        ToastUtils.showShortToast(error);
    }

    @Override
    public void albumList(MyAlbumListBean bean) {
        // When the reply has albums, the field takes the reply's own list; when it is empty, the
        // field keeps the cleared list. Either way an entry carrying only the create-new label is
        // appended last, and showAlbumDialog treats that entry as a command.
        dataBeanList.clear();
        if (bean.getData().size() > 0) {
            dataBeanList = bean.getData();
        }
        MyAlbumListBean.DataBean dataBean = new MyAlbumListBean.DataBean();
        dataBean.setName("创建新专辑");
        dataBeanList.add(dataBean);
    }

    @Override
    public void findParentList(List<AddProductTypeBean> list) {
        // An empty reply leaves the field as it was, so a still-null list makes the type button
        // fetch again.
        if (list.size() > 0) {
            addProductTypeBeanList = list;
        }
    }

    @Override
    public void findSubList(List<AddProductSortBean> list) {
        // Stored as returned, even when empty, replacing the previous category's subcategories.
        addProductSortBeanList = list;

    }

    @Override
    public void uploader(String url) {
        // uploadType is set when an upload starts, so it routes by the cover upload from
        // onActivityResult or by the PRODUCT_FILE value set in initNext.
        if (uploadType == PRODUCT_IMG) {
            mainImage = url;
        } else if (uploadType == PRODUCT_FILE) {
            if (imagesFiles.size() == 1) {
                uploadCount++;
                fileImage = url;
            } else {
                if (!TextUtils.isEmpty(fileImage)) {
                    fileImage = fileImage + "," + url;
                    uploadCount++;
                } else {
                    fileImage = url;
                    uploadCount++;
                }
            }
            // Submit once every source file has been uploaded
            if (uploadCount == imagesFiles.size()) {
                isShowDialog = false;
                loadDialog.dismiss();
                initNext();
            }
        }
    }

    @Override
    public void addProduct(Integer integer) {
        // Add and edit both end the same way: they open the result screen with from=reply and
        // close this form.
        Intent intent = new Intent(ContextUtils.getContext(), WithdrawalResultActivity.class);
        intent.putExtra("from", "reply");
        startActivity(intent);
        finish();
    }

    @Override
    public void editPublishProduct(Object obj) {
        Intent intent = new Intent(ContextUtils.getContext(), WithdrawalResultActivity.class);
        intent.putExtra("from", "reply");
        startActivity(intent);
        finish();
    }

    @Override
    public void publishDetail(AddSelectDetailsBean bean) {
        // Fills the form from the stored details, so initNext can resubmit without any new picks.
        etName.setText(bean.getName());
        collectionId = bean.getAlbumId();
        tvChooseAlbum.setText(bean.getAlbumName());
        // A positive thematic activity id switches to productType 2 and shows the project row with
        // the stored activity name; otherwise productType is 1.
        if (bean.getThematicActivityId() > 0) {
            rlProject.setVisibility(View.VISIBLE);
            tvProjectName.setText(projecName);
            activityId = bean.getThematicActivityId();
            tvProjectName.setText(bean.getThematicActivityName());
            productType = 2;
        } else {
            productType = 1;
        }
        categoryId = bean.getCategoryId();
        tvChooseType.setText(bean.getCategoryName());
        categoryChildId = bean.getCategoryChildId();
        tvChooseSort.setText(bean.getCategoryChildName());
        etProductCount.setText(bean.getQuantity() + "");
        etProductPrice.setText(bean.getPrice() + "");
        // Fetches subcategories for the stored category, so the sort picker works without choosing
        // the type again.
        mPresenter.findSubList(categoryId);
        // The stored cover is already a server URL, so mainImage is set directly and no upload
        // starts.
        mainImage = bean.getImage();
        images.add(mainImage);
        imageSelectAdapter.notifyDataSetChanged();
        // The loaded files fill the thumbnail list, and initNext sends the ones still in it.
        String[] split = bean.getFiles().split(",");
        for (int i = 0; i < split.length; i++) {
            imagesFiles.add(split[i]);
        }
        imageSelectAdapterFile.notifyDataSetChanged();
        // The length counters are set from the loaded text only for non-empty fields.
        if (!TextUtils.isEmpty(bean.getDescription())) {
            etDes.setText(bean.getDescription());
            tvDesInputStatus.setText("已输入" + bean.getDescription().length() + "/300");
        }
        if (!TextUtils.isEmpty(bean.getStory())) {
            etStory.setText(bean.getStory());
            tvStoryInputStatus.setText("已输入" + bean.getStory().length() + "/300");
        }
        if (!TextUtils.isEmpty(bean.getFeature())) {
            etBrightSpot.setText(bean.getFeature());
            tvBrightSpotInputStatus.setText("已输入" + bean.getFeature().length() + "/300");
        }
    }

    @SuppressLint("SetTextI18n")
    @OnClick({R.id.tv_choose_album, R.id.tv_choose_type, R.id.tv_next, R.id.tv_rule, R.id.tv_choose_sort})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_album:
                showAlbumDialog("选择专辑", dataBeanList, tvChooseAlbum);
                break;
            case R.id.tv_choose_type:
                // A null category list triggers a fresh fetch and no picker; the user has to tap
                // again once the list arrives.
                if (addProductTypeBeanList == null) {
                    mPresenter.findParentList();
                    break;
                }
                showTypeDialog("藏品分类", addProductTypeBeanList, tvChooseType);
                break;
            case R.id.tv_choose_sort:
                // Subcategories depend on the category, so the sort picker stays closed until
                // categoryId is set.
                if (categoryId == 0) {
                    ToastUtils.showShortToast("请先选择藏品类型");
                } else {
                    showSortDialog("藏品类别", addProductSortBeanList, tvChooseSort);
                }
                break;
            case R.id.tv_next:
                initNext();
                break;
            case R.id.tv_rule:
                // Opens the minting rules page in the in-app web screen.
                Intent intent = new Intent(mBaseActivityContext, CommentWebActivity.class);
                intent.putExtra("title", "数字藏品铸造守则");
                intent.putExtra("pageUrl", "https://m.shop-host.example/foundrycode");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a wheel picker of album names. The three picker methods share the same styling and
     * differ only in their list and in how a pick is handled.
     */
    public void showAlbumDialog(String title, List<MyAlbumListBean.DataBean> list, View view) {
        List<String> data1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            data1.add(list.get(i).getName());
        }
        OptionPicker picker = new OptionPicker(this);
        picker.setData(data1);
        picker.setTitle(title);
        picker.getTitleView().setTextColor(Color.parseColor("#1D202B"));
        picker.getTopLineView().setVisibility(View.GONE);
        picker.getHeaderView().setBackgroundColor(Color.parseColor("#F0F0F0"));
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                String itemValue2 = picker.getWheelView().formatItem(position);
                // Picking the create-new entry clears the chosen album and opens the album editor.
                // The new album then shows up through the reload in onResume.
                if ("创建新专辑".equals(itemValue2)) {
                    tvChooseAlbum.setText("请选择专辑");
                    collectionId = 0;
                    Intent intent = new Intent(getApplicationContext(), UpdateAlbumActivity.class);
                    intent.putExtra("title", "创建专辑");
                    startActivity(intent);
                } else {
                    tvChooseAlbum.setText(itemValue2);
                    // The id is found by matching names without breaking out of the loop, so when
                    // two albums share a name the last match wins.
                    for (int i = 0; i < list.size(); i++) {
                        if (itemValue2.equals(list.get(i).getName())) {
                            collectionId = list.get(i).getId();
                        }
                    }
                }
            }
        });
        picker.getCancelView().setText("关闭");
        picker.getCancelView().setTextColor(Color.parseColor("#3D96FF"));
        picker.getOkView().setText("确定");
        picker.getOkView().setTextColor(Color.parseColor("#3D96FF"));
        OptionWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setIndicatorEnabled(false);
        wheelLayout.setTextColor(Color.parseColor("#B4B4B4"));
        // Sizes are 14 and 16 multiplied by scaledDensity; for example, 14 × 2.0 = 28 at a density
        // of 2.0.
        wheelLayout.setTextSize(14 * view.getResources().getDisplayMetrics().scaledDensity);
        wheelLayout.setSelectedTextBold(true);
        wheelLayout.setSelectedTextSize(16 * view.getResources().getDisplayMetrics().scaledDensity);
        wheelLayout.setCurtainEnabled(true);
        wheelLayout.setCurtainColor(Color.parseColor("#CCF0F0F0"));
        wheelLayout.setSelectedTextColor(Color.parseColor("#333333"));
        picker.show();
    }

    public void showTypeDialog(String title, List<AddProductTypeBean> list, View view) {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            data.add(list.get(i).getName());
        }
        OptionPicker picker = new OptionPicker(this);
        picker.setData(data);
        picker.setTitle(title);
        picker.getTitleView().setTextColor(Color.parseColor("#1D202B"));
        picker.getTopLineView().setVisibility(View.GONE);
        picker.getHeaderView().setBackgroundColor(Color.parseColor("#F0F0F0"));
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                // A new category resets the subcategory text and id and fetches that category's
                // subcategories. This way a subcategory from the previous category cannot be
                // submitted.
                String itemValue = picker.getWheelView().formatItem(position);
                tvChooseType.setText(itemValue);
                for (int i = 0; i < list.size(); i++) {
                    if (itemValue.equals(list.get(i).getName())) {
                        categoryId = list.get(i).getId();
                    }
                }
                tvChooseSort.setText("请选择分类");
                categoryChildId = 0;
                mPresenter.findSubList(categoryId);
            }
        });
        picker.getCancelView().setText("关闭");
        picker.getCancelView().setTextColor(Color.parseColor("#3D96FF"));
        picker.getOkView().setText("确定");
        picker.getOkView().setTextColor(Color.parseColor("#3D96FF"));
        OptionWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setIndicatorEnabled(false);
        wheelLayout.setTextColor(Color.parseColor("#B4B4B4"));
        wheelLayout.setTextSize(14 * view.getResources().getDisplayMetrics().scaledDensity);
        wheelLayout.setSelectedTextBold(true);
        wheelLayout.setSelectedTextSize(16 * view.getResources().getDisplayMetrics().scaledDensity);
        wheelLayout.setCurtainEnabled(true);
        wheelLayout.setCurtainColor(Color.parseColor("#CCF0F0F0"));
        wheelLayout.setSelectedTextColor(Color.parseColor("#333333"));
        picker.show();
    }

    public void showSortDialog(String title, List<AddProductSortBean> list, View view) {
        List<String> data1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            data1.add(list.get(i).getName());
        }
        OptionPicker picker = new OptionPicker(this);
        picker.setData(data1);
        picker.setTitle(title);
        picker.getTitleView().setTextColor(Color.parseColor("#1D202B"));
        picker.getTopLineView().setVisibility(View.GONE);
        picker.getHeaderView().setBackgroundColor(Color.parseColor("#F0F0F0"));
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                String itemValue2 = picker.getWheelView().formatItem(position);
                tvChooseSort.setText(itemValue2);
                // Same name lookup as the album picker, so the last matching subcategory's id is
                // kept.
                for (int i = 0; i < list.size(); i++) {
                    if (itemValue2.equals(list.get(i).getName())) {
                        categoryChildId = list.get(i).getId();
                    }
                }
            }
        });
        picker.getCancelView().setText("关闭");
        picker.getCancelView().setTextColor(Color.parseColor("#3D96FF"));
        picker.getOkView().setText("确定");
        picker.getOkView().setTextColor(Color.parseColor("#3D96FF"));
        OptionWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setIndicatorEnabled(false);
        wheelLayout.setTextColor(Color.parseColor("#B4B4B4"));
        wheelLayout.setTextSize(14 * view.getResources().getDisplayMetrics().scaledDensity);
        wheelLayout.setSelectedTextBold(true);
        wheelLayout.setSelectedTextSize(16 * view.getResources().getDisplayMetrics().scaledDensity);
        wheelLayout.setCurtainEnabled(true);
        wheelLayout.setCurtainColor(Color.parseColor("#CCF0F0F0"));
        wheelLayout.setSelectedTextColor(Color.parseColor("#333333"));
        picker.show();
    }

    /**
     * Count of source files that have a server URL in the current submit attempt; uploader
     * compares it with imagesFiles.size().
     */
    int uploadCount = 0;

    /**
     * Submit handler, run by the next button and again by uploader. The checks run in a fixed
     * order, and the first failure shows a toast and returns.
     */
    private void initNext() {
        name = etName.getText().toString();
        descr = etDes.getText().toString();
        stroy = etStory.getText().toString();
        brightPoint = etBrightSpot.getText().toString();
        productCount = etProductCount.getText().toString();
        productPrice = etProductPrice.getText().toString();
        if (collectionId == 0) {
            ToastUtils.showShortToast("请选择专辑");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShortToast("请输入藏品名称");
            return;
        }
        if (categoryId == 0) {
            ToastUtils.showShortToast("请选择类型");
            return;
        }
        if (categoryChildId == 0) {
            ToastUtils.showShortToast("请选择分类");
            return;
        }
        if (TextUtils.isEmpty(productCount)) {
            ToastUtils.showShortToast("请输入藏品数量");
            return;
        }
        // productCount must parse as an integer; a count too large for an int is refused.
        int count;
        try {
            count = Integer.parseInt(productCount);
        } catch (NumberFormatException e) {
            ToastUtils.showShortToast("请输入藏品数量");
            return;
        }
        // For example, "0" parses but stops here, while "abc" stops in the catch above.
        if (count < 1) {
            ToastUtils.showShortToast("藏品数量必须大于0");
            return;
        }
        if (TextUtils.isEmpty(productPrice)) {
            ToastUtils.showShortToast("请输入藏品单价");
            return;
        } else {
            double price;
            // An unparsable price becomes -1 and is refused as too low. Accepted prices run from
            // 0.01 to 99999, so "0.005" is too low and "100000" too high. The request carries the
            // original string, not the parsed number.
            try {
                price = Double.parseDouble(productPrice);
            } catch (NumberFormatException e) {
                price = -1;
            }
            if (price < 0.01) {
                ToastUtils.showShortToast("您设置的价格过低，不利于您的出售，建议您根据藏品的价值重新评估。");
                return;
            }
            if (price > 99999) {
                ToastUtils.showShortToast("您设置的价格过高，不利于您的出售，建议您根据藏品的价值重新评估。");
                return;
            }
        }
        // The cover must have finished uploading, since only uploader or publishDetail sets
        // mainImage.
        if (TextUtils.isEmpty(mainImage)) {
            ToastUtils.showShortToast("请上传封面图");
            return;
        }
        if (imagesFiles.size() == 0) {
            ToastUtils.showShortToast("请上传源文件");
            return;
        }
        if (TextUtils.isEmpty(descr)) {
            ToastUtils.showShortToast("请输入创作灵感");
            return;
        }
        if (TextUtils.isEmpty(stroy)) {
            ToastUtils.showShortToast("请输入藏品故事");
            return;
        }
        if (TextUtils.isEmpty(brightPoint)) {
            ToastUtils.showShortToast("请输入藏品亮点");
            return;
        }

        if (!cbAgreement.isChecked()) {
            ToastUtils.showShortToast("请同意《数字藏品铸造守则》");
            return;
        }
        // The first call starts one upload per picked source file and returns behind the wait
        // dialog. Files loaded in edit mode are on the server already and count as uploaded.
        // uploader calls this method again after the last upload, when isShowDialog is false.
        if (isShowDialog) {
            uploadCount = 0;
            fileImage = "";
            for (int i = 0; i < imagesFiles.size(); i++) {
                // Example: for [http URL, local A, local B], uploadCount starts at 1 and two
                // uploads begin. The two callbacks raise it to 3, which equals the list size, so
                // uploader runs this method again.
                if (imagesFiles.get(i).startsWith("http")) {
                    fileImage = TextUtils.isEmpty(fileImage) ? imagesFiles.get(i) : fileImage + "," + imagesFiles.get(i);
                    uploadCount++;
                    continue;
                }
                uploadType = PRODUCT_FILE;
                mPresenter.uploader(imagesFiles.get(i));
            }
            // When every entry is already a URL, as in an unchanged edit, no dialog opens and the
            // request is sent in this same call.
            if (uploadCount < imagesFiles.size()) {
                loadDialog = new LoadDialog(this, false, "请稍等");
                loadDialog.show();
                return;
            }
        }
        // The next submit reads the files again, so files changed after a refusal are sent.
        isShowDialog = true;

        // The request body is serialized to JSON with Gson. quantity is parsed again from the
        // string checked above, and price stays a string.
        HashMap<Object, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("categoryId", categoryId);
        map.put("categoryChildId", categoryChildId);
        map.put("quantity", Integer.parseInt(productCount));
        map.put("price", productPrice);
        map.put("image", mainImage);
        // The comma-joined URLs of the files kept and uploaded above.
        map.put("files", fileImage);
        if (!TextUtils.isEmpty(descr)) {
            map.put("description", descr);
        }
        if (!TextUtils.isEmpty(stroy)) {
            map.put("story", stroy);
        }
        if (!TextUtils.isEmpty(brightPoint)) {
            map.put("feature", brightPoint);
        }
        map.put("albumId", collectionId);
        if (productType == 2) {
            map.put("thematicActivityId", activityId);
        }
        // Edit mode adds the auditId extra as the id, with 1 as the default when the extra is
        // absent.
        if ("1".equals(type)) {
            int auditId = getIntent().getIntExtra("auditId", 1);
            map.put("id", auditId);
        }

        Gson gson = new Gson();
        String jsonStr = gson.toJson(map);
        // type "0" adds and "1" edits; any other value builds the body but sends nothing.
        if ("0".equals(type)) {
            mPresenter.addProduct(jsonStr);
        } else if ("1".equals(type)) {
            mPresenter.editPublishProduct(jsonStr);
        }
    }

    /**
     * False only from the last source-file upload's return until initNext builds the request.
     * initNext reads it to choose between uploading and submitting.
     */
    boolean isShowDialog = true;

}
