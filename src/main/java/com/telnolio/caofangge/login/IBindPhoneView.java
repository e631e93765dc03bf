/*
 * Callbacks for the phone-binding screen: the send-code result string and the resulting login
 * data.
 */
package com.telnolio.caofangge.login;

import com.telnolio.caofangge.login.bean.LoginSuccessBean;
import com.obrevo.baselibrary.base.TIBaseView;

public interface IBindPhoneView extends TIBaseView {
    void sendPhoneCode(String data);

    void login(LoginSuccessBean loginSuccessBean);
}
