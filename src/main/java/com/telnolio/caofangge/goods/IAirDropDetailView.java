/*
 * Public view interface extending TIBaseView that declares no methods of its own.
 */
package com.telnolio.caofangge.goods;

import com.obrevo.baselibrary.base.TIBaseView;

public interface IAirDropDetailView extends TIBaseView {

}
