/*
 * Declares an ARouter provider that looks up parameters for the paramsCodes string and returns
 * them through ICallBack.
 */
package com.obrevo.baselibrary.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.obrevo.baselibrary.base.AbsBaseActivity;

public interface IParamsService extends IProvider {
    void getParamsByCode(AbsBaseActivity activity, String paramsCodes, ICallBack iCallBack);
}
