/*
 * Serves the common view by forwarding each request to the common model and routing the reply to a
 * matching view callback. The methods differ in three ways: whether the reply is checked with
 * isSuccess before forwarding, whether ProgressDialogSubscriber or ApiSubscriber handles it, and
 * whether the subscriber is added to compositeDisposable, which only requestGoodsInfo,
 * requestExchangeList and requestMyStoreList do. Only requestStoreDetail and requestRegionAll set
 * subscribeOn and observeOn here; the rest subscribe to the model's stream as it is returned.
 * Several methods share one model call and differ only in the view callback they feed.
 */
package com.melrotix.hongma.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.melrotix.hongma.common.ApiRequestParam;
import com.melrotix.hongma.common.BaseResponse;
import com.melrotix.hongma.common.rx.subscriber.ApiSubscriber;
import com.melrotix.hongma.common.rx.subscriber.ProgressDialogSubscriber;
import com.melrotix.hongma.entity.AddressBean;
import com.melrotix.hongma.entity.Award;
import com.melrotix.hongma.entity.Comment;
import com.melrotix.hongma.entity.Complaint;
import com.melrotix.hongma.entity.ComplaintableStore;
import com.melrotix.hongma.entity.Exchange;
import com.melrotix.hongma.entity.GoodsInfo;
import com.melrotix.hongma.entity.Help;
import com.melrotix.hongma.entity.Industry;
import com.melrotix.hongma.entity.Integral;
import com.melrotix.hongma.entity.IntegralJbOrder;
import com.melrotix.hongma.entity.MySeller;
import com.melrotix.hongma.entity.NearStore;
import com.melrotix.hongma.entity.NearStoreHd;
import com.melrotix.hongma.entity.OrderDetail;
import com.melrotix.hongma.entity.QinuToken;
import com.melrotix.hongma.entity.Region;
import com.melrotix.hongma.entity.RegionListBean;
import com.melrotix.hongma.entity.SellerInfo;
import com.melrotix.hongma.mvp.contract.CommonContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class CommonPresenter extends BasePresenter<CommonContract.ICommonModel, CommonContract.ICommonView> {
    @Inject
    public CommonPresenter(CommonContract.ICommonModel commonModel, CommonContract.ICommonView commonView) {
        super(commonModel, commonView);
    }

    /**
     * The whole BaseResponse is handed to the view with no isSuccess check, so the view receives
     * failed replies as well.
     */
    public void loadAddressSelectInfo(int parentId) {
        mModel.loadAddressSelectInfo(parentId).subscribe(new ApiSubscriber<BaseResponse<List<AddressBean>>>() {
            @Override
            public void onNext(BaseResponse<List<AddressBean>> listBaseResponse) {
                mView.addAddressSelectInfo(listBaseResponse);
            }
        });
    }
    public void loadCitySelectInfo(int parentId,String action) {
        mModel.loadCitySelectInfo(parentId).subscribe(new ApiSubscriber<BaseResponse<List<AddressBean>>>() {
            @Override
            public void onNext(BaseResponse<List<AddressBean>> listBaseResponse) {
                // Both branches make the same call. action must not be null, since equals is
                // called on it, and it reaches the view unchanged.
                if(action.equals("city")){
                    mView.addCitySelectInfo(listBaseResponse,action);
                }else {
                    mView.addCitySelectInfo(listBaseResponse,action);
                }

            }
        });
    }

    public void requestGoodsInfo(int goodsId) {
        mModel.requestGoodsInfo(goodsId).subscribe(new ApiSubscriber<BaseResponse<GoodsInfo>>() {
            @Override
            protected void onStart() {
                compositeDisposable.add(this);
                super.onStart();
            }

            @Override
            public void onNext(BaseResponse<GoodsInfo> response) {
                // Unsuccessful replies are dropped without any callback. With no onError override,
                // stream errors go only to ApiSubscriber's default handling.
                if (response.isSuccess()) {
                    mView.onRequestGoodsInfoSuccess(response.getData());
                }
            }

        });
    }

    public void requestIntegralInfo(int page, int size) {
        // This subscriber is not registered in compositeDisposable. A failed reply and a stream
        // error both end in onRequestIntegralFailed, so the view has a single failure path; on
        // error super.onError runs first.
        mModel.requestIntegral(page, size).subscribe(new ProgressDialogSubscriber<BaseResponse<Integral>>() {
            @Override
            public void onNext(BaseResponse<Integral> integralBaseResponse) {
                if (integralBaseResponse.isSuccess()) {
                    mView.onRequestIntegralSuccess(integralBaseResponse.getData());
                } else {
                    mView.onRequestIntegralFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.onRequestIntegralFailed();
            }
        });
    }
    public void requestExchangeList(int page, int size,String order) {
        mModel.requestExchangeList(page, size,order).subscribe(new ProgressDialogSubscriber<BaseResponse<Exchange>>() {
            @Override
            protected void onStart() {
                compositeDisposable.add(this);
                super.onStart();
            }

            @Override
            public void onNext(BaseResponse<Exchange> response) {
                // Data is forwarded without an isSuccess check, so an unsuccessful reply still
                // reaches onRequestExchangeSuccess with whatever getData returns. order goes to
                // the model unchanged.
                mView.onRequestExchangeSuccess(response.getData());
            }
        });
    }
    public void requestIndustryInfo() {
        mModel.requestIndustry().subscribe(new ProgressDialogSubscriber<BaseResponse<List<Industry>>>() {
            @Override
            public void onNext(BaseResponse<List<Industry>> response) {
                // Only successful replies reach the view; any other reply is dropped silently.
                if (response.isSuccess()) {
                    mView.onRequestIndustrySuccess(response.getData());
                }
            }
        });
    }

    /**
     * requestRegionInfo, requestProvinceInfo and requestCityInfo all call mModel.requestRegions
     * with a parent id. They differ only in which view callback receives the list, and each one
     * drops unsuccessful replies.
     */
    public void requestRegionInfo(int pid) {
        mModel.requestRegions(pid).subscribe(new ProgressDialogSubscriber<BaseResponse<List<Region>>>() {
            @Override
            public void onNext(BaseResponse<List<Region>> response) {
                if (response.isSuccess()) {
                    mView.onRequestRegionSuccess(response.getData());
                }
            }
        });
    }
    public void requestProvinceInfo(int parentId) {
        mModel.requestRegions(parentId).subscribe(new ProgressDialogSubscriber<BaseResponse<List<Region>>>() {
            @Override
            public void onNext(BaseResponse<List<Region>> response) {
                if (response.isSuccess()) {
                    mView.onRequestProvince(response.getData());
                }
            }
        });
    }
    public void requestCityInfo(int parentId) {
        mModel.requestRegions(parentId).subscribe(new ProgressDialogSubscriber<BaseResponse<List<Region>>>() {
            @Override
            public void onNext(BaseResponse<List<Region>> response) {
                if (response.isSuccess()) {
                    mView.onRequestCity(response.getData());
                }
            }
        });
    }
    /**
     * requestAwardable, requestWaitAward and requestAwarded each call their own model method with
     * page and pageSize, and each forwards getData without a success check.
     */
    public void requestAwardable(int page,int pageSize) {
        mModel.requestAwardable(page,pageSize).subscribe(new ProgressDialogSubscriber<BaseResponse<Award>>() {
            @Override
            public void onNext(BaseResponse<Award> response) {
                mView.onRequestAwardable(response.getData());
            }
        });
    }
    public void requestWaitAward(int page,int pageSize) {
        mModel.requestWaitAward(page,pageSize).subscribe(new ProgressDialogSubscriber<BaseResponse<Award>>() {
            @Override
            public void onNext(BaseResponse<Award> response) {
                mView.onRequestWaitAward(response.getData());
            }
        });
    }
    public void requestAwarded(int page,int pageSize) {
        mModel.requestAwarded(page,pageSize).subscribe(new ProgressDialogSubscriber<BaseResponse<Award>>() {
            @Override
            public void onNext(BaseResponse<Award> response) {
                mView.onRequestAwarded(response.getData());
            }
        });
    }

    public void requestQiniuToken() {
        mModel.requestQinuToken().subscribe(new ProgressDialogSubscriber<BaseResponse<QinuToken>>() {
            @Override
            public void onNext(BaseResponse<QinuToken> qinuTokenBaseResponse) {
                // The token is forwarded without an isSuccess check. A reply without a token shows
                // its message instead.
                if (qinuTokenBaseResponse.getData() != null) {
                    mView.onRequestPicToken(qinuTokenBaseResponse.getData());
                } else {
                    ToastUtils.showShort(qinuTokenBaseResponse.getMsg());
                }
            }
        });

    }

    /**
     * Calls the same model method as requestPostComments below, but only a successful reply
     * triggers onRequestPostCommentSuccess; a failed reply produces no callback.
     */
    public void requestPostComment(ApiRequestParam params) {
        mModel.requestPostComment(params).subscribe(new ProgressDialogSubscriber<BaseResponse<Object>>() {
            @Override
            public void onNext(BaseResponse<Object> objectBaseResponse) {
                if (objectBaseResponse.isSuccess()) {
                    mView.onRequestPostCommentSuccess(objectBaseResponse.getMsg());
                }
            }
        });
    }

    /**
     * Sends the store through mModel.requestUploadStore. A successful reply calls
     * onRequestSaveStore with no arguments, and any other reply passes the server message to
     * onRequestSaveStoreFailed.
     */
    public void requestStore(ApiRequestParam params) {
        mModel.requestUploadStore(params).subscribe(new ProgressDialogSubscriber<BaseResponse<Object>>() {
            @Override
            public void onNext(BaseResponse<Object> objectBaseResponse) {
                if (objectBaseResponse.isSuccess()) {
                    mView.onRequestSaveStore();
                } else {
                    mView.onRequestSaveStoreFailed(objectBaseResponse.getMsg());
                }
            }
        });
    }
    public void requestMyStoreList() {
        mModel.requestMySellers().subscribe(new ProgressDialogSubscriber<BaseResponse<List<MySeller>>>() {
            @Override
            protected void onStart() {
                compositeDisposable.add(this);
                super.onStart();
            }

            @Override
            public void onNext(BaseResponse<List<MySeller>> listBaseResponse) {
                // This subscriber registers in compositeDisposable, as requestGoodsInfo's does,
                // and the list is forwarded with no isSuccess check.
                mView.onRequestMyStoreSuccess(listBaseResponse.getData());
            }
        });
    }

    public void requestAllComplaints() {
        mModel.requestAllComplaints().subscribe(new ProgressDialogSubscriber<BaseResponse<List<Complaint>>>() {
            @Override
            public void onNext(BaseResponse<List<Complaint>> listBaseResponse) {
                // Forwarded without a success check, unlike requestAllHelps below.
                mView.onRequestComplaints(listBaseResponse.getData());
            }
        });
    }

    public void requestAllHelps() {
        mModel.requestAllHelps().subscribe(new ApiSubscriber<BaseResponse<List<Help>>>() {
            @Override
            public void onNext(BaseResponse<List<Help>> helpBaseResponse) {
                if (helpBaseResponse.isSuccess()) {
                    mView.onRequestHelps(helpBaseResponse.getData());
                }
            }
        });
    }

    /**
     * current, goodsId and size are passed to the model unchanged.
     */
    public void requestComments(int current, int goodsId, int size) {
        // Only successful replies reach onRequestComments; failed replies and stream errors
        // produce no view callback here.
        mModel.requestComments(current, goodsId, size).subscribe(new ApiSubscriber<BaseResponse<Comment>>() {
            @Override
            public void onNext(BaseResponse<Comment> commentBaseResponse) {
                if (commentBaseResponse.isSuccess()) {
                    mView.onRequestComments(commentBaseResponse.getData());
                }
            }
        });
    }


    public void requestOrderDetail(String orderNO) {
        mModel.requestOrderDetail(orderNO).subscribe(new ApiSubscriber<BaseResponse<OrderDetail>>() {
            @Override
            public void onNext(BaseResponse<OrderDetail> orderDetailBaseResponse) {
                // The detail is forwarded whatever the reply's status, and orderNO goes to the
                // model unchanged.
                mView.onRequestOrderDetail(orderDetailBaseResponse.getData());
            }
        });
    }

    public void requestPostComments(ApiRequestParam params) {
        mModel.requestPostComment(params).subscribe(new ProgressDialogSubscriber<BaseResponse<Object>>() {
            @Override
            public void onNext(BaseResponse<Object> objectBaseResponse) {
                // Same model call as requestPostComment, but here the message reaches
                // onRequestPostCommentSuccess even when the reply is not successful.
                mView.onRequestPostCommentSuccess(objectBaseResponse.getMsg());

            }
        });
    }

    public void requestScanLogistics(String condition) {
        mModel.requestScanLogistics(condition).subscribe(new ProgressDialogSubscriber<BaseResponse<String>>() {
            @Override
            public void onNext(BaseResponse<String> objectBaseResponse) {
                // condition is passed straight to requestScanLogistics, and the String payload is
                // forwarded unchecked to onRequestOrderLogistics.
                mView.onRequestOrderLogistics(objectBaseResponse.getData());
            }
        });
    }

    public void requestUpdateUserInfo(ApiRequestParam params) {
        mModel.requestUpdateUser(params).subscribe(new ProgressDialogSubscriber<BaseResponse<Object>>() {
            @Override
            public void onNext(BaseResponse<Object> objectBaseResponse) {
                // The server message goes to the success callback for every reply, including
                // unsuccessful ones.
                mView.onRequestUpdateUserSuccess(objectBaseResponse.getMsg());
            }
        });
    }

    public void requestStoreDetail(int storeId) {
        // The schedulers are set here: subscription happens on io and delivery on the Android main
        // thread, so onRequestStoreDetail runs on the main thread.
        mModel.requestStoreDetail(storeId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ApiSubscriber<SellerInfo>() {
                    @Override
                    public void onNext(SellerInfo storeDetailBaseResponse) {
                        // SellerInfo carries its own success flag, so the whole object is passed
                        // to the view rather than a payload field, and only when the reply is
                        // successful.
                        if (storeDetailBaseResponse.isSuccess()) {
                            mView.onRequestStoreDetail(storeDetailBaseResponse);
                        }

                    }
                });
    }

    public void requestIntegralList() {
        mModel.requestIntegralOrderList().subscribe(new ProgressDialogSubscriber<BaseResponse<List<IntegralJbOrder>>>() {
            @Override
            public void onNext(BaseResponse<List<IntegralJbOrder>> response) {
                // The order list goes to the view with no status check.
                mView.onRequestIntegralList(response.getData());
            }
        });
    }

    public void requestConvertJb(ApiRequestParam param) {
        mModel.requestConvertJb(param).subscribe(new ProgressDialogSubscriber<BaseResponse<Object>>() {
            @Override
            public void onNext(BaseResponse<Object> response) {
                mView.onRequestConvertJb(response.getMsg());
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);

                // Success and failure share onRequestConvertJb. On error the view gets the cause's
                // toString when a cause exists, and otherwise the error's own; for example, an
                // error whose cause is an IOException with message "reset" yields
                // "java.io.IOException: reset".
                mView.onRequestConvertJb((t.getCause() != null ? t.getCause() : t).toString());
            }
        });
    }

    public void requestAwardVideoComplete(ApiRequestParam param) {
        mModel.requestVideoAward(param).subscribe(new ApiSubscriber<BaseResponse<Object>>() {
            @Override
            public void onNext(BaseResponse<Object> response) {
                // The message is forwarded for every reply, and errors fall to ApiSubscriber
                // alone.
                mView.onRequestVideoAwarded(response.getMsg());
            }
        });
    }

    public void requestComplaintableStore() {
        mModel.requestComplaintableStore().subscribe(new ApiSubscriber<BaseResponse<List<ComplaintableStore>>>() {
            @Override
            public void onNext(BaseResponse<List<ComplaintableStore>> listBaseResponse) {
                // The list is forwarded with no success check.
                mView.onRequestComplaintableStore(listBaseResponse.getData());
            }
        });
    }

    public void requestDeployComplaint(ApiRequestParam params) {
        mModel.requestDeployComplaint(params).subscribe(new ProgressDialogSubscriber<BaseResponse<Object>>() {
            @Override
            public void onNext(BaseResponse<Object> response) {
                // The server message goes to the view whatever the reply's status.
                mView.onRequestDeployComplaint(response.getMsg());
            }
        });
    }

    /**
     * The map is passed to requestNeareStores untouched, so the caller must supply every key it
     * needs. The NearStore payload is forwarded unchecked.
     */
    public void requestNearByStores(Map<String, Object> stringStringMap) {
        mModel.requestNeareStores(stringStringMap).subscribe(new ProgressDialogSubscriber<BaseResponse<NearStore>>() {
            @Override
            public void onNext(BaseResponse<NearStore> response) {
                mView.onRequestNearbyStores(response.getData());
            }
        });
    }

    public void requestNearStoreHd(int storeId) {
        mModel.requestNearStoreHd(storeId).subscribe(new ProgressDialogSubscriber<BaseResponse<NearStoreHd>>() {
            @Override
            public void onNext(BaseResponse<NearStoreHd> response) {
                // Forwarded without a success check, as in requestNearByStores.
                mView.onRequestNearbyHd(response.getData());
            }
        });
    }
    public void requestRegionAll() {
        // Like requestStoreDetail, this sets its own schedulers. RegionListBean holds its own
        // success flag and data, and failures are dropped silently.
        mModel.requestRegionALl().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new ApiSubscriber<RegionListBean>() {
            @Override
            public void onNext(RegionListBean bean) {
                if (bean.isSuccess()) {
                    mView.onRequestRegionALl(bean.getData());
                }
            }
        });
    }
}
