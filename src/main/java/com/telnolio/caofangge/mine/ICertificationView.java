/*
 * Callbacks for a certification screen: real-name and binding status, the user's PersonInfoBean,
 * an authorization code string, and untyped results for the auth-code callback and open-id
 * binding.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.mine.bean.PersonInfoBean;
import com.telnolio.caofangge.mine.bean.RealAuthAndBindBean;
import com.obrevo.baselibrary.base.TIBaseView;

public interface ICertificationView extends TIBaseView{
    void getRealAuthAndBindAccount(RealAuthAndBindBean result);

    void main(PersonInfoBean result);
    void getAliAuthCode(String result);

    void appCallBackAuthCode(Object result);

    void appBindOpenId(Object result);
}
