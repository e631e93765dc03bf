/*
 * Three string callbacks that UpdateAlbumActivity implements: the upload result, album created and
 * album updated.
 */
package com.telnolio.caofangge.goods;

import com.obrevo.baselibrary.base.TIBaseView;

interface IUpdateAlbumView extends TIBaseView {
    void uploader(String result);

    void addAlbum(String result);

    void updateAlbum(String result);
}
