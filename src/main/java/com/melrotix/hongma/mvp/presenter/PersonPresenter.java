/*
 * Loads the current user's data, each item through one IPersonModel request whose result goes to
 * an IPersonView callback: statistics, profile, income, balance, share code, order counts and
 * total income. Profile loading also writes fields into the store returned by
 * MySPUtils.getUserSP() and posts an EventUpdateIsLive on the default EventBus. Income and amount
 * requests report "0.0" on a failure response, while the other requests stay silent on failure.
 * Only the statistics subscriber adds itself to compositeDisposable, and only the order-statistics
 * request sets its own threads.
 */
package com.melrotix.hongma.mvp.presenter;

import com.lorrilor.shortvideo.event.EventUpdateIsLive;
import com.melrotix.hongma.common.BaseResponse;
import com.melrotix.hongma.common.rx.subscriber.ApiSubscriber;
import com.melrotix.hongma.common.rx.subscriber.ProgressDialogSubscriber;
import com.melrotix.hongma.common.utils.MySPUtils;
import com.melrotix.hongma.entity.OrderStatisticsBean;
import com.melrotix.hongma.entity.RecommendCode;
import com.melrotix.hongma.entity.Statistics;
import com.melrotix.hongma.entity.UserInfo;
import com.melrotix.hongma.mvp.contract.PersonContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PersonPresenter extends BasePresenter<PersonContract.IPersonModel, PersonContract.IPersonView> {

    @Inject
    public PersonPresenter(PersonContract.IPersonModel model, PersonContract.IPersonView view) {
        super(model, view);
    }

    public void requestUserStatistic(){
        mModel.requestUserStatistic()
                .subscribe(new ProgressDialogSubscriber<BaseResponse<Statistics>>() {
                    @Override
                    protected void onStart() {
                        compositeDisposable.add(this);
                        super.onStart();
                    }

                    @Override
                    public void onNext(BaseResponse<Statistics> statisticsBaseResponse) {
                        if (statisticsBaseResponse.isSuccess()){
                            Statistics data = statisticsBaseResponse.getData();
                            mView.onRequestPersonSuccess(data);
                        }
                    }
                });
    }

    /**
     * On success the store is filled before the event is posted and before the view is called, so
     * anything reacting to either already finds the new values stored. The id is turned into a
     * string by concatenation, so an id of 42 is stored as "42".
     */
    public void requestUserInfo(){
        mModel.requestUserInfo()
                .subscribe(new ProgressDialogSubscriber<BaseResponse<UserInfo>>() {
                    @Override
                    public void onNext(BaseResponse<UserInfo> userInfoBaseResponse) {
                        if (userInfoBaseResponse.isSuccess()){
                            MySPUtils.getUserSP().put("userAvatar", userInfoBaseResponse.getData().getAvatar());
                            MySPUtils.getUserSP().put("userID", userInfoBaseResponse.getData().getId() + "");
                            MySPUtils.getUserSP().put("user_nick", userInfoBaseResponse.getData().getNickName());
                            MySPUtils.getUserSP().put("userAvatar", userInfoBaseResponse.getData().getAvatar());
                            MySPUtils.getUserSP().put("is_Live", userInfoBaseResponse.getData().getIsLive());
                            // The live flag is stored as returned, but it is posted as an Integer
                            // made by Integer.valueOf, so a flag of 1 arrives as the Integer 1.
                            EventBus.getDefault().post(new EventUpdateIsLive(Integer.valueOf(userInfoBaseResponse.getData().getIsLive())));
                            mView.onRequestPersonAvatar(userInfoBaseResponse.getData());

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The stack trace is printed after the parent handling. The view gets no
                        // callback for errors.
                        e.printStackTrace();
                    }
                });
    }

    public void requestIncome(){
        mModel.requestUserIncome()
                .subscribe(new ProgressDialogSubscriber<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        // A failure response still reaches the view, with "0.0" in place of the
                        // missing figure, so the field is set to zero rather than left as it was.
                        if (response.isSuccess()){
                            mView.onRequestPersonUserIncome(response.getData());
                        }else{
                            mView.onRequestPersonUserIncome("0.0");
                        }
                    }
                });
    }

    /**
     * Uses ApiSubscriber rather than ProgressDialogSubscriber. Only success responses reach
     * onUserShareCodeRequest.
     */
    public void requestUserShareCode(){
        mModel.requestUserShareCode()
                .subscribe(new ApiSubscriber<BaseResponse<RecommendCode>>() {
                    @Override
                    public void onNext(BaseResponse<RecommendCode> recommendCodeBaseResponse) {
                        if (recommendCodeBaseResponse.isSuccess()){
                            mView.onUserShareCodeRequest(recommendCodeBaseResponse.getData());
                        }
                    }
                });
    }

    /**
     * OrderStatisticsBean carries isSuccess itself, and the whole bean, not just its data, goes to
     * onOrderStatistics. The upstream request runs on an IO thread, and onNext arrives on the
     * Android main thread.
     */
    public void requestOrderStatistics(){
        mModel.requestOrderStatistics()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ApiSubscriber<OrderStatisticsBean>() {
                    @Override
                    public void onNext(OrderStatisticsBean bean) {
                        if(bean.isSuccess()){
                            mView.onOrderStatistics(bean);
                        }
                    }
                });
    }


    /**
     * Follows the same pattern as requestIncome: a failure response gives the view "0.0".
     */
    public void requestAmount(){
        mModel.requestUserAmount()
                .subscribe(new ProgressDialogSubscriber<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.isSuccess()){
                            mView.onRequestPersonUserAmount(response.getData());
                        }else{
                            mView.onRequestPersonUserAmount("0.0");
                        }
                    }
                });
    }

    /**
     * Failure responses are dropped here, unlike in requestIncome and requestAmount.
     */
    public void requestTotalIncome(){
        mModel.requestTotalIncome()
                .subscribe(new ApiSubscriber<BaseResponse<String>>() {
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if (response.isSuccess()){
                            mView.onTotalIncomeRequest(response.getData());
                        }
                    }
                });
    }

}
