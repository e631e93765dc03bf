/*
 * Album screen callbacks: album entries as PersonAlbumListBean, the user's PersonInfoBean, and an
 * untyped open-id binding result.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.mine.bean.PersonInfoBean;
import com.obrevo.baselibrary.base.TIBaseView;
import com.obrevo.baselibrary.bean.PersonAlbumListBean;

//相册
public interface IMineAlbumView extends TIBaseView{
    void userAlbumList(PersonAlbumListBean result);
    void main(PersonInfoBean result);
    void appBindOpenId(Object result);
}
