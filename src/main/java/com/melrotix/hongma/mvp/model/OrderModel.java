/*
 * Wraps the order ApiService calls: list by option map, paged list by status, delete, detail,
 * payment fee and confirming receipt. Every method attaches MyTokenUtils.GetTokenHeader(),
 * forwards its arguments to one ApiService method and composes the result with a new
 * RxSchedulerTransformer, and the class keeps no state of its own.
 */
package com.melrotix.hongma.mvp.model;

import com.melrotix.hongma.common.ApiRequestParam;
import com.melrotix.hongma.common.ApiService;
import com.melrotix.hongma.common.BaseResponse;
import com.melrotix.hongma.common.rx.RxSchedulerTransformer;
import com.melrotix.hongma.common.utils.MyTokenUtils;
import com.melrotix.hongma.entity.OrderDetail;
import com.melrotix.hongma.entity.OrderList;
import com.melrotix.hongma.entity.StoreAppPay;
import com.melrotix.hongma.mvp.contract.OrderContract;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

public class OrderModel extends BaseModel implements OrderContract.IOrderModel {

    @Inject
    public OrderModel(ApiService apiService) {
        super(apiService);
    }

    @Override
    public Observable<BaseResponse<OrderList>> requestOrderList(Map<String,Object> options) {
        // options is forwarded as one map, so the caller picks its key names and value types;
        // requestAllOrder below returns the same OrderList type from fixed arguments.
        return apiService.requestOrderList(MyTokenUtils.GetTokenHeader(),options)
                .compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<OrderList>> requestAllOrder(int pageNum, String orderStatus,int pageSize) {
        // pageNum, orderStatus and pageSize keep the same order as the ApiService call;
        // orderStatus goes through without a check.
        return apiService.requestAllOrders(MyTokenUtils.GetTokenHeader(),pageNum,orderStatus,pageSize)
                .compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<Object>> requestDeleteOrder(ApiRequestParam apiRequestParam) {
        return apiService.requestDeleteOrder(MyTokenUtils.GetTokenHeader(),apiRequestParam)
                .compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<OrderDetail>> requestOrderDetail(String orderId) {
        // Same request as CommonModel.requestOrderDetail, so a change to
        // ApiService.requestOrderDetail affects both.
        return apiService.requestOrderDetail(MyTokenUtils.GetTokenHeader(),orderId)
                .compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<StoreAppPay>> requestOrderPayFee(ApiRequestParam apiRequestParam) {
        // Calls ApiService.requestPayOrderFee, whose name differs from this method's, and returns
        // StoreAppPay inside a BaseResponse.
        return apiService.requestPayOrderFee(MyTokenUtils.GetTokenHeader(),apiRequestParam)
                .compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<Object>> requestConfirmReceving(ApiRequestParam apiRequestParam) {
        // Routes to ApiService.requestConfirmRecevingGoods with the ApiRequestParam unchanged.
        return apiService.requestConfirmRecevingGoods(MyTokenUtils.GetTokenHeader(),apiRequestParam)
                .compose(new RxSchedulerTransformer<>());
    }
}
