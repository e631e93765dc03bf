/*
 * Callbacks for setting the payment password: a Boolean for code sending, a VerifyBean from
 * regCode, and a Boolean for the modify step.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.goods.bean.VerifyBean;
import com.obrevo.baselibrary.base.TIBaseView;

/**
 * 设置支付密码
 */
public interface ISetPwdView extends TIBaseView{
    void commonSendValidateCode(Boolean result);
    void regCode(VerifyBean result);
    //修改支付密码忘记密码
    void modifyTxPassword(Boolean code);
}
