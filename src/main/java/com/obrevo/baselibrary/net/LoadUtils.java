/*
 * Downloads one file per call through its own Retrofit instance, whose OkHttp client carries a
 * LoadInterceptor bound to the listener. download reports the start and fetches the body as a
 * stream on the io scheduler. It writes the file on the computation scheduler, then hands the
 * stream to the subscriber on the Android main thread. Write failures notify the listener first
 * and then reach the subscriber as an error.
 */
package com.obrevo.baselibrary.net;

import com.obrevo.baselibrary.model.CommonService;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class LoadUtils {

    /**
     * No converter factory is added, so only raw ResponseBody return types are used through this
     * instance.
     */
    private Retrofit retrofit;
    /**
     * 超时时间-默认15秒
     */
    private static final int DEFAULT_TIMEOUT = 15;

    /**
     * Shared with the interceptor and with writeFile's failure reports.
     */
    private LoadListener loadListener;

    public LoadUtils(String baseUrl, LoadListener loadListener) {

        this.loadListener = loadListener;

        //手动创建一个OkHttpClient并设置超时时间缓存等设置
        LoadInterceptor interceptor = new LoadInterceptor(loadListener);
        // Only a 15 s connect timeout is set; the read timeout stays at OkHttp's default.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(baseUrl)
                .build();
    }

    /**
     * 下载
     *
     * @param url
     * @param subscriber
     */
    public void download(String url, final String destFileDir, final Subscriber subscriber) {
        // Fires on the calling thread, before the request is subscribed.
        loadListener.onStartDownload();
        CommonService service = retrofit.create(CommonService.class);
        service.loadFile(url)
                .subscribeOn(Schedulers.io())
                //在调度器指定的线程中,取消订阅接受到的事件
                .unsubscribeOn(Schedulers.io())
                //对数据进行转换
                .map(new Func1<ResponseBody, InputStream>() {
                    @Override
                    public InputStream call(ResponseBody body) {
                        // With @Streaming the body is not buffered, so this stream reads from the
                        // network as writeFile consumes it.
                        return body.byteStream();
                    }
                })
                //因为保存文件是耗时操作，计算在单独的线程里面做
                //改变上面线程的数据输出线程
                //可以有多次observeOn调用,每次调用会切换当前ObserveOn接下来的代码运行的线程
                .observeOn(Schedulers.computation())
                //订阅
                .doOnNext(new Action1<InputStream>() {
                    @Override
                    public void call(InputStream inputStream) {
                        //保存文件
                        writeFile(inputStream, destFileDir);
                    }
                })
                //观察到主线程
                .observeOn(AndroidSchedulers.mainThread())
                //把事件扔给Subscriber,让他回调方法
                .subscribe(subscriber);
    }

    /**
     * filePath is the complete target file path, not a directory; any existing file there is
     * deleted before writing.
     */
    private void writeFile(InputStream inputStream, String filePath) {
        File file = new File(filePath);
        if (file.exists()) file.delete();

        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            int read;
            // Copies in 50 KB chunks (51200 bytes) until read returns -1.
            byte[] bytes = new byte[1024 * 50];
            while ((read = inputStream.read(bytes)) != -1) {
                outputStream.write(bytes, 0, read);
            }
        } catch (FileNotFoundException e) {
            loadListener.onFail("FileNotFoundException");
            // Rethrowing inside doOnNext turns the failure into onError on the subscriber, after
            // the listener has been told.
            throw new RuntimeException(e);
        } catch (IOException e) {
            loadListener.onFail("IOException");
            throw new RuntimeException(e);
        } finally {
            // Both streams are closed on success and on failure; close errors are swallowed so
            // they cannot replace the copy's own exception.
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
