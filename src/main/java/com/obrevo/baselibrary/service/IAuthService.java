/*
 * Declares an ARouter provider that checks the user's ID-card verification for an activity and
 * answers through ICallBack.
 */
package com.obrevo.baselibrary.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.obrevo.baselibrary.base.AbsBaseActivity;

/**
 * 获取用户是否认证过的方法
 */
public interface IAuthService extends IProvider {
    void getUserIdCardCheck(AbsBaseActivity context, ICallBack iCallBack);
}
