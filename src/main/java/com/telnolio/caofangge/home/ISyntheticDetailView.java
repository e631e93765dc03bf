/*
 * Callbacks delivering a SyntheticDetailBean detail and a SyntheticNeedBean material page to the
 * implementing screen.
 */
package com.telnolio.caofangge.home;

import com.telnolio.caofangge.home.bean.SyntheticDetailBean;
import com.telnolio.caofangge.home.bean.SyntheticNeedBean;
import com.obrevo.baselibrary.base.TIBaseView;

public interface ISyntheticDetailView extends TIBaseView {
    
    void Syntheticdetail(SyntheticDetailBean bean);

    void listPageMaterial(SyntheticNeedBean bean);
}
