/*
 * Declares an ARouter provider that fetches the user's account for an activity and returns it
 * through ICallBack.
 */
package com.obrevo.baselibrary.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.obrevo.baselibrary.base.AbsBaseActivity;

public interface IUserAccountService extends IProvider {
    void getUserAccount(AbsBaseActivity activity, ICallBack iCallBack);
}
