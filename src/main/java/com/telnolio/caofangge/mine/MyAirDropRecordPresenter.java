/*
 * Presenter for the airdrop record screen; its start hook does nothing.
 */
package com.telnolio.caofangge.mine;

import com.obrevo.baselibrary.base.TBasePresenter;

public class MyAirDropRecordPresenter extends TBasePresenter<IMyAirDropRecordView> {
    @Override
    protected void start() {
    }
}
