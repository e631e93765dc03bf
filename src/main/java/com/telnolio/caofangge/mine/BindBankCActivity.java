/*
 * Collects a corporate-account binding: the name and ID are prefilled, the user picks province,
 * city and district, enters a card number and phone, and supplies both sides of an ID card as
 * photos. A photo tap requests camera and storage permission, records in selectType which side is
 * being chosen and opens a picture dialog. onActivityResult shows a loading dialog and passes the
 * compressed image to the presenter's uploader. The uploader callback previews the image and
 * starts ybUploadFile, whose callback stores the final value and closes the loading dialog.
 */
package com.telnolio.caofangge.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.mine.bean.RealAuthAndBindBean;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.dialog.DialogSelectPicture;
import com.obrevo.baselibrary.dialog.LoadDialog;
import com.obrevo.baselibrary.global.ContextUtils;
import com.obrevo.baselibrary.utils.ResUtils;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.List;

/**
 * @Description: 对公帐号绑定
 */
public class BindBankCActivity extends AbsBaseActivity<IBindAlipayBankView, BindAlipayBankPresenter> implements IBindAlipayBankView {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.et_bank_id)
    EditText etBankId;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_id_face)
    ImageView ivIdFace;
    @BindView(R.id.iv_id_no_face)
    ImageView ivIdNoFace;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * These stay empty until the city picker reports a selection, and commit refuses to go on
     * while any of the three is still empty.
     */
    String province = "";
    String city = "";
    String district = "";
    /**
     * Each photo path holds, in turn, the picker's compressed local path, then the value given to
     * uploader, then the value given to ybUploadFile; commit sends whatever was stored last.
     */
    private String imagesFrontPath = "";
    private String imagesBackPath = "";
    private DialogSelectPicture selectorDialog;
    /**
     * Holds 1 for the portrait side and 2 for the emblem side. It is set when the picture dialog
     * opens, and onActivityResult and both upload callbacks read it to decide which path and
     * preview to update.
     */
    private int selectType;
    /**
     * A new one is created for each successful picker result, and ybUploadFile or onNetError
     * dismisses it.
     */
    LoadDialog loadDialog;

    @Override
    public void initView() {
        initImmersionBar(R.color.white, false);
        mPresenter.getRealAuthAndBindAccount();
    }

    @Override
    public void initTitle(ImageView imgBack, TextView tvBack, TextView tvTitle, TextView tvRightTitle, ImageView ivRightTitle, Toolbar toolbar) {
        tvTitle.setText("账户C绑定");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_bank_c;
    }


    @OnClick({R.id.iv_id_face, R.id.iv_id_no_face, R.id.tv_province, R.id.tv_city, R.id.tv_area, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            // All three address labels open the same picker, which sets all three values at once.
            case R.id.tv_province:
            case R.id.tv_city:
            case R.id.tv_area:
                showChooseDialog();
                break;
            case R.id.iv_id_face:
                // Each tap creates a new RxPermissions. Its request emits true only when all three
                // permissions are granted; otherwise a toast asks the user to enable them.
                RxPermissions rxPermissions = new RxPermissions(this);
                //请求权限
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                showPicDialog(1);
                            } else {
                                ToastUtils.showShortToast(ResUtils.getString(R.string.please_open_permission));
                            }
                        });
                break;
            // Works the same as the portrait branch, but opens the dialog with selectType 2 for
            // the emblem side.
            case R.id.iv_id_no_face:
                RxPermissions rxPermissions1 = new RxPermissions(this);
                //请求权限
                rxPermissions1.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                showPicDialog(2);
                            } else {
                                ToastUtils.showShortToast(ResUtils.getString(R.string.please_open_permission));
                            }
                        });
                break;
            case R.id.tv_commit:
                String bankNum = etBankId.getText().toString();
                String phoneStr = etPhone.getText().toString();
                // Checks run in this order: address, card number, phone, portrait photo, emblem
                // photo. The first failure stops the checks, so each tap shows at most one prompt.
                if ("".equals(province) || "".equals(city) || "".equals(district)) {
                    ToastUtils.showShortToast("请选择身份证地址");
                    return;
                }
                if (TextUtils.isEmpty(bankNum)) {
                    ToastUtils.showShortToast("请输入银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(phoneStr)) {
                    ToastUtils.showShortToast("请输入银行卡预留手机号");
                    return;
                }

                if ("".equals(imagesFrontPath)) {
                    ToastUtils.showShortToast("请上传身份证人像面");
                    return;
                }
                if ("".equals(imagesBackPath)) {
                    ToastUtils.showShortToast("请上传身份证国徽面");
                    return;
                }
                // Passes the fixed 3 where BindBankActivity passes its walletType extra, and fills
                // the address and photo slots that BindBankActivity leaves empty.
                mPresenter.bindWithDrawAccount(2, bankNum, phoneStr, 3,province,city,district,imagesFrontPath,imagesBackPath);

                break;

        }
    }

    public void showPicDialog(int selectType) {
        // The side is stored before the dialog shows because the result comes back later through
        // onActivityResult, which gives no sign of which side was asked for.
        this.selectType = selectType;
        selectorDialog = new DialogSelectPicture(this, 1, false,
                2);
        selectorDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK; a cancelled picker leaves both paths unchanged and shows no
        // loading dialog.
        if (resultCode == -1) {
            loadDialog = new LoadDialog(this, false, "请稍等");
            loadDialog.show();
            // The 188 and 909 branches run identical code, so either request code leads to the
            // same upload for the side in selectType.
            if (requestCode == 188) {
                if (selectType == 1) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);


                    // If the picker returned no items, the previous path, empty on first use, is
                    // still handed to uploader.
                    if (selectList != null && selectList.size() > 0)
                        imagesFrontPath = selectList.get(0).getCompressPath();
                    //向服务器提交该图片
                    mPresenter.uploader(imagesFrontPath);

                } else if (selectType == 2) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);


                    if (selectList != null && selectList.size() > 0)
                        imagesBackPath = selectList.get(0).getCompressPath();

                    //向服务器提交该图片
                    mPresenter.uploader(imagesBackPath);

                }
            } else if (requestCode == 909) {
                if (selectType == 1) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);


                    if (selectList != null && selectList.size() > 0)
                        imagesFrontPath = selectList.get(0).getCompressPath();
                    //向服务器提交该图片
                    mPresenter.uploader(imagesFrontPath);

                } else if (selectType == 2) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);


                    if (selectList != null && selectList.size() > 0)
                        imagesBackPath = selectList.get(0).getCompressPath();

                    //向服务器提交该图片
                    mPresenter.uploader(imagesBackPath);

                }

            }
        }
    }

    /**
     * 选择省市区
     */
    private void showChooseDialog() {
        CityPicker cityPicker = new CityPicker.Builder(this)
                .visibleItemsCount(7)
                .build();
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                // Indexes 0 to 2 are province, city and district, and the labels are set from the
                // same values, so what is shown matches what commit sends.
                province = citySelected[0];
                city = citySelected[1];
                district = citySelected[2];

                String code = citySelected[3];
                tvProvince.setText(province);
                tvCity.setText(city);
                tvArea.setText(district);
            }
        });
        cityPicker.show();
    }

    @Override
    protected BindAlipayBankPresenter createPresenter() {
        return new BindAlipayBankPresenter();
    }

    @Override
    public void onLoadError(String content) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void bindWithDrawAccount(Object BindAlipayBankBean) {
        // The "audit" value for "from" tells this result apart from BindBankActivity's "bind", and
        // finish() keeps the form off the back stack.
        Intent intent = new Intent(ContextUtils.getContext(), WithdrawalResultActivity.class);
        intent.putExtra("from", "audit");
        startActivity(intent);
        finish();
    }

    @Override
    public void getRealAuthAndBindAccount(RealAuthAndBindBean realAuthAndBindBean) {
        etName.setText(realAuthAndBindBean.getRealName());
        etIdCard.setText(realAuthAndBindBean.getIdCard());
    }

    @Override
    public void uploader(String localMedia) {
        // Stores the value and shows it in the matching preview before the second upload step
        // starts, so the preview appears while the loading dialog is still open.
        if (selectType == 1) {
            imagesFrontPath = localMedia;
            Glide.with(this).load(imagesFrontPath).into(ivIdFace);
            mPresenter.ybUploadFile(imagesFrontPath);
        } else if (selectType == 2) {
            imagesBackPath = localMedia;
            Glide.with(this).load(imagesBackPath).into(ivIdNoFace);
            mPresenter.ybUploadFile(imagesBackPath);
        }
    }

    @Override
    public void ybUploadFile(String value) {
        // Closes the loading dialog opened in onActivityResult; if selectType is neither 1 nor 2,
        // the dialog stays open.
        if (selectType == 1) {
            imagesFrontPath = value;
            loadDialog.dismiss();
        } else if (selectType == 2) {
            imagesBackPath = value;
            loadDialog.dismiss();
        }
    }

    @Override
    public void onLoadData(Object o) {

    }

    @Override
    public void onNetError(String content) {
        // The null and isShowing checks cover an error that arrives before any picker result has
        // created the dialog, or after the dialog has closed.
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
        ToastUtils.showShortToast(content);
    }
}
