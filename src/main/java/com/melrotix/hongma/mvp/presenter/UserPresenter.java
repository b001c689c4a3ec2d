/*
 * Turns user-account actions from the view into model requests and passes successful results back
 * to the view. Each method subscribes to an observable from the inherited mModel. In onNext it
 * hands the response data to an mView callback, mostly only when the response reports success, so
 * a failed response usually leaves the view untouched. ProgressDialogSubscriber serves the
 * share-user and share-seller lists and the two amount queries, and ApiSubscriber serves the rest.
 * Only requestSellerChargeList, requestWithDrawSave and bindRecommend set schedulers themselves;
 * the other methods keep whatever threading the model's observable carries.
 */
package com.melrotix.hongma.mvp.presenter;

import com.blankj.utilcode.util.ToastUtils;
import com.melrotix.hongma.common.BaseResponse;
import com.melrotix.hongma.common.rx.subscriber.ApiSubscriber;
import com.melrotix.hongma.common.rx.subscriber.ProgressDialogSubscriber;
import com.melrotix.hongma.entity.BaseBean;
import com.melrotix.hongma.entity.RecommendCode;
import com.melrotix.hongma.entity.SellerChargeBean;
import com.melrotix.hongma.entity.ShareSeller;
import com.melrotix.hongma.entity.ShareUser;
import com.melrotix.hongma.entity.UserIncome;
import com.melrotix.hongma.mvp.contract.UserContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class UserPresenter extends BasePresenter<UserContract.IUserModel, UserContract.IUserView> {

    /**
     * Constructor injection: the model and view come from the dependency graph, as
     * UserPresenter_Factory shows through its two providers, and are handed to BasePresenter,
     * whose mModel and mView the request methods use.
     */
    @Inject
    public UserPresenter(UserContract.IUserModel model, UserContract.IUserView rootView) {
        super(model, rootView);
    }

    /**
     * page and pageSize go to the model unchanged. The list reaches onShareUserListRequest only on
     * success, and a failed response produces no view call at all.
     */
    public void requestShareUserList(int page, int pageSize) {
        mModel.requestShareUserList(page, pageSize)
                .subscribe(new ProgressDialogSubscriber<BaseResponse<List<ShareUser>>>() {
                    @Override
                    public void onNext(BaseResponse<List<ShareUser>> response) {
                        if (response.isSuccess()) {
                            mView.onShareUserListRequest(response.getData());
                        }
                    }
                });
    }

    /**
     * Works like requestShareUserList, but for sellers; the onError override only delegates, so
     * errors get the subscriber's default handling.
     */
    public void requestShareSellerList(int page, int pageSize) {
        mModel.requestShareSellerList(page, pageSize)
                .subscribe(new ProgressDialogSubscriber<BaseResponse<List<ShareSeller>>>() {
                    @Override
                    public void onNext(BaseResponse<List<ShareSeller>> response) {
                        if (response.isSuccess()) {
                            mView.onShareSellerListRequest(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Fetches the recommend code without a progress dialog, because ApiSubscriber is used here and
     * not ProgressDialogSubscriber.
     */
    public void requestUserShareCode() {
        mModel.requestUserShareCode()
                .subscribe(new ApiSubscriber<BaseResponse<RecommendCode>>() {
                    @Override
                    public void onNext(BaseResponse<RecommendCode> response) {
                        if (response.isSuccess()) {
                            mView.onUserShareCodeRequest(response.getData());
                        }
                    }
                });
    }

    /**
     * The walletType is passed to the model unchanged, null included.
     */
    public void requestSellerChargeList(int page, int pageSize, Integer walletType) {
        // subscribeOn(io) runs the subscription on the IO scheduler and observeOn(mainThread)
        // delivers onNext and onError on the Android main thread. Swapping the two calls would not
        // change this, since subscribeOn takes effect wherever it sits in the chain.
        mModel.requestSellerChargeList(page, pageSize, walletType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ApiSubscriber<SellerChargeBean>() {
                    @Override
                    public void onNext(SellerChargeBean bean) {
                        if (bean.isSuccess()) {
                            mView.onSellerChargeList(bean);
                        } else {
                            // A non-success bean and a stream error both end in
                            // onSellerChargeListFailed, so the view hears of every failure path.
                            mView.onSellerChargeListFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The subscriber's own error handling runs first, and the view is told of
                        // the failure afterwards.
                        super.onError(e);
                        mView.onSellerChargeListFailed();
                    }
                });
    }


    /**
     * Earned income list; the data goes to onUserIncomeListRequest.
     */
    public void requestUserIncomeList() {
        mModel.requestUserIncomeList()
                .subscribe(new ApiSubscriber<BaseResponse<List<UserIncome>>>() {
                    @Override
                    public void onNext(BaseResponse<List<UserIncome>> response) {
                        if (response.isSuccess()) {
                            mView.onUserIncomeListRequest(response.getData());
                        }
                    }
                });
    }

    /**
     * Delivers to the same onUserIncomeListRequest callback as requestUserIncomeList and
     * requestUserMayList, so the view cannot tell from the callback which list arrived. It must
     * track which request it issued.
     */
    public void requestUserYetList() {
        mModel.requestUserYetList()
                .subscribe(new ApiSubscriber<BaseResponse<List<UserIncome>>>() {
                    @Override
                    public void onNext(BaseResponse<List<UserIncome>> response) {
                        if (response.isSuccess()) {
                            mView.onUserIncomeListRequest(response.getData());
                        }
                    }
                });
    }

    /**
     * The String data is passed to the view as received, with no parsing or formatting.
     */
    public void requestWithDrawMoney() {
        mModel.requestWithDrawMoney()
                .subscribe(new ApiSubscriber<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.isSuccess()) {
                            mView.onWithDrawMoneyRequest(response.getData());
                        }
                    }
                });
    }

    /**
     * The body is sent to the model as built by the caller. Results arrive on the main thread, as
     * in requestSellerChargeList.
     */
    public void requestWithDrawSave(RequestBody body) {
        mModel.requestWithDrawSave(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ApiSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.isSuccess()) {
                            // Success passes null because no payload is read from BaseBean here.
                            // Failure shows the server message as a short toast instead of calling
                            // the view.
                            mView.onWithDrawSaveRequest(null);
                        } else {
                            ToastUtils.showShort(bean.getMsg());
                        }
                    }
                });
    }

    public void requestTotalIncome() {
        mModel.requestTotalIncome()
                .subscribe(new ApiSubscriber<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.isSuccess()) {
                            mView.onTotalIncomeRequest(response.getData());
                        }
                    }
                });
    }

    /**
     * Binds a recommend code using the caller's request body. Failure shows the server message as
     * a long toast, and onBindRecommendCode fires only on success.
     */
    public void bindRecommend(RequestBody body) {
        mModel.requestBindRecommendCode(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ApiSubscriber<BaseBean>() {
                    @Override
                    public void onNext(BaseBean bean) {
                        if (bean.isSuccess()) {
                            mView.onBindRecommendCode();
                        } else {
                            ToastUtils.showLong(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取用户金额
     */
    public void requestAmount() {
        mModel.requestUserAmount()
                .subscribe(new ProgressDialogSubscriber<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.isSuccess()) {
                            mView.onRequestPersonUserAmount(response.getData());
                        } else {
                            // A non-success response substitutes the literal "0.0", so the view
                            // receives an amount after any delivered response. Only a stream error
                            // skips the callback.
                            mView.onRequestPersonUserAmount("0.0");
                        }
                    }
                });
    }

    /**
     * 获取用户即将的收益列表
     */
    public void requestUserMayList() {
        // Pending income list, delivered through the shared onUserIncomeListRequest callback.
        mModel.requestUserMayList()
                .subscribe(new ApiSubscriber<BaseResponse<List<UserIncome>>>() {
                    @Override
                    public void onNext(BaseResponse<List<UserIncome>> response) {
                        if (response.isSuccess()) {
                            mView.onUserIncomeListRequest(response.getData());
                        }
                    }
                });
    }

    /**
     * 获取用户即将收益金额
     */
    public void requestMayAmount() {
        mModel.requestUserMayAmount()
                .subscribe(new ProgressDialogSubscriber<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.isSuccess()) {
                            mView.onRequestPersonUserMayAmount(response.getData());
                        } else {
                            // Same "0.0" fallback as requestAmount, so the pending amount is
                            // always set on a delivered response.
                            mView.onRequestPersonUserMayAmount("0.0");
                        }
                    }
                });
    }

}
