/*
 * Wraps a single URL string so the preview library can read it through the IThumbViewInfo method
 * getUrl.
 */
package com.telnolio.caofangge.goods.bean;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * One image for the preview screen.
 */
public class UserViewInfo implements IThumbViewInfo {

    private String url;

    public UserViewInfo(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
