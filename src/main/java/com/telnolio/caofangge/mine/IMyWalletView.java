/*
 * Single callback that receives a page of wallet flow entries as a WalletBean.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.mine.bean.WalletBean;
import com.obrevo.baselibrary.base.TIBaseView;

/**
 * 我的钱包
 */
public interface IMyWalletView extends TIBaseView{
    void queryWalletFlowPage(WalletBean result);
}
