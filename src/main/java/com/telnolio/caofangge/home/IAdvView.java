/*
 * Callbacks that deliver an advertisement page and a single home advertisement's details to the
 * implementing screen.
 */
package com.telnolio.caofangge.home;

import com.telnolio.caofangge.home.bean.AdvListBean;
import com.telnolio.caofangge.home.bean.HomeAdvBean;
import com.obrevo.baselibrary.base.TIBaseView;

public interface IAdvView extends TIBaseView {

    void getAdvPage(AdvListBean advBean);

    void getHomeAdvDetail(HomeAdvBean bean);
    
}
