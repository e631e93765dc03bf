/*
 * Presenter for the splash view; it does no start-up work of its own.
 */
package com.telnolio.caofangge.login;

import com.obrevo.baselibrary.base.TBasePresenter;

public class SplashPresenter extends TBasePresenter<ISplashView> {

    @Override
    protected void start() {

    }


}
