/*
 * Wraps ApiService calls for user statistics, profile, income, share code, order statistics and
 * amounts. Most methods use MyTokenUtils.GetTokenHeader(), while requestUserShareCode and
 * requestTotalIncome build a "token" header by hand from MySPUtils as type, plus sign and token.
 * Every method except requestOrderStatistics composes its result with a new
 * RxSchedulerTransformer, and the class holds no state of its own.
 */
package com.melrotix.hongma.mvp.model;

import com.melrotix.hongma.common.ApiService;
import com.melrotix.hongma.common.BaseResponse;
import com.melrotix.hongma.common.rx.RxSchedulerTransformer;
import com.melrotix.hongma.common.utils.MySPUtils;
import com.melrotix.hongma.common.utils.MyTokenUtils;
import com.melrotix.hongma.entity.OrderStatisticsBean;
import com.melrotix.hongma.entity.RecommendCode;
import com.melrotix.hongma.entity.Statistics;
import com.melrotix.hongma.entity.UserInfo;
import com.melrotix.hongma.mvp.contract.PersonContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class PersonModel extends BaseModel implements PersonContract.IPersonModel {

    @Inject
    public PersonModel(ApiService apiService) {
        super(apiService);
    }

    @Override
    public Observable<BaseResponse<Statistics>> requestUserStatistic() {
        // Makes the same ApiService.userTotal call as ShopModel.requestStatistic and gets the same
        // Statistics response type.
        return apiService.userTotal(MyTokenUtils.GetTokenHeader())
                .compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<UserInfo>> requestUserInfo() {
        return apiService.requestUserInfo(MyTokenUtils.GetTokenHeader())
                .compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<String>> requestUserIncome() {
        return apiService.requestUserIncome(MyTokenUtils.GetTokenHeader())
                .compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<RecommendCode>> requestUserShareCode() {
        Map<String, String> headMap = new HashMap<>();
        // Built on each call, so a token saved after the model was created is still picked up;
        // type "T" and token "xyz" give "T+xyz".
        headMap.put("token", MySPUtils.getTokenType() + "+" + MySPUtils.getToken());
        return apiService.requestUserShareCode(headMap)
                .compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<OrderStatisticsBean> requestOrderStatistics() {
        // Returns OrderStatisticsBean directly, with no BaseResponse wrapper and no
        // RxSchedulerTransformer, unlike the rest of this class.
        return apiService.getOrderStatistics(MyTokenUtils.GetTokenHeader());
    }

    @Override
    public Observable<BaseResponse<String>> requestUserAmount() {
        return apiService.requestUserAmount(MyTokenUtils.GetTokenHeader())
                .compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<String>> requestTotalIncome() {
        Map<String, String> headMap = new HashMap<>();
        // Same hand-built header as requestUserShareCode; a null from either getter ends up as the
        // text null in the value.
        headMap.put("token", MySPUtils.getTokenType() + "+" + MySPUtils.getToken());
        return apiService.requestTotalIncome(headMap)
                .compose(new RxSchedulerTransformer<>());
    }
}
