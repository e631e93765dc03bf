/*
 * View callbacks for album and album-product lists, two putaway results and a list of deposit-rate
 * strings. The interface is package-private and extends TIBaseView.
 */
package com.telnolio.caofangge.goods;

import com.telnolio.caofangge.goods.bean.MyAlbumListBean;
import com.obrevo.baselibrary.base.TIBaseView;
import com.obrevo.baselibrary.bean.MyProductBean;

import java.util.List;

interface IAddGoodsPriceView extends TIBaseView {

    void albumList(MyAlbumListBean bean);

    void albumProductList(MyProductBean result);

    void putawayProduct(Object data);

    void depositRateList(List<String> data);

    void putawayProductAgain(Object data);
}
