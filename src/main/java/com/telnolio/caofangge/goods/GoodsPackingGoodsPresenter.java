/*
 * Presenter bound to IGoodsPackingListView. Its start hook does nothing and it makes no requests.
 */
package com.telnolio.caofangge.goods;

import com.obrevo.baselibrary.base.TBasePresenter;

public class GoodsPackingGoodsPresenter extends TBasePresenter<IGoodsPackingListView> {


    @Override
    protected void start() {

    }
}
