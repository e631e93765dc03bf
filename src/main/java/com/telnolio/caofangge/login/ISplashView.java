/*
 * Splash screen view that adds nothing beyond the base view contract.
 */
package com.telnolio.caofangge.login;

import com.obrevo.baselibrary.base.TIBaseView;

public interface ISplashView extends TIBaseView {
}
