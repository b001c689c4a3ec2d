/*
 * Declares the contract for video, comment, banner, shop and live room screens. IVideoModel lists
 * server calls as RxJava Observables, and IVideoView lists result callbacks with empty default
 * bodies that a screen overrides as needed. Several model results are an untyped
 * BaseResponse<Object>, while the matching callbacks take a String or nothing, so the payload is
 * converted or dropped between them.
 */
package com.melrotix.hongma.mvp.contract;

import com.melrotix.hongma.common.BaseResponse;
import com.melrotix.hongma.entity.CommentList;
import com.melrotix.hongma.entity.CommentVideo;
import com.melrotix.hongma.entity.ConsumedStore;
import com.melrotix.hongma.entity.GoodType;
import com.melrotix.hongma.entity.GoodsList;
import com.melrotix.hongma.entity.HomeBanner;
import com.melrotix.hongma.entity.LiveRoomList;
import com.melrotix.hongma.entity.ShortVideoList;
import com.melrotix.hongma.entity.VideoList;
import com.melrotix.hongma.entity.WatchAward;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface VideoContract {
    interface IVideoView extends BaseContract.IBaseView {

        /**
         * embedH5Video returns an untyped payload, so it has to become this url string before
         * delivery.
         */
        default void onRequestH5VideoSuccess(String url) {
        }

        default void onRequestLikeSuccess(String str) {
        }

        default void onRequestUnLikeSuccess(String str) {
        }

        default void onRequestCommentSuccess() {
        }

        default void onRequestCommentListSuccess(CommentList list) {
        }

        default void onRequestShopBanner(List<HomeBanner> data) {
        }

        default void onRequestConsumedStores(List<ConsumedStore> stores){}

        /**
         * Takes a String, while requestGetSin returns an untyped payload.
         */
        default void onRequestGetSin(String str){}

        /**
         * VideoList is the payload of the paged requestVideoList. The recommended list arrives
         * instead as List<ShortVideoList> through onRequestVideoListSuccess.
         */
        default void onRequestSuccess(VideoList videoBean) {

        }

        default void onRequestFailed(String msg) {

        }

        default void onRequestVideoListSuccess(List<ShortVideoList> video) {

        }

        /**
         * Takes no data, so it can signal an event but cannot deliver a result.
         */
        default void onRequestVideoList() {

        }

        /**
         * Has no parameters, so whatever watchAward returns is not passed on through this
         * callback.
         */
        default void onRequestwatchAward() {

        }

        default void onRequestGoodsListFailed() {

        }

        default void onRequestGoodsListSuccess(GoodsList goodsList) {

        }

        default void onRequestGetGoodTypes(List<GoodType> data) {

        }

        default void onRequestGetRoomList(LiveRoomList data){}

        default void onRequestStopRoom(){}
    }

    interface IVideoModel extends BaseContract.IModel {
        /**
         * Takes an int id, while like and unlike take their id as a String.
         */
        Observable<BaseResponse<Object>> embedH5Video(int id);

        //点赞
        Observable<BaseResponse<Object>> like(String id);

        //取消点赞
        Observable<BaseResponse<Object>> unlike(String id);

        //评论
        Observable<BaseResponse<Object>> comment(CommentVideo video);

        //评论列表
        Observable<BaseResponse<CommentList>> getCommentList(String videoId,String page, String pageSize);

        //获取视频首页banner
        Observable<BaseResponse<List<HomeBanner>>> requestHomeBannerList(String position);

        //已消费商家
        Observable<BaseResponse<List<ConsumedStore>>> requestConsumedStore();
        //获取推荐视频
        Observable<BaseResponse<List<ShortVideoList>>> requestGetVideoList();

        //获取视频列表
        Observable<BaseResponse<VideoList>> requestVideoList(int page, int pageSize);

        //看视频中奖
        Observable<BaseResponse<Object>> watchAward(WatchAward watchAward);

        //商城列表
        Observable<BaseResponse<GoodsList>> requestGoodsList(int pageNumber, int pageSize, String typeId);

        //商品类目
        Observable<BaseResponse<List<GoodType>>> requestGetGoodTypes();

        //获取直播秀场数据
        Observable<BaseResponse<LiveRoomList>> requestGetRoomList(Map<String,Object> map);

        //获取sin值
        Observable<BaseResponse<Object>> requestGetSin();

        //停播直播间
        Observable<BaseResponse<Object>> requestStopRoom(String roomId);


    }
}
