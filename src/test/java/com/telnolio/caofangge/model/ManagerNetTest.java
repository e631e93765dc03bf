/*
 * Robolectric tests that run ManagerNet calls against a JDK HttpServer bound to a free local port,
 * so each request can be checked on the wire and each reply parsed from JSON the test chooses. The
 * server's handler records every request in a queue that the test thread reads with next(), then
 * answers with whatever the reply field holds. setUp must start the server before Env.setDomain,
 * because the domain needs the bound port. Tests check request paths and query order, JSON and
 * multipart bodies, and how nested reply JSON maps onto the bean getters.
 */
package com.telnolio.caofangge.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.obrevo.baselibrary.Env;
import com.obrevo.baselibrary.global.ContextUtils;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.sun.net.httpserver.HttpServer;
import com.telnolio.caofangge.mine.bean.WalletBean;
import com.telnolio.caofangge.shop.bean.ShopBean;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManagerNetTest {

    /**
     * The default reply has a code and msg but no data field, so calls whose reply the test
     * ignores still complete.
     */
    private static final String OK = "{\"code\":\"111111\",\"msg\":\"ok\"}";

    private HttpServer server;
    /**
     * Each entry holds three strings: method, a space and the request URI; the Content-Type
     * header, or null; and the body decoded as UTF-8. The queue hands them from the server's
     * thread to the test thread.
     */
    private final LinkedBlockingQueue<String[]> requests = new LinkedBlockingQueue<>();
    /**
     * This is volatile because the test thread writes it and the handler thread reads it. A test
     * sets it before the call whose reply it should be.
     */
    private volatile String reply = OK;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The "/" context receives every path, so a wrong path still shows up in the queue and
        // fails an assertion instead of a lookup.
        server.createContext("/", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The request is queued before the response is sent, so it is already recorded when
            // the blocking call returns.
            requests.add(new String[]{ex.getRequestMethod() + " " + ex.getRequestURI(),
                    ex.getRequestHeaders().getFirst("Content-Type"), body});
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            // The length is counted in bytes, not characters: "星" is three UTF-8 bytes.
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        ContextUtils.init(RuntimeEnvironment.getApplication());
        // Every asserted path starts with /api/rest/, which this domain ends with.
        Env.setDomain("http://127.0.0.1:" + server.getAddress().getPort() + "/api/rest/");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String[] next() throws InterruptedException {
        // This returns null after five seconds, so a call that sent nothing fails when the result
        // is indexed instead of hanging the test.
        return requests.poll(5, TimeUnit.SECONDS);
    }

    private static void assertJson(String expected, String actual) {
        // The comparison is on parsed trees, so key order and spacing don't matter; the HashMap in
        // the first test may serialize keyWord before pageNum.
        assertEquals(JsonParser.parseString(expected), JsonParser.parseString(actual));
    }

    @Test
    public void postsMapsAndStringsAsJsonBodies() throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", 1);
        map.put("keyWord", "龙");
        ManagerNet.getShopList(map).toBlocking().single();
        String[] r = next();
        assertEquals("POST /api/rest/shop/getShopList", r[0]);
        assertTrue(r[1], r[1].startsWith("application/json"));
        assertJson("{\"pageNum\":1,\"keyWord\":\"龙\"}", r[2]);

        ManagerNet.getAirDropDetail("{\"airDropId\":5,\"pageNum\":1}").toBlocking().single();
        r = next();
        assertEquals("POST /api/rest/airDrop/getAirDropDetail", r[0]);
        assertJson("{\"airDropId\":5,\"pageNum\":1}", r[2]);

        // The arguments (10, 2) must arrive as pageSize 10 and pageNum 2, so swapping the
        // parameter order fails this check.
        ManagerNet.getAirDropGetList(10, 2).toBlocking().single();
        r = next();
        assertEquals("POST /api/rest/airDrop/getAirDropToMy", r[0]);
        assertJson("{\"pageNum\":2,\"pageSize\":10}", r[2]);

        // The JSON array string must be sent as a nested list, not as a quoted string.
        ManagerNet.postAirdrop("[{\"accountAddress\":\"0xab\",\"quantity\":3}]", 5, 9).toBlocking().single();
        r = next();
        assertEquals("POST /api/rest/airDrop/addAirDrop", r[0]);
        assertJson("{\"airDropId\":5,\"metaProductId\":9,\"list\":[{\"accountAddress\":\"0xab\",\"quantity\":3}]}", r[2]);
    }

    @Test
    public void sendsQueryParametersInTheServiceOrder() throws Exception {
        ManagerNet.focusList(1, 20, 2).toBlocking().single();
        // An exact string match also checks parameter order: focusList(1, 20, 2) puts type=2
        // first.
        assertEquals("GET /api/rest/user/focusList?type=2&pageNum=1&pageSize=20", next()[0]);

        ManagerNet.albumProductList(3, 1, 10, 4, 8, 1).toBlocking().single();
        assertEquals("GET /api/rest/product/albumProductList?albumId=3&pageNum=1&pageSize=10&status=4&productId=8&isPackAgeSelect=1", next()[0]);

        ManagerNet.ybUploadFile("/tmp/a.png").toBlocking().single();
        // The string form of the request URI keeps the encoding, so each slash of the path appears
        // as %2F.
        assertEquals("GET /api/rest/userWithdraw/ybUploadFile?filePath=%2Ftmp%2Fa.png", next()[0]);
    }

    @Test
    public void uploadsTheFileAsPartNamedFile() throws Exception {
        File file = File.createTempFile("pic", ".png");
        Files.write(file.toPath(), "PNGDATA".getBytes(StandardCharsets.UTF_8));
        ManagerNet.video(file.getPath()).toBlocking().single();
        String[] r = next();
        assertEquals("POST /api/rest/global/upload/video", r[0]);
        assertTrue(r[1], r[1].startsWith("multipart/form-data"));
        // The part must be named "file" and carry the temp file's own generated name.
        assertTrue(r[2], r[2].contains("name=\"file\"; filename=\"" + file.getName() + "\""));
        assertTrue(r[2], r[2].contains("PNGDATA"));
    }

    @Test
    public void parsesResponsesWithNestedLists() {
        reply = "{\"code\":\"111111\",\"data\":{\"hasNextPage\":1,\"data\":[{\"id\":7,\"productName\":\"星\",\"price\":9.5,\"timeState\":3}]}}";
        BaseResponseBean<ShopBean> shop = ManagerNet.getShopList(new HashMap<>()).toBlocking().single();
        assertEquals("111111", shop.getCode());
        assertEquals(1, shop.getData().getHasNextPage());
        ShopBean.DataBean item = shop.getData().getData().get(0);
        assertEquals(7, item.getId());
        assertEquals("星", item.getProductName());
        // A delta of 0 demands an exact match, which holds because 9.5 is exactly representable as
        // a double.
        assertEquals(9.5, item.getPrice(), 0);
        assertEquals(3, item.getTimeState());

        // The money fields are JSON strings and are read back unchanged, so "12.50" keeps its
        // trailing zero.
        reply = "{\"code\":\"111111\",\"data\":{\"accountBalance\":\"12.50\",\"subWalletList\":[{\"walletType\":2,\"accountBalance\":\"3\"}],"
                + "\"userWalletFlowList\":{\"hasNextPage\":0,\"data\":[{\"orderNo\":\"N1\",\"flowType\":5,\"transactionAmount\":\"8.00\"}]}}}";
        WalletBean wallet = ManagerNet.queryWalletFlowPage(new HashMap<>()).toBlocking().single().getData();
        assertEquals("12.50", wallet.getAccountBalance());
        assertEquals(2, wallet.getSubWalletList().get(0).getWalletType());
        assertEquals("3", wallet.getSubWalletList().get(0).getAccountBalance());
        WalletBean.UserWalletFlowListBean.DataBean flow = wallet.getUserWalletFlowList().getData().get(0);
        assertEquals("N1", flow.getOrderNo());
        assertEquals(5, flow.getFlowType());
        assertEquals("8.00", flow.getTransactionAmount());
    }
}
