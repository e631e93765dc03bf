/*
 * Declares an ARouter provider whose updata call runs a version update for an activity and reports
 * through ICallBack.
 */
package com.obrevo.baselibrary.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.obrevo.baselibrary.base.AbsBaseActivity;

public interface IVersionUpdateService extends IProvider {
    void updata(AbsBaseActivity activity,ICallBack iCallBack);
}
