/*
 * Callbacks for a binding screen: real-name and bound-account status, the result of binding a
 * withdrawal account, and uploaded file URLs through two separate methods.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.mine.bean.RealAuthAndBindBean;
import com.obrevo.baselibrary.base.TIBaseView;

public interface IBindAlipayBankView extends TIBaseView{
    void getRealAuthAndBindAccount(RealAuthAndBindBean result);
    void bindWithDrawAccount(Object result);

    void ybUploadFile(String fileUrl);
    //上传文件到服务器
    void uploader(String fileUrl);
}
