/*
 * Turns each caller's arguments into what ManagerService takes and returns its Observable as is,
 * so subscribing and error handling happen at the call site. Three input shapes recur: a Map that
 * Gson turns into a JSON body, a String that is already JSON and is sent unchanged, and plain ids
 * or values passed straight through. Paging bodies are either built by the caller in a map or made
 * by page(), and video and postAirdrop assemble their bodies by hand. No state is kept; every
 * wrapper fetches the service through api() on each call.
 */
package com.telnolio.caofangge.model;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telnolio.caofangge.goods.bean.AddProductSortBean;
import com.telnolio.caofangge.goods.bean.AddProductTypeBean;
import com.telnolio.caofangge.goods.bean.AddSelectDetailsBean;
import com.telnolio.caofangge.goods.bean.AirdropObjBean;
import com.telnolio.caofangge.goods.bean.AlbumDeatailBean;
import com.telnolio.caofangge.goods.bean.GoodsDetailBean;
import com.telnolio.caofangge.goods.bean.MyAlbumListBean;
import com.telnolio.caofangge.goods.bean.OrderBuyDetailsBean;
import com.telnolio.caofangge.goods.bean.OrderPayBean;
import com.telnolio.caofangge.goods.bean.PayChannelListBean;
import com.telnolio.caofangge.goods.bean.VerifyBean;
import com.telnolio.caofangge.home.bean.AdvListBean;
import com.telnolio.caofangge.home.bean.BannerListBean;
import com.telnolio.caofangge.home.bean.HomeAdvBean;
import com.telnolio.caofangge.home.bean.SearchArtistBean;
import com.telnolio.caofangge.home.bean.SyntheticAppointListBean;
import com.telnolio.caofangge.home.bean.SyntheticChooseListBean;
import com.telnolio.caofangge.home.bean.SyntheticDetailBean;
import com.telnolio.caofangge.home.bean.SyntheticHomeBean;
import com.telnolio.caofangge.home.bean.SyntheticNeedBean;
import com.telnolio.caofangge.login.bean.LoginSuccessBean;
import com.telnolio.caofangge.login.bean.RegisterSuccessBean;
import com.telnolio.caofangge.market.bean.MarketBean;
import com.telnolio.caofangge.mine.bean.AirDropRecordBean;
import com.telnolio.caofangge.mine.bean.BlindBoxBean;
import com.telnolio.caofangge.mine.bean.BuySuccessBean;
import com.telnolio.caofangge.mine.bean.CreateLoginBean;
import com.telnolio.caofangge.mine.bean.EnterpriseBean;
import com.telnolio.caofangge.mine.bean.FocusFansBean;
import com.telnolio.caofangge.mine.bean.MineAddBean;
import com.telnolio.caofangge.mine.bean.MineBlindBoxRecordBean;
import com.telnolio.caofangge.mine.bean.MineSyntheticRecordBean;
import com.telnolio.caofangge.mine.bean.MyAboutBean;
import com.telnolio.caofangge.mine.bean.MyCastingBean;
import com.telnolio.caofangge.mine.bean.MyGoodsBean;
import com.telnolio.caofangge.mine.bean.OrderDetailBean;
import com.telnolio.caofangge.mine.bean.OrderListBean;
import com.telnolio.caofangge.mine.bean.PersonAuthBean;
import com.telnolio.caofangge.mine.bean.PersonInfoBean;
import com.telnolio.caofangge.mine.bean.RealAuthAndBindBean;
import com.telnolio.caofangge.mine.bean.RightsListBean;
import com.telnolio.caofangge.mine.bean.SyntheticRecordDetailBean;
import com.telnolio.caofangge.mine.bean.TopUpBean;
import com.telnolio.caofangge.mine.bean.VersionBean;
import com.telnolio.caofangge.mine.bean.WalletBean;
import com.telnolio.caofangge.mine.bean.WithdrawalListBean;
import com.telnolio.caofangge.project.bean.BlindBoxDeatailsListBean;
import com.telnolio.caofangge.project.bean.BlindBoxListBean;
import com.telnolio.caofangge.project.bean.ProjectDetailBean;
import com.telnolio.caofangge.project.bean.ProjectListBean;
import com.telnolio.caofangge.shop.bean.ShopBean;
import com.obrevo.baselibrary.bean.ChainRecordBean;
import com.obrevo.baselibrary.bean.MyProductBean;
import com.obrevo.baselibrary.bean.PersonAlbumListBean;
import com.obrevo.baselibrary.net.BaseResponseBean;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * 接口入口：把调用方的参数做成ManagerService要的请求体，返回的Observable由调用方自己指定线程。
 */
public class ManagerNet {

    /**
     * Called on every request rather than stored in a field, so each call uses whatever
     * ManagerApi.getInstance returns at that moment.
     */
    private static ManagerService api() {
        return ManagerApi.getInstance(ManagerService.class);
    }

    /**
     * OkHttp encodes the string with the UTF-8 charset named in the media type. The text is not
     * parsed, so malformed JSON leaves the client unchanged and any error comes back from the
     * server.
     */
    private static RequestBody json(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /**
     * Makes a new Gson on each call; e.g. a map holding pageNum 1 becomes {"pageNum":1}. Key order
     * follows the map's own iteration order, which a HashMap does not fix.
     */
    private static RequestBody json(Map<String, Object> map) {
        return json(new Gson().toJson(map));
    }

    /**
     * pageSize comes first, then pageNum: page(10, 2) yields a body with pageNum 2 and pageSize
     * 10. Swapping the two arguments at a call site silently requests the wrong page.
     */
    private static RequestBody page(int pageSize, int pageNum) {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        return json(map);
    }

    /**************************** 登录模块 *****************************/
    public static Observable<BaseResponseBean<LoginSuccessBean>> login(Map<String, Object> map) { return api().login(json(map)); }
    /**
     * Login-module wrappers all take a map built by the caller; the keys go out as given, since
     * nothing here checks them.
     */
    public static Observable<BaseResponseBean<RegisterSuccessBean>> register(Map<String, Object> map) { return api().register(json(map)); }
    public static Observable<BaseResponseBean<String>> sendPhoneCode(Map<String, Object> map) { return api().sendPhoneCode(json(map)); }
    public static Observable<BaseResponseBean<Boolean>> modifyPassWordSendCode(Map<String, Object> map) { return api().modifyPassWordSendCode(json(map)); }
    public static Observable<BaseResponseBean<Boolean>> modifyPassWord(Map<String, Object> map) { return api().modifyPassWord(json(map)); }
    public static Observable<BaseResponseBean<Boolean>> commonSendValidateCode(Map<String, Object> map) { return api().commonSendValidateCode(json(map)); }

    /***************************** 项目/商品模块 *********************************/
    public static Observable<BaseResponseBean<ProjectListBean>> list(Map<String, Object> map) { return api().list(json(map)); }
    /**
     * Id-only wrappers like this one pass the int straight to ManagerService with no body built
     * here.
     */
    public static Observable<BaseResponseBean<ProjectDetailBean>> Projectdetail(int id) { return api().Projectdetail(id); }
    public static Observable<BaseResponseBean<GoodsDetailBean>> productDetail(int id) { return api().productDetail(id); }
    /**
     * String-body wrappers such as this one, editPublishProduct, the putaway calls, orgAuth, add,
     * userCompoundMetaProduct and getAirDropDetail expect text that is already JSON.
     */
    public static Observable<BaseResponseBean<Integer>> addProduct(String body) { return api().addProduct(json(body)); }
    public static Observable<BaseResponseBean<Object>> editPublishProduct(String body) { return api().editPublishProduct(json(body)); }
    public static Observable<BaseResponseBean<AddSelectDetailsBean>> publishDetail(int auditId) { return api().publishDetail(auditId); }
    public static Observable<BaseResponseBean<SyntheticDetailBean>> Syntheticdetail(int id) { return api().Syntheticdetail(id); }
    public static Observable<BaseResponseBean<String>> buySure(Map<String, Object> map) { return api().buySure(json(map)); }
    public static Observable<BaseResponseBean<String>> addAlbum(Map<String, Object> map) { return api().addAlbum(json(map)); }
    public static Observable<BaseResponseBean<MyAlbumListBean>> albumList(Map<String, Object> map) { return api().albumList(json(map)); }
    public static Observable<BaseResponseBean<String>> updateAlbum(Map<String, Object> map) { return api().updateAlbum(json(map)); }
    public static Observable<BaseResponseBean<AlbumDeatailBean>> albumDetail(int id) { return api().albumDetail(id); }
    /**
     * Takes no arguments, so this class builds no body for it.
     */
    public static Observable<BaseResponseBean<List<AddProductTypeBean>>> findParentList() { return api().findParentList(); }
    public static Observable<BaseResponseBean<List<AddProductSortBean>>> findSubList(int parentId) { return api().findSubList(parentId); }

    /**
     * 上传文件：path是本地文件路径，作为表单字段file发出
     */
    public static Observable<BaseResponseBean<String>> video(String path) {
        // path is used as given. OkHttp reads the file only when it writes the body, so a missing
        // file fails during the request, not here.
        File file = new File(path);
        // Sent as raw bytes whatever the file's type.
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The part's form name is file and its filename is the last path segment, e.g. a path
        // ending in /clip.mp4 gives clip.mp4. The single part goes out in a one-element list.
        return api().video(Collections.singletonList(MultipartBody.Part.createFormData("file", file.getName(), body)));
    }

    public static Observable<BaseResponseBean<Object>> putawayProduct(String body) { return api().putawayProduct(json(body)); }
    public static Observable<BaseResponseBean<Object>> putawayProductAgain(String body) { return api().putawayProductAgain(json(body)); }
    public static Observable<BaseResponseBean<SyntheticChooseListBean>> getCompoundList(Map<String, Object> map) { return api().getCompoundList(json(map)); }
    public static Observable<BaseResponseBean<Object>> cancelOrder(Map<String, Object> map) { return api().cancelOrder(json(map)); }
    public static Observable<BaseResponseBean<BlindBoxListBean>> pageQuery(Map<String, Object> map) { return api().pageQuery(json(map)); }
    public static Observable<BaseResponseBean<BlindBoxDeatailsListBean>> pageQuerySeries(Map<String, Object> map) { return api().pageQuerySeries(json(map)); }
    public static Observable<BaseResponseBean<Object>> soldOut(Map<String, Object> map) { return api().soldOut(json(map)); }
    public static Observable<BaseResponseBean<Object>> putAwayToShop(Map<String, Object> map) { return api().putAwayToShop(json(map)); }
    /**
     * Query with no body; the result type is RealAuthAndBindBean.
     */
    public static Observable<BaseResponseBean<RealAuthAndBindBean>> getRealAuthAndBindAccount() { return api().getRealAuthAndBindAccount(); }
    public static Observable<BaseResponseBean<SyntheticHomeBean>> listPage(Map<String, Object> map) { return api().listPage(json(map)); }
    /**
     * Goes to ManagerService.detail unchanged and yields OrderDetailBean.
     */
    public static Observable<BaseResponseBean<OrderDetailBean>> detail(int payOrderId) { return api().detail(payOrderId); }
    public static Observable<BaseResponseBean<OrderPayBean>> pay(Map<String, Object> map) { return api().pay(json(map)); }
    public static Observable<BaseResponseBean<List<PayChannelListBean>>> getPayChannelList(Map<String, Object> map) { return api().getPayChannelList(json(map)); }
    public static Observable<BaseResponseBean<OrderListBean>> orderList(Map<String, Object> map) { return api().orderList(json(map)); }

    /**************************** 个人中心模块 *****************************/
    public static Observable<BaseResponseBean<PersonInfoBean>> main(int userId) { return api().main(userId); }
    public static Observable<BaseResponseBean<String>> updateUser(Map<String, Object> map) { return api().updateUser(json(map)); }
    /**
     * Name and id-card number go through as two separate arguments, not as a JSON body.
     */
    public static Observable<BaseResponseBean<PersonAuthBean>> personAuth(String realName, String idCard) { return api().personAuth(realName, idCard); }
    public static Observable<BaseResponseBean<EnterpriseBean>> orgAuth(String body) { return api().orgAuth(json(body)); }
    public static Observable<BaseResponseBean<Object>> add(String body) { return api().add(json(body)); }
    public static Observable<BaseResponseBean<String>> getAliAuthCode() { return api().getAliAuthCode(); }
    /**
     * Only the path string is passed on; unlike video(), no file is opened and no multipart body
     * is built.
     */
    public static Observable<BaseResponseBean<String>> ybUploadFile(String filePath) { return api().ybUploadFile(filePath); }
    public static Observable<BaseResponseBean<Object>> appCallBackAuthCode(String authCode) { return api().appCallBackAuthCode(authCode); }
    public static Observable<BaseResponseBean<Object>> appBindOpenId(String openId) { return api().appBindOpenId(openId); }
    public static Observable<BaseResponseBean<Object>> checkTxPassword(Map<String, Object> map) { return api().checkTxPassword(json(map)); }
    public static Observable<BaseResponseBean<Boolean>> modifyTxPassword(Map<String, Object> map) { return api().modifyTxPassword(json(map)); }
    public static Observable<BaseResponseBean<Object>> bindWithDrawAccount(Map<String, Object> map) { return api().bindWithDrawAccount(json(map)); }
    public static Observable<BaseResponseBean<CreateLoginBean>> createLogin(Map<String, Object> map) { return api().createLogin(json(map)); }
    /**
     * Arguments keep the order userId, pageNum, pageSize all the way through, unlike focusList,
     * which reorders its arguments.
     */
    public static Observable<BaseResponseBean<PersonAlbumListBean>> userAlbumList(int userId, int pageNum, int pageSize) { return api().userAlbumList(userId, pageNum, pageSize); }
    public static Observable<BaseResponseBean<List<String>>> depositRateList() { return api().depositRateList(); }

    /**
     * 调用方按(albumId, pageNum, pageSize, 4, productId, 1)传参，即接口的status、productId、isPackAgeSelect
     */
    public static Observable<BaseResponseBean<MyProductBean>> albumProductList(int albumId, int pageNum, int pageSize, int status, int productId, int isPackAgeSelect) {
        return api().albumProductList(albumId, pageNum, pageSize, status, productId, isPackAgeSelect);
    }

    /**
     * buy yields BuySuccessBean while buySure above yields a String; they are separate service
     * calls.
     */
    public static Observable<BaseResponseBean<BuySuccessBean>> buy(Map<String, Object> map) { return api().buy(json(map)); }
    public static Observable<BaseResponseBean<TopUpBean>> deposit(Map<String, Object> map) { return api().deposit(json(map)); }
    /**
     * Yields WithdrawalListBean, a plain list without hasNextPage, even though the input is a map.
     */
    public static Observable<BaseResponseBean<WithdrawalListBean>> listCanWithdraw(Map<String, Object> map) { return api().listCanWithdraw(json(map)); }
    public static Observable<BaseResponseBean<String>> getCanWithdrawAmount(Map<String, Object> map) { return api().getCanWithdrawAmount(json(map)); }
    public static Observable<BaseResponseBean<Object>> withdraw(Map<String, Object> map) { return api().withdraw(json(map)); }
    /**
     * logout here and logoff further down are separate service calls, and neither takes a body.
     */
    public static Observable<BaseResponseBean<Object>> logout() { return api().logout(); }
    public static Observable<BaseResponseBean<MineAddBean>> getMyShopList(Map<String, Object> map) { return api().getMyShopList(json(map)); }
    public static Observable<BaseResponseBean<MyGoodsBean>> getMetaProductList(Map<String, Object> map) { return api().getMetaProductList(json(map)); }
    public static Observable<BaseResponseBean<GoodsDetailBean>> getShopProductDetail(int id) { return api().getShopProductDetail(id); }
    public static Observable<BaseResponseBean<GoodsDetailBean>> getMetaProductDetail(int id) { return api().getMetaProductDetail(id); }
    public static Observable<BaseResponseBean<MyCastingBean>> myMintList(Map<String, Object> map) { return api().myMintList(json(map)); }
    public static Observable<BaseResponseBean<Object>> userCompoundMetaProduct(String body) { return api().userCompoundMetaProduct(json(body)); }
    public static Observable<BaseResponseBean<MineSyntheticRecordBean>> getUserMetaProductCompoundList(Map<String, Object> map) { return api().getUserMetaProductCompoundList(json(map)); }
    /**
     * name, pageNum and pageSize pass straight through; name is not trimmed or checked for null.
     */
    public static Observable<BaseResponseBean<SearchArtistBean>> artistList(String name, int pageNum, int pageSize) { return api().artistList(name, pageNum, pageSize); }
    /**
     * t is a long and goes through unchanged along with the two strings; regCode below takes no
     * arguments.
     */
    public static Observable<BaseResponseBean<VerifyBean>> codeReg(long t, String clientType, String shopId) { return api().codeReg(t, clientType, shopId); }
    public static Observable<BaseResponseBean<VerifyBean>> regCode() { return api().regCode(); }
    public static Observable<BaseResponseBean<MineBlindBoxRecordBean>> getBlindBoxLogList(Map<String, Object> map) { return api().getBlindBoxLogList(json(map)); }
    public static Observable<BaseResponseBean<BlindBoxBean>> openBox(int id) { return api().openBox(id); }
    /**
     * Builds its body with page(), so pageSize must come before pageNum. getAirDropRecordList uses
     * the same body shape and result type.
     */
    public static Observable<BaseResponseBean<AirDropRecordBean>> getAirDropGetList(int pageSize, int pageNum) { return api().getAirDropGetList(page(pageSize, pageNum)); }
    public static Observable<BaseResponseBean<AirDropRecordBean>> getAirDropRecordList(int pageSize, int pageNum) { return api().getAirDropRecordList(page(pageSize, pageNum)); }
    /**
     * The service method is spelled getAirdropDetail, with a lower-case d, while this wrapper is
     * named getAirDropDetail.
     */
    public static Observable<BaseResponseBean<AirdropObjBean>> getAirDropDetail(String body) { return api().getAirdropDetail(json(body)); }
    public static Observable<BaseResponseBean<List<MyAboutBean>>> getAboutUsList() { return api().getAboutUsList(); }

    /**
     * 发起空投：json是空投对象列表（JSON数组），与两个id合成一个请求体
     */
    public static Observable<BaseResponseBean<Object>> postAirdrop(String json, int airDropId, int metaProductId) {
        // Built as a Gson JsonObject, so the list goes in as a real JSON value and not as an
        // escaped string.
        JsonObject body = new JsonObject();
        body.addProperty("airDropId", airDropId);
        body.addProperty("metaProductId", metaProductId);
        // Parsing runs before any request exists, so malformed json throws JsonSyntaxException
        // right here instead of reaching the Observable. E.g. json [{...}] with ids 5 and 9 gives
        // {"airDropId":5,"metaProductId":9,"list":[{...}]}.
        body.add("list", JsonParser.parseString(json));
        // json(...) still resolves to the helper method: the parameter of the same name does not
        // hide it, because Java keeps method names and variable names apart.
        return api().postAirdrop(json(body.toString()));
    }

    public static Observable<BaseResponseBean<List<SyntheticRecordDetailBean>>> getCompoundDetailList(int id) { return api().getCompoundDetailList(id); }
    /**
     * clientType is an int here, while codeReg takes its clientType as a String.
     */
    public static Observable<BaseResponseBean<VersionBean>> getAppVersion(int clientType, String version) { return api().getAppVersion(clientType, version); }
    public static Observable<BaseResponseBean<List<BannerListBean>>> bannerList(int type) { return api().bannerList(type); }
    public static Observable<BaseResponseBean<Object>> logoff() { return api().logoff(); }
    public static Observable<BaseResponseBean<SyntheticNeedBean>> listPageMaterial(Map<String, Object> map) { return api().listPageMaterial(json(map)); }
    public static Observable<BaseResponseBean<HomeAdvBean>> getHomeAdvDetail(Map<String, Object> map) { return api().getHomeAdvDetail(json(map)); }
    public static Observable<BaseResponseBean<List<HomeAdvBean>>> getHomeAdvlist(Map<String, Object> map) { return api().getHomeAdvlist(json(map)); }
    public static Observable<BaseResponseBean<List<SyntheticAppointListBean>>> getCompoundProductList(int compoundActivityId) { return api().getCompoundProductList(compoundActivityId); }
    public static Observable<BaseResponseBean<ChainRecordBean>> listChainRecord(Map<String, Object> map) { return api().listChainRecord(json(map)); }
    /**
     * focuseUser takes only an id, while focus below takes a map body; they are different service
     * calls.
     */
    public static Observable<BaseResponseBean<Object>> focuseUser(int userId) { return api().focuseUser(userId); }
    public static Observable<BaseResponseBean<Object>> focus(Map<String, Object> map) { return api().focus(json(map)); }

    /**
     * 调用方参数顺序是(pageNum, pageSize, type)，接口是(type, pageNum, pageSize)
     */
    public static Observable<BaseResponseBean<FocusFansBean>> focusList(int pageNum, int pageSize, int type) { return api().focusList(type, pageNum, pageSize); }

    public static Observable<BaseResponseBean<AdvListBean>> getAdvPage(Map<String, Object> map) { return api().getAdvPage(json(map)); }
    public static Observable<BaseResponseBean<OrderBuyDetailsBean>> orderInfo(Map<String, Object> map) { return api().orderInfo(json(map)); }
    public static Observable<BaseResponseBean<RightsListBean>> getBuyWhitelist(Map<String, Object> map) { return api().getBuyWhitelist(json(map)); }
    public static Observable<BaseResponseBean<Boolean>> getSecondaryMarketSwitch() { return api().getSecondaryMarketSwitch(); }
    /**
     * Yields MarketBean from the market package.
     */
    public static Observable<BaseResponseBean<MarketBean>> getShopCoverList(Map<String, Object> map) { return api().getShopCoverList(json(map)); }
    public static Observable<BaseResponseBean<ShopBean>> getShopList(Map<String, Object> map) { return api().getShopList(json(map)); }
    public static Observable<BaseResponseBean<String>> getRandomToken() { return api().getRandomToken(); }
    /**
     * Yields WalletBean, whose flow records are paged inside getUserWalletFlowList.
     */
    public static Observable<BaseResponseBean<WalletBean>> queryWalletFlowPage(Map<String, Object> map) { return api().queryWalletFlowPage(json(map)); }
}
