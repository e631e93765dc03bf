/*
 * Callbacks for editing the profile: a String update result and an uploaded file URL.
 */
package com.telnolio.caofangge.mine;

import com.obrevo.baselibrary.base.TIBaseView;

public interface IUpdatePersonInfoView extends TIBaseView{
    void updateUser(String result);
    //上传文件到服务器
    void uploader(String fileUrl);
}
