/*
 * Presenter for the pay-result screen; it sends no requests and start does nothing.
 */
package com.telnolio.caofangge.mine;

import com.obrevo.baselibrary.base.TBasePresenter;

public class PayResultPresenter extends TBasePresenter<IPayResultView> {
    @Override
    protected void start() {

    }
}
