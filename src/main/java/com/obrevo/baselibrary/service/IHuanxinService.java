/*
 * Declares an ARouter provider with a start call and a logout call, neither taking arguments.
 */
package com.obrevo.baselibrary.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 环信启动回退服务
 */
public interface IHuanxinService extends IProvider {
    void startHuanxin();
    void logout();
}
