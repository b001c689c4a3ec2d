/*
 * Runs order requests: each method calls one IOrderModel request and reports the result to the
 * IOrderView in mView. Listing by page and listing by a filter map both end in the same
 * onRequestSuccess callback with the records of the returned OrderList, so the view cannot tell
 * which request produced them. Only the delete subscriber adds itself to compositeDisposable. Only
 * the confirm-receipt call notifies the view whatever the outcome.
 */
package com.melrotix.hongma.mvp.presenter;

import com.melrotix.hongma.common.ApiRequestParam;
import com.melrotix.hongma.common.BaseResponse;
import com.melrotix.hongma.common.rx.subscriber.ProgressDialogSubscriber;
import com.melrotix.hongma.entity.OrderList;
import com.melrotix.hongma.entity.StoreAppPay;
import com.melrotix.hongma.mvp.contract.OrderContract;

import java.util.Map;

import javax.inject.Inject;

public class OrderPresenter extends BasePresenter<OrderContract.IOrderModel, OrderContract.IOrderView> {

    @Inject
    public OrderPresenter(OrderContract.IOrderModel model, OrderContract.IOrderView iView) {
        super(model, iView);
    }

    /**
     * Failure responses produce no callback, so the view keeps whatever it showed before.
     */
    public void requestAllOrders(int pageNum, String orderStatus, int pageSize) {
        mModel.requestAllOrder(pageNum, orderStatus, pageSize)
                .subscribe(new ProgressDialogSubscriber<BaseResponse<OrderList>>() {
                    @Override
                    public void onNext(BaseResponse<OrderList> listBaseResponse) {
                        if (listBaseResponse.isSuccess()){
                            mView.onRequestSuccess(listBaseResponse.getData().getRecords());
                        }
                    }
                });
    }

    /**
     * The map goes to the model as is; its keys are whatever the model's request expects.
     */
    public void requestStatusOrder(Map<String,Object> map){
        mModel.requestOrderList(map)
                .subscribe(new ProgressDialogSubscriber<BaseResponse<OrderList>>() {
                    @Override
                    public void onNext(BaseResponse<OrderList> listBaseResponse) {
                        if (listBaseResponse.isSuccess()){
                            mView.onRequestSuccess(listBaseResponse.getData().getRecords());
                        }
                    }
                });
    }

    public void requestDeleteOrder(ApiRequestParam apiRequestParam){
        mModel.requestDeleteOrder(apiRequestParam)
                .subscribe(new ProgressDialogSubscriber<BaseResponse<Object>>() {
                    @Override
                    protected void onStart() {
                        // This is the only subscription in the class that is registered with
                        // compositeDisposable.
                        compositeDisposable.add(this);
                        super.onStart();
                    }

                    @Override
                    public void onNext(BaseResponse<Object> listBaseResponse) {
                        if (listBaseResponse.isSuccess()){
                            mView.onRequestDeleteSuccess();
                        }
                    }
                });
    }

    /**
     * The StoreAppPay data from a success response goes to the view unchanged.
     */
    public void requestPayOrderHandleFee(ApiRequestParam apiRequestParam){
        mModel.requestOrderPayFee(apiRequestParam)
                .subscribe(new ProgressDialogSubscriber<BaseResponse<StoreAppPay>>() {
                    @Override
                    public void onNext(BaseResponse<StoreAppPay> storeAppPayBaseResponse) {
                        // Only a success response notifies the view.
                        if (storeAppPayBaseResponse.isSuccess()){
                            mView.onRequestPayOrderFeeSuccess(storeAppPayBaseResponse.getData());
                        }
                    }
                });
    }

    public void requestConfirmReceiveGoods(ApiRequestParam apiRequestParam){
        mModel.requestConfirmReceving(apiRequestParam)
                .subscribe(new ProgressDialogSubscriber<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        // There is no isSuccess check here. The view gets the response message on
                        // success and failure alike and can only judge the outcome from that text.
                        mView.onRequestConfirmGoods(objectBaseResponse.getMsg());
                    }
                });
    }
}
