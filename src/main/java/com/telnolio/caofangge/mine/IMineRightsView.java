package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.mine.bean.RightsListBean;
import com.obrevo.baselibrary.base.TIBaseView;

/**
 * 权益
 */
public interface IMineRightsView extends TIBaseView {

    //用户一级权益列表
    void getMineRightsList(RightsListBean result);
}
