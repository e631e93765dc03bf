/*
 * Callbacks for the published-items screen: a page of listings as MineAddBean, and an untyped
 * take-down result.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.mine.bean.MineAddBean;
import com.obrevo.baselibrary.base.TIBaseView;

/**
 * 我的发布
 */
public interface IMineAddView extends TIBaseView{
    void getMyShopList(MineAddBean result);
    void soldOut(Object result);
}
