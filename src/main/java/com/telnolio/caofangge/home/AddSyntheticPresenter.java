/*
 * Supplies AddSyntheticActivity's presenter, whose start hook does nothing.
 */
package com.telnolio.caofangge.home;

import com.obrevo.baselibrary.base.TBasePresenter;

public class AddSyntheticPresenter extends TBasePresenter<IAddSyntheticlView> {
    @Override
    protected void start() {

    }
}
