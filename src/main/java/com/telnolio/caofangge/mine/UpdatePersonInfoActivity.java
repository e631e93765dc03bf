/*
 * Lets the user set an avatar and a description and save both in one request. initView fills the
 * screen from the name, description and logo extras. Tapping the image asks for camera and storage
 * permissions and opens the picture dialog, whose result arrives in onActivityResult; there the
 * chosen file is previewed and sent to the presenter's uploader. The presenter hands the upload's
 * returned value back through uploader, which replaces imagesPath, and commit later sends that
 * value with the description. ivHead stays disabled while an image is set, and tv_del is the only
 * way to enable it again.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.telnolio.caofangge.R;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.dialog.DialogSelectPicture;
import com.obrevo.baselibrary.utils.ResUtils;
import com.obrevo.baselibrary.utils.ScreenUtils;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.List;

public class UpdatePersonInfoActivity extends AbsBaseActivity<IUpdatePersonInfoView, UpdatePersonInfoPresenter> implements IUpdatePersonInfoView {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    /**
     * Holds the logo extra, then the local compressed path of a newly picked image, then the value
     * returned by the upload; commit refuses to run while it is null or empty.
     */
    private String imagesPath;
    /**
     * Created on first use in showDialog and reused for later taps.
     */
    private DialogSelectPicture selectorDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_person_info;
    }

    @Override
    public void initView() {
        initImmersionBar(R.color.white, false);
        tvName.setText(getIntent().getStringExtra("name"));
        String desc = getIntent().getStringExtra("description");
        imagesPath = getIntent().getStringExtra("logo");
        if (!TextUtils.isEmpty(imagesPath)) {
            tvDel.setVisibility(View.VISIBLE);
            // A preset logo locks the image so a tap does not open the picker; the user must first
            // tap tv_del.
            ivHead.setEnabled(false);
            Glide.with(this).load(imagesPath).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(this, 8)))).into(ivHead);
        }
        if (!TextUtils.isEmpty(desc)) {
            etDescribe.setText(desc);
            // Puts the cursor after the existing text so typing appends to it.
            etDescribe.setSelection(desc.length());
        }
    }

    @Override
    public void initTitle(ImageView ivLeftIcon, TextView tvLeftText, TextView tvTitle, TextView tvRightText, ImageView ivRightIcon, Toolbar toolbar) {
        tvTitle.setText("修改个人资料");
    }

    @Override
    public void onLoadData(Object data) {

    }

    @Override
    public void onLoadError(String e) {

    }

    @Override
    public void onNetError(String msg) {

    }

    @OnClick({R.id.tv_commit, R.id.tv_del, R.id.iv_head})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // Empty text is not checked, so it is sent as an empty description.
                String content = etDescribe.getText().toString();
                // An avatar is required: with none set, no request is sent, even if the
                // description changed.
                if (TextUtils.isEmpty(imagesPath)) {
                    ToastUtils.showShortToast("请上传头像");
                    return;
                }
                // The description and the avatar are saved together.
                mPresenter.updateUser(2, content, imagesPath);
                break;
            case R.id.tv_del:
                // Re-enabling the image undoes the lock set in initView and onActivityResult, so a
                // tap opens the picker again. imagesPath is cleared.
                imagesPath = null;
                ivHead.setImageResource(R.mipmap.bg_update_photo_default);
                tvDel.setVisibility(View.GONE);
                ivHead.setEnabled(true);
                break;
            case R.id.iv_head:
                // The dialog opens only when all three permissions are granted, because the lambda
                // receives one combined result for the whole request.
                new RxPermissions(UpdatePersonInfoActivity.this)
                        .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                showDialog();
                            } else {
                                ToastUtils.showShortToast(ResUtils.getString(R.string.please_open_permission));
                            }
                        });
                break;
        }
    }

    private void showDialog() {
        if (selectorDialog == null) {
            selectorDialog = new DialogSelectPicture(this, 1, false, 2);
        }
        selectorDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves the current image and imagesPath untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    if (images != null && images.size() > 0) {
                        // Only the first item is used; if the list is empty, imagesPath keeps its
                        // previous value, which is then previewed and uploaded again.
                        imagesPath = images.get(0).getCompressPath();
                    }
                    tvDel.setVisibility(View.VISIBLE);
                    ivHead.setEnabled(false);
                    Glide.with(this).load(imagesPath).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(this, 8)))).into(ivHead);
                    // The uploader callback must arrive before commit for the returned value to be
                    // saved; until then imagesPath holds this local path.
                    mPresenter.uploader(imagesPath);
                    break;
                // result of taking a photo with the camera
                case 909:
                    // Handled exactly like CHOOSE_REQUEST, with the same first-item rule, preview,
                    // lock and upload.
                    List<LocalMedia> resultList = PictureSelector.obtainMultipleResult(data);
                    if (resultList != null && resultList.size() > 0) {
                        imagesPath = resultList.get(0).getCompressPath();
                    }
                    tvDel.setVisibility(View.VISIBLE);
                    ivHead.setEnabled(false);
                    Glide.with(this).load(imagesPath).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(this, 8)))).into(ivHead);
                    mPresenter.uploader(imagesPath);
                    break;
            }
        }
    }

    @Override
    protected UpdatePersonInfoPresenter createPresenter() {
        return new UpdatePersonInfoPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void uploader(String data) {
        // Called by the presenter after a successful upload; the returned value replaces the local
        // path and is what commit sends.
        this.imagesPath = data;
    }

    @Override
    public void updateUser(String data) {
        // Runs after the combined update succeeds; the screen closes without passing a result
        // back.
        ToastUtils.showShortToast("修改成功");
        finish();
    }
}
