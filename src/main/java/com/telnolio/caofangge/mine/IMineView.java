/*
 * Callbacks for the main "mine" screen: the user's PersonInfoBean and a CreateLoginBean result.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.mine.bean.CreateLoginBean;
import com.telnolio.caofangge.mine.bean.PersonInfoBean;
import com.obrevo.baselibrary.base.TIBaseView;

public interface IMineView extends TIBaseView{
    void main(PersonInfoBean result);
    //创建登录
    void createLogin(CreateLoginBean result);
}
