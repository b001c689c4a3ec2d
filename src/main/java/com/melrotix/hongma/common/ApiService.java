/*
 * Declares the server calls for Retrofit. Each method maps to one HTTP request and returns an
 * RxJava Observable, and with Retrofit's RxJava adapter the request runs only when that Observable
 * is subscribed. Most responses decode into BaseResponse<T>; some decode straight into their own
 * bean, such as BaseBean, OpenHtmlBean, SellerInfo and the list beans, and two return the raw
 * ResponseBody. Bodies come in three forms: the shared ApiRequestParam, an okhttp RequestBody the
 * caller builds, or a dedicated body type. The auth calls and the version calls take no header
 * map, so they work before a token exists.
 */
package com.melrotix.hongma.common;

import com.melrotix.hongma.entity.AccessToken;
import com.melrotix.hongma.entity.Address;
import com.melrotix.hongma.entity.AddressBean;
import com.melrotix.hongma.entity.AppVersion;
import com.melrotix.hongma.entity.Award;
import com.melrotix.hongma.entity.BaseBean;
import com.melrotix.hongma.entity.CategoryGoodsInfo;
import com.melrotix.hongma.entity.ChargeListBean;
import com.melrotix.hongma.entity.Comment;
import com.melrotix.hongma.entity.CommentList;
import com.melrotix.hongma.entity.CommentVideo;
import com.melrotix.hongma.entity.Complaint;
import com.melrotix.hongma.entity.ComplaintableStore;
import com.melrotix.hongma.entity.Consume;
import com.melrotix.hongma.entity.ConsumeTotal;
import com.melrotix.hongma.entity.ConsumedStore;
import com.melrotix.hongma.entity.DataBean;
import com.melrotix.hongma.entity.Duihuan;
import com.melrotix.hongma.entity.Exchange;
import com.melrotix.hongma.entity.Favorite;
import com.melrotix.hongma.entity.Good;
import com.melrotix.hongma.entity.GoodType;
import com.melrotix.hongma.entity.GoodsCategory;
import com.melrotix.hongma.entity.GoodsInfo;
import com.melrotix.hongma.entity.GoodsList;
import com.melrotix.hongma.entity.Help;
import com.melrotix.hongma.entity.HomeBanner;
import com.melrotix.hongma.entity.Industry;
import com.melrotix.hongma.entity.Integral;
import com.melrotix.hongma.entity.IntegralConfigListBean;
import com.melrotix.hongma.entity.IntegralJbOrder;
import com.melrotix.hongma.entity.LiveRoomList;
import com.melrotix.hongma.entity.Member;
import com.melrotix.hongma.entity.MySeller;
import com.melrotix.hongma.entity.NearStore;
import com.melrotix.hongma.entity.NearStoreHd;
import com.melrotix.hongma.entity.OpenHtmlBean;
import com.melrotix.hongma.entity.OrderDetail;
import com.melrotix.hongma.entity.OrderList;
import com.melrotix.hongma.entity.OrderStatisticsBean;
import com.melrotix.hongma.entity.Pay;
import com.melrotix.hongma.entity.PayIntegral;
import com.melrotix.hongma.entity.PreProductBody;
import com.melrotix.hongma.entity.PreProductOrderBean;
import com.melrotix.hongma.entity.QinuToken;
import com.melrotix.hongma.entity.QueueList;
import com.melrotix.hongma.entity.QueueTotal;
import com.melrotix.hongma.entity.RecommendCode;
import com.melrotix.hongma.entity.Region;
import com.melrotix.hongma.entity.RegionListBean;
import com.melrotix.hongma.entity.RoomInfoRequest;
import com.melrotix.hongma.entity.SellerChargeBean;
import com.melrotix.hongma.entity.SellerInfo;
import com.melrotix.hongma.entity.SellerInfoDetail;
import com.melrotix.hongma.entity.ShareSeller;
import com.melrotix.hongma.entity.ShareUser;
import com.melrotix.hongma.entity.ShortVideoList;
import com.melrotix.hongma.entity.StartRoom;
import com.melrotix.hongma.entity.StartRoomBody;
import com.melrotix.hongma.entity.Statistics;
import com.melrotix.hongma.entity.StopRoom;
import com.melrotix.hongma.entity.StoreActivityCloseBean;
import com.melrotix.hongma.entity.StoreActivityCouponListBean;
import com.melrotix.hongma.entity.StoreActivityEditBean;
import com.melrotix.hongma.entity.StoreActivityIntegralListBean;
import com.melrotix.hongma.entity.StoreActivityListBean;
import com.melrotix.hongma.entity.StoreAppPay;
import com.melrotix.hongma.entity.StoreDecript;
import com.melrotix.hongma.entity.UpLoadVideoBody;
import com.melrotix.hongma.entity.UserIncome;
import com.melrotix.hongma.entity.UserInfo;
import com.melrotix.hongma.entity.VideoList;
import com.melrotix.hongma.entity.WalletListBean;
import com.melrotix.hongma.entity.WatchAward;
import com.melrotix.hongma.entity.WithDraw;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The server's calls. Paths are relative to the configured base URL (which ends in "/"): reads are
 * GET with query or path values, writes are POST with a JSON body. The map argument is the
 * {@code token} header ({@code <tokenType>+<accessToken>}).
 */
public interface ApiService {

    // account: auth
    @POST("auth/login")
    Observable<BaseResponse<AccessToken>> login(@Body ApiRequestParam param);

    /**
     * This call shares the ApiRequestParam body type with login. Its data is typed Object, so Gson
     * decodes that field into generic maps, lists, strings or doubles rather than a bean.
     */
    @POST("auth/register")
    Observable<BaseResponse<Object>> register(@Body ApiRequestParam param);

    /**
     * Like login and register, this call sends no token header.
     */
    @POST("auth/sms-code")
    Observable<BaseResponse<Object>> getSmsCode(@Body ApiRequestParam param);

    /**
     * This call also sends no token header, so it can be used while logged out.
     */
    @POST("auth/password/reset")
    Observable<BaseResponse<Object>> resetPassword(@Body ApiRequestParam param);

    // account: profile, income, withdraw, share code, help
    @GET("user/info")
    Observable<BaseResponse<UserInfo>> requestUserInfo(@HeaderMap Map<String, String> headers);

    /**
     * This is the first authenticated write. The header map carries the token, and the body is the
     * shared param object with only the profile fields the caller set.
     */
    @POST("user/info/update")
    Observable<BaseResponse<Object>> requestUpdateUser(@HeaderMap Map<String, String> headers, @Body ApiRequestParam param);

    @GET("user/statistics")
    Observable<BaseResponse<Statistics>> userTotal(@HeaderMap Map<String, String> headers);

    /**
     * The data is declared as String, so a numeric JSON value arrives as its text. Any arithmetic
     * needs parsing by the caller.
     */
    @GET("user/income")
    Observable<BaseResponse<String>> requestUserIncome(@HeaderMap Map<String, String> headers);

    @GET("user/income/total")
    Observable<BaseResponse<String>> requestTotalIncome(@HeaderMap Map<String, String> headers);

    @GET("user/amount")
    Observable<BaseResponse<String>> requestUserAmount(@HeaderMap Map<String, String> headers);

    @GET("user/amount/pending")
    Observable<BaseResponse<String>> requestUserMayAmount(@HeaderMap Map<String, String> headers);

    /**
     * There are no paging parameters here: the whole record list comes back in one response.
     */
    @GET("user/income/records")
    Observable<BaseResponse<List<UserIncome>>> requestUserIncomeList(@HeaderMap Map<String, String> headers);

    @GET("user/income/records/settled")
    Observable<BaseResponse<List<UserIncome>>> requestUserYetList(@HeaderMap Map<String, String> headers);

    @GET("user/income/records/pending")
    Observable<BaseResponse<List<UserIncome>>> requestUserMayList(@HeaderMap Map<String, String> headers);

    /**
     * The balance is returned as a String, like the other amount calls above.
     */
    @GET("user/withdraw/balance")
    Observable<BaseResponse<String>> requestWithDrawMoney(@HeaderMap Map<String, String> headers);

    /**
     * This call returns a plain BaseBean rather than BaseResponse. Its body is a raw RequestBody,
     * so the caller is responsible for its media type and JSON encoding.
     */
    @POST("user/withdraw/account")
    Observable<BaseBean> requestWithDrawSave(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @GET("user/share-code")
    Observable<BaseResponse<RecommendCode>> requestUserShareCode(@HeaderMap Map<String, String> headers);

    /**
     * This call uses the same pattern as the withdraw account save: a caller-built RequestBody in,
     * and a BaseBean out.
     */
    @POST("user/share-code/bind")
    Observable<BaseBean> bindingShareCode(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * The whole list is returned without paging.
     */
    @GET("user/consumed-stores")
    Observable<BaseResponse<List<ConsumedStore>>> requestConsumedStore(@HeaderMap Map<String, String> headers);

    @GET("help/list")
    Observable<BaseResponse<List<Help>>> requestAllHelps(@HeaderMap Map<String, String> headers);

    // version update
    @GET("app/version")
    Observable<BaseResponse<AppVersion>> requestAppUpdate();

    @Streaming
    @GET
    Observable<ResponseBody> down(@Url String url);

    // open H5 url
    @GET("h5/url")
    Observable<OpenHtmlBean> getOpenHtml(@HeaderMap Map<String, String> headers, @Query("key") String key);

    /**
     * This call decodes into OpenHtmlBean directly, with no BaseResponse wrapper.
     */
    @GET("h5/protocol")
    Observable<OpenHtmlBean> getProtocol(@HeaderMap Map<String, String> headers);

    /**
     * The int is substituted into the path, so pageCode 3 requests h5/embed/3.
     */
    @GET("h5/embed/{pageCode}")
    Observable<BaseResponse<String>> embedH5App(@HeaderMap Map<String, String> headers, @Path("pageCode") int pageCode);

    // recommend
    @GET("recommend/users")
    Observable<BaseResponse<List<ShareUser>>> requestShareUserList(@HeaderMap Map<String, String> headers, @Query("current") int current, @Query("size") int size);

    /**
     * Paged read: current 1 with size 10 produces ?current=1&size=10. The query keys are sent in
     * declaration order.
     */
    @GET("recommend/sellers")
    Observable<BaseResponse<List<ShareSeller>>> requestShareSellerList(@HeaderMap Map<String, String> headers, @Query("current") int current, @Query("size") int size);

    @GET("recommend/seller-charges")
    Observable<SellerChargeBean> requestSellerChargeList(@HeaderMap Map<String, String> headers, @Query("current") int current, @Query("size") int size, @Query("walletType") Integer walletType);

    // address and region pickers
    @GET("region/picker/provinces")
    Observable<BaseResponse<List<AddressBean>>> requestAddressSelect(@HeaderMap Map<String, String> headers, @Query("parentId") int parentId);

    /**
     * Here parentId is a path segment, while the provinces call above sends it as a query value.
     */
    @GET("region/picker/children/{parentId}")
    Observable<BaseResponse<List<AddressBean>>> requestAddressSelectCity(@HeaderMap Map<String, String> headers, @Path("parentId") int parentId);

    /**
     * This call uses the same path pattern as the picker children call but decodes into Region
     * instead of AddressBean.
     */
    @GET("region/children/{parentId}")
    Observable<BaseResponse<List<Region>>> requestRegion(@HeaderMap Map<String, String> headers, @Path("parentId") int parentId);

    /**
     * The response is wrapped in RegionListBean rather than BaseResponse, so callers unpack it
     * differently.
     */
    @GET("region/all")
    Observable<RegionListBean> getRegionAll(@HeaderMap Map<String, String> headers);

    @GET("address/list")
    Observable<BaseResponse<List<Address>>> requestAddressList(@HeaderMap Map<String, String> headers);

    /**
     * The int id becomes the last path segment, so 12 requests address/detail/12.
     */
    @GET("address/detail/{addressId}")
    Observable<BaseResponse<Address>> requestAddressById(@HeaderMap Map<String, String> headers, @Path("addressId") int addressId);

    /**
     * The add, update and delete address calls all take caller-built RequestBody bodies, not
     * ApiRequestParam.
     */
    @POST("address/add")
    Observable<BaseResponse<Object>> requestUploadAddress(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("address/update")
    Observable<BaseResponse<Object>> requestEdiAddress(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("address/delete")
    Observable<BaseResponse<Object>> requestDeleteAddress(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * The data is typed Object, so the fee comes back as whatever generic value Gson produced.
     */
    @GET("address/delivery-fee/{addressId}")
    Observable<BaseResponse<Object>> requestHandlingFee(@HeaderMap Map<String, String> headers, @Path("addressId") int addressId);

    // goods
    @GET("goods/list")
    Observable<BaseResponse<GoodsList>> getGoodsList(@HeaderMap Map<String, String> headers, @Query("current") int current, @Query("size") int size, @Query("type") String type);

    @GET("goods/detail/{goodsId}")
    Observable<BaseResponse<GoodsInfo>> getGoodsInfo(@HeaderMap Map<String, String> headers, @Path("goodsId") int goodsId);

    /**
     * The query order in the URL follows the parameter order here: current, goodsId, then size.
     */
    @GET("goods/comments")
    Observable<BaseResponse<Comment>> requestComment(@HeaderMap Map<String, String> headers, @Query("current") int current, @Query("goodsId") int goodsId, @Query("size") int size);

    @GET("goods/categories")
    Observable<BaseResponse<List<GoodsCategory>>> requestGoodsCategory(@HeaderMap Map<String, String> headers);

    /**
     * Each map entry becomes one query parameter, with its value converted through toString.
     * Retrofit rejects a null key or null value in the map with an exception, so unset filters
     * must be left out of the map.
     */
    @GET("goods/category-goods")
    Observable<BaseResponse<CategoryGoodsInfo>> requestCategoryGoodsDetail(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> query);

    /**
     * position is a String, and a null value drops the parameter from the URL.
     */
    @GET("banner/list")
    Observable<BaseResponse<List<HomeBanner>>> requestHomeBanner(@HeaderMap Map<String, String> headers, @Query("position") String position);

    // orders
    @GET("order/list")
    Observable<BaseResponse<OrderList>> requestOrderList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> query);

    /**
     * A null orderStatus leaves that parameter out, while current and size, being ints, are always
     * sent.
     */
    @GET("order/all")
    Observable<BaseResponse<OrderList>> requestAllOrders(@HeaderMap Map<String, String> headers, @Query("current") int current, @Query("orderStatus") String orderStatus, @Query("size") int size);

    /**
     * Retrofit URL-encodes the orderNo string before it is placed in the path.
     */
    @GET("order/detail/{orderNo}")
    Observable<BaseResponse<OrderDetail>> requestOrderDetail(@HeaderMap Map<String, String> headers, @Path("orderNo") String orderNo);

    /**
     * The data arrives as a String rather than a structured bean.
     */
    @GET("order/logistics/{orderNo}")
    Observable<BaseResponse<String>> requestLogistics(@HeaderMap Map<String, String> headers, @Path("orderNo") String orderNo);

    /**
     * This call decodes into OrderStatisticsBean directly, without BaseResponse.
     */
    @GET("order/statistics")
    Observable<OrderStatisticsBean> getOrderStatistics(@HeaderMap Map<String, String> headers);

    /**
     * Delete, confirm-receipt and comment all send the shared ApiRequestParam with the order
     * fields the caller set.
     */
    @POST("order/delete")
    Observable<BaseResponse<Object>> requestDeleteOrder(@HeaderMap Map<String, String> headers, @Body ApiRequestParam param);

    @POST("order/confirm-receipt")
    Observable<BaseResponse<Object>> requestConfirmRecevingGoods(@HeaderMap Map<String, String> headers, @Body ApiRequestParam param);

    /**
     * The per-item comments travel in the param's orderComponentList as OrderDetailComment
     * entries.
     */
    @POST("order/comment")
    Observable<BaseResponse<Object>> requestPostComment(@HeaderMap Map<String, String> headers, @Body ApiRequestParam param);

    /**
     * This call uses its own PreProductBody type instead of the shared param.
     */
    @POST("order/pre-order")
    Observable<BaseResponse<PreProductOrderBean>> requestPreProductOrder(@HeaderMap Map<String, String> headers, @Body PreProductBody body);

    /**
     * The body is a caller-built RequestBody, while the response carries a Duihuan bean.
     */
    @POST("order/exchange")
    Observable<BaseResponse<Duihuan>> requestDuihuan(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    // pay
    @POST("pay/order")
    Observable<BaseResponse<StoreAppPay>> requestPayOrderFee(@HeaderMap Map<String, String> headers, @Body ApiRequestParam param);

    /**
     * Both pay calls return a StoreAppPay bean and differ only in path and in the param fields the
     * caller sets.
     */
    @POST("pay/store")
    Observable<BaseResponse<StoreAppPay>> requestStorePay(@HeaderMap Map<String, String> headers, @Body ApiRequestParam param);

    // store (merchant), complaints
    @GET("store/mine")
    Observable<BaseResponse<List<MySeller>>> requestMySeller(@HeaderMap Map<String, String> headers);

    /**
     * This call decodes straight into SellerInfo, whereas the info call below wraps
     * SellerInfoDetail in BaseResponse.
     */
    @GET("store/detail/{sellerId}")
    Observable<SellerInfo> requestSellerDetail(@HeaderMap Map<String, String> headers, @Path("sellerId") int sellerId);

    @GET("store/info/{sellerId}")
    Observable<BaseResponse<SellerInfoDetail>> requestSellerInfoDetail(@HeaderMap Map<String, String> headers, @Path("sellerId") int sellerId);

    /**
     * The store application goes through the shared ApiRequestParam, which has seller fields such
     * as sellerName, sellerLogo and sellerCategory.
     */
    @POST("store/apply")
    Observable<BaseResponse<Object>> requestUploadStore(@HeaderMap Map<String, String> headers, @Body ApiRequestParam param);

    @GET("store/industries")
    Observable<BaseResponse<List<Industry>>> requestIndustry(@HeaderMap Map<String, String> headers);

    /**
     * The head-store, let-percent and pay-max calls each post one store setting through the shared
     * param.
     */
    @POST("store/head-store")
    Observable<BaseResponse<Object>> requestUpdateHead(@HeaderMap Map<String, String> headers, @Body ApiRequestParam param);

    @POST("store/let-percent")
    Observable<BaseResponse<Object>> requestUpdateLetPercent(@HeaderMap Map<String, String> headers, @Body ApiRequestParam param);

    @POST("store/pay-max")
    Observable<BaseResponse<Object>> requestUpdatePayMax(@HeaderMap Map<String, String> headers, @Body ApiRequestParam param);

    @GET("store/qrcode/{sellerId}")
    Observable<ResponseBody> requestQRCode(@HeaderMap Map<String, String> headers, @Path("sellerId") int sellerId);

    /**
     * The code string is sent as a query value and is URL-encoded by Retrofit.
     */
    @GET("store/decrypt")
    Observable<BaseResponse<StoreDecript>> requestStoreDecrypt(@HeaderMap Map<String, String> headers, @Query("code") String code);

    /**
     * sellerId is a String query value here, while several other store calls take it as an int
     * path segment.
     */
    @GET("store/members")
    Observable<BaseResponse<Member>> requestMembers(@HeaderMap Map<String, String> headers, @Query("current") int current, @Query("sellerId") String sellerId, @Query("size") int size);

    /**
     * Both ids fill path segments in order, so seller 5 and user 9 request
     * store/members/5/9/consume-total.
     */
    @GET("store/members/{sellerId}/{userId}/consume-total")
    Observable<BaseResponse<ConsumeTotal>> requestConsumeTotal(@HeaderMap Map<String, String> headers, @Path("sellerId") int sellerId, @Path("userId") int userId);

    /**
     * The receipts list and its total take the same kind of query map, so one map can be built for
     * both calls.
     */
    @GET("store/receipts")
    Observable<BaseResponse<Pay>> requestPayList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> query);

    @GET("store/receipts/total")
    Observable<BaseResponse<Object>> requestShoukuanTotal(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> query);

    /**
     * The withdrawals list and its total follow the same list-plus-total pattern as the receipts
     * calls.
     */
    @GET("store/withdrawals")
    Observable<BaseResponse<WithDraw>> requestWithDrawList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> query);

    @GET("store/withdrawals/total")
    Observable<BaseResponse<Object>> requestWithdrawTotal(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> query);

    /**
     * The queue list takes a free-form query map, while its stats call takes only the seller id in
     * the path.
     */
    @GET("store/queue")
    Observable<BaseResponse<QueueList>> requestQueueList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> query);

    @GET("store/queue/stats/{sellerId}")
    Observable<BaseResponse<QueueTotal>> requestQueueDetail(@HeaderMap Map<String, String> headers, @Path("sellerId") int sellerId);

    @POST("store/queue/kick")
    Observable<BaseResponse<Object>> requestKickQueueIds(@HeaderMap Map<String, String> headers, @Body ApiRequestParam param);

    /**
     * The data is typed Integer, so a missing data field decodes to null rather than 0.
     */
    @POST("store/queue/award")
    Observable<BaseResponse<Integer>> requestQueueAward(@HeaderMap Map<String, String> headers, @Body ApiRequestParam param);

    /**
     * The activity text arrives as a String.
     */
    @GET("store/activity-text/{sellerId}")
    Observable<BaseResponse<String>> requestActivity(@HeaderMap Map<String, String> headers, @Path("sellerId") int sellerId);

    /**
     * The charges, wallet and activities lists decode into their own list beans and take sellerId
     * as a String query value.
     */
    @GET("store/charges")
    Observable<ChargeListBean> getChargeList(@HeaderMap Map<String, String> headers, @Query("sellerId") String sellerId, @Query("current") int current, @Query("size") int size);

    @GET("store/wallet")
    Observable<WalletListBean> getWalletList(@HeaderMap Map<String, String> headers, @Query("sellerId") String sellerId, @Query("current") int current, @Query("size") int size, @Query("walletType") int walletType);

    @GET("store/activities")
    Observable<StoreActivityListBean> getActivityList(@HeaderMap Map<String, String> headers, @Query("sellerId") String sellerId, @Query("current") int current, @Query("size") int size);

    /**
     * The activity id is a String path segment, and this is the same for the coupon-members and
     * edit-url calls.
     */
    @GET("store/activities/{activityId}/integral-members")
    Observable<StoreActivityIntegralListBean> getActivityIntegralMemberList(@HeaderMap Map<String, String> headers, @Path("activityId") String activityId);

    @GET("store/activities/{activityId}/coupon-members")
    Observable<StoreActivityCouponListBean> getActivityCouponMemberList(@HeaderMap Map<String, String> headers, @Path("activityId") String activityId);

    @GET("store/activities/{activityId}/edit-url")
    Observable<StoreActivityEditBean> getActivityEditUrl(@HeaderMap Map<String, String> headers, @Path("activityId") String activityId);

    /**
     * This call asks for the add-activity address by seller, with no activity id, since none
     * exists yet.
     */
    @GET("store/activities/add-url")
    Observable<StoreActivityEditBean> getActivityAddUrl(@HeaderMap Map<String, String> headers, @Query("sellerId") String sellerId);

    /**
     * Although named get, this is a POST with a caller-built RequestBody, and it decodes into
     * StoreActivityCloseBean.
     */
    @POST("store/activities/close")
    Observable<StoreActivityCloseBean> getActivityClose(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * The nearby search is driven entirely by the query map, with the same null-value restriction
     * as the other map calls.
     */
    @GET("store/nearby")
    Observable<BaseResponse<NearStore>> requestNearStore(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> query);

    /**
     * The promotions are looked up by an int seller id in the path.
     */
    @GET("store/promotions/{sellerId}")
    Observable<BaseResponse<NearStoreHd>> requestNearStoreHd(@HeaderMap Map<String, String> headers, @Path("sellerId") int sellerId);

    /**
     * The complaint stores and complaint list calls take only the token header.
     */
    @GET("complaint/stores")
    Observable<BaseResponse<List<ComplaintableStore>>> requestComplaint(@HeaderMap Map<String, String> headers);

    @GET("complaint/list")
    Observable<BaseResponse<List<Complaint>>> requestAllComplaints(@HeaderMap Map<String, String> headers);

    /**
     * A new complaint is sent through the shared ApiRequestParam.
     */
    @POST("complaint/add")
    Observable<BaseResponse<Object>> requestDeployComplaint(@HeaderMap Map<String, String> headers, @Body ApiRequestParam param);

    // wealth: integral, coin, JD beans
    @GET("wealth/integral/records")
    Observable<BaseResponse<Integral>> requestMoney(@HeaderMap Map<String, String> headers, @Query("current") int current, @Query("size") int size);

    /**
     * changeId is a String, and passing null omits it from the query.
     */
    @GET("wealth/exchanges")
    Observable<BaseResponse<Exchange>> requestExchangeList(@HeaderMap Map<String, String> headers, @Query("current") int current, @Query("changeId") String changeId, @Query("size") int size);

    /**
     * All of the caller's orders come back as one unpaged list.
     */
    @GET("wealth/jb-orders")
    Observable<BaseResponse<List<IntegralJbOrder>>> requestIntegralJbOrder(@HeaderMap Map<String, String> headers);

    /**
     * The conversion uses the shared param, and its data is typed Object.
     */
    @POST("wealth/jb-orders/convert")
    Observable<BaseResponse<Object>> requestConvertJb(@HeaderMap Map<String, String> headers, @Body ApiRequestParam param);

    /**
     * Paged read using the same current and size convention as the other lists.
     */
    @GET("wealth/consume-records")
    Observable<BaseResponse<Consume>> requestConsumeRecords(@HeaderMap Map<String, String> headers, @Query("current") int current, @Query("size") int size);

    /**
     * The integral and coin transfers have identical signatures and differ only in path. Both take
     * a caller-built RequestBody and return DataBean.
     */
    @POST("wealth/integral/transfer")
    Observable<BaseResponse<DataBean>> requestSendIntegral(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("wealth/coin/transfer")
    Observable<BaseResponse<DataBean>> requestSendIntegral2(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * The integral and coin recharges mirror each other, each returning PayIntegral.
     */
    @POST("wealth/integral/recharge")
    Observable<BaseResponse<PayIntegral>> requestPayIntegral(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    @POST("wealth/coin/recharge")
    Observable<BaseResponse<PayIntegral>> requestPayIntegral2(@HeaderMap Map<String, String> headers, @Body RequestBody body);

    /**
     * The recharge options decode directly into IntegralConfigListBean, and this is the same for
     * the coin variant below.
     */
    @GET("wealth/integral/recharge-options")
    Observable<IntegralConfigListBean> getIntegralConfigList(@HeaderMap Map<String, String> headers);

    @GET("wealth/coin/recharge-options")
    Observable<IntegralConfigListBean> getIntegral1ConfigList(@HeaderMap Map<String, String> headers);

    // awards
    @GET("award/awardable")
    Observable<BaseResponse<Award>> requestAwardable(@HeaderMap Map<String, String> headers, @Query("current") int current, @Query("size") int size);

    /**
     * The awardable, pending and awarded lists share the Award type and the current and size
     * paging.
     */
    @GET("award/pending")
    Observable<BaseResponse<Award>> requestWaitWard(@HeaderMap Map<String, String> headers, @Query("current") int current, @Query("size") int size);

    @GET("award/awarded")
    Observable<BaseResponse<Award>> requestAwarded(@HeaderMap Map<String, String> headers, @Query("current") int current, @Query("size") int size);

    /**
     * The video-complete award posts the shared ApiRequestParam, whereas the video watch award
     * below uses WatchAward.
     */
    @POST("award/video-complete")
    Observable<BaseResponse<Object>> requestVideoAward(@HeaderMap Map<String, String> headers, @Body ApiRequestParam param);

    // short video
    @GET("video/recommend")
    Observable<BaseResponse<List<ShortVideoList>>> requestGetVideoList(@HeaderMap Map<String, String> headers);

    /**
     * Paged video list, wrapped in a VideoList bean.
     */
    @GET("video/list")
    Observable<BaseResponse<VideoList>> getVideoList(@HeaderMap Map<String, String> headers, @Query("current") int current, @Query("size") int size);

    /**
     * current and size are Strings here rather than ints. Retrofit sends both forms as the same
     * text, so "1" and 1 produce the same URL.
     */
    @GET("video/comments/{videoId}")
    Observable<BaseResponse<CommentList>> getCommentList(@HeaderMap Map<String, String> headers, @Path("videoId") String videoId, @Query("current") String current, @Query("size") String size);

    /**
     * Each comment is posted as its own CommentVideo body.
     */
    @POST("video/comment")
    Observable<BaseResponse<Object>> comment(@HeaderMap Map<String, String> headers, @Body CommentVideo body);

    /**
     * Like, unlike and watch-award all send the same WatchAward body type.
     */
    @POST("video/like")
    Observable<BaseResponse<Object>> like(@HeaderMap Map<String, String> headers, @Body WatchAward body);

    @POST("video/unlike")
    Observable<BaseResponse<Object>> unlike(@HeaderMap Map<String, String> headers, @Body WatchAward body);

    @POST("video/watch-award")
    Observable<BaseResponse<Object>> watchAward(@HeaderMap Map<String, String> headers, @Body WatchAward body);

    /**
     * The video upload posts an UpLoadVideoBody, and its data is typed Object.
     */
    @POST("video/upload")
    Observable<BaseResponse<Object>> requestUploadVideo(@HeaderMap Map<String, String> headers, @Body UpLoadVideoBody body);

    // live
    @GET("live/apply")
    Observable<BaseResponse<ApiRoomApplyParam>> getApplyInfo(@HeaderMap Map<String, String> headers);

    /**
     * This call posts the same ApiRoomApplyParam type that getApplyInfo returns.
     */
    @POST("live/apply")
    Observable<BaseResponse<Object>> roomApply(@HeaderMap Map<String, String> headers, @Body ApiRoomApplyParam param);

    /**
     * The room id is a String path segment and is URL-encoded by Retrofit.
     */
    @GET("live/rooms/{roomId}")
    Observable<BaseResponse<RoomInfoRequest>> roomInfo(@HeaderMap Map<String, String> headers, @Path("roomId") String roomId);

    /**
     * Start and stop each have their own body type, StartRoomBody and StopRoom.
     */
    @POST("live/rooms/start")
    Observable<BaseResponse<StartRoom>> requestStartRoom(@HeaderMap Map<String, String> headers, @Body StartRoomBody body);

    @POST("live/rooms/stop")
    Observable<BaseResponse<Object>> requestStopRoom(@HeaderMap Map<String, String> headers, @Body StopRoom body);

    /**
     * The room list is filtered through a query map of Object values.
     */
    @GET("live/rooms")
    Observable<BaseResponse<LiveRoomList>> requestGetRoomList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> query);

    /**
     * The data is typed Object, so its shape is left to Gson's generic decoding.
     */
    @GET("live/sign")
    Observable<BaseResponse<Object>> requestGetSin(@HeaderMap Map<String, String> headers);

    /**
     * The whole list of goods types is returned unpaged.
     */
    @GET("live/goods-types")
    Observable<BaseResponse<List<GoodType>>> requestGetGoodTypes(@HeaderMap Map<String, String> headers);

    /**
     * Unlike the other map calls, this query map is typed String to String, so values must already
     * be strings.
     */
    @GET("live/goods")
    Observable<BaseResponse<Good>> requestGetGoodList(@HeaderMap Map<String, String> headers, @QueryMap Map<String, String> query);

    /**
     * The favorite is posted as its own Favorite body.
     */
    @POST("live/favorite")
    Observable<BaseResponse<Object>> requestFavorite(@HeaderMap Map<String, String> headers, @Body Favorite body);

    // upload token
    @GET("upload/qiniu-token")
    Observable<BaseResponse<QinuToken>> requestQinuToken(@HeaderMap Map<String, String> headers);
}
