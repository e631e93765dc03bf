/*
 * Package-private view callbacks for album details, a shop list and the PersonInfoBean from main,
 * extending TIBaseView.
 */
package com.telnolio.caofangge.goods;

import com.telnolio.caofangge.goods.bean.AlbumDeatailBean;
import com.telnolio.caofangge.mine.bean.PersonInfoBean;
import com.telnolio.caofangge.shop.bean.ShopBean;
import com.obrevo.baselibrary.base.TIBaseView;

interface IAlbumView extends TIBaseView {

    void albumDetail(AlbumDeatailBean result);

    void getShopList(ShopBean result);

    void main(PersonInfoBean result);

}
