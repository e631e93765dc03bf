/*
 * Collects a person's name and ID-card number, checks them locally, and asks the server to start
 * real-name authentication. A tap on tv_commit that passes every check calls the presenter's
 * personAuth, whose success calls back personAuth here with a bean holding a URL. That callback
 * asks for camera, storage and phone-state permissions and, if all are granted, opens the URL in
 * the EsignSdk H5 page. From initView until onDestroy the activity listens on the default
 * EventBus, and an AuthEvent closes both this screen and the H5 page.
 */
package com.telnolio.caofangge.mine;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.esign.esignsdk.EsignSdk;
import com.esign.esignsdk.data.AuthEvent;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.mine.bean.PersonAuthBean;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.utils.ResUtils;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Describe 个人实名认证
 */
public class PersonCertificationActivity extends AbsBaseActivity<IPersonCertificationView, PersonCertificationPresenter> implements IPersonCertificationView {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @Override
    public void initView() {
        // Paired with unregister in onDestroy; without this registration processResult would never
        // receive an AuthEvent.
        EventBus.getDefault().register(this);
        initImmersionBar(R.color.white, false);
    }

    @Override
    public void onLoadData(Object result) {

    }

    @Override
    public void onLoadError(String msg) {

    }

    @Override
    public void onNetError(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_certification;
    }

    @OnClick({R.id.tv_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_commit:
                // Checks run in order and stop at the first failure with its own toast, so each
                // tap shows at most one message.
                String name = etName.getText().toString();
                String idCard = etIdCard.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShortToast("请输入您的真实姓名");
                    return;
                }

                // Length counts UTF-16 chars, so a 21-character name, for example, is rejected.
                if (name.length() < 1 || name.length() > 20) {
                    ToastUtils.showShortToast("姓名限制在1-20字内");
                    return;
                }

                if (TextUtils.isEmpty(idCard)) {
                    ToastUtils.showShortToast("请输入您的身份证号码");
                    return;
                }

                // Rejects spaces and punctuation before the format check with a more specific
                // message; "12345X" passes here, while "123-45X" fails.
                if (!isValidString(idCard)) {
                    ToastUtils.showShortToast("身份证号请勿输入英文与数字以外的字符");
                    return;
                }

                //检查身份证是否正确
                if (!RegexUtils.isIDCard18(idCard)) {
                    ToastUtils.showShortToast("请输入正确的身份证号码");
                    return;
                }

                mPresenter.personAuth(name, idCard);
                break;
            default:
                break;
        }
    }

    //仅允许英文与数字
    public static boolean isValidString(String data) throws PatternSyntaxException {
        // Deletes every character outside a-z, A-Z and 0-9 and compares the result with the input,
        // so equality means nothing was deleted. For "12a-3" the result "12a3" differs, so the
        // method returns false.
        String regex = "[^a-zA-Z0-9]";
        return Pattern.compile(regex).matcher(data).replaceAll("").trim().equals(data);
    }

    @Override
    public void initTitle(ImageView ivLeft, TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, Toolbar toolbar) {
        tvTitle.setText("实名认证");
    }

    @Override
    protected PersonCertificationPresenter createPresenter() {
        return new PersonCertificationPresenter();
    }

    @Override
    public void personAuth(PersonAuthBean personAuthBean) {
        //权限管理
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits true only when all three permissions are granted; a single refusal
        // leads to the toast instead.
        rxPermissions.request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE)
                .subscribe(granted -> {
                    if (granted) {
                        EsignSdk.getInstance().startH5Activity(this, personAuthBean.getUrl());
                        EsignSdk.getInstance().setRealScheme("commiliancaofangge");
                    } else {
                        ToastUtils.showShortToast(ResUtils.getString(R.string.please_open_permission));
                    }
                });
    }

    /**
     * Any AuthEvent ends the flow, whatever it carries: this activity finishes and the SDK's H5
     * page is closed.
     */
    @Subscribe
    public void processResult(AuthEvent event) {
        finish();

        EsignSdk.getInstance().finishH5Activity();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
