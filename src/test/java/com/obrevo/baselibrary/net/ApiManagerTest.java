/*
 * Runs a local HTTP server on a free loopback port and calls it through Api.getInstanceWithBaseUrl
 * with a small Retrofit service. The aim is to check how RxSubscribe sorts answers into onSuccess,
 * onFail and onNetError. The server echoes the request's code query back as the response's code
 * field, so each call chooses its own outcome, and it records the token header it received. call
 * resets both result fields, subscribes on the io scheduler and observes on the main thread. It
 * then drives the Robolectric main looper until a callback has written a result.
 */
package com.obrevo.baselibrary.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obrevo.baselibrary.BaseLibarayUtils;
import com.obrevo.baselibrary.Env;
import com.obrevo.baselibrary.R;
import com.obrevo.baselibrary.bean.ChainRecordBean;
import com.obrevo.baselibrary.utils.MMKVUtils;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class ApiManagerTest {

    /**
     * Only the code query differs between calls; the relative path is resolved against whichever
     * base URL call passes in.
     */
    interface ChainService {
        @GET("hsp/listChainRecord")
        Observable<BaseResponseBean<ChainRecordBean>> listChainRecord(@Query("code") String code);
    }

    private HttpServer server;
    private String tokenHeader;
    private String success;
    private String fail;

    @Before
    public void setUp() throws Exception {
        BaseLibarayUtils.init(RuntimeEnvironment.getApplication());
        // Port 0 lets the system pick a free port, which the test later reads back through
        // server.getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/", exchange -> {
            tokenHeader = exchange.getRequestHeaders().getFirst("token");
            // ChainService sends only the code parameter, so the query is code=value and the
            // substring leaves just the value.
            String code = exchange.getRequestURI().getQuery().substring("code=".length());
            byte[] body = ("{\"code\":\"" + code + "\",\"msg\":\"用户未登录\",\"data\":{\"count\":2,\"hasNextPage\":1,"
                    + "\"data\":[{\"txHash\":\"0xab\",\"quantity\":3}]}}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            // The length given is the byte count of the UTF-8 body, not its character count,
            // because the message contains multibyte characters.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void call(String baseUrl, String code) throws InterruptedException {
        success = null;
        fail = null;
        Api.getInstanceWithBaseUrl(ChainService.class, baseUrl).listChainRecord(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<ChainRecordBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<ChainRecordBean> t) {
                        ChainRecordBean bean = t.getData();
                        success = bean.getCount() + "," + bean.getHasNextPage() + "," + bean.getData().get(0).getTxHash()
                                + "," + bean.getData().get(0).getQuantity();
                    }

                    @Override
                    protected void onFail(String error, String code) {
                        fail = code + ":" + error;
                    }

                    @Override
                    protected void onNetError(String error) {
                        fail = "net:" + error;
                    }
                });
        // Waits at most 500 rounds of 20 ms, about 10 s. Each round runs the main looper's queued
        // work, where observeOn delivers the callbacks, then sleeps so the io thread can progress.
        for (int i = 0; i < 500 && success == null && fail == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void responsesReachRxSubscribeByCode() throws Exception {
        // The token stored in MMKV should arrive as the request's token header, which the
        // assertion on tokenHeader checks.
        MMKVUtils.put("token", "tk-1", false);
        Env.setDomain("http://127.0.0.1:" + server.getAddress().getPort() + "/api/");

        call(Env.getDomain(), "111111");
        assertEquals("2,1,0xab,3", success);
        assertEquals("tk-1", tokenHeader);

        // Code 100001 differs from the success code 111111, so the same body is routed to onFail
        // with its code and msg, and success stays null.
        call(Env.getDomain(), "100001");
        assertNull(success);
        assertEquals("100001:用户未登录", fail);

        int closedPort;
        // Binding a socket and then closing it leaves a port with no listener, so the third call
        // cannot connect. That failure arrives through onFail with an empty code and the library's
        // request-failed string, not through onNetError.
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        call("http://127.0.0.1:" + closedPort + "/api/", "111111");
        assertNull(success);
        assertEquals(":" + RuntimeEnvironment.getApplication().getString(R.string.base_request_failed), fail);
    }
}
