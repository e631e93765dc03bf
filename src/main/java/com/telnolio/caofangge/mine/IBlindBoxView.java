/*
 * Single callback that receives the BlindBoxBean returned when a blind box is opened.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.mine.bean.BlindBoxBean;
import com.obrevo.baselibrary.base.TIBaseView;

public interface IBlindBoxView extends TIBaseView{
    void openBlindBox(BlindBoxBean result);
}
