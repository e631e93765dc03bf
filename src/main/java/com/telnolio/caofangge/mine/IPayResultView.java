package com.telnolio.caofangge.mine;

import com.obrevo.baselibrary.base.TIBaseView;

/**
 * 支付结果
 */
public interface IPayResultView extends TIBaseView{
}
