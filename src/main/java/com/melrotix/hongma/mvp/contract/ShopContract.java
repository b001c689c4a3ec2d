/*
 * Declares the shop screen contract: optional view callbacks for banners, statistics, income and
 * the goods list, and a model of RxJava requests that wrap each payload in BaseResponse.
 */
package com.melrotix.hongma.mvp.contract;

import com.melrotix.hongma.common.BaseResponse;
import com.melrotix.hongma.entity.GoodsList;
import com.melrotix.hongma.entity.HomeBanner;
import com.melrotix.hongma.entity.Statistics;

import io.reactivex.Observable;

import java.util.List;

public interface ShopContract {
    interface IShopView extends BaseContract.IBaseView {

        default void onRequestPersonUserIncome(String num){

        }

        default void onRequestShopBanner(List<HomeBanner> banners){

        }

        default void onRequestUserTotal(Statistics statistics){

        }

        /**
         * Takes no arguments, so the view gets no message or cause when the goods list request
         * fails.
         */
        default void onRequestGoodsListFailed(){


        }

        default void onRequestGoodsListSuccess(GoodsList goodsList){

        }
    }

    interface IShopModel extends BaseContract.IModel {

        Observable<BaseResponse<List<HomeBanner>>> requestHomeBannerList(String position);

        /**
         * Yields the Statistics object that onRequestUserTotal receives.
         */
        Observable<BaseResponse<Statistics>> requestStatistic();

        /**
         * pageSize is an int count and commodityType a String. The signature constrains neither.
         */
        Observable<BaseResponse<GoodsList>> requestGoodsList(int currentPage, int pageSize, String commodityType);
    }
}
