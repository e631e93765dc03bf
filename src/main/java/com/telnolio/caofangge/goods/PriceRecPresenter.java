/*
 * Presenter for IPriceRecView with an empty start hook. It makes no requests.
 */
package com.telnolio.caofangge.goods;

import com.obrevo.baselibrary.base.TBasePresenter;

public class PriceRecPresenter extends TBasePresenter<IPriceRecView> {


    @Override
    protected void start() {

    }
}
