package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.goods.bean.OrderPayBean;
import com.telnolio.caofangge.mine.bean.OrderListBean;
import com.obrevo.baselibrary.base.TIBaseView;

/**
 * 我的订单
 */
public interface IOderListView extends TIBaseView {
    //交易订单分页查询列表
    void orderList(OrderListBean result);
    //确认收货
    void confirmReceipt(Object result);
    //支付页面支付订单
    void pay(OrderPayBean result);
    //校验支付密码
    void checkTxPassword(Object code);
}
