/*
 * View callbacks for a product form: parent and sub category lists, an uploader result string, the
 * Integer from addProduct, publish details, the edit result and the album list.
 */
package com.telnolio.caofangge.goods;

import com.telnolio.caofangge.goods.bean.AddProductSortBean;
import com.telnolio.caofangge.goods.bean.AddProductTypeBean;
import com.telnolio.caofangge.goods.bean.AddSelectDetailsBean;
import com.telnolio.caofangge.goods.bean.MyAlbumListBean;
import com.obrevo.baselibrary.base.TIBaseView;

import java.util.List;

interface IAddGoodsView extends TIBaseView {
    void findParentList(List<AddProductTypeBean> data);

    void findSubList(List<AddProductSortBean> data);

    void uploader(String result);

    void addProduct(Integer data);

    void publishDetail(AddSelectDetailsBean data);

    void editPublishProduct(Object data);

    void albumList(MyAlbumListBean result);
}
