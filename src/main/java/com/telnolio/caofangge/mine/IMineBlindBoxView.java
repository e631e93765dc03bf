/*
 * Receives the user's product compound list, typed here as MineBlindBoxRecordBean.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.mine.bean.MineBlindBoxRecordBean;
import com.obrevo.baselibrary.base.TIBaseView;

/**
 * 盲盒我的页面
 */
public interface IMineBlindBoxView extends TIBaseView {
    void getUserMetaProductCompoundList(MineBlindBoxRecordBean result);
}
