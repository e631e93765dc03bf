package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.mine.bean.BlindBoxBean;
import com.telnolio.caofangge.mine.bean.MyGoodsBean;
import com.telnolio.caofangge.mine.bean.RealAuthAndBindBean;
import com.obrevo.baselibrary.base.TIBaseView;

//美术馆
public interface IMineHaveView extends TIBaseView{
    //上架藏品
    void putAwayToShop(Object result);
    //藏品列表
    void getMetaProductList(MyGoodsBean result);
    //获取认证与绑定银行卡信息
    void getRealAuthAndBindAccount(RealAuthAndBindBean result);
    //开启盲盒
    void openBlindBox(BlindBoxBean result);
}
