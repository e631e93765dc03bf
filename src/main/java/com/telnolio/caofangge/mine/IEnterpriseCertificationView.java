package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.mine.bean.EnterpriseBean;
import com.obrevo.baselibrary.base.TIBaseView;

//企业认证页
public interface IEnterpriseCertificationView extends TIBaseView {
    //企业认证
    void orgAuth(EnterpriseBean result);
}
