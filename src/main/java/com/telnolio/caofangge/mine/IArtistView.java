/*
 * Screen callback for adding a work, whose result arrives untyped as Object.
 */
package com.telnolio.caofangge.mine;

import com.obrevo.baselibrary.base.TIBaseView;

public interface IArtistView extends TIBaseView{
    //添加作品
    void add(Object result);

}
