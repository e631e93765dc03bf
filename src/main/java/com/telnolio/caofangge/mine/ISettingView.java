/*
 * Package-private callbacks that receive untyped results of account logoff and logout.
 */
package com.telnolio.caofangge.mine;

import com.obrevo.baselibrary.base.TIBaseView;

interface ISettingView extends TIBaseView{
    void logoff(Object result);

    void logout(Object result);
}
