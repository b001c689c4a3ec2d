/*
 * Issues the short-video, room, goods, favorite, award and upload requests for ShortVideoContract.
 * Each method hands one request to the inherited apiService with the header from
 * MyTokenUtils.GetTokenHeader(), and composes the result through RxSchedulerTransformer.
 * requestFavorite and requestStopRoom first wrap a bare id in a body object; the rest forward
 * their arguments unchanged. The model keeps no state of its own, so calls may come in any order.
 * The header is read when a method runs, so an Observable built before the token changes still
 * carries the old header.
 */
package com.melrotix.hongma.mvp.model;

import com.melrotix.hongma.common.ApiRoomApplyParam;
import com.melrotix.hongma.common.ApiService;
import com.melrotix.hongma.common.BaseResponse;
import com.melrotix.hongma.common.rx.RxSchedulerTransformer;
import com.melrotix.hongma.common.utils.MyTokenUtils;
import com.melrotix.hongma.entity.Favorite;
import com.melrotix.hongma.entity.Good;
import com.melrotix.hongma.entity.GoodType;
import com.melrotix.hongma.entity.QinuToken;
import com.melrotix.hongma.entity.RoomInfoParam;
import com.melrotix.hongma.entity.RoomInfoRequest;
import com.melrotix.hongma.entity.ShortVideoList;
import com.melrotix.hongma.entity.StartRoom;
import com.melrotix.hongma.entity.StartRoomBody;
import com.melrotix.hongma.entity.StopRoom;
import com.melrotix.hongma.entity.UpLoadVideoBody;
import com.melrotix.hongma.entity.WatchAward;
import com.melrotix.hongma.mvp.contract.ShortVideoContract;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ShortVideoModel extends BaseModel implements ShortVideoContract.IShortVideoModel {

    /**
     * Receives ApiService by injection and hands it to BaseModel. Every method below calls it
     * through the inherited apiService field.
     */
    @Inject
    public ShortVideoModel(ApiService apiService) {
        super(apiService);
    }

    /**
     * The WatchAward body goes out exactly as the caller built it, and the result is typed only as
     * BaseResponse<Object>.
     */
    @Override
    public Observable<BaseResponse<Object>> watchAward(WatchAward params) {
        return apiService.watchAward(MyTokenUtils.GetTokenHeader(), params)
                .compose(new RxSchedulerTransformer<BaseResponse<Object>>());
    }

    /**
     * Returns the same ApiRoomApplyParam type that roomApply accepts, so a fetched instance is
     * type-compatible with that call.
     */
    @Override
    public Observable<BaseResponse<ApiRoomApplyParam>> getApplyInfo() {
        return apiService.getApplyInfo(MyTokenUtils.GetTokenHeader())
                .compose(new RxSchedulerTransformer<BaseResponse<ApiRoomApplyParam>>());
    }

    /**
     * roomId itself is the ApiService argument. No check is made here, so a null or empty id
     * reaches ApiService.roomInfo unchanged.
     */
    @Override
    public Observable<BaseResponse<RoomInfoRequest>> getRoomInfo(String roomId) {
        RoomInfoParam param = new RoomInfoParam();
        param.setRoomId(roomId);
        return apiService.roomInfo(MyTokenUtils.GetTokenHeader(), roomId)
                .compose(new RxSchedulerTransformer<BaseResponse<RoomInfoRequest>>());
    }

    @Override
    public Observable<BaseResponse<Object>> roomApply(ApiRoomApplyParam apiRoomApplyParam) {
        return apiService.roomApply(MyTokenUtils.GetTokenHeader(), apiRoomApplyParam)
                .compose(new RxSchedulerTransformer<BaseResponse<Object>>());
    }

    /**
     * Wraps the id as Favorite.sourceId so ApiService gets a body object. For example, id "17" is
     * sent as a Favorite whose sourceId is "17".
     */
    @Override
    public Observable<BaseResponse<Object>> requestFavorite(String id) {
        Favorite favorite = new Favorite();
        favorite.setSourceId(id);
        return apiService.requestFavorite(MyTokenUtils.GetTokenHeader(), favorite)
                .compose(new RxSchedulerTransformer<BaseResponse<Object>>());
    }

    /**
     * The query map is passed as is, so its keys and values are the caller's choice. The
     * ApiService method called is requestGetGoodList.
     */
    @Override
    public Observable<BaseResponse<Good>> requestGetGoodLists(Map<String, String> map) {
        return apiService.requestGetGoodList(MyTokenUtils.GetTokenHeader(), map)
                .compose(new RxSchedulerTransformer<BaseResponse<Good>>());
    }

    @Override
    public Observable<BaseResponse<List<GoodType>>> requestGetGoodTypes() {
        return apiService.requestGetGoodTypes(MyTokenUtils.GetTokenHeader())
                .compose(new RxSchedulerTransformer<BaseResponse<List<GoodType>>>());
    }

    @Override
    public Observable<BaseResponse<List<ShortVideoList>>> requestGetVideoList() {
        return apiService.requestGetVideoList(MyTokenUtils.GetTokenHeader())
                .compose(new RxSchedulerTransformer<BaseResponse<List<ShortVideoList>>>());
    }

    @Override
    public Observable<BaseResponse<QinuToken>> requestQinuToken() {
        return apiService.requestQinuToken(MyTokenUtils.GetTokenHeader())
                .compose(new RxSchedulerTransformer<BaseResponse<QinuToken>>());
    }

    @Override
    public Observable<BaseResponse<Object>> requestUploadVideo(UpLoadVideoBody body) {
        return apiService.requestUploadVideo(MyTokenUtils.GetTokenHeader(), body)
                .compose(new RxSchedulerTransformer<BaseResponse<Object>>());
    }

    @Override
    public Observable<BaseResponse<Object>> requestGetSin() {
        return apiService.requestGetSin(MyTokenUtils.GetTokenHeader())
                .compose(new RxSchedulerTransformer<BaseResponse<Object>>());
    }

    @Override
    public Observable<BaseResponse<StartRoom>> requestStartRoom(StartRoomBody body) {
        return apiService.requestStartRoom(MyTokenUtils.GetTokenHeader(), body)
                .compose(new RxSchedulerTransformer<BaseResponse<StartRoom>>());
    }

    /**
     * Builds a StopRoom body holding only the id. For id "9" the request body is a StopRoom with
     * id "9".
     */
    @Override
    public Observable<BaseResponse<Object>> requestStopRoom(String id) {
        StopRoom params = new StopRoom();
        params.setId(id);
        return apiService.requestStopRoom(MyTokenUtils.GetTokenHeader(), params)
                .compose(new RxSchedulerTransformer<BaseResponse<Object>>());
    }
}
