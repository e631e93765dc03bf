/*
 * Declares the app's backend HTTP endpoints as a Retrofit interface, with one abstract method per
 * server path. Each path is resolved against the domain passed in ManagerApi.getInstance. Every
 * method returns an RxJava Observable of BaseResponseBean, which wraps the payload type the caller
 * expects, from Boolean and String flags up to paged list beans. POST methods send a RequestBody
 * the caller has already built. GET methods turn their arguments into query parameters, and the
 * video upload sends a list of multipart parts instead. With the RxJava adapter, no request goes
 * out until a subscriber, such as an RxSubscribeString, subscribes to the returned Observable.
 */
package com.telnolio.caofangge.model;

import com.telnolio.caofangge.goods.bean.AddProductSortBean;
import com.telnolio.caofangge.goods.bean.AddProductTypeBean;
import com.telnolio.caofangge.goods.bean.AddSelectDetailsBean;
import com.telnolio.caofangge.goods.bean.AirdropObjBean;
import com.telnolio.caofangge.goods.bean.AlbumDeatailBean;
import com.telnolio.caofangge.goods.bean.AlbumProductListBean;
import com.telnolio.caofangge.goods.bean.GoodsDetailBean;
import com.telnolio.caofangge.goods.bean.MyAlbumListBean;
import com.telnolio.caofangge.goods.bean.OrderBuyDetailsBean;
import com.telnolio.caofangge.goods.bean.OrderPayBean;
import com.telnolio.caofangge.goods.bean.PayChannelListBean;
import com.telnolio.caofangge.goods.bean.PayWaySwitichBean;
import com.telnolio.caofangge.goods.bean.VerifyBean;
import com.telnolio.caofangge.home.bean.AdvListBean;
import com.telnolio.caofangge.home.bean.BannerListBean;
import com.telnolio.caofangge.home.bean.HomeAdvBean;
import com.telnolio.caofangge.home.bean.HomeNewBean;
import com.telnolio.caofangge.home.bean.HomeRecommendBean;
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
import com.telnolio.caofangge.project.bean.ProjectListProductBean;
import com.telnolio.caofangge.shop.bean.ShopBean;
import com.obrevo.baselibrary.bean.ChainRecordBean;
import com.obrevo.baselibrary.bean.MyProductBean;
import com.obrevo.baselibrary.bean.PackageProductBean;
import com.obrevo.baselibrary.bean.PersonAlbumListBean;
import com.obrevo.baselibrary.net.BaseResponseBean;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Package-private, so only classes in the model package can call these endpoints. Query and path
 * strings are sent exactly as written, so spellings like "parendId" or "isPackAgeSelect" must
 * match the server and must not be corrected. The two albumProductList overloads call the same
 * path but are separate Java methods. The three-argument one parses the response into
 * AlbumProductListBean. The six-argument one also sends status, productId and isPackAgeSelect, and
 * parses into MyProductBean. Which overload runs is chosen at compile time by the argument count,
 * for example albumProductList(5, 1, 20) takes the first one. Methods with no parameters, such as
 * logout or getRandomToken, send no body or query at all.
 */
interface ManagerService {

    /**************************** 登录模块 *****************************/
    /**
     * 登录
     */
    @POST("user/login")
    Observable<BaseResponseBean<LoginSuccessBean>> login(@Body RequestBody body);


    /**
     * 注册
     */
    @POST("user/register")
    Observable<BaseResponseBean<RegisterSuccessBean>> register(@Body RequestBody body);

    /**
     * 登录-验证码
     */
    @POST("message/loginSendPhoneCode")
    Observable<BaseResponseBean<String>> sendPhoneCode(@Body RequestBody body);

    /**
     * 修改密码-验证码
     */
    @POST("message/modifyPassWordSendCode")
    Observable<BaseResponseBean<Boolean>> modifyPassWordSendCode(@Body RequestBody body);


    /**
     * 修改密码
     */
    @POST("user/modifyPassWord")
    Observable<BaseResponseBean<Boolean>> modifyPassWord(@Body RequestBody body);


    /**
     * 找回密码-验证码
     */
    @POST("message/commonSendValidateCode")
    Observable<BaseResponseBean<Boolean>> commonSendValidateCode(@Body RequestBody body);

    /***************************** 项目模块 *********************************/
//    list
    @POST("thematicActivity/list")
    Observable<BaseResponseBean<ProjectListBean>> list(@Body RequestBody body);
//  Projectdetail

    @GET("thematicActivity/detail")
    Observable<BaseResponseBean<ProjectDetailBean>> Projectdetail(@Query("activityId") int id);
//  productList

    @POST("thematicActivity/productList")
    Observable<BaseResponseBean<ProjectListProductBean>> ProjectpProductList(@Body RequestBody body);

//  productDetail
    @GET("compoundActivity/productDetail")
    Observable<BaseResponseBean<GoodsDetailBean>> productDetail(@Query("id") int id);

//  addProductTwo
    @POST("product/addProductTwo")
    Observable<BaseResponseBean<Integer>> addProductTwo(@Body RequestBody body);

//    addProduct
    @POST("metaProduct/publish")
    Observable<BaseResponseBean<Integer>> addProduct(@Body RequestBody body);

//    editPublishProduct
    @POST("metaProduct/editPublishProduct")
    Observable<BaseResponseBean<Object>> editPublishProduct(@Body RequestBody body);

//    publishDetail
    @GET("metaProduct/publishDetail")
    Observable<BaseResponseBean<AddSelectDetailsBean>> publishDetail(@Query("auditId") int auditId);

//    Syntheticdetail
    @GET("compoundActivity/detail")
    Observable<BaseResponseBean<SyntheticDetailBean>> Syntheticdetail(@Query("id") int id);


//    selectPackageList
    @GET("product/selectPackageProductList")
    Observable<BaseResponseBean<List<PackageProductBean>>> selectPackageProductList(@Query("mainProductId") int mainProductId);

//    buySure
    @POST("order/buySure")
    Observable<BaseResponseBean<String>> buySure(@Body RequestBody body);


//    addAlbum
    @POST("product/addAlbum")
    Observable<BaseResponseBean<String>> addAlbum(@Body RequestBody body);

//    albumList
    @POST("product/albumList")
    Observable<BaseResponseBean<MyAlbumListBean>> albumList(@Body RequestBody body);

//    updateAlbum
    @POST("product/updateAlbum")
    Observable<BaseResponseBean<String>> updateAlbum(@Body RequestBody body);

//    albumDetail
    @GET("product/albumDetail")
    Observable<BaseResponseBean<AlbumDeatailBean>> albumDetail(@Query("id") int id);

//    findParentList
    @GET("product/findParentList")
    Observable<BaseResponseBean<List<AddProductTypeBean>>> findParentList();

//    findSubList
    @GET("product/findSubList")
    Observable<BaseResponseBean<List<AddProductSortBean>>> findSubList(@Query("parendId") int parendId);

//    albumProductList
    @GET("product/albumProductList")
    Observable<BaseResponseBean<AlbumProductListBean>> albumProductList(@Query("albumId") int albumId,
                                                                        @Query("pageNum") int pageNum,
                                                                        @Query("pageSize") int pageSize);

//    video
    @Multipart
    @POST("global/upload/video")
    Observable<BaseResponseBean<String>> video(@Part List<MultipartBody.Part> parts);


//    removeProduct
    @GET("product/productDown")
    Observable<BaseResponseBean<Object>> productDown(@Query("productId") int productId);

//    productPrice
    @POST("product/productPrice")
    Observable<BaseResponseBean<Object>> productPrice(@Body RequestBody body);

//    putawayProduct
    @POST("product/putawayProduct")
    Observable<BaseResponseBean<Object>> putawayProduct(@Body RequestBody body);

//    putawayProductAgain
    @POST("product/putawayProductAgain")
    Observable<BaseResponseBean<Object>> putawayProductAgain(@Body RequestBody body);

//    compoundList
    @POST("user/compound/getCompoundList")
    Observable<BaseResponseBean<SyntheticChooseListBean>> getCompoundList(@Body RequestBody body);

//    cancelOrder
    @POST("order/cancelOrder")
    Observable<BaseResponseBean<Object>> cancelOrder(@Body RequestBody body);

//    pageQuery
    @POST("blindBoxActivity/pageQuery")
    Observable<BaseResponseBean<BlindBoxListBean>> pageQuery(@Body RequestBody body);

//    pageQuerySeries
    @POST("blindBoxActivity/pageQuerySeries")
    Observable<BaseResponseBean<BlindBoxDeatailsListBean>> pageQuerySeries(@Body RequestBody body);

//    sopOut
    @POST("shop/soldOut")
    Observable<BaseResponseBean<Object>> soldOut(@Body RequestBody body);

//    putAwayToShop
    @POST("user/metaProduct/putAwayToShop")
    Observable<BaseResponseBean<Object>> putAwayToShop(@Body RequestBody body);
//    realAuthAndBindAccount
    @GET("user/getRealAuthAndBindAccount")
    Observable<BaseResponseBean<RealAuthAndBindBean>> getRealAuthAndBindAccount();

//    listPage
    @POST("compoundActivity/listPage")
    Observable<BaseResponseBean<SyntheticHomeBean>> listPage(@Body RequestBody body);

//    payOrderdetail
    @GET("payOrder/detail")
    Observable<BaseResponseBean<OrderDetailBean>> detail(@Query("payOrderId") int payOrderId);
//    pay
    @POST("order/pay")
    Observable<BaseResponseBean<OrderPayBean>> pay(@Body RequestBody body);


//    getPayChannelList
    @POST("order/getPayChannelList")
    Observable<BaseResponseBean<List<PayChannelListBean>>> getPayChannelList(@Body RequestBody body);

//    listPayOrder
    @POST("payOrder/listPage")
    Observable<BaseResponseBean<OrderListBean>> orderList(@Body RequestBody body);

    /**************************** 个人中心模块 *****************************/
    /**
     * 个人主页
     */
    @GET("user/main")
    Observable<BaseResponseBean<PersonInfoBean>> main(@Query("userId")int userId);

    /**
     * 修改个人信息
     */
    @POST("user/updateUser")
    Observable<BaseResponseBean<String>> updateUser(@Body RequestBody body);

    /**
     * 个人认证
     */
    @GET("userAuth/personAuth")
    Observable<BaseResponseBean<PersonAuthBean>> personAuth(@Query("realName")String realName, @Query("idCard")String idCard);
    /**
     *  商户认证
     */
    @POST("userAuth/orgAuth")
    Observable<BaseResponseBean<EnterpriseBean>> orgAuth(@Body RequestBody body);

    /**
     * 添加认证
     */
    @POST("userAuth/add")
    Observable<BaseResponseBean<Object>> add(@Body RequestBody body);

    //    getAliAuthCode
    @GET("user/getAliAuthCode")
    Observable<BaseResponseBean<String>> getAliAuthCode();

    /**
     * Sends only a file path string as the filePath query parameter, not the file bytes. This
     * differs from video, which uploads content as multipart parts. The caller must already hold a
     * path the server understands, and it gets back a String payload.
     */
    @GET("userWithdraw/ybUploadFile")
    Observable<BaseResponseBean<String>> ybUploadFile(@Query("filePath") String filePath);

    //    appCallBackAuthCode
    @GET("user/appCallBackAuthCode")
    Observable<BaseResponseBean<Object>> appCallBackAuthCode(@Query("authCode") String authCode);

    //    appBindOpenId
    @GET("user/appBindOpenId")
    Observable<BaseResponseBean<Object>> appBindOpenId(@Query("openId") String openId);

//    checkTxPassword
    @POST("user/checkTxPassword")
    Observable<BaseResponseBean<Object>> checkTxPassword(@Body RequestBody body);

//    modifyTxPassword
    @POST("user/modifyTxPassword")
    Observable<BaseResponseBean<Boolean>> modifyTxPassword(@Body RequestBody body);

//    bindWithDrawAccount
    @POST("userWithdraw/bindWithDrawAccount")
    Observable<BaseResponseBean<Object>> bindWithDrawAccount(@Body RequestBody body);

//    createLogin
    @POST("yiBaoWallet/createLogin")
    Observable<BaseResponseBean<CreateLoginBean>> createLogin(@Body RequestBody body);

//    personAlbum
    @GET("user/userAlbumList")
    Observable<BaseResponseBean<PersonAlbumListBean>> userAlbumList(@Query("userId") int userId,
                                                                    @Query("pageNum") int pageNum,
                                                                    @Query("pageSize") int pageSize);

//    depositRateList
    @GET("product/depositRateList")
    Observable<BaseResponseBean<List<String>>> depositRateList();

//    albumProductList
    @GET("product/albumProductList")
    Observable<BaseResponseBean<MyProductBean>> albumProductList(@Query("albumId") int albumId,
                                                                        @Query("pageNum") int pageNum,
                                                                        @Query("pageSize") int pageSize,
                                                                        @Query("status") int status,
                                                                        @Query("productId") int productId,
                                                                 @Query("isPackAgeSelect") int isPackAgeSelect
                                                                        );
//    buy
    @POST("gas/buy")
    Observable<BaseResponseBean<BuySuccessBean>> buy(@Body RequestBody body);

//    getPresentPrice
    @GET("product/getPresentPrice")
    Observable<BaseResponseBean<Double>> getPresentPrice(@Query("productId") int productId);

//    deposit
    @POST("depositOrder/deposit")
    Observable<BaseResponseBean<TopUpBean>> deposit(@Body RequestBody body);

//    payDeposit
    @GET("product/payDeposit")
    Observable<BaseResponseBean<OrderPayBean>> payDeposit(@Query("strategyId") int strategyId);

//    getDepositStatus
    @GET("product/getDepositStatus")
    Observable<BaseResponseBean<Object>> getDepositStatus(@Query("strategyId") int strategyId);

//    listCanWithdraw
    @POST("userWithdraw/listCanWithdraw")
    Observable<BaseResponseBean<WithdrawalListBean>> listCanWithdraw(@Body RequestBody body);

//    getCanWithdrawAmount
    @POST("userWithdraw/getCanWithdrawAmount")
    Observable<BaseResponseBean<String>> getCanWithdrawAmount(@Body RequestBody body);

//    withdraw
    @POST("userWithdraw/withdraw")
    Observable<BaseResponseBean<Object>> withdraw(@Body RequestBody body);

//    productList
    @POST("user/productList")
    Observable<BaseResponseBean<MineAddBean>> productList(@Body RequestBody body);

//    logout
    @GET("user/logout")
    Observable<BaseResponseBean<Object>> logout();

//    myShopList
    @POST("user/getMyShopList")
    Observable<BaseResponseBean<MineAddBean>> getMyShopList(@Body RequestBody body);

//    mintProductList
    @POST("user/metaProduct/getMetaProductList")
    Observable<BaseResponseBean<MyGoodsBean>> getMetaProductList(@Body RequestBody body);

//    getShopProductDetail
    @GET("shop/getShopProductDetail")
    Observable<BaseResponseBean<GoodsDetailBean>> getShopProductDetail(@Query("id") int id);

//    getMetaProductDetail
    @GET("user/metaProduct/getMetaProductDetail")
    Observable<BaseResponseBean<GoodsDetailBean>> getMetaProductDetail(@Query("id") int id);

//    myMintList
    @POST("user/metaProduct/myMintList")
    Observable<BaseResponseBean<MyCastingBean>> myMintList(@Body RequestBody body);

//    userCompoundMetaProduct
    @POST("user/compound/userCompoundMetaProduct")
    Observable<BaseResponseBean<Object>> userCompoundMetaProduct(@Body RequestBody body);


//  getUserMetaProductCompoundList
    @POST("user/compound/getUserMetaProductCompoundList")
    Observable<BaseResponseBean<MineSyntheticRecordBean>> getUserMetaProductCompoundList(@Body RequestBody body);

//    artistList
    @GET("user/artistList")
    Observable<BaseResponseBean<SearchArtistBean>> artistList(@Query("name") String name,
                                                              @Query("pageNum") int pageNum,
                                                              @Query("pageSize") int pageSize);

//    codeReg
    @GET("order/codeReg")
    Observable<BaseResponseBean<VerifyBean>> codeReg(@Query("t") long t,
                                                     @Query("clientType") String clientType,
                                                     @Query("shopId") String shopId
                                                     );

//    regCode
    @GET("jyVerification/regCode")
    Observable<BaseResponseBean<VerifyBean>> regCode();


//      getBoxLog
    @POST("user/blindBox/getBlindBoxLogList")
    Observable<BaseResponseBean<MineBlindBoxRecordBean>> getBlindBoxLogList(@Body RequestBody body);

//    openBlindBox
    @GET("user/blindBox/openBlindBox")
    Observable<BaseResponseBean<BlindBoxBean>> openBox(@Query("id") int id);

//    airDropList
    @POST("airDrop/getAirDropToMy")
    Observable<BaseResponseBean<AirDropRecordBean>> getAirDropGetList(@Body RequestBody body);

//    getMyAirDropList
    @POST("airDrop/getMyAirDrop")
    Observable<BaseResponseBean<AirDropRecordBean>> getAirDropRecordList(@Body RequestBody body);

//    getAirDropDetail
    @POST("airDrop/getAirDropDetail")
    Observable<BaseResponseBean<AirdropObjBean>> getAirdropDetail(@Body RequestBody body);

//    getAboutUsList
    @GET("contactUs/list")
    Observable<BaseResponseBean<List<MyAboutBean>>> getAboutUsList();

    //    airDrop/addAirDrop
    @POST("airDrop/addAirDrop")
    Observable<BaseResponseBean<Object>> postAirdrop(@Body RequestBody body);

//    getCompoundDetailList
    @GET("user/compound/getCompoundDetailList")
    Observable<BaseResponseBean<List<SyntheticRecordDetailBean>>> getCompoundDetailList(@Query("id") int id);

//    getAppVersion
    @GET("version/getAppVersion")
    Observable<BaseResponseBean<VersionBean>> getAppVersion(@Query("clientType") int clientType, @Query("version") String version);

//    boutiqueRecommendationList
    @GET("product/boutiqueRecommendationList")
    Observable<BaseResponseBean<List<HomeRecommendBean>>> boutiqueRecommendationList();

//    newArrivalList
    @GET("product/newArrivalList")
    Observable<BaseResponseBean<List<HomeNewBean>>> newArrivalList();

//  bannerList
    @GET("banner/bannerList")
    Observable<BaseResponseBean<List<BannerListBean>>> bannerList(@Query("type") int type);

//  logoff
    @GET("user/logoff")
    Observable<BaseResponseBean<Object>> logoff();

//    listPageMaterial
    @POST("compoundActivity/listPageMaterial")
    Observable<BaseResponseBean<SyntheticNeedBean>> listPageMaterial(@Body RequestBody body);

//    bulletin/detail
    @POST("bulletin/detail")
    Observable<BaseResponseBean<HomeAdvBean>> getHomeAdvDetail(@Body RequestBody body);

//    bulletin/list
    @POST("bulletin/list")
    Observable<BaseResponseBean<List<HomeAdvBean>>> getHomeAdvlist(@Body RequestBody body);

//    compoundProductList
    @GET("user/compound/getCompoundProductList")
    Observable<BaseResponseBean<List<SyntheticAppointListBean>>> getCompoundProductList(@Query("compoundActivityId") int id);

//    getPayWaySwitch
    @GET("sysConfig/getPayWaySwitch")
    Observable<BaseResponseBean<PayWaySwitichBean>> getPayWaySwitch();

//    listChainRecord
    @POST("hsp/listChainRecord")
    Observable<BaseResponseBean<ChainRecordBean>> listChainRecord(@Body RequestBody body);

//    focuseUser
    @GET("user/focuseUser")
    Observable<BaseResponseBean<Object>> focuseUser(@Query("userId") int userId);

//    focus
    @POST("thematicActivity/focus")
    Observable<BaseResponseBean<Object>> focus(@Body RequestBody body);

//    focusList
    @GET("user/focusList")
    Observable<BaseResponseBean<FocusFansBean>> focusList(@Query("type") int type,
                                                          @Query("pageNum") int pageNum,
                                                          @Query("pageSize")  int pageSize);

//    getADVPage
    @POST("bulletin/page")
    Observable<BaseResponseBean<AdvListBean>> getAdvPage(@Body RequestBody body);

//    getOrderInfo
    @POST("order/orderInfo")
    Observable<BaseResponseBean<OrderBuyDetailsBean>> orderInfo(@Body RequestBody body);

//    getBuyWhitelist
    @POST("user/buyWhitelist/getBuyWhitelist")
    Observable<BaseResponseBean<RightsListBean>> getBuyWhitelist(@Body RequestBody body);

//  二级市场是否开启
    @GET("sysConfig/getSecondaryMarketSwitch")
    Observable<BaseResponseBean<Boolean>> getSecondaryMarketSwitch();

//  getShopCoverList
    @POST("shop/getShopCoverList")
    Observable<BaseResponseBean<MarketBean>> getShopCoverList(@Body RequestBody body);

//  getShopList
    @POST("shop/getShopList")
    Observable<BaseResponseBean<ShopBean>> getShopList(@Body RequestBody body);

//  getRandomToken
    @GET("user/getAppRandomToken")
    Observable<BaseResponseBean<String>> getRandomToken();

//    queryWalletFlow
    @POST("userWallet/queryWalletFlowPage")
    Observable<BaseResponseBean<WalletBean>> queryWalletFlowPage(@Body RequestBody body);

}
