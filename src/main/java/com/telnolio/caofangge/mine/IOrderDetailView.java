package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.goods.bean.OrderPayBean;
import com.telnolio.caofangge.mine.bean.OrderDetailBean;
import com.obrevo.baselibrary.base.TIBaseView;

/**
 * 订单详情
 */
public interface IOrderDetailView extends TIBaseView {
    //订单详情
    void detail(OrderDetailBean result);
    //取消订单
    void cancelOrder(Object result);
    //支付页面支付订单
    void pay(OrderPayBean result);
    //校验支付密码
    void checkTxPassword(Object code);
}
