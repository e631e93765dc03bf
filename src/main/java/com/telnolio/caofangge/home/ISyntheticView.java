/*
 * Single callback handing a SyntheticHomeBean page to the implementing screen.
 */
package com.telnolio.caofangge.home;

import com.telnolio.caofangge.home.bean.SyntheticHomeBean;
import com.obrevo.baselibrary.base.TIBaseView;

public interface ISyntheticView extends TIBaseView {

    void listPage(SyntheticHomeBean bean);
}
