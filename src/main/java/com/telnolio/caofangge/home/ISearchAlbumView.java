/*
 * Receives one page of album search results, as used by SearchAlbumFragment.
 */
package com.telnolio.caofangge.home;

import com.telnolio.caofangge.goods.bean.MyAlbumListBean;
import com.obrevo.baselibrary.base.TIBaseView;

public interface ISearchAlbumView extends TIBaseView{

    void albumList(MyAlbumListBean bean);
}
