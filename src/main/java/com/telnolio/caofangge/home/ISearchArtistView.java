/*
 * Single callback carrying a SearchArtistBean result to the screen that implements it.
 */
package com.telnolio.caofangge.home;

import com.telnolio.caofangge.home.bean.SearchArtistBean;
import com.obrevo.baselibrary.base.TIBaseView;

public interface ISearchArtistView extends TIBaseView {
    void artistList(SearchArtistBean searchArtistBean);
}
