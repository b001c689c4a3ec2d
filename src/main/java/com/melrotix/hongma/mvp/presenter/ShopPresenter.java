/*
 * Feeds the shop screen with a paged goods list, user statistics and banners, each from one
 * IShopModel request reported to the IShopView. The goods list reports both success and failure
 * responses, registers its subscriber with compositeDisposable and disposes it on completion.
 * Statistics and banners use ApiSubscriber and are not registered.
 */
package com.melrotix.hongma.mvp.presenter;

import com.melrotix.hongma.common.BaseResponse;
import com.melrotix.hongma.common.rx.subscriber.ApiSubscriber;
import com.melrotix.hongma.common.rx.subscriber.ProgressDialogSubscriber;
import com.melrotix.hongma.entity.GoodsList;
import com.melrotix.hongma.entity.HomeBanner;
import com.melrotix.hongma.entity.Statistics;
import com.melrotix.hongma.mvp.contract.ShopContract;

import java.util.List;

import javax.inject.Inject;

public class ShopPresenter extends BasePresenter<ShopContract.IShopModel, ShopContract.IShopView> {

    @Inject
    public ShopPresenter(ShopContract.IShopModel model, ShopContract.IShopView view) {
        super(model, view);
    }

    /**
     * pageNum, pageSize and categoryId go to the model unchanged. A failure response calls
     * onRequestGoodsListFailed without passing any message.
     */
    public void requestGoodsList(int pageNum,int pageSize,String categoryId){
        mModel.requestGoodsList(pageNum, pageSize, categoryId)
                .subscribe(new ProgressDialogSubscriber<BaseResponse<GoodsList>>() {
                    @Override
                    protected void onStart() {
                        compositeDisposable.add(this);
                        super.onStart();
                    }
                    @Override
                    public void onNext(BaseResponse<GoodsList> model) {
                        if (model.isSuccess()){
                            mView.onRequestGoodsListSuccess(model.getData());
                        }else{
                            mView.onRequestGoodsListFailed();
                        }
                    }
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Disposing after the parent onComplete releases this subscription once
                        // the stream has finished.
                        dispose();
                    }
                });
    }

    public void requestUserTotal(){
        mModel.requestStatistic()
                .subscribe(new ApiSubscriber<BaseResponse<Statistics>>() {
                    @Override
                    public void onNext(BaseResponse<Statistics> statisticsBaseResponse) {
                        if (statisticsBaseResponse.isSuccess()){
                            mView.onRequestUserTotal(statisticsBaseResponse.getData());
                        }
                    }
                });
    }

    public void requestShopBanner(String position){
        mModel.requestHomeBannerList(position)
                .subscribe(new ApiSubscriber<BaseResponse<List<HomeBanner>>>() {
                    @Override
                    public void onNext(BaseResponse<List<HomeBanner>> listBaseResponse) {
                        // The data is handed to the view without checking isSuccess.
                        mView.onRequestShopBanner(listBaseResponse.getData());

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                    }
                });
    }
}
