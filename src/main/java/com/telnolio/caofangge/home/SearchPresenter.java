/*
 * Presenter for ISearchView whose start() is empty and which makes no requests.
 */
package com.telnolio.caofangge.home;

import com.obrevo.baselibrary.base.TBasePresenter;

public class SearchPresenter extends TBasePresenter<ISearchView> {
    @Override
    protected void start() {

    }

}
