/*
 * Declares an ARouter provider for two member queries, info and refund status, each answering
 * asynchronously through ICallBack for the given activity.
 */
package com.obrevo.baselibrary.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.obrevo.baselibrary.base.AbsBaseActivity;

public interface IMemberStatusService extends IProvider {
    void getMemberInfo(AbsBaseActivity activity, ICallBack iCallBack);
    void getMemberRefundStatus(AbsBaseActivity activity, ICallBack iCallBack);

}
