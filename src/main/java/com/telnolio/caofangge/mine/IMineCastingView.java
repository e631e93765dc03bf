/*
 * Callbacks for the casting screen: the mint list as MyCastingBean, the user's PersonInfoBean, and
 * an untyped open-id binding result.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.mine.bean.MyCastingBean;
import com.telnolio.caofangge.mine.bean.PersonInfoBean;
import com.obrevo.baselibrary.base.TIBaseView;

//我的铸造
public interface IMineCastingView extends TIBaseView{
    void myMintList(MyCastingBean result);
    void main(PersonInfoBean result);
    void appBindOpenId(Object result);
}
