/*
 * Single callback that receives a purchase result as a BuySuccessBean.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.mine.bean.BuySuccessBean;
import com.obrevo.baselibrary.base.TIBaseView;

public interface IBuyView extends TIBaseView{
    void buy(BuySuccessBean result);
}
