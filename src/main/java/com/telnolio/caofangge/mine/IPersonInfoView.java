/*
 * Package-private callbacks for the personal info screen: a String update result, the album list,
 * the user's PersonInfoBean, an untyped follow result, and an uploaded file URL.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.mine.bean.PersonInfoBean;
import com.obrevo.baselibrary.base.TIBaseView;
import com.obrevo.baselibrary.bean.PersonAlbumListBean;

interface IPersonInfoView extends TIBaseView{
    void updateUser(String result);

    void userAlbumList(PersonAlbumListBean result);

    void main(PersonInfoBean result);

    void focuseUser(Object result);

    //上传文件到服务器
    void uploader(String fileUrl);

}
