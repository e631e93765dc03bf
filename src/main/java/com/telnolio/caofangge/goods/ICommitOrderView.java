/*
 * View callbacks for an order flow: a confirmation string, the payment channel list, an
 * OrderPayBean, the auth-and-bind status, a VerifyBean and the checkTxPassword result.
 */
package com.telnolio.caofangge.goods;

import com.telnolio.caofangge.goods.bean.OrderPayBean;
import com.telnolio.caofangge.goods.bean.PayChannelListBean;
import com.telnolio.caofangge.goods.bean.VerifyBean;
import com.telnolio.caofangge.mine.bean.RealAuthAndBindBean;
import com.obrevo.baselibrary.base.TIBaseView;

import java.util.List;

interface ICommitOrderView extends TIBaseView {
    void buySure(String data);

    void getPayChannelList(List<PayChannelListBean> data);

    void pay(OrderPayBean data);

    void getRealAuthAndBindAccount(RealAuthAndBindBean data);

    void codeReg(VerifyBean data);

    void checkTxPassword(Object data);
}
