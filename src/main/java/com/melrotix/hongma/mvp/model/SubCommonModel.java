/*
 * Serves SubCommonContract with order, address, consumption, member, payment, withdrawal, queue,
 * integral, seller, H5 and goods-category requests, each a thin pass-through to the inherited
 * apiService. Most methods send MyTokenUtils.GetTokenHeader(). requestPreProductOrderInfo,
 * getIntegralConfigList, requestUserShareCode and getIntegral1ConfigList instead build a "token"
 * map from MySPUtils as tokenType + "+" + token, and requestSmsCode sends no token. Results are
 * composed through RxSchedulerTransformer, except in requestStoreDetail, requestQRCode and the two
 * integral-config lists, which return ApiService's Observable untouched. No state is kept between
 * calls.
 */
package com.melrotix.hongma.mvp.model;

import com.melrotix.hongma.common.ApiRequestParam;
import com.melrotix.hongma.common.ApiService;
import com.melrotix.hongma.common.BaseResponse;
import com.melrotix.hongma.common.rx.RxSchedulerTransformer;
import com.melrotix.hongma.common.utils.MySPUtils;
import com.melrotix.hongma.common.utils.MyTokenUtils;
import com.melrotix.hongma.entity.Address;
import com.melrotix.hongma.entity.CategoryGoodsInfo;
import com.melrotix.hongma.entity.Consume;
import com.melrotix.hongma.entity.ConsumeTotal;
import com.melrotix.hongma.entity.DataBean;
import com.melrotix.hongma.entity.Duihuan;
import com.melrotix.hongma.entity.GoodsCategory;
import com.melrotix.hongma.entity.IntegralConfigListBean;
import com.melrotix.hongma.entity.Member;
import com.melrotix.hongma.entity.Pay;
import com.melrotix.hongma.entity.PayIntegral;
import com.melrotix.hongma.entity.PreProductBody;
import com.melrotix.hongma.entity.PreProductOrderBean;
import com.melrotix.hongma.entity.QueueList;
import com.melrotix.hongma.entity.QueueTotal;
import com.melrotix.hongma.entity.RecommendCode;
import com.melrotix.hongma.entity.SellerInfo;
import com.melrotix.hongma.entity.SellerInfoDetail;
import com.melrotix.hongma.entity.StoreAppPay;
import com.melrotix.hongma.entity.StoreDecript;
import com.melrotix.hongma.entity.WithDraw;
import com.melrotix.hongma.mvp.contract.SubCommonContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class SubCommonModel extends BaseModel implements SubCommonContract.ISubCommonModel {

    /**
     * The injected ApiService goes to BaseModel; every method reaches it through the inherited
     * apiService field.
     */
    @Inject
    public SubCommonModel(ApiService apiService) {
        super(apiService);
    }

    @Override
    public Observable<BaseResponse<PreProductOrderBean>> requestPreProductOrderInfo(PreProductBody preProductBody) {
        // A new map per call reads the token when the method runs. Type "Bearer" with token "abc"
        // yields "Bearer+abc", and a null part turns into the text "null".
        HashMap<String,String> hashMap=new HashMap<>();
        hashMap.put("token", MySPUtils.getTokenType()+"+"+MySPUtils.getToken());
        return apiService.requestPreProductOrder(hashMap,preProductBody)
                .compose(new RxSchedulerTransformer<BaseResponse<PreProductOrderBean>>());
    }

    /**
     * The caller builds the RequestBody and it is forwarded untouched. The raw BaseResponse type
     * carries no typed payload, as in requestEdiAddress and requestDeleteAddress.
     */
    @Override
    public Observable<BaseResponse> requestUploadAddress(RequestBody requestBody) {
        return apiService.requestUploadAddress(MyTokenUtils.GetTokenHeader(),requestBody)
                .compose(new RxSchedulerTransformer<BaseResponse>());
    }

    @Override
    public Observable<BaseResponse> requestEdiAddress(RequestBody requestBody) {
        return apiService.requestEdiAddress(MyTokenUtils.GetTokenHeader(),requestBody)
                .compose(new RxSchedulerTransformer<BaseResponse>());
    }

    @Override
    public Observable<BaseResponse<List<Address>>> requestAddressList() {
        return apiService.requestAddressList(MyTokenUtils.GetTokenHeader())
                .compose(new RxSchedulerTransformer<BaseResponse<List<Address>>>());
    }

    /**
     * addressId goes straight to ApiService.requestHandlingFee; the result is typed only as
     * BaseResponse<Object>.
     */
    @Override
    public Observable<BaseResponse<Object>> requestHandlingFee(int addressId) {
        return apiService.requestHandlingFee(MyTokenUtils.GetTokenHeader(), addressId)
                .compose(new RxSchedulerTransformer<BaseResponse<Object>>());
    }

    /**
     * The RequestBody comes from the caller, and the response payload is typed as Duihuan.
     */
    @Override
    public Observable<BaseResponse<Duihuan>> requestDuihuan(RequestBody requestBody) {
        return apiService.requestDuihuan(MyTokenUtils.GetTokenHeader(),requestBody)
                .compose(new RxSchedulerTransformer<BaseResponse<Duihuan>>());
    }

    /**
     * pageNum and pageSize are forwarded without range checks.
     */
    @Override
    public Observable<BaseResponse<Consume>> requestConsumeRecords(int pageNum, int pageSize) {
        return apiService.requestConsumeRecords(MyTokenUtils.GetTokenHeader(),pageNum,pageSize)
                .compose(new RxSchedulerTransformer<BaseResponse<Consume>>());
    }

    /**
     * Calls ApiService.requestSellerDetail and returns its SellerInfo Observable as is. No
     * BaseResponse wrapper and no RxSchedulerTransformer are applied here.
     */
    @Override
    public Observable<SellerInfo> requestStoreDetail(int id) {
        return apiService.requestSellerDetail(MyTokenUtils.GetTokenHeader(),id);
    }

    /**
     * ApiService.requestMembers takes current, sellerId, size in that order, which differs from
     * this method's own parameter order. Keep that order when editing the call.
     */
    @Override
    public Observable<BaseResponse<Member>> requestMembers(int current, int size, String mobile, String sellerId, String status) {
        return apiService.requestMembers(MyTokenUtils.GetTokenHeader(), current,sellerId,size)
                .compose(new RxSchedulerTransformer<BaseResponse<Member>>());
    }

    @Override
    public Observable<BaseResponse<ConsumeTotal>> requestConsumeTotal(int sellerId, int userId) {
        // sellerId and userId are both int; keep the order ApiService.requestConsumeTotal declares.
        return apiService.requestConsumeTotal(MyTokenUtils.GetTokenHeader(), sellerId,userId)
                .compose(new RxSchedulerTransformer<BaseResponse<ConsumeTotal>>());
    }

    /**
     * The params map is forwarded as is; its keys and Object values are the caller's choice, as in
     * the other map-based list and total calls.
     */
    @Override
    public Observable<BaseResponse<Pay>> requestPayList(Map<String, Object> params) {
        return apiService.requestPayList(MyTokenUtils.GetTokenHeader(),params)
                .compose(new RxSchedulerTransformer<BaseResponse<Pay>>());
    }

    /**
     * requestWithDrawList and requestQueueList likewise forward their maps unchanged.
     */
    @Override
    public Observable<BaseResponse<WithDraw>> requestWithDrawList(Map<String, Object> params) {
        return apiService.requestWithDrawList(MyTokenUtils.GetTokenHeader(),params)
                .compose(new RxSchedulerTransformer<BaseResponse<WithDraw>>());
    }

    @Override
    public Observable<BaseResponse<QueueList>> requestQueueList(Map<String, Object> params) {
        return apiService.requestQueueList(MyTokenUtils.GetTokenHeader(),params)
                .compose(new RxSchedulerTransformer<BaseResponse<QueueList>>());
    }

    /**
     * Calls ApiService.requestQueueDetail with the id and returns its QueueTotal payload.
     */
    @Override
    public Observable<BaseResponse<QueueTotal>> requestQueueTotal(int id) {
        return apiService.requestQueueDetail(MyTokenUtils.GetTokenHeader(),id)
                .compose(new RxSchedulerTransformer<BaseResponse<QueueTotal>>());
    }

    /**
     * Returns ApiService's raw ResponseBody without BaseResponse or RxSchedulerTransformer, so the
     * caller reads the body itself.
     */
    @Override
    public Observable<ResponseBody> requestQRCode(int id) {
        return apiService.requestQRCode(MyTokenUtils.GetTokenHeader(),id);
    }

    /**
     * ApiRequestParam is forwarded unchanged. requestOrderPay below returns the same StoreAppPay
     * type through ApiService.requestPayOrderFee.
     */
    @Override
    public Observable<BaseResponse<StoreAppPay>> requestStorePay(ApiRequestParam params) {
        return apiService.requestStorePay(MyTokenUtils.GetTokenHeader(),params)
                .compose(new RxSchedulerTransformer<BaseResponse<StoreAppPay>>());
    }

    /**
     * The String is passed to ApiService.requestStoreDecrypt as given; nothing is decoded in this
     * method.
     */
    @Override
    public Observable<BaseResponse<StoreDecript>> requestStoreDecrypt(String params) {
        return apiService.requestStoreDecrypt(MyTokenUtils.GetTokenHeader(),params)
                .compose(new RxSchedulerTransformer<BaseResponse<StoreDecript>>());
    }

    /**
     * requestUpdateLetPercent, requestUpdatePayMax and requestUpdateHead each forward
     * ApiRequestParam unchanged and type the result as BaseResponse<Object>.
     */
    @Override
    public Observable<BaseResponse<Object>> requestUpdateLetPercent(ApiRequestParam params) {
        return apiService.requestUpdateLetPercent(MyTokenUtils.GetTokenHeader(),params)
                .compose(new RxSchedulerTransformer<BaseResponse<Object>>());
    }

    @Override
    public Observable<BaseResponse<Object>> requestUpdatePayMax(ApiRequestParam params) {
        return apiService.requestUpdatePayMax(MyTokenUtils.GetTokenHeader(),params)
                .compose(new RxSchedulerTransformer<BaseResponse<Object>>());
    }

    @Override
    public Observable<BaseResponse<Object>> requestUpdateHead(ApiRequestParam params) {
        return apiService.requestUpdateHead(MyTokenUtils.GetTokenHeader(),params)
                .compose(new RxSchedulerTransformer<BaseResponse<Object>>());
    }

    @Override
    public Observable<BaseResponse<StoreAppPay>> requestOrderPay(ApiRequestParam params) {
        return apiService.requestPayOrderFee(MyTokenUtils.GetTokenHeader(),params)
                .compose(new RxSchedulerTransformer<BaseResponse<StoreAppPay>>());
    }

    /**
     * Only ApiService.getSmsCode is called, with params and no token header, unlike the other
     * methods here.
     */
    @Override
    public Observable<BaseResponse<Object>> requestSmsCode(ApiRequestParam params) {
        return apiService.getSmsCode(params)
                .compose(new RxSchedulerTransformer<BaseResponse<Object>>());
    }

    /**
     * The payload is typed as Integer, so reading it into an int unboxes it and throws if it is
     * null.
     */
    @Override
    public Observable<BaseResponse<Integer>> requestQueueAward(ApiRequestParam params) {
        return apiService.requestQueueAward(MyTokenUtils.GetTokenHeader(),params)
                .compose(new RxSchedulerTransformer<BaseResponse<Integer>>());
    }

    @Override
    public Observable<BaseResponse<Object>> requestKickQueueIds(ApiRequestParam params) {
        return apiService.requestKickQueueIds(MyTokenUtils.GetTokenHeader(),params)
                .compose(new RxSchedulerTransformer<BaseResponse<Object>>());
    }

    /**
     * Fetches one Address by int id, the same type requestAddressList returns in a list.
     */
    @Override
    public Observable<BaseResponse<Address>> requestAddressById(int id) {
        return apiService.requestAddressById(MyTokenUtils.GetTokenHeader(),id)
                .compose(new RxSchedulerTransformer<BaseResponse<Address>>());
    }

    @Override
    public Observable<BaseResponse> requestDeleteAddress(RequestBody requestBody) {
        return apiService.requestDeleteAddress(MyTokenUtils.GetTokenHeader(),requestBody)
                .compose(new RxSchedulerTransformer<BaseResponse>());
    }

    /**
     * requestShoukuanTotal and requestWithdrawTotal both forward the params map and type the
     * result only as BaseResponse<Object>.
     */
    @Override
    public Observable<BaseResponse<Object>> requestShoukuanTotal(Map<String, Object> params) {
        return apiService.requestShoukuanTotal(MyTokenUtils.GetTokenHeader(),params)
                .compose(new RxSchedulerTransformer<BaseResponse<Object>>());
    }

    @Override
    public Observable<BaseResponse<Object>> requestWithdrawTotal(Map<String, Object> params) {
        return apiService.requestWithdrawTotal(MyTokenUtils.GetTokenHeader(),params)
                .compose(new RxSchedulerTransformer<BaseResponse<Object>>());
    }

    /**
     * requestSendIntegral and requestSendIntegral2 differ only in the ApiService endpoint called.
     * Body and DataBean result type are the same, so the caller picks the endpoint.
     */
    @Override
    public Observable<BaseResponse<DataBean>> requestSendIntegral(RequestBody params) {
        return apiService.requestSendIntegral(MyTokenUtils.GetTokenHeader(),params)
                .compose(new RxSchedulerTransformer<BaseResponse<DataBean>>());
    }

    @Override
    public Observable<BaseResponse<DataBean>> requestSendIntegral2(RequestBody params) {
        return apiService.requestSendIntegral2(MyTokenUtils.GetTokenHeader(),params)
                .compose(new RxSchedulerTransformer<BaseResponse<DataBean>>());
    }

    /**
     * requestPayIntegral and requestPayIntegral2 likewise differ only in the ApiService method,
     * and both return PayIntegral.
     */
    @Override
    public Observable<BaseResponse<PayIntegral>> requestPayIntegral(RequestBody params) {
        return apiService.requestPayIntegral(MyTokenUtils.GetTokenHeader(),params)
                .compose(new RxSchedulerTransformer<BaseResponse<PayIntegral>>());
    }

    @Override
    public Observable<BaseResponse<PayIntegral>> requestPayIntegral2(RequestBody params) {
        return apiService.requestPayIntegral2(MyTokenUtils.GetTokenHeader(),params)
                .compose(new RxSchedulerTransformer<BaseResponse<PayIntegral>>());
    }

    /**
     * The payload is a String; requestActivity and embedH5Page share that result type.
     */
    @Override
    public Observable<BaseResponse<String>> requestActivity(int id) {
        return apiService.requestActivity(MyTokenUtils.GetTokenHeader(),id)
                .compose(new RxSchedulerTransformer<BaseResponse<String>>());
    }

    /**
     * Returns SellerInfoDetail wrapped in BaseResponse and composed, unlike requestStoreDetail,
     * which returns bare SellerInfo.
     */
    @Override
    public Observable<BaseResponse<SellerInfoDetail>> requestSellerInfoDetail(int id) {
        return apiService.requestSellerInfoDetail(MyTokenUtils.GetTokenHeader(),id)
                .compose(new RxSchedulerTransformer<BaseResponse<SellerInfoDetail>>());
    }

    /**
     * Calls ApiService.embedH5App with the id.
     */
    @Override
    public Observable<BaseResponse<String>> embedH5Page(int id) {
        return apiService.embedH5App(MyTokenUtils.GetTokenHeader(),id)
                .compose(new RxSchedulerTransformer<BaseResponse<String>>());
    }

    @Override
    public Observable<BaseResponse<List<GoodsCategory>>> requestGoodsCateogry() {
        return apiService.requestGoodsCategory(MyTokenUtils.GetTokenHeader())
                .compose(new RxSchedulerTransformer<BaseResponse<List<GoodsCategory>>>());
    }

    /**
     * Forwards the params map to ApiService.requestCategoryGoodsDetail.
     */
    @Override
    public Observable<BaseResponse<CategoryGoodsInfo>> requestCategoryGoodsInfo(Map<String, Object> params) {
        return apiService.requestCategoryGoodsDetail(MyTokenUtils.GetTokenHeader(),params)
                .compose(new RxSchedulerTransformer<BaseResponse<CategoryGoodsInfo>>());
    }

    /**
     * getIntegralConfigList and getIntegral1ConfigList use the same token map and differ only in
     * the ApiService method. Both return the bean directly, with no BaseResponse or transformer.
     */
    @Override
    public Observable<IntegralConfigListBean> getIntegralConfigList() {
        HashMap<String,String> hashMap=new HashMap<>();
        hashMap.put("token", MySPUtils.getTokenType()+"+"+MySPUtils.getToken());
        return apiService.getIntegralConfigList(hashMap);
    }

    @Override
    public Observable<BaseResponse<RecommendCode>> requestUserShareCode() {
        // Uses the MySPUtils token map like getIntegralConfigList, but unlike it, composes through
        // RxSchedulerTransformer.
        HashMap<String,String> hashMap=new HashMap<>();
        hashMap.put("token", MySPUtils.getTokenType()+"+"+MySPUtils.getToken());
        return apiService.requestUserShareCode(hashMap)
                .compose(new RxSchedulerTransformer<BaseResponse<RecommendCode>>());
    }

    @Override
    public Observable<IntegralConfigListBean> getIntegral1ConfigList() {
        HashMap<String,String> hashMap=new HashMap<>();
        hashMap.put("token", MySPUtils.getTokenType()+"+"+MySPUtils.getToken());
        return apiService.getIntegral1ConfigList(hashMap);
    }
}
