/*
 * Runs the short-video and live-room requests for one screen. Each public method starts one
 * request on the injected model, subscribes to it, and hands the result to the injected view
 * through a single callback; the methods share no state and need no particular call order. Replies
 * are filtered in three ways: the token and sign calls need non-null data, the upload, start-room
 * and stop-room calls forward every reply, and the rest forward only replies whose isSuccess is
 * true. Every onError toasts only an ApiException and then passes the error on to the base
 * subscriber. The one persistent side effect is stopRoom clearing the stored "roomid" entry.
 */
package com.melrotix.hongma.mvp.presenter;

import android.util.Log;
import android.widget.Toast;

import com.melrotix.hongma.common.ApiRoomApplyParam;
import com.melrotix.hongma.common.BaseResponse;
import com.melrotix.hongma.common.exception.ApiException;
import com.melrotix.hongma.common.rx.subscriber.ProgressDialogSubscriber;
import com.melrotix.hongma.common.utils.MySPUtils;
import com.melrotix.hongma.entity.Good;
import com.melrotix.hongma.entity.GoodType;
import com.melrotix.hongma.entity.QinuToken;
import com.melrotix.hongma.entity.RoomInfoRequest;
import com.melrotix.hongma.entity.ShortVideoList;
import com.melrotix.hongma.entity.StartRoom;
import com.melrotix.hongma.entity.StartRoomBody;
import com.melrotix.hongma.entity.UpLoadVideoBody;
import com.melrotix.hongma.entity.WatchAward;
import com.melrotix.hongma.mvp.contract.ShortVideoContract;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ShortVideoPresenter
        extends BasePresenter<ShortVideoContract.IShortVideoModel, ShortVideoContract.IShortVideoView> {
    /**
     * Log tag for every log line written by this presenter.
     */
    public static final String TAG = "ShortVideoPresenter";

    /**
     * Marked for injection so that ShortVideoPresenter_Factory can build the presenter from a
     * model provider and a view provider.
     */
    @Inject
    public ShortVideoPresenter(ShortVideoContract.IShortVideoModel mModel, ShortVideoContract.IShortVideoView mView) {
        super(mModel, mView);
    }

    /**
     * The token payload goes to the view as returned, without checking isSuccess first. A reply
     * without a token shows its message instead.
     */
    public void requestQiniuToken() {
        mModel.requestQinuToken().subscribe(new ProgressDialogSubscriber<BaseResponse<QinuToken>>() {

            @Override
            public void onNext(BaseResponse<QinuToken> response) {

                Log.i(TAG, "requestQiniuToken-" + response.toString());
                if (response.getData() != null) {
                    mView.onRequestQinuToken(response.getData());
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onError(Throwable e) {

                // Only an ApiException is toasted, using its own message. Any other Throwable is
                // only logged before the base subscriber's onError handles it. Every onError in
                // this class follows this split.
                if (e instanceof ApiException) {
                    Toast.makeText(mContext, ((ApiException) e).getMsg(), Toast.LENGTH_LONG).show();
                }
                Log.i(TAG, "requestQiniuToken-" + e.toString());
                super.onError(e);
            }

        });
    }


    /**
     * The view is told whether the server accepted the video. A failed upload gives a toast for an
     * ApiException and no view callback at all.
     */
    public void requestUploadVideo(UpLoadVideoBody body) {
        // Unlike the plain subscribe used by requestQiniuToken, safeSubscribe wraps the
        // subscriber. An exception thrown from onNext then ends the stream through onError instead
        // of propagating out of the callback.
        mModel.requestUploadVideo(body).safeSubscribe(new ProgressDialogSubscriber<BaseResponse<Object>>() {
            @Override
            public void onNext(BaseResponse<Object> response) {
                Log.i(TAG, "requestUploadVideo" + "-success");
                // The callback fires for every reply, so the view receives false for a rejected
                // upload and has to handle that case itself.
                mView.onRequestUploadVideo(response.isSuccess());
            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, "requestUploadVideo" + "-" + e.toString());
                if (e instanceof ApiException) {
                    Toast.makeText(mContext, ((ApiException) e).getMsg(), Toast.LENGTH_LONG).show();
                }
                super.onError(e);
            }
        });
    }

    /**
     * The response data reaches the view in its toString form, so whatever type the server returns
     * arrives as a string. A response without data shows its message instead.
     */
    public void getSin() {
        mModel.requestGetSin().safeSubscribe(new ProgressDialogSubscriber<BaseResponse<Object>>() {
            @Override
            public void onNext(BaseResponse<Object> response) {
                Log.i(TAG, "getSin" + "-success" + response.getData());
                if (response.getData() != null) {
                    mView.onRequestGetSin(response.getData().toString());
                } else {
                    Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, "getSin" + "-" + e.toString());
                if (e instanceof ApiException) {
                    Toast.makeText(mContext, ((ApiException) e).getMsg(), Toast.LENGTH_LONG).show();
                }
                super.onError(e);
            }
        });
    }

    /**
     * Hands the StartRoom payload of every reply to the view without consulting isSuccess, and
     * logs that payload first.
     */
    public void startRoom(StartRoomBody startRoom) {
        mModel.requestStartRoom(startRoom).safeSubscribe(new ProgressDialogSubscriber<BaseResponse<StartRoom>>() {
            @Override
            public void onNext(BaseResponse<StartRoom> response) {
                Log.i(TAG, "startRoom" + "-success" + response.getData().toString());
                mView.onRequestStartRoom(response.getData());
            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, "startRoom" + "-" + e.toString());
                if (e instanceof ApiException) {
                    Toast.makeText(mContext, ((ApiException) e).getMsg(), Toast.LENGTH_LONG).show();
                }
                super.onError(e);
            }
        });
    }

    /**
     * Reacts to any reply the same way, without checking isSuccess.
     */
    public void stopRoom(String roomId) {
        mModel.requestStopRoom(roomId).safeSubscribe(new ProgressDialogSubscriber<BaseResponse<Object>>() {
            @Override
            public void onNext(BaseResponse<Object> response) {
                Log.i(TAG, "startRoom" + "-success" + response.getData());
                // The stored "roomid" entry is overwritten with an empty string before the view is
                // told. A view that reads this key inside onRequestStopRoom therefore already sees
                // the cleared value.
                MySPUtils.getDefaultSP().put("roomid", "");
                mView.onRequestStopRoom();
            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, "startRoom" + "-" + e.toString());
                if (e instanceof ApiException) {
                    Toast.makeText(mContext, ((ApiException) e).getMsg(), Toast.LENGTH_LONG).show();
                }
                super.onError(e);
            }
        });
    }

    public void getVideoList() {
        mModel.requestGetVideoList().subscribe(new ProgressDialogSubscriber<BaseResponse<List<ShortVideoList>>>() {

            @Override
            public void onNext(BaseResponse<List<ShortVideoList>> response) {
                Log.i(TAG, "getVideoList-" + response.toString());
                // A reply with isSuccess false is logged and then dropped, with no toast and no
                // view callback. The same rule holds for every method from here to the end of the
                // class.
                if (response.isSuccess()) {
                    mView.onRequestVideoListSuccess(response.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    Toast.makeText(mContext, ((ApiException) e).getMsg(), Toast.LENGTH_LONG).show();
                }
                super.onError(e);
            }
        });
    }

    public void getGoodType() {
        mModel.requestGetGoodTypes().subscribe(new ProgressDialogSubscriber<BaseResponse<List<GoodType>>>() {
            @Override
            public void onNext(BaseResponse<List<GoodType>> response) {
                Log.i(TAG, "getGoodType-" + response.toString());
                if (response.isSuccess()) {
                    mView.onRequestGetGoodTypes(response.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    Toast.makeText(mContext, ((ApiException) e).getMsg(), Toast.LENGTH_LONG).show();
                }
                super.onError(e);
            }
        });
    }

    /**
     * The map goes to the model unchanged, and the single Good payload of a successful reply goes
     * to the view.
     */
    public void getGoodList(Map<String, String> map) {
        mModel.requestGetGoodLists(map).subscribe(new ProgressDialogSubscriber<BaseResponse<Good>>() {
            @Override
            public void onNext(BaseResponse<Good> response) {
                Log.i(TAG, "getGoodList-" + response.toString());
                if (response.isSuccess()) {
                    mView.onRequestGetGoodList(response.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    Toast.makeText(mContext, ((ApiException) e).getMsg(), Toast.LENGTH_LONG).show();
                }
                super.onError(e);
            }
        });
    }

    public void favorite(String skuId) {
        mModel.requestFavorite(skuId).subscribe(new ProgressDialogSubscriber<BaseResponse<Object>>() {
            @Override
            public void onNext(BaseResponse<Object> response) {
                Log.i(TAG, "getGoodList-" + response.toString());
                if (response.isSuccess()) {
                    // The callback carries no data, so the view learns only that the request
                    // succeeded.
                    mView.onRequestFavorite();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    Toast.makeText(mContext, ((ApiException) e).getMsg(), Toast.LENGTH_LONG).show();
                }
                super.onError(e);
            }
        });


    }

    public void roomApply(ApiRoomApplyParam apiRoomApplyParam) {
        mModel.roomApply(apiRoomApplyParam).subscribe(new ProgressDialogSubscriber<BaseResponse<Object>>() {
            @Override
            public void onNext(BaseResponse<Object> response) {
                Log.i(TAG, "roomApply-" + response.toString());
                if (response.isSuccess()) {
                    // The view receives the reply's code and message rather than its data, and
                    // only when isSuccess is true.
                    mView.onRequestRoomApply(response.getCode(), response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    Toast.makeText(mContext, ((ApiException) e).getMsg(), Toast.LENGTH_LONG).show();
                }
                super.onError(e);
            }
        });
    }

    public void getRoomInfo(String roomId) {
        mModel.getRoomInfo(roomId).subscribe(new ProgressDialogSubscriber<BaseResponse<RoomInfoRequest>>() {
            @Override
            public void onNext(BaseResponse<RoomInfoRequest> response) {
                Log.i(TAG, "getRoomInfo-" + response.toString());
                if (response.isSuccess()) {
                    mView.onRequestRoomInfo(response.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    Toast.makeText(mContext, ((ApiException) e).getMsg(), Toast.LENGTH_LONG).show();
                }
                super.onError(e);
            }
        });
    }

    /**
     * Reads back an ApiRoomApplyParam, the same type that roomApply sends.
     */
    public void getApplyInfo() {
        mModel.getApplyInfo().subscribe(new ProgressDialogSubscriber<BaseResponse<ApiRoomApplyParam>>() {
            @Override
            public void onNext(BaseResponse<ApiRoomApplyParam> response) {
                Log.i(TAG, "getRoomInfo-" + response.toString());
                if (response.isSuccess()) {
                    mView.onRequestApplyInfo(response.getData());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    Toast.makeText(mContext, ((ApiException) e).getMsg(), Toast.LENGTH_LONG).show();
                }
                super.onError(e);
            }
        });
    }

    public void watchAward(WatchAward param) {
        mModel.watchAward(param).subscribe(new ProgressDialogSubscriber<BaseResponse<Object>>() {
            @Override
            public void onNext(BaseResponse<Object> response) {
                Log.i(TAG, "getRoomInfo-" + response.toString());
                if (response.isSuccess()) {
                    // The callback carries no data and fires only when isSuccess is true.
                    mView.onRequestwatchAward();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ApiException) {
                    Toast.makeText(mContext, ((ApiException) e).getMsg(), Toast.LENGTH_LONG).show();
                }
                super.onError(e);
            }
        });
    }
}
