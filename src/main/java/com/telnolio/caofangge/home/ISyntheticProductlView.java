/*
 * Callbacks for a SyntheticChooseListBean list and for the untyped Object result of
 * userCompoundMetaProduct.
 */
package com.telnolio.caofangge.home;

import com.telnolio.caofangge.home.bean.SyntheticChooseListBean;
import com.obrevo.baselibrary.base.TIBaseView;

public interface ISyntheticProductlView extends TIBaseView {

    void getCompoundList(SyntheticChooseListBean bean);

    void userCompoundMetaProduct(Object bean);
}
