/*
 * Screen that either creates an album or edits an existing one, chosen by the "title" intent
 * extra. In edit mode initView fills in the cover, name and description from extras and locks the
 * cover image until it is removed. Picking a cover, after camera and storage permissions are
 * granted, shows the local image and starts an upload through UpdateAlbumPresenter, and the
 * uploader callback stores the returned path. Submit checks the cover and the name, then calls
 * addAlbum or updateAlbum, and the matching callback shows a toast and closes the screen.
 */
package com.telnolio.caofangge.goods;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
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

/**
 * 创建专辑 编辑专辑
 */
public class UpdateAlbumActivity extends AbsBaseActivity<IUpdateAlbumView, UpdateAlbumPresenter> implements IUpdateAlbumView {
    /**
     * The mode switch. Only the exact create or edit title strings enable a submit, and any other
     * value leaves the submit button doing nothing after validation.
     */
    private String title;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_name_input_status)
    TextView tvNameInputStatus;
    @BindView(R.id.et_des)
    EditText etDes;
    @BindView(R.id.tv_des_input_status)
    TextView tvDesInputStatus;

    /**
     * Created on first use in showDialog and reused after that.
     */
    private DialogSelectPicture selectorDialog;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Is cleared while a picked image uploads, then is set to the uploader result.
     * Submit refuses to proceed while it is empty.
     */
    private String imagesPath;
    /**
     * The album id, read only in edit mode. In create mode it keeps the int default of 0 and is
     * never sent.
     */
    int id;

    @Override
    public void initView() {
        initImmersionBar(R.color.white, false);

        // The same extra also sets the toolbar title in initTitle, so the heading and the mode
        // always come from one value.
        title = getIntent().getStringExtra("title");
        if ("创建专辑".equals(title)) {
            tvSubmit.setText("创建");
        } else if ("编辑专辑".equals(title)) {
            tvSubmit.setText("保存");
            id = getIntent().getIntExtra("id", 0);
            // In edit mode the logo extra goes straight into imagesPath, so a submit with an
            // unchanged cover sends that value without a new upload.
            imagesPath = getIntent().getStringExtra("logo");
            tvDel.setVisibility(View.VISIBLE);
            // Disabling the cover blocks a new pick until the delete button re-enables it, which
            // is the only way to replace the cover in edit mode.
            ivHead.setEnabled(false);
            Glide.with(this)
                    .load(imagesPath)
                    .apply(
                            new RequestOptions()
                                    .transforms(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(this, 8)))
                    )
                    .into(ivHead);
            // Edit mode expects a name extra because its length is read at once. For example, a
            // 5-character name places the cursor at 5 and shows 已输入5/20.
            String name = getIntent().getStringExtra("name");
            etName.setText(name);
            etName.setSelection(name.length());
            tvNameInputStatus.setText("已输入" + name.length() + "/20");
            String des = getIntent().getStringExtra("dec");
            // An empty or missing description leaves the field and its counter as the layout
            // defines them.
            if (!TextUtils.isEmpty(des)) {
                etDes.setText(des);
                tvDesInputStatus.setText("已输入" + des.length() + "/300");
                etDes.setSelection(des.length());
            }
        }

        // The counter text is display only, and no length limit is enforced by this watcher.
        etName.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int editStart;
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // The text passed here is kept and its length is read later in afterTextChanged to
                // update the counter.
                temp = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                editStart = etName.getSelectionStart();
                editEnd = etName.getSelectionEnd();
                tvNameInputStatus.setText("已输入" + temp.length() + "/20");
            }
        });

        etDes.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int editStart;
            private int editEnd;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                temp = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                editStart = etDes.getSelectionStart();
                editEnd = etDes.getSelectionEnd();
                // Same pattern as the name watcher, with 300 shown as the limit.
                tvDesInputStatus.setText("已输入" + temp.length() + "/300");
            }
        });
    }

    @Override
    public void initTitle(ImageView ivLeft, TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, Toolbar toolbar) {
        tvTitle.setText(getIntent().getStringExtra("title"));
    }

    /**
     * ButterKnife routes taps on the cover, delete and submit views here.
     */
    @OnClick({R.id.iv_head, R.id.tv_del, R.id.tv_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head:
                RxPermissions rxPermissions = new RxPermissions(UpdateAlbumActivity.this);
                // RxPermissions emits one boolean for the whole request, so the picker opens only
                // when all three permissions are granted.
                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                showDialog();
                            } else {
                                ToastUtils.showShortToast(ResUtils.getString(R.string.please_open_permission));
                            }
                        });

                break;
            // Removing the cover restores the default image and empties imagesPath, so submit is
            // refused until a new cover is picked and uploaded.
            case R.id.tv_del:
                ivHead.setImageResource(R.mipmap.bg_update_album_default);
                imagesPath = null;
                tvDel.setVisibility(View.GONE);
                ivHead.setEnabled(true);
                break;
            case R.id.tv_submit:
                String name = etName.getText().toString();
                String dec = etDes.getText().toString();
                // The cover is checked before the name, so with both missing only the cover prompt
                // appears. The description may be empty.
                if (TextUtils.isEmpty(imagesPath)) {
                    ToastUtils.showShortToast("请上传专辑封面");
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShortToast("请输入专辑名称");
                    return;
                }
                if ("创建专辑".equals(title)) {
                    mPresenter.addAlbum(imagesPath, name, dec);
                } else if ("编辑专辑".equals(title)) {
                    mPresenter.updateAlbum(id, imagesPath, name, dec);
                }

                break;
        }
    }

    /**
     * Creating the dialog once keeps its state between taps, and every tap shows the same
     * instance.
     */
    private void showDialog() {
        if (selectorDialog == null) {
            selectorDialog = new DialogSelectPicture(this, 1, false, 0x2);
        }
        selectorDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves imagesPath and the shown cover untouched.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> selectList1 = PictureSelector.obtainMultipleResult(data);
                // If the result list is empty, imagesPath keeps its previous value, and that value
                // is then shown and uploaded.
                if (null != selectList1 && selectList1.size() > 0) {
                    imagesPath = selectList1.get(0).getCompressPath();
                }
                // The cover is locked as soon as an image is chosen, before the upload finishes.
                tvDel.setVisibility(View.VISIBLE);
                ivHead.setEnabled(false);
                Glide.with(this)
                        .load(imagesPath)
                        .apply(
                                new RequestOptions()
                                        .transforms(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(this, 8)))
                        )
                        .into(ivHead);
                // The upload starts at once. Until uploader returns, imagesPath is empty, so a
                // submit is refused rather than sending the local path.
                String localPath = imagesPath;
                imagesPath = null;
                mPresenter.uploader(localPath);
            } else if (requestCode == 909) {
                List<LocalMedia> selectList1 = PictureSelector.obtainMultipleResult(data);
                if (null != selectList1 && selectList1.size() > 0) {
                    imagesPath = selectList1.get(0).getCompressPath();
                }
                tvDel.setVisibility(View.VISIBLE);
                ivHead.setEnabled(false);
                Glide.with(this)
                        .load(imagesPath)
                        .apply(
                                new RequestOptions()
                                        .transforms(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(this, 8)))
                        )
                        .into(ivHead);
                // The same hand-off as the CHOOSE_REQUEST branch: imagesPath stays empty until the
                // upload result arrives.
                String localPath = imagesPath;
                imagesPath = null;
                mPresenter.uploader(localPath);
            }
        }
    }

    @Override
    protected UpdateAlbumPresenter createPresenter() {
        return new UpdateAlbumPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_album;
    }

    @Override
    public void onLoadData(Object result) {

    }

    @Override
    public void onLoadError(String msg) {

    }

    /**
     * These three base callbacks are empty, so errors reported through them change nothing on this
     * screen.
     */
    @Override
    public void onNetError(String msg) {

    }

    @Override
    public void uploader(String result) {
        // Stores the upload result, which later submits send.
        imagesPath = result;
    }

    /**
     * The screen closes right after the toast, so the user returns to the previous activity.
     */
    @Override
    public void addAlbum(String result) {
        ToastUtils.showShortToast("创建成功");
        finish();
    }

    /**
     * As with addAlbum, a successful update shows a toast and then closes the screen.
     */
    @Override
    public void updateAlbum(String result) {
        ToastUtils.showShortToast("修改成功");
        finish();
    }
}
