/*
 * Declares the short video and room contract: view callbacks for room apply, start, stop,
 * favorite, room info, the video list, goods and upload outcomes, and a model of RxJava requests
 * that wrap each payload in BaseResponse. Six requests (roomApply, requestStopRoom,
 * requestFavorite, requestGetSin, requestUploadVideo and watchAward) carry only an Object payload,
 * so their results are judged from the wrapper alone.
 */
package com.melrotix.hongma.mvp.contract;

import com.melrotix.hongma.common.ApiRoomApplyParam;
import com.melrotix.hongma.common.BaseResponse;
import com.melrotix.hongma.entity.Good;
import com.melrotix.hongma.entity.GoodType;
import com.melrotix.hongma.entity.QinuToken;
import com.melrotix.hongma.entity.RoomInfoRequest;
import com.melrotix.hongma.entity.ShortVideoList;
import com.melrotix.hongma.entity.StartRoom;
import com.melrotix.hongma.entity.StartRoomBody;
import com.melrotix.hongma.entity.UpLoadVideoBody;
import com.melrotix.hongma.entity.WatchAward;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ShortVideoContract {

    /**
     * All callbacks have empty defaults, so each screen implements only the outcomes it handles.
     */
    interface IShortVideoView extends BaseContract.IBaseView{


        /**
         * Unlike the other callbacks, it receives an int code along with the message.
         */
        default void onRequestRoomApply(int code,String message){

        }

        default void onRequestFavorite(){

        }

        default void onRequestStopRoom(){

        }

        default void onRequestVideoListSuccess(List<ShortVideoList> shortVideoLists){

        }

        default void onRequestGetGoodTypes(List<GoodType> goodTypes){

        }

        default void onRequestGetGoodList(Good shortVideoGoodLists){

        }

        /**
         * Upload success and failure share this one callback and are told apart by the boolean.
         */
        default void onRequestUploadVideo(boolean isSucess){

        }

        default void onRequestwatchAward(){

        }

        default void onRequestApplyInfo(ApiRoomApplyParam applyInfo){

        }

        default void onRequestStartRoom(StartRoom startRoom){

        }

        default void onRequestRoomInfo(RoomInfoRequest roomInfoRequest){

        }

        /**
         * 获取七牛Token
         * @param qinuToken
         */
        default void onRequestQinuToken(QinuToken qinuToken) {

        }

        /**
         * Takes a String, while the model's requestGetSin payload is typed Object.
         */
        default void onRequestGetSin(String sign){

        }
    }

    interface IShortVideoModel extends BaseContract.IModel {
        Observable<BaseResponse<Object>> roomApply(ApiRoomApplyParam params);

        Observable<BaseResponse<Object>> requestStopRoom(String roomId);

        Observable<BaseResponse<Object>> requestFavorite(String roomId);

        Observable<BaseResponse<List<ShortVideoList>>> requestGetVideoList();

        Observable<BaseResponse<Object>> requestGetSin();

        Observable<BaseResponse<List<GoodType>>> requestGetGoodTypes();

        /**
         * Parameters go in an untyped Map<String, String>, so keys and values are not checked at
         * compile time.
         */
        Observable<BaseResponse<Good>> requestGetGoodLists(Map<String, String> params);

        Observable<BaseResponse<Object>> requestUploadVideo(UpLoadVideoBody upLoadVideoBody);

        Observable<BaseResponse<Object>> watchAward(WatchAward watchAward);

        /**
         * Emits an ApiRoomApplyParam, the same type that roomApply sends and that
         * onRequestApplyInfo receives.
         */
        Observable<BaseResponse<ApiRoomApplyParam>> getApplyInfo();

        Observable<BaseResponse<StartRoom>> requestStartRoom(StartRoomBody startRoomBody);

        /**
         * 获取七牛Token
         */
        Observable<BaseResponse<QinuToken>> requestQinuToken();

        Observable<BaseResponse<RoomInfoRequest>> getRoomInfo(String roomId);
    }
}
