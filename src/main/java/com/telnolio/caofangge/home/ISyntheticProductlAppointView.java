/*
 * Callbacks for a list of SyntheticAppointListBean items and for the untyped result of
 * userCompoundMetaProduct, received as Object.
 */
package com.telnolio.caofangge.home;

import com.telnolio.caofangge.home.bean.SyntheticAppointListBean;
import com.obrevo.baselibrary.base.TIBaseView;

import java.util.List;

public interface ISyntheticProductlAppointView extends TIBaseView {

    void getCompoundProductList(List<SyntheticAppointListBean> bean);

    void userCompoundMetaProduct(Object bean);
}
