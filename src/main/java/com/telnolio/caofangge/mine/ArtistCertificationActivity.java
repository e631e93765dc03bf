/*
 * Collects an artist's name and description and submits them as an artist certification request. A
 * tap on the commit button validates the name, serializes the fields to JSON and calls the
 * presenter's add. The presenter reports success through add, which shows a toast and closes the
 * screen. A text watcher keeps a counter showing the description's length against a limit of 300.
 */
package com.telnolio.caofangge.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telnolio.caofangge.R;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ArtistCertificationActivity extends AbsBaseActivity<IArtistView, ArtistCertificationPresenter> implements IArtistView {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_describe)
    EditText etDescribe;
    @BindView(R.id.tv_des_input_status)
    TextView tvDesInputStatus;

    @Override
    public void initView() {
        initImmersionBar(R.color.white, false);

        //显示已输入字数
        etDescribe.addTextChangedListener(new TextWatcher() {
            // Holds the sequence passed to beforeTextChanged; afterTextChanged writes its length
            // as the "n/300" counter.
            private CharSequence temp;

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temp = charSequence;
            }
            @Override
            public void afterTextChanged(Editable editable) {
                tvDesInputStatus.setText("已输入"+temp.length()+"/300");
            }
        });

    }
    @OnClick({R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_commit:
                String name = etName.getText().toString();
                String describe = etDescribe.getText().toString();
                // An empty name and a name outside 5 to 50 characters get different messages. For
                // example, a 4-character name fails the range check and a 5-character one passes.
                // The description is sent without any check.
                if (TextUtils.isEmpty(name)){
                    ToastUtils.showShortToast("请输入您的艺术家姓名");
                    return;
                }else if (name.length()<5 || name.length()>50){
                    ToastUtils.showShortToast("艺术家名字限制在5-50字内");
                    return;
                }
                Map<String, String> paramsTemp = new HashMap<>();
                paramsTemp.put("name", name);
                paramsTemp.put("userDesc", describe);
                // The request always carries type "2" alongside the name and userDesc fields; Gson
                // turns the map into a flat JSON object string.
                paramsTemp.put("type", "2");
                String jsonParams = new Gson().toJson(paramsTemp);
                mPresenter.add(jsonParams);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_artist_certification;
    }

    @Override
    public void onNetError(String errorMsg) {

    }

    @Override
    public void onLoadData(Object result) {

    }

    @Override
    public void onLoadError(String result) {

    }

    @Override
    public void initTitle(ImageView ivLeftBack, TextView tvLeftBack, TextView tvTitle, TextView tvRightBack, ImageView ivRightBack, Toolbar toolbar) {
        tvTitle.setText("艺术家认证");
    }

    @Override
    protected ArtistCertificationPresenter createPresenter() {
        return new ArtistCertificationPresenter();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void add(Object result) {
        ToastUtils.showShortToast("提交成功");
        // Because finish runs only here, the screen closes only on a success reply; a failure
        // leaves it open with the entered text.
        finish();
    }
}
