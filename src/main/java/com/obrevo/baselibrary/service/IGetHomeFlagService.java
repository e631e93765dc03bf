/*
 * Declares an ARouter provider that looks up the flag named by flagCode and answers through
 * ICallBack.
 */
package com.obrevo.baselibrary.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.obrevo.baselibrary.base.AbsBaseActivity;

public interface IGetHomeFlagService extends IProvider {
    void getHomeFlag(AbsBaseActivity activity, String flagCode, ICallBack iCallBack);
}
