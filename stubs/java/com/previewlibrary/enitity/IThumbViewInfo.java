// Stand-in for previewlibrary (com.previewlibrary, unserved): only what this app calls.
package com.previewlibrary.enitity;

/** An image GPreviewBuilder can show. */
public interface IThumbViewInfo {
    String getUrl();
}
