/*
 * Declares an ARouter provider that opens a member page selected by an integer event type.
 */
package com.obrevo.baselibrary.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IMemberEventService extends IProvider {
    void openMemberPage(int memberEventType);
}
