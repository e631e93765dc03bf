/*
 * Callbacks that GoodsDetailsPresenter invokes on the main thread, one per request, each taking
 * the response's getData() value. Three detail callbacks share GoodsDetailBean, while
 * putAwayToShop and soldOut take untyped Object data. The onNetError that some requests call is
 * inherited from TIBaseView rather than declared here.
 */
package com.telnolio.caofangge.goods;

import com.telnolio.caofangge.goods.bean.GoodsDetailBean;
import com.telnolio.caofangge.goods.bean.VerifyBean;
import com.telnolio.caofangge.mine.bean.BlindBoxBean;
import com.telnolio.caofangge.mine.bean.PersonInfoBean;
import com.telnolio.caofangge.mine.bean.RealAuthAndBindBean;
import com.obrevo.baselibrary.base.TIBaseView;
import com.obrevo.baselibrary.bean.ChainRecordBean;

interface IGoodsDetailsView extends TIBaseView {
    void productDetail(GoodsDetailBean data);

    void main(PersonInfoBean data);

    void getShopProductDetail(GoodsDetailBean data);

    void getMetaProductDetail(GoodsDetailBean data);

    void putAwayToShop(Object data);

    void soldOut(Object data);

    void listChainRecord(ChainRecordBean data);

    void codeReg(VerifyBean data);

    void getCanWithdrawAmount(String data);

    void getRealAuthAndBindAccount(RealAuthAndBindBean data);

    void openBlindBox(BlindBoxBean data);
}
