/*
 * Wraps each response body so that reading it reports download progress. A forwarding source
 * counts bytes as they pass and sends percentages to the listener. Callbacks fire only while the
 * caller actually consumes the body.
 */
package com.obrevo.baselibrary.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * 下载进度拦截器：读取响应体时把进度(百分比)回调给LoadListener，读完回调onFinishDownload
 */
public class LoadInterceptor implements Interceptor {

    private LoadListener loadListener;

    public LoadInterceptor(LoadListener loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        final ResponseBody body = response.body();
        final BufferedSource source = Okio.buffer(new ForwardingSource(body.source()) {
            // The running total belongs to this response's source. Each intercept call creates a
            // new one, so counts never mix between requests.
            long totalRead = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long read = super.read(sink, byteCount);
                // -1 marks end of stream, and onFinishDownload fires on that read.
                if (read == -1) {
                    loadListener.onFinishDownload();
                } else {
                    totalRead += read;
                    // An unknown length (-1) or an empty body skips progress. For example, 512 of
                    // 2048 bytes read gives 512*100/2048 = 25.
                    if (body.contentLength() > 0) {
                        loadListener.onProgress((int) (totalRead * 100 / body.contentLength()));
                    }
                }
                return read;
            }
        });
        // The copy keeps status and headers but swaps in a body whose type and length come from
        // the original and whose source is the counting one.
        return response.newBuilder().body(new ResponseBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return body.contentLength();
            }

            @Override
            public BufferedSource source() {
                return source;
            }
        }).build();
    }
}
