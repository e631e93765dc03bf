/*
 * Package-private view with one callback for the untyped logout result.
 */
package com.telnolio.caofangge.mine;

import com.obrevo.baselibrary.base.TIBaseView;

interface ISafeView extends TIBaseView{
    void logout(Object result);
}
