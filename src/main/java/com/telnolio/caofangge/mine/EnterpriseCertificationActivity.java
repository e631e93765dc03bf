/*
 * Collects eight company details and validates them one field at a time, stopping with a toast at
 * the first field that fails. Valid input is put into a map, turned into a JSON string with Gson
 * and sent through presenter.orgAuth. The presenter's answer comes back in
 * orgAuth(EnterpriseBean), which requests camera, storage and phone-state permissions, then opens
 * the e-sign SDK's web page at the returned URL. The activity registers with the default EventBus
 * in initView and unregisters in onDestroy. An AuthEvent received in between closes both this
 * screen and the SDK page.
 */
package com.telnolio.caofangge.mine;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.esign.esignsdk.EsignSdk;
import com.esign.esignsdk.data.AuthEvent;
import com.google.gson.Gson;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.mine.bean.EnterpriseBean;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.utils.ResUtils;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EnterpriseCertificationActivity extends AbsBaseActivity<IEnterpriseCertificationView, EnterpriseCertificationPresenter> implements IEnterpriseCertificationView {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_register_number)
    EditText etRegisterNumber;
    @BindView(R.id.et_register_address)
    EditText etRegisterAddress;
    @BindView(R.id.et_egal_representative)
    EditText etEgalRepresentative;
    @BindView(R.id.et_company_type)
    EditText etCompanyType;
    @BindView(R.id.et_company_business)
    EditText etCompanyBusiness;
    @BindView(R.id.et_company_time)
    EditText etCompanyTime;
    @BindView(R.id.et_company_registration_authority)
    EditText etCompanyRegistrationAuthority;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_enterprise_certification;
    }

    @Override
    public void initView() {
        initImmersionBar(R.color.white, false);
        // This registration pairs with the unregister in onDestroy; without it, processResult
        // would never receive an AuthEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initTitle(ImageView leftIcon, TextView titleView, TextView subtitleView, TextView rightText, ImageView rightIcon, Toolbar toolbar) {
        subtitleView.setText("企业认证");
    }

    @Override
    protected EnterpriseCertificationPresenter createPresenter() {
        return new EnterpriseCertificationPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onLoadData(Object o) {

    }

    @Override
    public void onLoadError(String message) {

    }

    @Override
    public void onNetError(String message) {

    }

    @OnClick({R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                initCommit();
                break;
        }
    }

    /**
     * The checks run in field order and each failure returns at once, so only the first problem is
     * shown. Lengths come from String.length() on untrimmed text, so spaces count. Example: a
     * company name of 4 characters fails the 5–50 rule before any later field is looked at.
     */
    private void initCommit() {
        String content1 = etName.getText().toString();
        String content2 = etRegisterNumber.getText().toString();
        String content3 = etRegisterAddress.getText().toString();
        String content4 = etEgalRepresentative.getText().toString();
        String content5 = etCompanyType.getText().toString();
        String content6 = etCompanyBusiness.getText().toString();
        String content7 = etCompanyTime.getText().toString();
        String content8 = etCompanyRegistrationAuthority.getText().toString();

        if (TextUtils.isEmpty(content1)) {
            ToastUtils.showShortToast("请输入企业名称");
            return;
        } else {
            // The empty branch means the length is in range and checking continues.
            if (content1.length() >= 5 && content1.length() <= 50) {

            } else {
                ToastUtils.showShortToast("企业名称限制在5-50字内");
                return;
            }
        }

        if (TextUtils.isEmpty(content2)) {
            ToastUtils.showShortToast("请输入您的统一社会信用码/营业执照注册号");
            return;
        } else {
            // Characters are checked before length, so a code with a hyphen is rejected for that
            // character even if its length is fine.
            if (!isValidString(content2)) {
                ToastUtils.showShortToast("统一社会信用代码请勿输入英文与数字以外的字符");
                return;
            }
            // Accepts 15 to 18 characters. Example: a 15- or 18-character code passes, while 14 or
            // 19 characters fail.
            if (!(content2.length() >= 15 && content2.length() <= 18)) {
                ToastUtils.showShortToast("请输入正确的社会信用码/营业执照注册号");
                return;
            }

        }

        if (TextUtils.isEmpty(content3)) {
            ToastUtils.showShortToast("请输入注册地址");
            return;
        } else {
            if (content3.length() >= 5 && content3.length() <= 50) {

            } else {
                ToastUtils.showShortToast("注册地址限制在5-50字内");
                return;
            }
        }

        if (TextUtils.isEmpty(content4)) {
            ToastUtils.showShortToast("请输入法定代表人");
            return;
        } else {
            // The empty case was already rejected above, so only the upper limit of 15 can fail
            // here.
            if (content4.length() >= 1 && content4.length() <= 15) {

            } else {
                ToastUtils.showShortToast("法定代表人名字长度为1-15字");
                return;
            }
        }

        if (TextUtils.isEmpty(content5)) {
            ToastUtils.showShortToast("请输入公司类型");
            return;
        } else {
            if (content5.length() >= 3 && content5.length() <= 50) {

            } else {
                ToastUtils.showShortToast("公司类型字数限制在3-50字内");
                return;
            }
        }

        if (TextUtils.isEmpty(content6)) {
            ToastUtils.showShortToast("请输入公司经营范围");
            return;
        } else {
            if (content6.length() >= 3 && content6.length() <= 300) {

            } else {
                ToastUtils.showShortToast("经营范围字数限制在3-300字内");
                return;
            }
        }

        if (TextUtils.isEmpty(content7)) {
            ToastUtils.showShortToast("请输入经营期限");
            return;
        } else {
            if (content7.length() >= 3 && content7.length() <= 100) {

            } else {
                ToastUtils.showShortToast("经营期限字数限制在3-100字内");
                return;
            }
        }

        if (TextUtils.isEmpty(content8)) {
            ToastUtils.showShortToast("请输入登记机关");
            return;
        } else {
            if (content8.length() >= 3 && content8.length() <= 50) {

            } else {
                ToastUtils.showShortToast("登记机关字数限制在3-50字内");
                return;
            }
        }

        // The keys are the request field names. The map is a HashMap, so the key order in the JSON
        // is not fixed.
        Map<String, Object> map = new HashMap<>();
        map.put("companyName", content1);
        map.put("socialCode", content2);
        map.put("registeredAddress", content3);
        map.put("legalPerson", content4);
        map.put("companyType", content5);
        map.put("businessScope", content6);
        map.put("operatingPeriod", content7);
        map.put("registrationAuthority", content8);
        String json = new Gson().toJson(map);

        // The presenter receives the JSON string rather than the map.
        mPresenter.orgAuth(json);
    }


    // True when the input holds only letters and digits
    public static boolean isValidString(String input) throws PatternSyntaxException {
        // Strips every character outside ASCII letters and digits, and returns true only if
        // nothing was removed. Example: "AB12" is unchanged and passes, while "AB 12" becomes
        // "AB12" and fails. An empty input also returns true, and Chinese characters are rejected.
        Pattern p = Pattern.compile("[^a-zA-Z0-9]");
        Matcher m = p.matcher(input);
        String result = m.replaceAll("").trim();
        return result.equals(input);
    }

    @Override
    public void orgAuth(EnterpriseBean url) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The result is true only when all three permissions are granted. Otherwise only a toast
        // appears and the user stays on this form.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE).subscribe(aBoolean -> {
            if (aBoolean) {
                EsignSdk.getInstance().startH5Activity(EnterpriseCertificationActivity.this, url.getUrl());
                EsignSdk.getInstance().setRealScheme("commiliancaofangge");
            } else {
                ToastUtils.showShortToast(ResUtils.getString(R.string.please_open_permission));
            }
        });
    }

    @Subscribe
    public void processResult(AuthEvent authEvent) {
        finish();
        EsignSdk.getInstance().finishH5Activity();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from keeping a reference to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
