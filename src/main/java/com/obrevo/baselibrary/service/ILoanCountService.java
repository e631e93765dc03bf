/*
 * Declares an ARouter provider that fetches a count for the given activity and returns it through
 * ICallBack.
 */
package com.obrevo.baselibrary.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.obrevo.baselibrary.base.AbsBaseActivity;

public interface ILoanCountService extends IProvider {

    void getCount(AbsBaseActivity activity, ICallBack iCallBack);
}
