/*
 * Declares the order screens' contract: a view for order list, confirm-goods, payment and deletion
 * outcomes, and a model of RxJava requests. The BaseResponse payloads match the view's parameters,
 * such as OrderList's RecordsBean list for onRequestSuccess and StoreAppPay for
 * onRequestPayOrderFeeSuccess.
 */
package com.melrotix.hongma.mvp.contract;

import com.melrotix.hongma.common.ApiRequestParam;
import com.melrotix.hongma.common.BaseResponse;
import com.melrotix.hongma.entity.OrderDetail;
import com.melrotix.hongma.entity.OrderList;
import com.melrotix.hongma.entity.StoreAppPay;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface OrderContract {
    /**
     * onRequestSuccess and onRequestDeleteSuccess have no default body and must be implemented;
     * the other two are optional.
     */
    interface IOrderView extends BaseContract.IBaseView{
        void onRequestSuccess(List<OrderList.RecordsBean> orderLists);

        default void onRequestConfirmGoods(String message){

        }

        default void onRequestPayOrderFeeSuccess(StoreAppPay payInfo){

        }

        void onRequestDeleteSuccess();
    }

    interface IOrderModel extends BaseContract.IModel{
        /**
         * The argument order is pageNum, orderStatus, pageSize, with the String status placed
         * between the two ints.
         */
        Observable<BaseResponse<OrderList>> requestAllOrder(int pageNum,String orderStatus, int pageSize);
        Observable<BaseResponse<Object>> requestDeleteOrder(ApiRequestParam body);

        Observable<BaseResponse<StoreAppPay>> requestOrderPayFee(ApiRequestParam body);

        Observable<BaseResponse<Object>> requestConfirmReceving(ApiRequestParam body);

        Observable<BaseResponse<OrderDetail>> requestOrderDetail(String orderId);

        /**
         * Takes an untyped map of parameters, unlike requestAllOrder's fixed page, status and
         * page size arguments.
         */
        Observable<BaseResponse<OrderList>> requestOrderList(Map<String, Object> parms);
    }
}
