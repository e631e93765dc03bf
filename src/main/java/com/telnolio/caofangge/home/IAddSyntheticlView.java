/*
 * Marker view contract for a screen; it adds no callbacks beyond TIBaseView.
 */
package com.telnolio.caofangge.home;

import com.obrevo.baselibrary.base.TIBaseView;

public interface IAddSyntheticlView extends TIBaseView {

}
