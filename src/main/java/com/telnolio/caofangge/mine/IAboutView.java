/*
 * View callback that receives the about-us entries as a list of MyAboutBean.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.mine.bean.MyAboutBean;
import com.obrevo.baselibrary.base.TIBaseView;

import java.util.List;

public interface IAboutView extends TIBaseView{
    void getAboutUsList(List<MyAboutBean> result);
}
