package com.telnolio.caofangge.mine;

import com.obrevo.baselibrary.base.TIBaseView;

/**
 * 我的空投
 */
public interface IMyAirDropView extends TIBaseView {
}
