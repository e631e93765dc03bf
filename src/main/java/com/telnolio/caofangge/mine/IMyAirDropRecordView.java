package com.telnolio.caofangge.mine;

import com.obrevo.baselibrary.base.TIBaseView;

/**
 * 我的空投记录
 */
public interface IMyAirDropRecordView extends TIBaseView {
}
