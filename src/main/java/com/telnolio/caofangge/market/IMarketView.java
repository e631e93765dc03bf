/*
 * View callback contract through which market cover-list results reach the screen.
 */
package com.telnolio.caofangge.market;

import com.telnolio.caofangge.market.bean.MarketBean;
import com.obrevo.baselibrary.base.TIBaseView;

public interface IMarketView extends TIBaseView {
    void getShopCoverList(MarketBean marketBean);
}
