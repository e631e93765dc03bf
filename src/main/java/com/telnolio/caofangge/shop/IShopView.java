/*
 * Callback contract the product screen implements so its presenter can deliver one product page,
 * the top-level category list and one category's subcategory list.
 */
package com.telnolio.caofangge.shop;

import com.telnolio.caofangge.goods.bean.AddProductSortBean;
import com.telnolio.caofangge.goods.bean.AddProductTypeBean;
import com.telnolio.caofangge.shop.bean.ShopBean;
import com.obrevo.baselibrary.base.TIBaseView;

import java.util.List;

public interface IShopView extends TIBaseView {

    void appProductList(ShopBean shopBean);

    void findParentList(List<AddProductTypeBean> addProductTypeBeanList);

    void findSubList(List<AddProductSortBean> addProductSortBeanList);
}
