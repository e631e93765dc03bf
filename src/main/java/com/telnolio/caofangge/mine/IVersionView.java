/*
 * Single callback that receives the app's version information as a VersionBean.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.mine.bean.VersionBean;
import com.obrevo.baselibrary.base.TIBaseView;

public interface IVersionView extends TIBaseView{
    //检查更新
    void getAppVersion(VersionBean result);
}
