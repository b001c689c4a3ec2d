/*
 * Drives the video, live-room, goods and comment screens. Each public method requests data from
 * the inherited mModel and routes the response to a matching mView callback. Most callbacks act
 * only when the response reports success, but getSin, getRoomList, stopRoom and requestShopBanner
 * forward without that check. Nine methods override onError to show an ApiException's message as a
 * long toast using the inherited mContext, then delegate to the subscriber's own handling.
 * requestVideoList and requestGoodsList add their subscribers to the inherited compositeDisposable
 * on start. getSin, getRoomList and stopRoom use safeSubscribe rather than subscribe.
 */
package com.melrotix.hongma.mvp.presenter;

import android.util.Log;
import android.widget.Toast;

import com.melrotix.hongma.common.BaseResponse;
import com.melrotix.hongma.common.exception.ApiException;
import com.melrotix.hongma.common.rx.subscriber.ApiSubscriber;
import com.melrotix.hongma.common.rx.subscriber.ProgressDialogSubscriber;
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
import com.melrotix.hongma.mvp.contract.VideoContract;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class VideoPresenter extends BasePresenter<VideoContract.IVideoModel, VideoContract.IVideoView> {

    /**
     * Tag for every Log.i call in this presenter.
     */
    public static final String TAG = "VideoPresenter";

    @Inject
    public VideoPresenter(VideoContract.IVideoModel mModel, VideoContract.IVideoView mView) {
        super(mModel, mView);
    }

    public void getVideoList() {
        mModel.requestGetVideoList().subscribe(new ProgressDialogSubscriber<BaseResponse<List<ShortVideoList>>>() {
            @Override
            public void onNext(BaseResponse<List<ShortVideoList>> shortVideoListBaseResponse) {
                // Logs the full response before the success check, so failed responses are logged
                // too.
                Log.i(TAG, "getVideoList-" + shortVideoListBaseResponse.toString());
                if (shortVideoListBaseResponse.isSuccess()) {
                    mView.onRequestVideoListSuccess(shortVideoListBaseResponse.getData());
                }
            }

            @Override
            public void onError(Throwable t) {
                // On a stream error the view first receives null through the success callback, so
                // onRequestVideoListSuccess must treat null as failure. A non-success response, by
                // contrast, triggers no view call.
                mView.onRequestVideoListSuccess(null);
                super.onError(t);
            }
        });
    }

    /**
     * Paged video request. A non-success response reports its server message through
     * onRequestFailed.
     */
    public void requestVideoList(int page, int pageSize) {
        mModel.requestVideoList(page, pageSize).subscribe(new ProgressDialogSubscriber<BaseResponse<VideoList>>() {
            @Override
            public void onNext(BaseResponse<VideoList> videoList) {
                if (videoList.isSuccess()) {
                    mView.onRequestSuccess(videoList.getData());
                } else {
                    mView.onRequestFailed(videoList.getMsg());
                }
            }

            @Override
            protected void onStart() {
                // The subscriber joins compositeDisposable before the superclass start logic runs,
                // so disposing that container also cancels this request.
                compositeDisposable.add(this);
                super.onStart();
            }
        });
    }

    public void embedH5Video(int videoId) {
        mModel.embedH5Video(videoId).subscribe(new ApiSubscriber<BaseResponse<Object>>() {
            @Override
            public void onNext(BaseResponse<Object> objectBaseResponse) {
                if (objectBaseResponse.isSuccess()) {
                    // The payload is declared Object and cast to String here, so this call needs a
                    // string or null as its data.
                    mView.onRequestH5VideoSuccess((String) objectBaseResponse.getData());
                } else {
                    mView.onRequestFailed(objectBaseResponse.getMsg());
                }
            }
        });
    }

    /**
     * Consumed stores load without a dialog, and a failed response is silent.
     */
    public void requestConsumedStores() {
        mModel.requestConsumedStore()
            .subscribe(new ApiSubscriber<BaseResponse<List<ConsumedStore>>>() {
                @Override
                public void onNext(BaseResponse<List<ConsumedStore>> stores) {
                    if (stores.isSuccess()) {
                        mView.onRequestConsumedStores(stores.getData());
                    }
                }
            });
    }

    /**
     * typeId goes to the model unchanged together with the paging values.
     */
    public void requestGoodsList(int page, int pageSize, String typeId) {
        mModel.requestGoodsList(page, pageSize, typeId).subscribe(new ProgressDialogSubscriber<BaseResponse<GoodsList>>() {
            @Override
            public void onNext(BaseResponse<GoodsList> goodsList) {
                if (goodsList.isSuccess()) {
                    mView.onRequestGoodsListSuccess(goodsList.getData());
                } else {
                    // Failure is reported with no message, unlike requestVideoList.
                    mView.onRequestGoodsListFailed();
                }
            }

            @Override
            protected void onStart() {
                // Registered the same way as in requestVideoList.
                compositeDisposable.add(this);
                super.onStart();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The subscriber disposes itself only after the superclass completion handling has
                // run.
                dispose();
            }
        });
    }

    public void getSin() {
        // safeSubscribe wraps the subscriber, so an exception thrown from its callbacks, including
        // from the view, cancels the request and reaches onError instead of propagating.
        mModel.requestGetSin()
                .safeSubscribe(new ProgressDialogSubscriber<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        // There is no isSuccess check. Non-null data is converted with toString
                        // and passed on; otherwise the message is shown as a long toast.
                        Log.i(TAG, "getSin-success" + objectBaseResponse.getData());
                        if (objectBaseResponse.getData() != null) {
                            mView.onRequestGetSin(objectBaseResponse.getData().toString());
                        } else {
                            Toast.makeText(mContext, objectBaseResponse.getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only ApiException gets a toast, using its own message. Any other error
                        // type goes only to the superclass handler.
                        if (t instanceof ApiException) {
                            Toast.makeText(mContext, ((ApiException) t).getMsg(), Toast.LENGTH_LONG).show();
                        }
                        super.onError(t);
                    }
                });
    }

    /**
     * The request map goes to the model unchanged.
     */
    public void getRoomList(Map<String, Object> req) {
        mModel.requestGetRoomList(req)
                .safeSubscribe(new ProgressDialogSubscriber<BaseResponse<LiveRoomList>>() {
                    @Override
                    public void onNext(BaseResponse<LiveRoomList> liveRoomList) {
                        Log.i(TAG, "getRoomList-success" + liveRoomList.getData());
                        // The data is forwarded whether or not the response reports success.
                        mView.onRequestGetRoomList(liveRoomList.getData());
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (t instanceof ApiException) {
                            Toast.makeText(mContext, ((ApiException) t).getMsg(), Toast.LENGTH_LONG).show();
                        }
                        super.onError(t);
                    }
                });
    }

    public void getGoodType() {
        // Loads goods types; a non-success response is logged but not passed to the view.
        mModel.requestGetGoodTypes().subscribe(new ProgressDialogSubscriber<BaseResponse<List<GoodType>>>() {
            @Override
            public void onNext(BaseResponse<List<GoodType>> goodTypeBaseResponse) {
                Log.i(TAG, "getGoodType-" + goodTypeBaseResponse.toString());
                if (goodTypeBaseResponse.isSuccess()) {
                    mView.onRequestGetGoodTypes(goodTypeBaseResponse.getData());
                }
            }

            @Override
            public void onError(Throwable t) {
                if (t instanceof ApiException) {
                    Toast.makeText(mContext, ((ApiException) t).getMsg(), Toast.LENGTH_LONG).show();
                }
                super.onError(t);
            }
        });
    }

    public void stopRoom(String roomId) {
        mModel.requestStopRoom(roomId)
                .safeSubscribe(new ProgressDialogSubscriber<BaseResponse<Object>>() {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        Log.i(TAG, "startRoom-success" + objectBaseResponse.getData());
                        // The view is notified for any delivered response, success or not, because
                        // there is no isSuccess check.
                        mView.onRequestStopRoom();
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (t instanceof ApiException) {
                            Toast.makeText(mContext, ((ApiException) t).getMsg(), Toast.LENGTH_LONG).show();
                        }
                        super.onError(t);
                    }
                });
    }

    /**
     * Reports a watch reward; the view hears only of success, and ApiException errors are toasted.
     */
    public void watchAward(WatchAward request) {
        mModel.watchAward(request).subscribe(new ProgressDialogSubscriber<BaseResponse<Object>>() {
            @Override
            public void onNext(BaseResponse<Object> objectBaseResponse) {
                Log.i(TAG, "getRoomInfo-" + objectBaseResponse.toString());
                if (objectBaseResponse.isSuccess()) {
                    mView.onRequestwatchAward();
                }
            }

            @Override
            public void onError(Throwable t) {
                if ( t instanceof ApiException) {
                    Toast.makeText(mContext, ((ApiException) t).getMsg(), Toast.LENGTH_LONG).show();
                }
                super.onError(t);
            }
        });
    }

    public void like(String resourceId) {
        mModel.like(resourceId).subscribe(new ProgressDialogSubscriber<BaseResponse<Object>>() {
            @Override
            public void onNext(BaseResponse<Object> objectBaseResponse) {
                Log.i(TAG, "like-" + objectBaseResponse.toString());
                if (objectBaseResponse.isSuccess()) {
                    // The method's resourceId is captured here, so the view learns which item was
                    // liked.
                    mView.onRequestLikeSuccess(resourceId);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (t instanceof ApiException) {
                    Toast.makeText(mContext, ((ApiException) t).getMsg(), Toast.LENGTH_LONG).show();
                }
                super.onError(t);
            }
        });
    }

    public void unlike(String resourceId) {
        mModel.unlike(resourceId).subscribe(new ProgressDialogSubscriber<BaseResponse<Object>>() {
            @Override
            public void onNext(BaseResponse<Object> objectBaseResponse) {
                Log.i(TAG, "like-" + objectBaseResponse.toString());
                if (objectBaseResponse.isSuccess()) {
                    // Mirrors like: the captured resourceId identifies which item was unliked.
                    mView.onRequestUnLikeSuccess(resourceId);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (t instanceof ApiException) {
                    Toast.makeText(mContext, ((ApiException) t).getMsg(), Toast.LENGTH_LONG).show();
                }
                super.onError(t);
            }
        });
    }

    /**
     * page and size are passed to the model as strings.
     */
    public void getCommentList(String resourceId, String page, String size) {
        mModel.getCommentList(resourceId, page, size).subscribe(new ProgressDialogSubscriber<BaseResponse<CommentList>>() {
            @Override
            public void onNext(BaseResponse<CommentList> commentList) {
                Log.i(TAG, "getCommentList-" + commentList.toString());
                // The view is called only when the response succeeds and carries non-null data.
                if (commentList.isSuccess() && commentList != null && commentList.getData() != null) {
                    mView.onRequestCommentListSuccess(commentList.getData());
                }
            }

            @Override
            public void onError(Throwable t) {
                if (t instanceof ApiException) {
                    Toast.makeText(mContext, ((ApiException) t).getMsg(), Toast.LENGTH_LONG).show();
                }
                super.onError(t);
            }
        });
    }

    public void comment(CommentVideo request) {
        mModel.comment(request).subscribe(new ProgressDialogSubscriber<BaseResponse<Object>>() {
            @Override
            public void onNext(BaseResponse<Object> objectBaseResponse) {
                Log.i(TAG, "comment-" + objectBaseResponse.toString());
                if (objectBaseResponse.isSuccess()) {
                    // No payload is forwarded; the view only learns that the comment was accepted.
                    mView.onRequestCommentSuccess();
                }
            }

            @Override
            public void onError(Throwable t) {
                if (t instanceof ApiException) {
                    Toast.makeText(mContext, ((ApiException) t).getMsg(), Toast.LENGTH_LONG).show();
                }
                super.onError(t);
            }
        });
    }

    public void requestShopBanner(String type) {
        // type selects which banner list the model requests.
        mModel.requestHomeBannerList(type).subscribe(new ApiSubscriber<BaseResponse<List<HomeBanner>>>() {
            @Override
            public void onNext(BaseResponse<List<HomeBanner>> result) {
                // Banner data is forwarded without any success check, and errors fall to
                // ApiSubscriber's default handling.
                mView.onRequestShopBanner(result.getData());
            }

            @Override
            public void onComplete() {
                super.onComplete();
            }
        });
    }
}
