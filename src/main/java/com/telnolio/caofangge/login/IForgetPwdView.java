package com.telnolio.caofangge.login;

import com.obrevo.baselibrary.base.TIBaseView;

/**
 * Callbacks that receive each forgot-password request's Boolean result from the presenter.
 */
public interface IForgetPwdView extends TIBaseView {
    void modifyPassWordSendCode(Boolean data);

    void modifyPassWord(Boolean data);
}
