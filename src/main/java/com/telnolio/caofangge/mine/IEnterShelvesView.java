/*
 * Two callbacks with untyped Object results, one for password verification and one for shop
 * listing.
 */
package com.telnolio.caofangge.mine;

import com.obrevo.baselibrary.base.TIBaseView;

public interface IEnterShelvesView extends TIBaseView {
    //校验支付密码
    void checkTxPassword(Object code);

    //上架本店
    void putAwayToShop(Object result);
}
