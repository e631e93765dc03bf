/*
 * Callbacks through which the main presenter hands the version info and secondary-market switch to
 * the main screen.
 */
package com.telnolio.caofangge.main;

import com.telnolio.caofangge.mine.bean.VersionBean;
import com.obrevo.baselibrary.base.TIBaseView;

interface IMainView extends TIBaseView {

    void getAppVersion(VersionBean data);

    void getSecondaryMarketSwitch(Boolean data);
}
