/*
 * Wraps three ApiService calls: a paged goods list, user statistics and home banners.
 * requestGoodsList builds its token header by hand, the other two use
 * MyTokenUtils.GetTokenHeader(), and all three compose their result with a new
 * RxSchedulerTransformer.
 */
package com.melrotix.hongma.mvp.model;

import com.melrotix.hongma.common.ApiService;
import com.melrotix.hongma.common.BaseResponse;
import com.melrotix.hongma.common.rx.RxSchedulerTransformer;
import com.melrotix.hongma.common.utils.MySPUtils;
import com.melrotix.hongma.common.utils.MyTokenUtils;
import com.melrotix.hongma.entity.GoodsList;
import com.melrotix.hongma.entity.HomeBanner;
import com.melrotix.hongma.entity.Statistics;
import com.melrotix.hongma.mvp.contract.ShopContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ShopModel extends BaseModel implements ShopContract.IShopModel {

    @Inject
    public ShopModel(ApiService apiService) {
        super(apiService);
    }

    /**
     * Builds the token header by hand as "type+token". page, pageSize and type are forwarded
     * without checks, so a null type reaches the request as is.
     */
    @Override
    public Observable<BaseResponse<GoodsList>> requestGoodsList(int page, int pageSize, String type) {
        Map<String, String> headMap = new HashMap<>();
        // The map is new on each call, so the header uses the token stored when this method runs.
        headMap.put("token", MySPUtils.getTokenType() + "+" + MySPUtils.getToken());
        return apiService.getGoodsList(headMap, page,pageSize, type)
                .compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<Statistics>> requestStatistic() {
        // Same ApiService.userTotal call as PersonModel.requestUserStatistic.
        return apiService.userTotal(MyTokenUtils.GetTokenHeader())
                .compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<List<HomeBanner>>> requestHomeBannerList(String type) {
        // type is passed on as given, with no check, and the banners come back as one List inside
        // the BaseResponse.
        return apiService.requestHomeBanner(MyTokenUtils.GetTokenHeader(),type)
                .compose(new RxSchedulerTransformer<>());
    }
}
