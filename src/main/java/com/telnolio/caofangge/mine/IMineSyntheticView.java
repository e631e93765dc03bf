/*
 * Receives the user's product compound list, typed as MineSyntheticRecordBean rather than the
 * blind-box record bean.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.mine.bean.MineSyntheticRecordBean;
import com.obrevo.baselibrary.base.TIBaseView;

/**
 * 合成记录
 */
public interface IMineSyntheticView extends TIBaseView{
    void getUserMetaProductCompoundList(MineSyntheticRecordBean result);
}
