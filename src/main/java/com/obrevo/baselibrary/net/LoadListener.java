/*
 * Callbacks for a download's start, progress, completion and failure.
 */
package com.obrevo.baselibrary.net;

public interface LoadListener {

    void onStartDownload();

    void onProgress(int progress);

    void onFinishDownload();

    void onFail(String errorInfo);
}
