/*
 * Marker view contract for SearchActivity; it adds no callbacks beyond TIBaseView.
 */
package com.telnolio.caofangge.home;

import com.obrevo.baselibrary.base.TIBaseView;

public interface ISearchView extends TIBaseView {

}
