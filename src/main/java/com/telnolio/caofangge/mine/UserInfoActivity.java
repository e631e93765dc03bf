/*
 * Shows the signed-in user's profile and is the entry point for editing it. Each onResume reads
 * the stored userId and asks the presenter for the profile, which arrives in main and fills the
 * views and personBean. Taps on the name and description rows open UpdateUserInfoActivity, so the
 * reload on return shows the new value. An avatar change runs the picker, onActivityResult,
 * presenter uploader, view uploader, presenter updateUser and view updateUser, and then loads main
 * again. Taps that need profile data are ignored until main has run once.
 */
package com.telnolio.caofangge.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.mine.bean.PersonInfoBean;
import com.telnolio.caofangge.utils.CopyButtonLibrary;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.bean.PersonAlbumListBean;
import com.obrevo.baselibrary.dialog.DialogSelectPicture;
import com.obrevo.baselibrary.utils.GlideCircleTransform;
import com.obrevo.baselibrary.utils.MMKVUtils;
import com.obrevo.baselibrary.utils.ResUtils;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.List;

public class UserInfoActivity extends AbsBaseActivity<IPersonInfoView, PersonInfoPresenter> implements IPersonInfoView {
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.rl_mine_desc)
    RelativeLayout rlMineDesc;
    @BindView(R.id.rl_my_main)
    RelativeLayout rlMyMain;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_user_hash)
    TextView tvUserHash;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_copy_hash)
    TextView tvCopyHash;
    /**
     * Read from MMKV on every resume; it is parsed as an int for the profile request and for the
     * homepage extra.
     */
    String userId;
    /**
     * Null until the first main callback; the click handlers check it before using it.
     */
    PersonInfoBean personBean;
    /**
     * Holds the loaded avatar, then a picked file's local path, then the upload's returned value,
     * which is sent on to updateUser.
     */
    private String imagesPath;
    private DialogSelectPicture selectorDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void onResume() {
        super.onResume();
        userId = (String) MMKVUtils.get("userId", "", false);
        mPresenter.main(Integer.parseInt(userId));
    }

    @Override
    public void initView() {
        initImmersionBar(R.color.white, false);
    }

    @Override
    public void initTitle(ImageView ivLeftIcon, TextView tvLeftText, TextView tvTitle, TextView tvRightText, ImageView ivRightIcon, Toolbar toolbar) {
        tvTitle.setText("个人资料");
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

    @OnClick({R.id.rl_head, R.id.rl_name, R.id.rl_mine_desc, R.id.rl_my_main, R.id.tv_copy_hash})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_head:
                new RxPermissions(UserInfoActivity.this)
                        .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                showDialog();
                            } else {
                                ToastUtils.showShortToast(ResUtils.getString(R.string.please_open_permission));
                            }
                        });
                break;
            case R.id.rl_name:
                if (personBean != null) {
                    Intent intent = new Intent(this, UpdateUserInfoActivity.class);
                    // This string is matched literally in UpdateUserInfoActivity to select
                    // nickname mode and its 1-20 limit.
                    intent.putExtra("from", "修改昵称");
                    intent.putExtra("content", personBean.getNickName());
                    startActivity(intent);
                }
                break;
            case R.id.rl_mine_desc:
                if (personBean != null) {
                    Intent intent = new Intent(this, UpdateUserInfoActivity.class);
                    // This string is matched literally in UpdateUserInfoActivity to select
                    // description mode and its 1-300 limit.
                    intent.putExtra("from", "修改简介");
                    intent.putExtra("content", personBean.getDescription());
                    startActivity(intent);
                }
                break;
            case R.id.rl_my_main:
                // Opens the user's own homepage; unlike the two edit rows, this works before the
                // profile has loaded.
                Intent intent = new Intent(this, PersonInfoActivity.class);
                intent.putExtra("title", "艺术家主页");
                intent.putExtra("userId", Integer.parseInt(userId));
                startActivity(intent);
                break;
            case R.id.tv_copy_hash:
                if (personBean != null) {
                    // The full address is passed, not the shortened text shown in tvUserHash.
                    new CopyButtonLibrary(UserInfoActivity.this, personBean.getAccountAddress()).init();
                }
                break;
        }
    }

    @Override
    protected PersonInfoPresenter createPresenter() {
        return new PersonInfoPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void main(PersonInfoBean personBean) {
        this.personBean = personBean;
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.icon_head_default)
                .error(R.mipmap.icon_head_default).transforms(new GlideCircleTransform(this));
        Glide.with(this).load(personBean.getAvatar()).apply(options).into(ivHead);
        imagesPath = personBean.getAvatar();
        tvName.setText(personBean.getNickName());
        tvPhone.setText(personBean.getPhone());
        if (!TextUtils.isEmpty(personBean.getAccountAddress())) {
            String address = personBean.getAccountAddress();
            // Keeps the first six and last four characters: a 12-character value abcdef123456
            // shows as abcdef....3456.
            String sub1 = address.substring(0, 6);
            String sub2 = address.substring(address.length() - 4, address.length());
            tvUserHash.setText(sub1 + "...." + sub2);
        }
        tvDescribe.setText(personBean.getDescription());
    }

    @Override
    public void focuseUser(Object data) {

    }

    @Override
    public void userAlbumList(PersonAlbumListBean data) {

    }

    @Override
    public void uploader(String data) {
        imagesPath = data;
        // The current description is passed back with the new avatar, or null if the profile never
        // loaded.
        mPresenter.updateUser(imagesPath, personBean == null ? null : personBean.getDescription());
    }

    @Override
    public void updateUser(String data) {
        // Followed by a fresh profile load, so the avatar shown comes from the server.
        ToastUtils.showShortToast("头像修改成功");
        mPresenter.main(Integer.parseInt(userId));
    }

    private void showDialog() {
        if (selectorDialog == null) {
            // Created on first use and reused on later taps.
            selectorDialog = new DialogSelectPicture(this, 1, true, 2);
        }
        selectorDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Unlike the edit screen, there is no local preview: the image changes only after the
        // upload, the update and the reload have all completed.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    if (images != null && images.size() > 0) {
                        imagesPath = images.get(0).getCompressPath();
                    }
                    // If the result list was empty, imagesPath still holds the earlier value, and
                    // that is what gets uploaded.
                    mPresenter.uploader(imagesPath);
                    break;
                // result of taking a photo with the camera
                case 909:
                    // Same handling as CHOOSE_REQUEST: the first item's compressed path is
                    // uploaded.
                    List<LocalMedia> resultList = PictureSelector.obtainMultipleResult(data);
                    if (resultList != null && resultList.size() > 0) {
                        imagesPath = resultList.get(0).getCompressPath();
                    }

                    mPresenter.uploader(imagesPath);
                    break;
            }
        }
    }
}
