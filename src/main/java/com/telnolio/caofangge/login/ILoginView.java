package com.telnolio.caofangge.login;

import com.telnolio.caofangge.login.bean.LoginSuccessBean;
import com.obrevo.baselibrary.base.TIBaseView;

/**
 * Callbacks for the login screen: the send-code result string and the login result bean.
 */
public interface ILoginView extends TIBaseView {
    void sendPhoneCode(String data);

    void login(LoginSuccessBean loginSuccessBean);
}
