package com.telnolio.caofangge.mine;

import com.obrevo.baselibrary.base.TIBaseView;

/**
 * 我的订单
 */
public interface IMyOrderView extends TIBaseView{
}
