package com.telnolio.caofangge.login;

import com.telnolio.caofangge.login.bean.RegisterSuccessBean;
import com.obrevo.baselibrary.base.TIBaseView;

/**
 * Callbacks for the register screen: the send-code result string and the registration result bean.
 */
public interface IRegisterView extends TIBaseView {
    void sendPhoneCode(String data);

    void register(RegisterSuccessBean registerSuccessBean);
}
