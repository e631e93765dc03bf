/*
 * Callbacks the blind box detail presenter uses to hand each request's decoded data to the screen,
 * with one method per request named after it.
 */
package com.telnolio.caofangge.project;

import com.telnolio.caofangge.goods.bean.GoodsDetailBean;
import com.telnolio.caofangge.goods.bean.VerifyBean;
import com.telnolio.caofangge.mine.bean.PersonInfoBean;
import com.telnolio.caofangge.project.bean.BlindBoxDeatailsListBean;
import com.obrevo.baselibrary.base.TIBaseView;

interface IBlindBoxDetailsView extends TIBaseView {
        void getShopProductDetail(GoodsDetailBean productDetailBean);
       void main(PersonInfoBean personInfoBean);
        void codeReg(VerifyBean productDetailBean);
        void pageQuerySeries(BlindBoxDeatailsListBean blindBoxListBean);
        /**
         * Receives the withdrawable amount as the raw string from the response.
         */
        void getCanWithdrawAmount(String data);

}
