/*
 * Callbacks for the follow list: a FocusFansBean page, and the untyped result of following a user.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.mine.bean.FocusFansBean;
import com.obrevo.baselibrary.base.TIBaseView;

/**
 * 我的关注
 */
public interface IMineFocusView extends TIBaseView{
    void focusList(FocusFansBean result);
    void focuseUser(Object result);
}
