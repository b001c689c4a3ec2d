/*
 * Declares the store management contract: view callbacks for wallet, charge and activity lists,
 * member lists, closing an activity and add or edit URLs, plus a model of RxJava requests. Unlike
 * the other contracts, every model method here emits a bare bean, and most view callbacks receive
 * an inner DataEntity, or a list of them, rather than the bean itself.
 */
package com.melrotix.hongma.mvp.contract;

import com.melrotix.hongma.entity.ChargeListBean;
import com.melrotix.hongma.entity.StoreActivityCloseBean;
import com.melrotix.hongma.entity.StoreActivityCouponListBean;
import com.melrotix.hongma.entity.StoreActivityEditBean;
import com.melrotix.hongma.entity.StoreActivityIntegralListBean;
import com.melrotix.hongma.entity.StoreActivityListBean;
import com.melrotix.hongma.entity.WalletListBean;

import io.reactivex.Observable;

import java.util.List;

public interface StoreContract {

    /**
     * Each callback has an empty default body. onActivityClose, onActivityAddUrl and
     * onActivityEditUrl take the whole bean rather than an inner DataEntity.
     */
    interface IStoreView extends BaseContract.IBaseView{
        default void onWalletListCallback(WalletListBean.DataEntity data){

        }

        default void onChargeDataCallback(ChargeListBean.DataEntity data){

        }

        default void onActivityList(StoreActivityListBean.DataEntity data){

        }

        default void onActivityCouponMemberList(List<StoreActivityCouponListBean.DataEntity> coupon){

        }

        default void onActivityIntegralMemberList(List<StoreActivityIntegralListBean.DataEntity> integral){

        }

        /** One of the five list requests above failed. */
        default void onListFailed(){

        }

        default void onActivityClose(StoreActivityCloseBean storeActivityCloseBean){

        }

        default void onActivityAddUrl(StoreActivityEditBean storeActivityEditBean){

        }

        default void onActivityEditUrl(StoreActivityEditBean storeActivityEditBean){

        }
    }

    interface IStoreModel extends BaseContract.IModel{
        /**
         * page and pageSize select a page. walletType is an int flag whose values the
         * signature does not constrain.
         */
        Observable<WalletListBean> getWalletList(String sellerId, int page, int pageSize, int walletType);

        /**
         * Has the same sellerId, page and pageSize shape as getActivityList, without
         * getWalletList's walletType flag.
         */
        Observable<ChargeListBean> getChargeData(String sellerId, int page, int pageSize);

        Observable<StoreActivityListBean> getActivityList(String sellerId, int page, int pageSize);

        Observable<StoreActivityCouponListBean> getActivityCouponMemberList(String activityId);

        Observable<StoreActivityIntegralListBean> getActivityIntegralMemberList(String activityId);

        Observable<StoreActivityCloseBean> getActivityClose(String activityId);

        /**
         * Add and edit both take a String storeId and emit StoreActivityEditBean, while the other
         * activity calls take an activityId.
         */
        Observable<StoreActivityEditBean> getActivityAddUrl(String storeId);

        Observable<StoreActivityEditBean> getActivityEditUrl(String storeId);
    }
}
