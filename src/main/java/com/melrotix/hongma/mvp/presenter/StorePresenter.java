/*
 * Loads store data for the store view: charge and wallet records, activity lists and their
 * members, and the results of activity edit, add and close calls. Each method runs a model
 * request, subscribes to it and passes the resulting bean to one view callback. The five list
 * loads use ListSubscriber, so a failed request and a bean whose isSuccess is false both end in
 * onListFailed. The edit, add and close calls pass the bean on unchecked, and of these only the
 * add call reports a failed request to the view.
 */
package com.melrotix.hongma.mvp.presenter;

import com.melrotix.hongma.common.rx.subscriber.ApiSubscriber;
import com.melrotix.hongma.entity.ChargeListBean;
import com.melrotix.hongma.entity.StoreActivityCloseBean;
import com.melrotix.hongma.entity.StoreActivityCouponListBean;
import com.melrotix.hongma.entity.StoreActivityEditBean;
import com.melrotix.hongma.entity.StoreActivityIntegralListBean;
import com.melrotix.hongma.entity.StoreActivityListBean;
import com.melrotix.hongma.entity.WalletListBean;
import com.melrotix.hongma.mvp.contract.StoreContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class StorePresenter extends BasePresenter<StoreContract.IStoreModel, StoreContract.IStoreView>  {

    @Inject
    public StorePresenter(StoreContract.IStoreModel mModel, StoreContract.IStoreView mView) {
        super(mModel, mView);
    }

    /** A list request's subscriber: a failed request reaches the view as onListFailed. */
    private abstract class ListSubscriber<T> extends ApiSubscriber<T> {
        /**
         * ListSubscriber is an inner class rather than a static one, which is what lets it reach
         * the enclosing presenter's mView.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.onListFailed();
        }
    }

    public void getChargeData(String sellerId, int page, int pageSize) {
        // subscribeOn applies to the upstream request wherever it sits in the chain, so the
        // request runs on the io scheduler. observeOn delivers onNext and onError on the Android
        // main thread, where the view callbacks run.
        mModel.getChargeData(sellerId, page, pageSize).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ListSubscriber<ChargeListBean>() {
            @Override
            public void onNext(ChargeListBean chargeListBean) {
                // A bean that reports failure, like a failed request, reaches the view as
                // onListFailed. The same holds for the next four methods.
                if (chargeListBean.isSuccess()) {
                    mView.onChargeDataCallback(chargeListBean.getData());
                } else {
                    mView.onListFailed();
                }
            }
        });
    }

    /**
     * walletType goes to the model unchanged alongside the paging values.
     */
    public void getWalletList(String sellerId, int page, int pageSize, int walletType) {
        mModel.getWalletList(sellerId, page, pageSize, walletType).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ListSubscriber<WalletListBean>() {
            @Override
            public void onNext(WalletListBean walletListBean) {
                if (walletListBean.isSuccess()) {
                    mView.onWalletListCallback(walletListBean.getData());
                } else {
                    mView.onListFailed();
                }
            }
        });
    }


    public void getActivityList(String sellerId, int page, int pageSize) {
        mModel.getActivityList(sellerId, page, pageSize).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ListSubscriber<StoreActivityListBean>() {
            @Override
            public void onNext(StoreActivityListBean bean) {
                if (bean.isSuccess()) {
                    mView.onActivityList(bean.getData());
                } else {
                    mView.onListFailed();
                }
            }
        });
    }


    public void getActivityIntegralList(String activityId) {
        // Calls the model's member-list request for the given activity.
        mModel.getActivityIntegralMemberList(activityId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ListSubscriber<StoreActivityIntegralListBean>() {
            @Override
            public void onNext(StoreActivityIntegralListBean bean) {
                if (bean.isSuccess()) {
                    mView.onActivityIntegralMemberList(bean.getData());
                } else {
                    mView.onListFailed();
                }
            }
        });
    }

    public void getActivityCouponList(String activityId) {
        mModel.getActivityCouponMemberList(activityId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ListSubscriber<StoreActivityCouponListBean>() {
            @Override
            public void onNext(StoreActivityCouponListBean bean) {
                if (bean.isSuccess()) {
                    mView.onActivityCouponMemberList(bean.getData());
                } else {
                    mView.onListFailed();
                }
            }
        });
    }

    public void getActivityEditUrl(String activityId) {
        // The bean reaches the view without a success check. A failed request gets no onError
        // override here, so it never reaches the view.
        mModel.getActivityEditUrl(activityId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ApiSubscriber<StoreActivityEditBean>() {
            @Override
            public void onNext(StoreActivityEditBean bean) {
                mView.onActivityEditUrl(bean);
            }
        });
    }

    public void getActivityAddUrl(String activityId) {
        mModel.getActivityAddUrl(activityId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ApiSubscriber<StoreActivityEditBean>() {
            @Override
            public void onNext(StoreActivityEditBean bean) {
                mView.onActivityAddUrl(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Wraps the failure in an empty bean that carries only the exception's message, so
                // the view gets its usual onActivityAddUrl callback. The view has to inspect the
                // bean to tell success from failure, and the message may be null.
                StoreActivityEditBean bean = new StoreActivityEditBean();
                bean.setMsg(e.getMessage());
                mView.onActivityAddUrl(bean);
            }
        });
    }


    public void getActivityClose(String activityId) {
        // Like the edit call, this passes the bean through unchecked and leaves a failed request
        // to ApiSubscriber alone.
        mModel.getActivityClose(activityId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new ApiSubscriber<StoreActivityCloseBean>() {
            @Override
            public void onNext(StoreActivityCloseBean bean) {
                mView.onActivityClose(bean);
            }
        });
    }

}
