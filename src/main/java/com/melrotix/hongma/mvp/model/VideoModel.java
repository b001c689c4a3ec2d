/*
 * Builds the requests for video lists, comments, likes, watch rewards, live rooms, goods, goods
 * types and home banners, and forwards them to ApiService. Every method composes its Observable
 * with RxSchedulerTransformer. The video and goods list requests authenticate with a "token" map
 * built from MySPUtils. All the others pass MyTokenUtils.GetTokenHeader(). A few methods wrap a
 * bare id in a request entity (WatchAward or StopRoom) before sending it.
 */
package com.melrotix.hongma.mvp.model;

import com.melrotix.hongma.common.ApiService;
import com.melrotix.hongma.common.BaseResponse;
import com.melrotix.hongma.common.rx.RxSchedulerTransformer;
import com.melrotix.hongma.common.utils.MySPUtils;
import com.melrotix.hongma.common.utils.MyTokenUtils;
import com.melrotix.hongma.entity.CommentList;
import com.melrotix.hongma.entity.CommentVideo;
import com.melrotix.hongma.entity.ConsumedStore;
import com.melrotix.hongma.entity.GoodType;
import com.melrotix.hongma.entity.GoodsList;
import com.melrotix.hongma.entity.HomeBanner;
import com.melrotix.hongma.entity.LiveRoomList;
import com.melrotix.hongma.entity.ShortVideoList;
import com.melrotix.hongma.entity.StopRoom;
import com.melrotix.hongma.entity.VideoList;
import com.melrotix.hongma.entity.WatchAward;
import com.melrotix.hongma.mvp.contract.VideoContract;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class VideoModel extends BaseModel implements VideoContract.IVideoModel {

    @Inject
    public VideoModel(ApiService apiService) {
        super(apiService);
    }

    @Override
    public Observable<BaseResponse<VideoList>> requestVideoList(int PageIndex, int PageSize) {
        HashMap<String, String> params = new HashMap<>();
        // The token value has the same format as in the other models, for example "Bearer+abc" for
        // type "Bearer" and token "abc".
        params.put("token", MySPUtils.getTokenType() + "+" + MySPUtils.getToken());

        return apiService.getVideoList(params, PageIndex, PageSize).compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<CommentList>> getCommentList(String videoId, String page, String pageSize) {
        // Here the paging values arrive as strings and pass through unparsed, unlike the int
        // paging of requestVideoList.
        return apiService.getCommentList(MyTokenUtils.GetTokenHeader(), videoId, page, pageSize).compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<Object>> comment(CommentVideo commentVideo) {
        return apiService.comment(MyTokenUtils.GetTokenHeader(), commentVideo).compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<Object>> like(String id) {
        // like and unlike use a WatchAward only to carry the video id; no other field is set on it
        // here.
        WatchAward watchAward = new WatchAward();
        watchAward.setId(id);
        return apiService.like(MyTokenUtils.GetTokenHeader(), watchAward).compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<Object>> unlike(String id) {
        WatchAward watchAward = new WatchAward();
        watchAward.setId(id);
        return apiService.unlike(MyTokenUtils.GetTokenHeader(), watchAward).compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<Object>> watchAward(WatchAward watchAward) {
        // Unlike like and unlike, this sends a WatchAward that the caller has filled in,
        // unchanged.
        return apiService.watchAward(MyTokenUtils.GetTokenHeader(), watchAward).compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<Object>> requestStopRoom(String id) {
        StopRoom stopRoom = new StopRoom();
        // The StopRoom entity carries only the room id that is passed in.
        stopRoom.setId(id);
        return apiService.requestStopRoom(MyTokenUtils.GetTokenHeader(), stopRoom).compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<List<ShortVideoList>>> requestGetVideoList() {
        return apiService.requestGetVideoList(MyTokenUtils.GetTokenHeader()).compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<Object>> embedH5Video(int id) {
        // The service method called is embedH5App. The double cast through BaseResponse<?> is
        // unchecked, so at runtime it passes whatever the response is and only changes the generic
        // type to BaseResponse<Object>.
        return apiService.embedH5App(MyTokenUtils.GetTokenHeader(), id).map(r -> (BaseResponse<Object>) (BaseResponse<?>) r).compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<List<ConsumedStore>>> requestConsumedStore() {
        return apiService.requestConsumedStore(MyTokenUtils.GetTokenHeader()).compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<GoodsList>> requestGoodsList(int PageIndex, int PageSize, String typeId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", MySPUtils.getTokenType() + "+" + MySPUtils.getToken());

        // typeId is forwarded as given, together with the paging values and the token map, so a
        // null typeId goes through unchanged.
        return apiService.getGoodsList(params, PageIndex, PageSize,typeId).compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<Object>> requestGetSin() {
        return apiService.requestGetSin(MyTokenUtils.GetTokenHeader()).compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<LiveRoomList>> requestGetRoomList(Map<String, Object> liveRoomRequest) {
        // The caller chooses every key and value of liveRoomRequest; the map is passed on without
        // being copied or checked.
        return apiService.requestGetRoomList(MyTokenUtils.GetTokenHeader(), liveRoomRequest)
                .compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<List<GoodType>>> requestGetGoodTypes() {
        return apiService.requestGetGoodTypes(MyTokenUtils.GetTokenHeader())
                .compose(new RxSchedulerTransformer<>());
    }

    @Override
    public Observable<BaseResponse<List<HomeBanner>>> requestHomeBannerList(String number) {
        // number is forwarded as a string, unchanged, next to the token header.
        return apiService.requestHomeBanner(MyTokenUtils.GetTokenHeader(), number)
                .compose(new RxSchedulerTransformer<>());
    }
}
