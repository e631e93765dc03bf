/*
 * Declares an ARouter provider that sends events identified by a type and an action, with
 * free-form parameters in a HashMap.
 */
package com.obrevo.baselibrary.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.obrevo.baselibrary.base.AbsBaseActivity;

import java.util.HashMap;

public interface IEventService extends IProvider {

    /**
     * The three overloads differ only in whether an activity and a result callback are supplied.
     */
    void eventSend(String type, String action, HashMap<String, Object> paramMap);
    void eventSend(AbsBaseActivity context,String type, String action, HashMap<String, Object> paramMap);
    void eventSend(AbsBaseActivity context,String type, String action, HashMap<String, Object> paramMap,ICallBack iCallBack);
}
