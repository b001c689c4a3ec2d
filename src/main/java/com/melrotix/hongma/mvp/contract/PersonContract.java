/*
 * Declares the personal page contract: a view of optional callbacks and a model of RxJava requests
 * for statistics, amounts, income, a share code and user info. Amount and income values travel as
 * Strings rather than numbers, both in the BaseResponse<String> payloads and in the matching view
 * callbacks.
 */
package com.melrotix.hongma.mvp.contract;

import com.melrotix.hongma.common.BaseResponse;
import com.melrotix.hongma.entity.OrderStatisticsBean;
import com.melrotix.hongma.entity.RecommendCode;
import com.melrotix.hongma.entity.Statistics;
import com.melrotix.hongma.entity.UserInfo;

import io.reactivex.Observable;

public interface PersonContract {
    /**
     * Every callback defaults to an empty body, so views override only what they display.
     */
    interface IPersonView extends BaseContract.IBaseView{

        default void onRequestPersonSuccess(Statistics statistics){

        }

        default void onOrderStatistics(OrderStatisticsBean orderStatisticsBean){

        }

        default void onRequestPersonAvatar(UserInfo userInfo){

        }

        default void onRequestPersonUserIncome(String num){

        }

        default void onRequestPersonUserAmount(String num){

        }

        default void onTotalIncomeRequest(String amount){

        }

        default void onUserShareCodeRequest(RecommendCode recommendCode){

        }
    }

    interface IPersonModel extends BaseContract.IModel{

        Observable<BaseResponse<Statistics>> requestUserStatistic();

        /**
         * The only request here not wrapped in BaseResponse; it emits the OrderStatisticsBean that
         * onOrderStatistics takes.
         */
        Observable<OrderStatisticsBean> requestOrderStatistics();

        Observable<BaseResponse<String>> requestUserAmount();

        Observable<BaseResponse<String>> requestUserIncome();

        /**
         * 获取我的总收益
         */
        Observable<BaseResponse<String>> requestTotalIncome();

        /**
         * 获取用户分享码
         */
        Observable<BaseResponse<RecommendCode>> requestUserShareCode();

        Observable<BaseResponse<UserInfo>> requestUserInfo();
    }
}
