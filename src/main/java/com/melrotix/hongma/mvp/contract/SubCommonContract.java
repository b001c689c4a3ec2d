/*
 * Declares the contract for store, payment, points, address, queue and member screens.
 * ISubCommonModel lists server calls as RxJava Observables that emit a result once subscribed, and
 * ISubCommonView lists result callbacks. Every view method has an empty default body, so a screen
 * overrides only the callbacks it uses and the rest do nothing. The callback parameter types do
 * not always match the model payloads, so code that links the two must convert between them, for
 * example raw image bytes to a Bitmap or an untyped payload to a number.
 */
package com.melrotix.hongma.mvp.contract;

import android.graphics.Bitmap;

import com.melrotix.hongma.common.ApiRequestParam;
import com.melrotix.hongma.common.BaseResponse;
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
import com.melrotix.hongma.entity.SellerStatistic;
import com.melrotix.hongma.entity.StoreAppPay;
import com.melrotix.hongma.entity.StoreDecript;
import com.melrotix.hongma.entity.WithDraw;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface SubCommonContract {
    /**
     * Most calls wrap their payload in BaseResponse. requestStoreDetail and the two integral
     * config list calls return their bean directly, and requestQRCode returns the raw OkHttp body,
     * so those four results have no BaseResponse layer.
     */
    interface ISubCommonModel extends BaseContract.IModel {
        /**
         * 扫码或输入号码付款
         */
        Observable<BaseResponse<StoreAppPay>> requestOrderPay(ApiRequestParam params);

        Observable<BaseResponse<StoreDecript>> requestStoreDecrypt(String storeDecript);

        /**
         * Unlike its neighbours, this call has no BaseResponse envelope to check before the
         * SellerInfo is used.
         */
        Observable<SellerInfo> requestStoreDetail(int sellerId);

        /**
         * page and pageSize drive paging. This signature does not fix the format of the mobile and
         * status strings.
         */
        Observable<BaseResponse<Member>> requestMembers(int page, int pageSize, String mobile, String sellerId, String status);

        /**
         * Both ids are ints here, while requestMembers takes sellerId as a String, so a caller
         * holding one form has to convert it for the other.
         */
        Observable<BaseResponse<ConsumeTotal>> requestConsumeTotal(int sellerId, int userId);

        /**
         * The caller builds the OkHttp RequestBody, so its content and media type are already
         * fixed when this call is made.
         */
        Observable<BaseResponse<Duihuan>> requestDuihuan(RequestBody body);

        /**
         * This update and the two below return BaseResponse<Object>, so success brings back no
         * typed result.
         */
        Observable<BaseResponse<Object>> requestUpdateHead(ApiRequestParam params);

        Observable<BaseResponse<Object>> requestUpdatePayMax(ApiRequestParam params);

        Observable<BaseResponse<Object>> requestUpdateLetPercent(ApiRequestParam params);

        Observable<BaseResponse<String>> requestActivity(int sellerId);

        Observable<BaseResponse<SellerInfoDetail>> requestSellerInfoDetail(int sellerId);

        /**
         * Has the same parameter and result types as requestOrderPay, so both produce the
         * StoreAppPay that onRequestStorePaySuccess and onRequestPayOrderFeeSuccess accept.
         */
        Observable<BaseResponse<StoreAppPay>> requestStorePay(ApiRequestParam params);

        /**
         * requestSendIntegral2 has an identical signature, so the compiler cannot catch a call to
         * the wrong one of the two.
         */
        Observable<BaseResponse<DataBean>> requestSendIntegral(RequestBody body);

        Observable<BaseResponse<DataBean>> requestSendIntegral2(RequestBody body);

        /**
         * The payload is untyped, while onRequestHandlingFeeSuccess takes a double, so the fee has
         * to be converted between them.
         */
        Observable<BaseResponse<Object>> requestHandlingFee(int addressId);


        Observable<BaseResponse<Address>> requestAddressById(int id);

        Observable<BaseResponse<List<GoodsCategory>>> requestGoodsCateogry();

        Observable<BaseResponse<RecommendCode>> requestUserShareCode();

        //兑换接口
        Observable<BaseResponse<PayIntegral>> requestPayIntegral(RequestBody body);

        //兑换接口2
        Observable<BaseResponse<PayIntegral>> requestPayIntegral2(RequestBody body);

        //预下单信息
        Observable<BaseResponse<PreProductOrderBean>> requestPreProductOrderInfo(PreProductBody body);

        //商品详情
        Observable<BaseResponse<CategoryGoodsInfo>> requestCategoryGoodsInfo(Map<String, Object> map);

        //积分配置列表
        Observable<IntegralConfigListBean> getIntegralConfigList();

        /**
         * Returns the same type as getIntegralConfigList and, like it, without a BaseResponse
         * wrapper, so both fit the single onIntegralConfigListDataCallback shape.
         */
        Observable<IntegralConfigListBean> getIntegral1ConfigList();

        //获取收货地址列表
        Observable<BaseResponse<List<Address>>> requestAddressList();

        //上传地址列表
        Observable<BaseResponse> requestUploadAddress(RequestBody body);

        //删除地址
        Observable<BaseResponse> requestDeleteAddress(RequestBody body);

        //修改地址列表
        Observable<BaseResponse> requestEdiAddress(RequestBody body);

        /**
         * 获取短信验证码
         */
        Observable<BaseResponse<Object>> requestSmsCode(ApiRequestParam params);

        /**
         * 收款列表、消费记录
         */
        Observable<BaseResponse<Pay>> requestPayList(Map<String, Object> params);

        /**
         * 提现列表
         */
        Observable<BaseResponse<WithDraw>> requestWithDrawList(Map<String, Object> params);

        /**
         * 收款、消费记录总额接口
         */
        Observable<BaseResponse<Object>> requestShoukuanTotal(Map<String, Object> params);

        /**
         * 积分兑换总记录
         */
        Observable<BaseResponse<Consume>> requestConsumeRecords(int type,int sellerId);

        /**
         * Uses the same open Map form as requestShoukuanTotal. The signature fixes no keys, so the
         * caller must supply the ones the server expects.
         */
        Observable<BaseResponse<Object>> requestWithdrawTotal(Map<String, Object> params);

        /**
         * 获取叫号列表
         */
        Observable<BaseResponse<QueueList>> requestQueueList(Map<String, Object> params);

        /**
         * 查询叫号次数统计
         */
        Observable<BaseResponse<QueueTotal>> requestQueueTotal(int storeId);

        /**
         * 获取二维码
         */
        Observable<ResponseBody> requestQRCode(int storeId);

        /**
         * 叫号中奖
         */
        Observable<BaseResponse<Integer>> requestQueueAward(ApiRequestParam params);

        /**
         * The payload is untyped, while onRequestKickQueueIds and onRequestKickQueueIdsFailed each
         * take only a message string.
         */
        Observable<BaseResponse<Object>> requestKickQueueIds(ApiRequestParam params);//剔除排队

        //获取h5页面需要的连接
        Observable<BaseResponse<String>> embedH5Page(int type);

    }

    /**
     * Some calls have separate success and failure callbacks, such as store pay, member, address
     * list and kick queue. Others, such as the queue list and queue total, have only one, so not
     * every request can report a failure here.
     */
    interface ISubCommonView extends BaseContract.IBaseView {

        /**
         * Takes Object, so the receivable result reaches the screen untyped.
         */
        default void onRequestReceivableSuccess(Object str) {
        }

        default void onRequestReceivableFailed(String str) {
        }

        default void onRequestSmsCodeSuccess(String str) {
        }

        /**
         * 扫码或输入号码付款-成功
         */
        default void onRequestStorePaySuccess(StoreAppPay pay) {
        }

        /**
         * 扫码或输入号码付款-失败
         */
        default void onRequestStorePayFailed(String msg) {
        }

        default void onRequestPayList(Pay pay) {
        }

        default void onRequestWithDrawList(WithDraw withDraw) {
        }

        /**
         * Receives the whole BaseResponse rather than the unwrapped DataBean, so the screen can
         * inspect the response envelope as well as the data.
         */
        default void onRequestSendIntegral(BaseResponse<DataBean> baseResponse) {

        }

        default void onRequestSendIntegralFail(String msg) {
        }

        /**
         * No request in ISubCommonModel returns a SellerStatistic.
         */
        default void onRequestStoreStatistic(SellerStatistic statistic) {
        }

        /**
         * The fee arrives here already as a double, although requestHandlingFee yields an untyped
         * payload.
         */
        default void onRequestHandlingFeeSuccess(double fee) {
        }

        default void onRequestPayOrderFeeSuccess(StoreAppPay pay) {
        }

        default void onRequestDuiHuanSuccess(Duihuan duihuan) {
        }

        default void onRequestDuiHuanFailed(String msg) {
        }

        default void onRequestMemberSuccess(Member member) {
        }

        /**
         * Carries no message, unlike most failure callbacks in this interface.
         */
        default void onRequestMemberFailed() {
        }

        default void onRequestMemberTotalSuccess(ConsumeTotal total) {
        }

        /**
         * UserContract's IUserView declares this same signature with a default body. Because both
         * interfaces supply a default, any class that implements both views must override it.
         */
        default void onUserShareCodeRequest(RecommendCode recommendCode) {
        }

        //积分兑换成功
        default void onRequestIntegralPaySuccess(BaseResponse<PayIntegral> payIntegral) {

        }

        //积分兑换
        default void onIntegralConfigListDataCallback(IntegralConfigListBean bean) {
        }

        //地址列表
        default void onRequestAddressListSuccess(List<Address> address) {
        }

        /**
         * Failure receives a message string, while the success callback above receives the list.
         */
        default void onRequestAddressListFailed(String msg) {
        }

        default void onRequestCategoryList(List<GoodsCategory> categories) {
        }

        default void onRequestCategoryGoodsDetail(CategoryGoodsInfo info) {
        }

        //上传地址失败
        default void onRequestUploadAddressFailed(BaseResponse baseResponse) {
        }

        //删除地址
        default void onRequestDeleteAddress(BaseResponse response) {
        }

        //编辑地址
        default void onRequestEdiAddressFailed(BaseResponse response) {
        }

        //兑换结束
        default void OnRequestPreProductOder(BaseResponse<PreProductOrderBean> data) {
        }

        //消费记录
        default void onRequestConsumeSuccess(Consume consume) {
        }

        //排队情况
        default void onRequestQueueList(QueueList queueList) {

        }

        //叫号统计
        default void onRequestQueueTotal(QueueTotal bean) {

        }

        //加载h5的url
        default void onRequestEmbedPage(String url) {

        }

        //加载h5的url失败消息
        default void onRequestEmbedFailed(String msg) {

        }

        /**
         * requestQRCode yields a raw ResponseBody, so its bytes have to be decoded into this
         * Bitmap before the call.
         */
        default void onRequestQRCode(Bitmap bitmap) {

        }

        //商家详情
        default void onRequestSellerInfoDetail(SellerInfoDetail bean) {

        }

        //商家详情失败
        default void onRequestSellerInfoDetailFailed(String msg) {

        }

        //商家详情
        default void onRequestStoreDetail(SellerInfo bean) {

        }

        //叫号中奖
        default void onRequestQueueAward(String msg) {

        }

        /**
         * Success and failure both deliver only a message string.
         */
        default void onRequestKickQueueIds(String msg) {
        }

        default void onRequestKickQueueIdsFailed(String msg) {
        }

        default void onRequestUpdateStoreSucess(String msg) {

        }

        /**
         * requestActivity's payload is a String, which matches this parameter.
         */
        default void onRequestActivity(String url) {

        }

        default void onRequestStoreDecrypt(StoreDecript storeDecript) {
        }
    }
}
