// Stand-in for GT3GeetestUtils of the served geetest captcha SDK (com.geetest.sensebot:sensebot, package com.geetest.sdk):
// the served one loads its captcha from api.geetest.com, which cannot be reached here, so every captcha ends in
// onFailed (error 206) and the job behind it stops. Only this class is replaced; GT3ConfigBean and the listeners are
// the served ones.
// The captcha is a local dialog; solving it (a tap) answers as the captcha service does.
package com.geetest.sdk;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class GT3GeetestUtils {
    private final Context context;
    private GT3ConfigBean config;
    private Dialog dialog;

    public GT3GeetestUtils(Context context) {
        this.context = context;
    }

    public void init(GT3ConfigBean config) {
        this.config = config;
    }

    /** The custom flow: the app fetches gt and challenge itself (onButtonClick), sets them as API1 JSON and calls getGeetest. */
    public void startCustomFlow() {
        config.getListener().onButtonClick();
    }

    /** Shows the captcha of the API1 challenge; a tap on it solves it and hands the result to onDialogResult. */
    public void getGeetest() {
        String challenge = config.getApi1Json() == null ? "" : config.getApi1Json().optString("challenge");
        dialog = new Dialog(context);
        dialog.setCanceledOnTouchOutside(config.isCanceledOnTouchOutside());
        dialog.setOnCancelListener(d -> config.getListener().onClosed(1));
        TextView button = new TextView(context);
        button.setText("点击按钮进行验证");
        button.setGravity(Gravity.CENTER);
        button.setPadding(48, 48, 48, 48);
        button.setOnClickListener(v -> {
            // the captcha service's answer for a solved challenge (backend.Store.captchaValidate checks it)
            String validate = UUID.nameUUIDFromBytes(("geetest" + challenge).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
            JSONObject result = new JSONObject();
            try {
                result.put("geetest_challenge", challenge).put("geetest_validate", validate).put("geetest_seccode", validate + "|jordan");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            config.getListener().onDialogResult(result.toString());
        });
        dialog.setContentView(button);
        dialog.show();
        config.getListener().onDialogReady("0");
    }

    public void dismissGeetestDialog() {
        if (dialog != null) dialog.dismiss();
    }

    public void changeDialogLayout() {
    }

    public void destory() {
        dismissGeetestDialog();
    }
}
