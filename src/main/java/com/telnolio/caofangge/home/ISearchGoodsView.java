/*
 * Receives a ShopBean product list for the goods search results screen.
 */
package com.telnolio.caofangge.home;

import com.telnolio.caofangge.shop.bean.ShopBean;
import com.obrevo.baselibrary.base.TIBaseView;

public interface ISearchGoodsView extends TIBaseView{

    void appProductList(ShopBean shopBean);
}
