/*
 * Declares an ARouter provider that fetches an order and cancels an order by its id, reporting
 * both results asynchronously through ICallBack.
 */
package com.obrevo.baselibrary.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.obrevo.baselibrary.base.AbsBaseActivity;

/**
 * 取消订单服务接口
 */
public interface ICancleOrderService extends IProvider {
    void getOrder(AbsBaseActivity ctx, ICallBack iCallBack);

    void cancleOrder(AbsBaseActivity ctx, String orderId, ICallBack iCallBack);
}
