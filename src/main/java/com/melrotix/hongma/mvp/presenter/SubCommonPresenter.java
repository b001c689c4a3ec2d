/*
 * Turns view requests into model calls and routes each reply to a matching view callback. Every
 * public method takes the same path: it calls mModel for an observable, subscribes an
 * ApiSubscriber or ProgressDialogSubscriber, and in onNext hands the reply to mView. Most methods
 * first check isSuccess(), then pass getData() on success and, in some methods, getMsg() to a
 * failure callback. mModel and mView are shared by all methods, and requests don't depend on each
 * other. Only the head-update request registers its subscriber in compositeDisposable.
 */
package com.melrotix.hongma.mvp.presenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.melrotix.hongma.common.ApiRequestParam;
import com.melrotix.hongma.common.BaseResponse;
import com.melrotix.hongma.common.rx.subscriber.ApiSubscriber;
import com.melrotix.hongma.common.rx.subscriber.ProgressDialogSubscriber;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Presenter bound to the ISubCommonModel and ISubCommonView contracts; it declares no fields of
 * its own, so every request works only through the inherited mModel, mView and
 * compositeDisposable.
 */
public class SubCommonPresenter extends BasePresenter<SubCommonContract.ISubCommonModel, SubCommonContract.ISubCommonView> {


    /**
     * The injected model and view go straight to BasePresenter; the methods below reach them as
     * mModel and mView.
     */
    @Inject
    public SubCommonPresenter(SubCommonContract.ISubCommonModel model, SubCommonContract.ISubCommonView view) {
        super(model, view);
    }

    /**
     * 上传地址
     */
    public void requestUploadAddress(RequestBody requestBody) {
        // The whole response goes to onRequestUploadAddressFailed with no isSuccess() check, so
        // the view gets success and failure replies alike through that one callback.
        mModel.requestUploadAddress(requestBody)
                .subscribe(new ProgressDialogSubscriber<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mView.onRequestUploadAddressFailed(baseResponse);
                    }
                });
    }

    public void requestEdiAddress(RequestBody requestBody) {
        // Same pattern as the upload: every edit reply, whatever its outcome, is handed whole to
        // onRequestEdiAddressFailed.
        mModel.requestEdiAddress(requestBody)
                .subscribe(new ProgressDialogSubscriber<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mView.onRequestEdiAddressFailed(baseResponse);
                    }
                });
    }

    /**
     * 获取地址列表
     */
    public void requestAddressList() {
        mModel.requestAddressList()
                .subscribe(new ApiSubscriber<BaseResponse<List<Address>>>() {
                    @Override
                    public void onNext(BaseResponse<List<Address>> response) {
                        // The try block catches anything thrown by either view callback, so an
                        // exception there is printed and never reaches the subscriber's error
                        // path.
                        try {
                            if (response.isSuccess()) {
                                mView.onRequestAddressListSuccess(response.getData());
                            } else {
                                mView.onRequestAddressListFailed(response.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 配送费请求
     */
    public void requestHandlingFee(int userAddressId) {
        // A non-success reply produces no view callback at all, so the view hears nothing for a
        // failed fee lookup.
        mModel.requestHandlingFee(userAddressId)
                .subscribe(new ApiSubscriber<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        if (response.isSuccess()) {
                            // The data is typed Object, so it is turned into text and parsed: a
                            // Double 8.5 prints as "8.5" and parses back to 8.5, and a String "12"
                            // parses to 12.0. Null data throws NullPointerException and
                            // non-numeric text throws NumberFormatException, both from inside
                            // onNext.
                            double fee = Double.parseDouble(response.getData().toString());
                            mView.onRequestHandlingFeeSuccess(fee);
                        }
                    }
                });

    }

    /**
     * 合作商预提交订单
     *
     * @param body
     */
    public void requestPreProduct(PreProductBody body) {
        mModel.requestPreProductOrderInfo(body)
                .subscribe(new ApiSubscriber<BaseResponse<PreProductOrderBean>>() {
                    @Override
                    public void onNext(BaseResponse<PreProductOrderBean> response) {
                        // The raw response is passed on unchecked, so the view reads isSuccess()
                        // and getMsg() itself.
                        mView.OnRequestPreProductOder(response);
                    }
                });
    }

    /**
     * 兑换商品
     */
    public void requestExchange(RequestBody body) {
        mModel.requestDuihuan(body)
                .subscribe(new ProgressDialogSubscriber<BaseResponse<Duihuan>>() {
                    @Override
                    public void onNext(BaseResponse<Duihuan> response) {
                        // Success hands the Duihuan data on; failure sends only the server message
                        // text.
                        if (response.isSuccess()) {
                            mView.onRequestDuiHuanSuccess(response.getData());
                        } else {
                            mView.onRequestDuiHuanFailed(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取消费记录
     */
    public void requestConsumeRecords(int pageNum, int pageSize) {
        mModel.requestConsumeRecords(pageNum, pageSize)
                .subscribe(new ApiSubscriber<BaseResponse<Consume>>() {
                    @Override
                    public void onNext(BaseResponse<Consume> response) {
                        // Only successful pages reach the view; non-success replies are dropped,
                        // and pageNum and pageSize go to the model unchanged.
                        if (response.isSuccess()) {
                            mView.onRequestConsumeSuccess(response.getData());
                        }
                    }
                });
    }

    public void requestPreProductOrderInfo(RequestBody request) {
    }

    /**
     * 获取商家信息
     *
     * @param sellerId
     */
    public void requestStoreDetail(int sellerId) {
        // Unlike most methods here, this chain sets its own threads: the request is subscribed on
        // the io scheduler and onNext runs on the Android main thread. Putting subscribeOn after
        // observeOn changes nothing, since subscribeOn acts on the upstream wherever it sits. The
        // reply type is SellerInfo itself, which carries its own isSuccess().
        mModel.requestStoreDetail(sellerId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ApiSubscriber<SellerInfo>() {
                    @Override
                    public void onNext(SellerInfo info) {
                        if (info.isSuccess()) {
                            mView.onRequestStoreDetail(info);
                        }
                    }
                });
    }

    //获取用户信息
    public void requestMember(String mobile ,int current, int size, String status, String sellerId) {
        // The model takes its arguments in a different order from this method's signature:
        // current, size, mobile, sellerId, status. Reordering either side by position would send
        // mobile as a page value or status as the seller id.
        mModel.requestMembers(current, size, mobile, sellerId, status)
                .subscribe(new ApiSubscriber<BaseResponse<Member>>() {
                    @Override
                    public void onNext(BaseResponse<Member> response) {
                        if (response.isSuccess()) {
                            mView.onRequestMemberSuccess(response.getData());
                        } else {
                            mView.onRequestMemberFailed();
                        }
                    }

                    // A transport error also reports failure to the view, after the base
                    // subscriber's own error handling, so onRequestMemberFailed covers both a
                    // non-success reply and an error.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onRequestMemberFailed();
                    }
                });

    }

    //查看用户信息
    public void requestMemberTotal(int sellerId, int userId) {
        // sellerId and userId go to the model in the same order; a non-success reply gives no
        // callback.
        mModel.requestConsumeTotal(sellerId, userId)
                .subscribe(new ApiSubscriber<BaseResponse<ConsumeTotal>>() {
                    @Override
                    public void onNext(BaseResponse<ConsumeTotal> response) {
                        if (response.isSuccess()) {
                            mView.onRequestMemberTotalSuccess(response.getData());
                        }
                    }
                });
    }

    /**
     * 获取支付方式列表
     */
    public void requestPayList(Map<String, Object> param) {
        // The param map is passed through as is; only a successful Pay result reaches the view.
        mModel.requestPayList(param)
                .subscribe(new ProgressDialogSubscriber<BaseResponse<Pay>>() {
                    @Override
                    public void onNext(BaseResponse<Pay> response) {
                        if (response.isSuccess()) {
                            mView.onRequestPayList(response.getData());
                        }
                    }
                });
    }


    /**
     * 获取提现列表
     */
    public void requestWithdrawList(Map<String, Object> param) {
        // The try wraps building and subscribing the chain; an exception thrown while setting it
        // up is printed and the method returns normally.
        try {
            mModel.requestWithDrawList(param)
                    .subscribe(new ProgressDialogSubscriber<BaseResponse<WithDraw>>() {
                        @Override
                        public void onNext(BaseResponse<WithDraw> response) {
                            if (response.isSuccess()) {
                                mView.onRequestWithDrawList(response.getData());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 排队列表
     */
    public void requestQueueList(Map<String, Object> param) {
        // Only a successful QueueList reaches the view; the param map is forwarded unchanged.
        mModel.requestQueueList(param)
                .subscribe(new ProgressDialogSubscriber<BaseResponse<QueueList>>() {
                    @Override
                    public void onNext(BaseResponse<QueueList> response) {
                        if (response.isSuccess()) {
                            mView.onRequestQueueList(response.getData());
                        }
                    }
                });

    }

    /**
     * 根据商家id 获取排号统计
     */
    public void requestQueueTotal(int id) {
        // The id is passed straight to the model; failures produce no callback.
        mModel.requestQueueTotal(id)
                .subscribe(new ApiSubscriber<BaseResponse<QueueTotal>>() {
                    @Override
                    public void onNext(BaseResponse<QueueTotal> response) {
                        if (response.isSuccess()) {
                            mView.onRequestQueueTotal(response.getData());
                        }
                    }
                });
    }

    /**
     * 根据用户id获取二维码图片
     */
    public void requestQRCode(int id) {
        // The reply is a raw ResponseBody, not a BaseResponse, so there is no isSuccess() check.
        // The chain sets its own threads: it is subscribed on io and onNext runs on the Android
        // main thread.
        mModel.requestQRCode(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressDialogSubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // bitmap starts as null, so the view is still called when reading the body
                        // fails.
                        Bitmap bitmap = null;
                        try {
                            // bytes() reads the whole body into memory. decodeByteArray returns
                            // null when the bytes are not a decodable image, so the view may
                            // receive null from either the IOException path or the decode step.
                            byte[] bytes = responseBody.bytes();
                            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        mView.onRequestQRCode(bitmap);
                    }
                });
    }

    /**
     * 申请商家支付信息
     */
    public void requestStorePay(ApiRequestParam param) {
        // Success passes the StoreAppPay data on; failure passes the server message to
        // onRequestStorePayFailed.
        mModel.requestStorePay(param)
                .subscribe(new ProgressDialogSubscriber<BaseResponse<StoreAppPay>>() {
                    @Override
                    public void onNext(BaseResponse<StoreAppPay> response) {
                        if (response.isSuccess()) {
                            mView.onRequestStorePaySuccess(response.getData());
                        } else {
                            mView.onRequestStorePayFailed(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取商家详情
     */
    public void requestStoreDecrypt(String id) {
        // Only a successful StoreDecript reaches the view; the string id is sent unchanged.
        mModel.requestStoreDecrypt(id)
                .subscribe(new ProgressDialogSubscriber<BaseResponse<StoreDecript>>() {
                    @Override
                    public void onNext(BaseResponse<StoreDecript> response) {
                        if (response.isSuccess()) {
                            mView.onRequestStoreDecrypt(response.getData());
                        }
                    }
                });
    }

    /**
     * 修改让利比例
     */
    public void requestUpdateLetPercent(ApiRequestParam param) {
        mModel.requestUpdateLetPercent(param)
                .subscribe(new ProgressDialogSubscriber<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // Both branches pass getMsg() to onRequestUpdateStoreSucess, so the view
                        // gets success and failure replies through the same callback; only the
                        // message text differs.
                        if (response.isSuccess()) {
                            mView.onRequestUpdateStoreSucess(response.getMsg());
                        } else {
                            mView.onRequestUpdateStoreSucess(response.getMsg());
                        }
                    }
                });

    }

    /**
     * 修改支付设置
     */
    public void requestUpdatePayMax(ApiRequestParam param) {
        mModel.requestUpdatePayMax(param)
                .subscribe(new ProgressDialogSubscriber<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // As with the share-ratio update, both outcomes send the message text to
                        // the one onRequestUpdateStoreSucess callback.
                        if (response.isSuccess()) {
                            mView.onRequestUpdateStoreSucess(response.getMsg());
                        } else {
                            mView.onRequestUpdateStoreSucess(response.getMsg());
                        }
                    }
                });
    }

    public void requestUpdateHead(ApiRequestParam param) {
        mModel.requestUpdateHead(param)
                .subscribe(new ProgressDialogSubscriber<BaseResponse<Object>>() {
                    @Override
                    protected void onStart() {
                        // The subscriber adds itself to compositeDisposable before the base start
                        // logic runs, so disposing that container also cancels this upload. No
                        // other method here registers its subscriber.
                        compositeDisposable.add(this);
                        super.onStart();
                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                            // No isSuccess() check: every reply's message reaches the shared
                            // update callback.
                            mView.onRequestUpdateStoreSucess(response.getMsg());
                    }
                });
    }

    /**
     * 用户 仁食券 手续费支付
     */
    public void requestPayOrderHandleFee(ApiRequestParam param) {
        // Calls the model's requestOrderPay, which has the same StoreAppPay payload type as
        // requestStorePay but reports to a separate view callback; a failed reply produces no
        // callback.
        mModel.requestOrderPay(param)
                .subscribe(new ProgressDialogSubscriber<BaseResponse<StoreAppPay>>() {
                    @Override
                    public void onNext(BaseResponse<StoreAppPay> response) {
                        // getData() is forwarded only when isSuccess() is true.
                        if (response.isSuccess()) {
                            mView.onRequestPayOrderFeeSuccess(response.getData());
                        }
                    }
                });
    }

    /**
     * 短信发送
     */
    public void requestSmsCode(ApiRequestParam param) {
        mModel.requestSmsCode(param)
                .subscribe(new ProgressDialogSubscriber<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // The message reaches onRequestSmsCodeSuccess for every reply, successful
                        // or not.
                        mView.onRequestSmsCodeSuccess(response.getMsg());
                    }
                });
    }

    /**
     * 叫号
     */
    public void requestQueueAward(ApiRequestParam param) {
        mModel.requestQueueAward(param)
                .subscribe(new ProgressDialogSubscriber<BaseResponse<Integer>>() {
                    @Override
                    public void onNext(BaseResponse<Integer> response) {
                        // The Integer data is ignored; only getMsg() reaches the view, for any
                        // outcome.
                        mView.onRequestQueueAward(response.getMsg());
                    }
                });
    }

    /**
     * 踢人
     */
    public void requestKickQueueIds(ApiRequestParam param) {
        mModel.requestKickQueueIds(param)
                .subscribe(new ProgressDialogSubscriber<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // The kick outcome picks the callback, and both receive the server message
                        // text.
                        if (response.isSuccess()) {
                            mView.onRequestKickQueueIds(response.getMsg());
                        } else {
                            mView.onRequestKickQueueIdsFailed(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 根据id获取地址列表
     */
    public void requestAddressById(int addressId) {
        mModel.requestAddressById(addressId)
                .subscribe(new ProgressDialogSubscriber<BaseResponse<Address>>() {
                    @Override
                    public void onNext(BaseResponse<Address> response) {
                        // The single address is wrapped in a one-element list so the list callback
                        // can be reused. There is no isSuccess() check, so if getData() is null
                        // the list holds one null entry and is not empty.
                        List<Address> list = new ArrayList<>();
                        list.add(response.getData());
                        mView.onRequestAddressListSuccess(list);
                    }
                });
    }

    public void requestDeleteAddress(RequestBody param) {
        mModel.requestDeleteAddress(param)
                .subscribe(new ProgressDialogSubscriber<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        // The whole response goes to the view unchecked, leaving the outcome for
                        // it to read.
                        mView.onRequestDeleteAddress(response);
                    }
                });
    }

    //收款首页  今日与累计
    public void requestShoukuanTotal(Map<String, Object> param) {
        mModel.requestShoukuanTotal(param)
                .subscribe(new ApiSubscriber<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // Only successful replies reach onRequestReceivableSuccess.
                        if (response.isSuccess()) {
                            mView.onRequestReceivableSuccess(response.getData());
                        }
                    }
                });

    }

    public void requestWithdrawTotal(Map<String, Object> param) {
        mModel.requestWithdrawTotal(param)
                .subscribe(new ApiSubscriber<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // This shares onRequestReceivableSuccess with requestShoukuanTotal but
                        // forwards getData() with no isSuccess() check. A failed reply's data goes
                        // through the same callback, and the callback alone does not tell the view
                        // which request answered.
                        mView.onRequestReceivableSuccess(response.getData());
                    }
                });
    }

    public void requestEmbedH5Page(int storeId) {
        mModel.embedH5Page(storeId).subscribe(new ApiSubscriber<BaseResponse<String>>() {
            @Override
            public void onNext(BaseResponse<String> response) {
                // Success passes the string data to onRequestEmbedPage; failure passes the server
                // message to onRequestEmbedFailed.
                if (response.isSuccess()) {
                    mView.onRequestEmbedPage(response.getData());
                } else {
                    mView.onRequestEmbedFailed(response.getMsg());
                }
            }
        });
    }


    /**
     * 获取商家详情
     */
    public void requestSellerDetail(int storeId) {
        mModel.requestSellerInfoDetail(storeId)
                .subscribe(new ApiSubscriber<BaseResponse<SellerInfoDetail>>() {
                    @Override
                    public void onNext(BaseResponse<SellerInfoDetail> response) {
                        // As in requestAddressList, the try catches exceptions thrown by either
                        // view callback and only prints them.
                        try {
                            if (response.isSuccess()) {
                                mView.onRequestSellerInfoDetail(response.getData());
                            } else {
                                mView.onRequestSellerInfoDetailFailed(response.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 获取优惠券分类列表
     */
    public void requestGoodsCategory() {
        mModel.requestGoodsCateogry()
                .subscribe(new ApiSubscriber<BaseResponse<List<GoodsCategory>>>() {
                    @Override
                    public void onNext(BaseResponse<List<GoodsCategory>> response) {
                        // No isSuccess() check: whatever getData() holds, including null, goes
                        // straight to the view.
                        mView.onRequestCategoryList(response.getData());
                    }
                });
    }

    /**
     * 根据商品id获取商品详情
     */
    public void requestCategoryGoodsDetail(Map<String, Object> param) {
        mModel.requestCategoryGoodsInfo(param)
                .subscribe(new ApiSubscriber<BaseResponse<CategoryGoodsInfo>>() {
                    @Override
                    public void onNext(BaseResponse<CategoryGoodsInfo> response) {
                        // The param map goes to the model as is, and getData() is forwarded
                        // without a success check.
                        mView.onRequestCategoryGoodsDetail(response.getData());
                    }
                });

    }
    //请求钉子充值http
    public void requestActivity(int sellerId) {
        mModel.requestActivity(sellerId)
                .subscribe(new ApiSubscriber<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // Only a successful reply's string data reaches onRequestActivity;
                        // failures are silent.
                        if (response.isSuccess())
                            mView.onRequestActivity(response.getData());
                    }
                });
    }
    //钉子充值
    public void requestPayIntegral(RequestBody param) {
        mModel.requestPayIntegral(param)
                .subscribe(new ApiSubscriber<BaseResponse<PayIntegral>>() {
                    @Override
                    public void onNext(BaseResponse<PayIntegral> response) {
                        // The whole successful response, not just its data, goes to
                        // onRequestIntegralPaySuccess; non-success replies are dropped.
                        if (response.isSuccess())
                            mView.onRequestIntegralPaySuccess(response);
                    }
                });
    }
    //第三方充值
    public void requestPayIntegral2(RequestBody param) {
        mModel.requestPayIntegral2(param)
                .subscribe(new ApiSubscriber<BaseResponse<PayIntegral>>() {
                    @Override
                    public void onNext(BaseResponse<PayIntegral> response) {
                        // Handled the same way as requestPayIntegral and shares its view callback;
                        // only the model call differs.
                        if (response.isSuccess())
                            mView.onRequestIntegralPaySuccess(response);
                    }
                });
    }
    //太阳钉转账
    public void requestSendIntegral(RequestBody param) {
        mModel.requestSendIntegral(param)
                .subscribe(new ApiSubscriber<BaseResponse<DataBean>>() {
                    @Override
                    public void onNext(BaseResponse<DataBean> response) {
                        // Success passes the whole response on; failure passes only getMsg() to
                        // onRequestSendIntegralFail.
                        if (response.isSuccess()) {
                            mView.onRequestSendIntegral(response);
                        } else {
                            mView.onRequestSendIntegralFail(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // onError only defers to ApiSubscriber, so a transport error reaches no
                        // view callback.
                        super.onError(t);
                    }

                });
    }
    //第三方转账
    public void requestSendIntegral2(RequestBody param) {
        mModel.requestSendIntegral2(param)
                .subscribe(new ApiSubscriber<BaseResponse<DataBean>>() {
                    @Override
                    public void onNext(BaseResponse<DataBean> response) {
                        // Same handling as requestSendIntegral, sharing both of its view
                        // callbacks.
                        if (response.isSuccess())
                            mView.onRequestSendIntegral(response);
                        else
                        {
                            mView.onRequestSendIntegralFail(response.getMsg());
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        // As above, errors stop at ApiSubscriber's own handling.
                        super.onError(t);
                    }
                });
    }
    public void getIntegralConfigList() {
        // Threads are set here as in requestStoreDetail. The reply type is IntegralConfigListBean
        // itself, checked through its own isSuccess().
        mModel.getIntegralConfigList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ApiSubscriber<IntegralConfigListBean>() {
                    @Override
                    public void onNext(IntegralConfigListBean response) {
                        if (response.isSuccess())
                            mView.onIntegralConfigListDataCallback(response);
                    }
                });
    }
    public void getIntegral1ConfigList() {
        // Uses the same onIntegralConfigListDataCallback as getIntegralConfigList, so the callback
        // alone doesn't tell the view which config list arrived.
        mModel.getIntegral1ConfigList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ApiSubscriber<IntegralConfigListBean>() {
                    @Override
                    public void onNext(IntegralConfigListBean response) {
                        if (response.isSuccess())
                            mView.onIntegralConfigListDataCallback(response);
                    }
                });
    }
    public void requestUserShareCode() {
    mModel.requestUserShareCode()
        .subscribe(new ApiSubscriber<BaseResponse<RecommendCode>>() {
            @Override
            public void onNext(BaseResponse<RecommendCode> response) {
                // Only a successful reply's RecommendCode data reaches the view.
                if (response.isSuccess())
                    mView.onUserShareCodeRequest(response.getData());
            }
        });
}
}
