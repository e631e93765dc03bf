/*
 * Single callback that receives the personal-authentication result as a PersonAuthBean.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.mine.bean.PersonAuthBean;
import com.obrevo.baselibrary.base.TIBaseView;

//个人认证
public interface IPersonCertificationView extends TIBaseView {

    void personAuth(PersonAuthBean result);

}
