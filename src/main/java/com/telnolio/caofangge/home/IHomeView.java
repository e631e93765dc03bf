/*
 * Callbacks through which HomePresenter hands each home-screen result to its view, one method per
 * request.
 */
package com.telnolio.caofangge.home;

import com.telnolio.caofangge.home.bean.BannerListBean;
import com.telnolio.caofangge.home.bean.HomeAdvBean;
import com.telnolio.caofangge.shop.bean.ShopBean;
import com.obrevo.baselibrary.base.TIBaseView;

import java.util.List;

public interface IHomeView extends TIBaseView {

    void getRandomToken(String token);

    void getbannerList(List<BannerListBean> bannerList);

    void getShopList(ShopBean shopBean);

    /**
     * Receives the same ShopBean type as getShopList; only the request's sort parameters differ.
     */
    void appProductList(ShopBean shopBean);

    void getHomeAdvlist(List<HomeAdvBean> homeAdvBean);
}
