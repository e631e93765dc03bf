/*
 * Declares an ARouter provider whose startOpen takes an isOpen flag and a callback, with onDestory
 * as a separate teardown hook.
 */
package com.obrevo.baselibrary.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.obrevo.baselibrary.base.AbsBaseActivity;

public interface IMemberOpenService extends IProvider {
    void startOpen(AbsBaseActivity activity, boolean isOpen, ICallBack iCallBack);

    void onDestory();
}
