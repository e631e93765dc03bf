/*
 * Presenter for the order screen whose start hook does nothing.
 */
package com.telnolio.caofangge.mine;

import com.obrevo.baselibrary.base.TBasePresenter;

public class MyOrderPresenter extends TBasePresenter<IMyOrderView>{

    @Override
    protected void start() {

    }
}
