/*
 * Shows a vertically paged feed of short videos, one full-page PLVideoView per item, with a
 * comment panel, like buttons, an upload chooser and a per-video watch reward. The presenter,
 * injected in setupComponent, fetches data and calls back into the IVideoView methods here. Those
 * callbacks append to mVideos, patch cached like and comment counts, and redraw the affected item.
 * MyAdapter binds each page's data and listeners, starts playback when a page is attached to the
 * window and pauses it when the page is detached. open stops every attached player, or rebinds or
 * refetches the feed, as the fragment is hidden, shown, paused or resumed. Comment state is shared
 * through selectId (the video whose comments are open), targerId (the user being replied to) and
 * current (the comment page).
 */
package com.melrotix.hongma.mvp.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorrilor.shortvideo.OnViewPagerListener;
import com.lorrilor.shortvideo.PlaybackActivity;
import com.lorrilor.shortvideo.VideoRecordActivity;
import com.lorrilor.shortvideo.ViewPagerLayoutManager;
import com.lorrilor.shortvideo.live.TCUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.MyConstant;
import com.melrotix.hongma.common.utils.MatisseUtils;
import com.melrotix.hongma.common.utils.PermissionUtils;
import com.melrotix.hongma.di.component.DaggerVideoComponent;
import com.melrotix.hongma.di.module.VideoModule;
import com.melrotix.hongma.dialog.InputTextMsgDialog;
import com.melrotix.hongma.entity.CommentList;
import com.melrotix.hongma.entity.CommentVideo;
import com.melrotix.hongma.entity.ShortVideoList;
import com.melrotix.hongma.entity.WatchAward;
import com.melrotix.hongma.mvp.contract.VideoContract;
import com.melrotix.hongma.mvp.presenter.VideoPresenter;
import com.melrotix.hongma.mvp.ui.activities.store.NearStoreDetailActivity;
import com.melrotix.hongma.widget.CountDownView;
import com.melrotix.hongma.widget.Love;
import com.melrotix.hongma.widget.SelectDialog;
import com.pili.pldroid.player.PLOnAudioFrameListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as both the presenter's view and the listener for text sent from the comment input dialog,
 * so one instance owns the feed list, the comment panel and the reply target.
 */
public class FragmentVideo extends BaseMvpFragment<VideoPresenter> implements VideoContract.IVideoView, InputTextMsgDialog.OnTextSendListener {
    /**
     * Holds mVideos by reference, so the clear and addAll calls made on mVideos in this fragment
     * are seen by the adapter once it is notified.
     */
    private MyAdapter mAdapter;
    private ViewPagerLayoutManager mLayoutManager;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    public static final String TAG = "FragmentVideo";
    /**
     * Lists the comments of the video in selectId; it sits inside ly_comment and is paged through
     * refreshLayout.
     */
    @BindView(R.id.recycler_comment)
    RecyclerView recyclerComment;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Comment panel: made visible by a video's comment button and hidden again by iv_close.
     */
    @BindView(R.id.ly_comment)
    LinearLayout ly_comment;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.et_input_message)
    TextView et_input_message;
    @BindView(R.id.tv_upload)
    TextView tv_upload;
    /**
     * Award icon of the page whose reward was last requested; onRequestwatchAward turns this view
     * to the opened state, so it must be set before the request goes out.
     */
    ImageView iv_award;
    private BaseQuickAdapter<CommentList.RecordsBean, BaseViewHolder> adapterComment;
    /**
     * Created once in init and reused for both top-level comments and replies; targerId decides
     * which one is sent.
     */
    private InputTextMsgDialog mInputTextMsgDialog;

    private List<ShortVideoList> shortVideoLists = new ArrayList<>();

    /**
     * Kept as a field so the retry button in the denial dialog can reuse this same listener for
     * another permission request.
     */
    private PermissionUtils.RequestPermissionListener requestPermissionListener;
    /**
     * Backing list of the video pager; it grows by appending each fetched batch and is emptied
     * only in onRequestVideoList.
     */
    List<ShortVideoList> mVideos = new ArrayList<>();

    /**
     * The arguments Bundle is empty; the fragment reads no arguments.
     */
    public static FragmentVideo newInstance() {

        Bundle args = new Bundle();

        FragmentVideo fragment = new FragmentVideo();
        fragment.setArguments(args);
        return fragment;
    }

    /* 预览比率 */
    public static int PREVIEW_SIZE_RATIO_POS = 0;

    /* 预览分辨率 */
    public static int PREVIEW_SIZE_LEVEL_POS = 3;

    /* 硬编模式 */
    public static int ENCODING_MODE_LEVEL_POS = 0;

    /* 编码分辨率 */
    public static int ENCODING_SIZE_LEVEL_POS = 7;

    /* 编码码率 */
    public static int ENCODING_BITRATE_LEVEL_POS = 2;

    /* 音频声道数 */
    public static int AUDIO_CHANNEL_NUM_POS = 0;

    /**
     * 1-based page number of the comment list; it is reset to 1 on refresh, on opening a video's
     * comments and after posting a comment.
     */
    private int current = 1;
    /**
     * Page size sent with every comment-list request.
     */
    private int size = 8;
    /**
     * Id of the commenter being replied to; an empty value makes the next comment a top-level one
     * on the video.
     */
    private String targerId = "";
    /**
     * Id of the video whose comments are shown; empty until a comment button is tapped.
     */
    private String selectId = "";

    /**
     * Sets up the comment list adapter and its single-column layout, then hooks up pull-to-refresh
     * and load-more. It needs recyclerComment and refreshLayout already bound, so init calls it
     * after the views exist.
     */
    private void initAdapter() {
        adapterComment = new BaseQuickAdapter<CommentList.RecordsBean, BaseViewHolder>(R.layout.layout_video_comment_item) {
            @Override
            protected void convert(BaseViewHolder helper, CommentList.RecordsBean item) {
                // With no reply target, only the author's name is shown; otherwise the row reads
                // "author 回复 target".
                if (TextUtils.isEmpty(item.getToUserNickName())){
                    helper.setText(R.id.tv_name, item.getFormUserNickName());
                }else {
                    helper.setText(R.id.tv_name, item.getFormUserNickName() + " 回复 " + item.getToUserNickName());
                }
                helper.setText(R.id.tv_content, item.getContent());

                CircleImageView viewById = helper.getView(R.id.cv_img);
                Glide.with(getActivity()).load(item.getFormUserAvatar()).into(viewById);

            }
        };
        // Tapping a comment makes its author the reply target and opens the input dialog, so the
        // next sent text is addressed to that user.
        adapterComment.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                targerId = adapterComment.getItem(position).getFormUserId() + "";
                showInputMsgDialog();
            }
        });
        // A one-column grid, which lays the comments out as a plain vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerComment.setLayoutManager(gridLayoutManager);

        adapterComment.bindToRecyclerView(recyclerComment);
        initRefresh();
    }

    /**
     * Both listeners go through getData, which reads current; refresh sets it back to 1 and
     * load-more raises it by one first. onRequestCommentListSuccess tells the two cases apart by
     * current.
     */
    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                current = 1;
                getData();
            }
        });//下拉刷新回调
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                Toast.makeText(getActivity(), "上拉加载", Toast.LENGTH_LONG).show();
                // For example, after page 1 has loaded, current becomes 2 and page 2 is appended
                // to the existing rows.
                current++;
                getData();


            }
        });
    }

    /**
     * Page number and size are sent as strings. For example, current 3 and size 8 request "3" and
     * "8" for the video in selectId.
     */
    private void getData() {
        mPresenter.getCommentList(selectId, current + "", size + "");


    }

    /**
     * take is passed on as the request code of the video picker; the upload chooser passes 2,
     * which onActivityResult checks for.
     */
    private void onAddPhotoClicked(int take) {
        requestPermissionListener = new PermissionUtils.RequestPermissionListener() {
            @Override
            public void onRequestPermissionSuccess() {
                addVideo(take);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                // Plain denial: the user can retry, which asks again with the same listener, or
                // cancel and see a toast.
                new AlertDialog.Builder(getActivity())
                        .setTitle("权限被拒绝")
                        .setMessage("需要您授予权限，才能够提供图片选择服务")
                        .setCancelable(false)
                        .setPositiveButton("去授予", (dialog, which) -> {
                            PermissionUtils.launchCamera(new RxPermissions(getActivity()), requestPermissionListener);
                        })
                        .setNegativeButton("取消", ((dialog, which) -> {
                            ToastUtils.showLong("权限未授予，不能添加图片！");
                        }))
                        .show();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                // Denied with "don't ask again": the only way back is the app's system settings
                // page, opened for this package.
                new AlertDialog.Builder(getActivity())
                        .setTitle("添加图片失败")
                        .setMessage("权限被拒绝，需要您手动打开，是否前往？")
                        .setPositiveButton(R.string.confirm, (dialog, which) -> {
                            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                            startActivity(intent);
                        })
                        .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                        .show();
            }
        };
        // Permissions are requested through this fragment, while the retry path above uses the
        // host activity instead.
        PermissionUtils.launchCamera(new RxPermissions(this), requestPermissionListener);
    }

    /**
     * Picks at most one video, and the result comes back to this fragment's onActivityResult with
     * code as the request code.
     */
    private void addVideo(int code) {
        MatisseUtils.selectVideo(FragmentVideo.this, 1, code);
    }

    /**
     * The dialog is built and returned either way, but it is only shown while this fragment is
     * visible.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(getActivity(), R.style.transparentFrameWindowStyle,
                listener, names);
        if (!isHidden()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Wires the comment input, the comment panel, the upload chooser and the video pager. Data
     * loading is left to requestData and the presenter callbacks.
     */
    @Override
    protected void init() {
        mInputTextMsgDialog = new InputTextMsgDialog(getActivity(), R.style.InputDialog);
        mInputTextMsgDialog.setmOnTextSendListener(this);
        et_input_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap on the input bar starts a top-level comment, clearing any reply target
                // left by a tapped comment row.
                targerId = "";
                showInputMsgDialog();
            }
        });
        initAdapter();

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ly_comment.setVisibility(View.GONE);
            }
        });
        tv_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order of names sets the positions handled below: 0 records a new video, 1
                // picks one from the device.
                List<String> names = new ArrayList<>();
                names.add("录像");
                names.add("本地");
                showDialog(new SelectDialog.SelectDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                // Recording starts only if TCUtils reports that the record
                                // permission is granted; otherwise the tap does nothing here.
                                if (!TCUtils.checkRecordPermission(getActivity())) {
                                    return;
                                }
                                Intent intent_record = new Intent(getActivity(), VideoRecordActivity.class);

                                // Passes the static level positions declared above to the recorder
                                // as extras.
                                intent_record.putExtra("PreviewSizeRatio", PREVIEW_SIZE_RATIO_POS);
                                intent_record.putExtra("PreviewSizeLevel", PREVIEW_SIZE_LEVEL_POS);
                                intent_record.putExtra("EncodingMode", ENCODING_MODE_LEVEL_POS);
                                intent_record.putExtra("EncodingSizeLevel", ENCODING_SIZE_LEVEL_POS);
                                intent_record.putExtra("EncodingBitrateLevel", ENCODING_BITRATE_LEVEL_POS);
                                intent_record.putExtra("AudioChannelNum", AUDIO_CHANNEL_NUM_POS);
                                startActivity(intent_record);
                                break;
                            case 1:
                                // 2 is the request code that onActivityResult handles for the
                                // picked video.
                                onAddPhotoClicked(2);
                                break;

                        }
                    }
                }, names);
            }
        });
        // Vertical pager layout: each item fills the page, and its listener reports page selection
        // and release.
        mLayoutManager = new ViewPagerLayoutManager(getActivity(), OrientationHelper.VERTICAL);
        mAdapter = new MyAdapter(mVideos);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {

            @Override
            public void onInitComplete() {
                Log.e(TAG, "位置onInitComplete");
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                Log.e(TAG, "释放位置:" + position + " 下一页:" + isNext);


            }

            @Override
            public void onPageSelected(int position, boolean isSlidingToBottom) {
                Log.e(TAG, "选中位置:" + position + "  是否是滑动到底部:" + isSlidingToBottom);
                try {
                    // Builds the same encoded address as onBindViewHolder, for logging only; a
                    // failed lookup or encode is caught so paging goes on.
                    Log.e(TAG, "链接" + "http://file.video-host.example/" + Uri.encode(mVideos.get(position).getVideoUrl(), MyConstant.URL_KEPT_CHARS));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Reaching the last page fetches another batch, which onRequestVideoListSuccess
                // appends to mVideos.
                if (isSlidingToBottom) {
                    mPresenter.getVideoList();
                }
            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored before the request code is checked.
        if (resultCode != Activity.RESULT_OK) return;
        if (data == null) return;
        if (requestCode == 2) {
            List<String> result = Matisse.obtainPathResult(data);
            // Only the first path is used; the picker was limited to one video in addVideo.
            String path = result.get(0);
            Log.i("测试", "path = " + path);
            PlaybackActivity.start(getActivity(), path);
        }

    }

    /**
     * Loads the video feed; it is also called by open and onRequestVideoList whenever the list
     * needs filling.
     */
    @Override
    protected void requestData() {
        mPresenter.getVideoList();
    }

    @Override
    public void onRequestVideoList() {
        // The tab's click: drop the feed; a hidden page reloads it when shown (open), a shown one now.
        mVideos.clear();
        mAdapter.notifyDataSetChanged();
        if (!isHidden()) requestData();
    }

    /**
     * Appends rather than replaces, so pages fetched on reaching the bottom stack up. A null batch
     * leaves the list unchanged.
     */
    @Override
    public void onRequestVideoListSuccess(List<ShortVideoList> shortVideoList) {

        if (null != shortVideoList) {
            mVideos.addAll(shortVideoList);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Hiding stops every attached player. Showing again rebinds the feed if it has items, or
     * fetches it if it is empty.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (hidden) {
            open(0, false);
            // 不在最前端界面显示
        } else {
            open(0, true);
            // 重新显示到最前端中
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Resume and pause only act while the fragment is visible; while hidden, onHiddenChanged is
     * what starts or stops playback.
     */
    @Override
    public void onResume() {
        if (!isHidden()) {
            open(0, true);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (!isHidden()) {
            open(0, false);
        }
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Builds the Dagger component from the app component, with VideoModule bound to this view;
     * this is what injects mPresenter.
     */
    @Override
    protected void setupComponent() {
        DaggerVideoComponent.builder().appComponent(MyApp.sInstance.getAppComponent())
                .videoModule(new VideoModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_video;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * tag is not read. An empty message only shows a toast; otherwise the comment goes to video
     * selectId, addressed to targerId, which is empty for a top-level comment.
     */
    @Override
    public void onTextSend(String msg, boolean tag) {
        if (TextUtils.isEmpty(msg)) {
            Toast.makeText(getActivity(), "留言不能为空", Toast.LENGTH_LONG).show();
        } else {
            CommentVideo commentVideo = new CommentVideo(msg, targerId, selectId);
            mPresenter.comment(commentVideo);
        }
    }

    /**
     * Binds a page's data and listeners in onBindViewHolder, and plays or pauses the page as it
     * attaches to or detaches from the window.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        /**
         * Holders currently attached to the window; stopAll walks this list, so only those players
         * are stopped.
         */
        List<MyAdapter.ViewHolder> mViewHolderList = new ArrayList<>();
        public List<ShortVideoList> videos;

        public MyAdapter(List<ShortVideoList> videos) {
            this.videos = videos;
        }

        public void stopAll() {
            for (MyAdapter.ViewHolder v : mViewHolderList) {
                v.videoView.stopPlayback();
            }
        }

        /**
         * Every player is set to the paved-parent aspect ratio when its view is created, before
         * any data is bound.
         */
        @NonNull
        @Override
        public MyAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_pager, parent, false);
            PLVideoView videoView = itemView.findViewById(R.id.video_view);
            videoView.setDisplayAspectRatio(PLVideoView.ASPECT_RATIO_PAVED_PARENT);
            return new MyAdapter.ViewHolder(itemView);
        }


        /**
         * Binding only stores the video address and sets texts and listeners; playback starts
         * later in onViewAttachedToWindow, which reads mVideoPath.
         */
        @Override
        public void onBindViewHolder(@NonNull MyAdapter.ViewHolder holder, int position) {

            // If the lookup or encode throws, path stays empty and the address is the host prefix
            // alone.
            String path = "";
            try {
                // Uri.encode takes its second argument as extra characters to leave unescaped, not
                // as a charset. The URL's reserved characters such as '/' are kept as they are.
                path = Uri.encode(videos.get(position).getVideoUrl(), MyConstant.URL_KEPT_CHARS);
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.mVideoPath = "http://file.video-host.example/" + path;
            holder.tvName.setText(videos.get(position).getNickName());
            holder.tvBiref.setText(videos.get(position).getBrief());
            Glide.with(getActivity()).load(videos.get(position).getAvatar()).into(holder.img_head);
            holder.videoView.setLooping(true);
            // IO cache size 10485760, which is 10 × 1024 × 1024.
            holder.videoView.setIOCacheSize(10485760L);
            holder.tvLike.setText(videos.get(position).getLikeTotal());
            holder.tvComment.setText(videos.get(position).getCommentTotal());
            // isLike is a numeric string; the like callbacks set it to "1" or "0", and anything
            // above 0 shows the red heart.
            if (Integer.valueOf(videos.get(position).getIsLike()) > 0) {
                Drawable drawabletop = getResources().getDrawable(R.mipmap.red_heart);
                drawabletop.setBounds(0, 0, drawabletop.getMinimumWidth(), drawabletop.getMinimumHeight());
                holder.tvLike.setCompoundDrawables(null, drawabletop, null, null);
            } else {
                Drawable drawabletop = getResources().getDrawable(R.mipmap.whrite_heart);
                drawabletop.setBounds(0, 0, drawabletop.getMinimumWidth(), drawabletop.getMinimumHeight());
                holder.tvLike.setCompoundDrawables(null, drawabletop, null, null);
            }
            // sellerId is captured at bind time; 0 means the video has no store, so the avatar and
            // name taps do nothing.
            int sellerId = videos.get(position).getSellerId();
            holder.img_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (sellerId != 0) {

                        Intent it = new Intent(getActivity(), NearStoreDetailActivity.class);
                        it.putExtra("sellerID", sellerId);
                        ActivityUtils.startActivity(it);
                    }
                }
            });
            holder.tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (sellerId != 0) {
                        Intent it = new Intent(getActivity(), NearStoreDetailActivity.class);
                        it.putExtra("sellerID", sellerId);
                        ActivityUtils.startActivity(it);
                    }
                }
            });
            // Toggles by the cached isLike: a liked video is unliked, otherwise it is liked. The
            // count is updated only when the presenter reports success.
            holder.tvLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (Integer.valueOf(videos.get(position).getIsLike()) > 0) {
                        mPresenter.unlike(videos.get(position).getId());
                    } else
                        mPresenter.like(videos.get(position).getId());
                }
            });
            // Unlike tvLike, this callback only ever likes; an already-liked video is left as it
            // is.
            holder.love.setOnLoveClick(() -> {
                if (Integer.valueOf(videos.get(position).getIsLike()) <= 0)
                    mPresenter.like(videos.get(position).getId());
            });
            holder.tvComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Opening a video's comments points selectId at it and reloads page 1.
                    // onTextSend and onRequestCommentSuccess later use the same selectId.
                    selectId = videos.get(position).getId();
                    current = 1;
                    getData();
                    ly_comment.setVisibility(View.VISIBLE);
                }
            });
            // The tag carries the video id to the award request, and clearing it afterwards is
            // what limits the request to one per bind.
            holder.videoView.setTag(mVideos.get(position).getId());
            holder.iv_award.setImageResource(R.drawable.red_close);
            // Audio frames double as a playback clock: the countdown follows the frame timestamp
            // up to 15000 ms, and later frames trigger the reward.
            holder.videoView.setOnAudioFrameListener(new PLOnAudioFrameListener() {

                @Override
                public void onAudioFrameAvailable(byte[] pcmData, int dataSize, int sampleRate, int channelCount, int format, long timestampMs) {
                    if (timestampMs <= 15000) {
                        // 必须放到主线程中执行，否则会报错，设置UI线程属性的异常
                        holder.cdv.post(new Runnable() {
                            @Override
                            public void run() {
                                holder.cdv.startCountDown(timestampMs);
                            }
                        });
                    } else {
                        // 倒计时结束，请求观看奖励（每条视频只请求一次）
                        if (holder.videoView.getTag() != null) {
                            WatchAward watchAward = new WatchAward();
                            watchAward.setId(String.valueOf(holder.videoView.getTag()));
                            // Posted to the main thread. iv_award is pointed at this page's icon
                            // before the request, so onRequestwatchAward opens the right one.
                            holder.cdv.post(() -> {
                                iv_award = holder.iv_award;
                                mPresenter.watchAward(watchAward);
                            });
                            holder.videoView.setTag(null);
                        }
                    }
                }
            });
        }


        @Override
        public int getItemCount() {
            return videos.size();
        }

        /**
         * Each attach sets the address stored at bind, starts playback and registers the holder
         * for stopAll. The award icon is reset to its closed image.
         */
        @Override
        public void onViewAttachedToWindow(@NonNull MyAdapter.ViewHolder holder) {
            holder.videoView.setBufferingIndicator(holder.loading);
            holder.videoView.addIOCache(holder.mVideoPath);
            holder.videoView.setVideoPath(holder.mVideoPath);

            // Any info event from the player fades the thumbnail out over 200 ms, uncovering the
            // video.
            holder.videoView.setOnInfoListener(new PLOnInfoListener() {
                @Override
                public void onInfo(int what, int extra) {
                    holder.imgThumb.animate().alpha(0).setDuration(200).start();
                }
            });
            holder.videoView.start();
            mViewHolderList.add(holder);
            holder.iv_award.setImageDrawable(getActivity().getDrawable(R.drawable.red_close));


            holder.img_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (holder.videoView.isPlaying()) {
                        //暂停
                        holder.img_play.animate().alpha(1).start();
                        holder.videoView.pause();
                    } else {
                        // imgPlay and img_play are found from the same view id, so this fades the
                        // same button that the pause branch shows.
                        holder.imgPlay.animate().alpha(0).start();
                        holder.videoView.start();
                    }
                }
            });
        }

        /**
         * Pausing here, and dropping the holder from the list, keeps off-screen pages silent and
         * out of stopAll.
         */
        @Override
        public void onViewDetachedFromWindow(@NonNull MyAdapter.ViewHolder holder) {
            holder.videoView.pause();
            mViewHolderList.remove(holder);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout rootView;
            LinearLayout loading;
            PLVideoView videoView;
            ImageView img_play;
            /**
             * Written in onBindViewHolder and read in onViewAttachedToWindow to set the player's
             * source.
             */
            String mVideoPath;
            TextView tvLike, tvComment, tvName, tvBiref;
            CircleImageView img_head;
            Love love;
            ImageView imgThumb, iv_award;
            ImageView imgPlay;
            CountDownView cdv;

            public ViewHolder(View itemView) {
                super(itemView);
                tvLike = itemView.findViewById(R.id.tv_like);
                tvComment = itemView.findViewById(R.id.tv_comment);
                love = itemView.findViewById(R.id.love);

                videoView = itemView.findViewById(R.id.video_view);
                img_play = itemView.findViewById(R.id.img_play);
                rootView = itemView.findViewById(R.id.root_view);
                loading = itemView.findViewById(R.id.LoadingView);
                img_head = itemView.findViewById(R.id.userLogo);
                tvName = itemView.findViewById(R.id.tv_name);
                tvBiref = itemView.findViewById(R.id.tv_brief);
                imgThumb = itemView.findViewById(R.id.img_thumb);
                iv_award = itemView.findViewById(R.id.iv_award);
                imgPlay = itemView.findViewById(R.id.img_play);
                cdv = itemView.findViewById(R.id.countDownView);
                iv_award = itemView.findViewById(R.id.iv_award);
            }
        }
    }


    /**
     * Set by playVideo and cleared by its audio callback once the timestamp passes 15000 ms.
     */
    volatile boolean isFirst = false;

    /**
     * position is not read. Play rebinds every item when the feed has videos, or fetches the feed
     * when it is empty. Stop halts every attached player.
     */
    public void open(int position, boolean isPlay) {

        if (isPlay) {
            // 当让播放
            if (mVideos != null && mVideos.size() > 0) {
                mAdapter.notifyDataSetChanged();
            } else {
                requestData();
            }
        } else {
            // 当让停止
            mAdapter.stopAll();
        }
    }


    /**
     * Works on the laid-out child at position, which is a child index and not an adapter position.
     * The call sleeps 200 ms on the calling thread before looking the child up.
     */
    public void playVideo(int position) {
        isFirst = true;
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        View itemView = mRecyclerView.getChildAt(position);
        CountDownView cdv = itemView.findViewById(R.id.countDownView);
        PLVideoView videoView = itemView.findViewById(R.id.video_view);
        ImageView img_play = itemView.findViewById(R.id.img_play);
        RelativeLayout rootView = itemView.findViewById(R.id.root_view);
        iv_award = itemView.findViewById(R.id.iv_award);
        ImageView imgThumb = itemView.findViewById(R.id.img_thumb);

        videoView.setLooping(true);
        // Start is posted to the player view, so it runs after work already queued on the main
        // thread.
        videoView.post(() -> {
            videoView.start();
        });
        iv_award.setImageDrawable(getActivity().getDrawable(R.drawable.red_close));

        videoView.setOnInfoListener(new PLOnInfoListener() {
            @Override
            public void onInfo(int what, int extra) {
                imgThumb.animate().alpha(0).setDuration(200).start();
            }
        });
        // Counts down with the audio timestamp up to 15000 ms; past that, this callback only
        // clears isFirst and does not request a reward.
        videoView.setOnAudioFrameListener(new PLOnAudioFrameListener() {

            @Override
            public void onAudioFrameAvailable(byte[] pcmData, int dataSize, int sampleRate, int channelCount, int format, long timestampMs) {
                if (timestampMs <= 15000) {
                    cdv.startCountDown(timestampMs);
                } else {
                    if (isFirst) {
                        isFirst = false;
                    }
                }

            }
        });

        // isPlaying mirrors the last toggle but is not read; each tap decides from
        // videoView.isPlaying().
        img_play.setOnClickListener(new View.OnClickListener() {
            boolean isPlaying = true;

            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) {
                    //暂停
                    img_play.animate().alpha(1).start();
                    videoView.pause();
                    isPlaying = false;
                } else {
                    img_play.animate().alpha(0).start();
                    videoView.start();
                    isPlaying = true;
                }
            }
        });


    }

    /**
     * Treats msg.obj as a video id, sends a watch-award request for it, then passes the message to
     * the default handling.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            WatchAward watchAward = new WatchAward();
            watchAward.setId(String.valueOf(msg.obj));
            mPresenter.watchAward(watchAward);
            super.handleMessage(msg);
        }
    };

    /**
     * Opens whichever icon iv_award last pointed to, which is set just before each award request.
     */
    @Override
    public void onRequestwatchAward() {
        iv_award.setImageResource(R.drawable.red_open);
        Toast.makeText(getActivity(), "领取奖励成功", Toast.LENGTH_SHORT).show();
    }

    // 只停止视频
    public void releaseVideo(int position) {
        View itemView = mRecyclerView.getChildAt(position);
        PLVideoView videoView = itemView.findViewById(R.id.video_view);
        ImageView img_play = itemView.findViewById(R.id.img_play);
        videoView.stopPlayback();
    }


    /**
     * Marks the matching video as liked and raises its cached count, then redraws its like view if
     * that item is laid out.
     */
    @Override
    public void onRequestLikeSuccess(String id) {
        int likeTotal = 0;
        int index = -1;
        Log.i("onRequestLikeSuccess", "点赞成功");
        // The cached count is raised by 1 for the matching id. If no id matches, nothing is
        // redrawn.
        for (int i = 0; i < mVideos.size(); i++) {
            if (mVideos.get(i).getId().equals(id)) {
                mVideos.get(i).setIsLike("1");
                // For example, a cached count of "12" becomes 13 and is stored back as "13".
                likeTotal = Integer.valueOf(mVideos.get(i).getLikeTotal()) + 1;
                mVideos.get(i).setLikeTotal(likeTotal + "");
                index = i;
                break;
            }
        }
        if (likeTotal == 0) {
            likeTotal += 1;
        }
        // The liked item's like view is redrawn directly if it is laid out; otherwise the cached
        // values are shown at its next bind.
        RecyclerView.ViewHolder likedHolder = index < 0 ? null : mRecyclerView.findViewHolderForAdapterPosition(index);
        if (likedHolder == null) return;
        View itemView = likedHolder.itemView;
        TextView tvLike = itemView.findViewById(R.id.tv_like);

        Drawable drawabletop = getResources().getDrawable(R.mipmap.red_heart);
        drawabletop.setBounds(0, 0, drawabletop.getMinimumWidth(), drawabletop.getMinimumHeight());
        tvLike.setCompoundDrawables(null, drawabletop, null, null);

        tvLike.setText(likeTotal + "");

    }

    /**
     * Marks the matching video as not liked and lowers its cached count, for example "13" to 12.
     * It then redraws the like view of the RecyclerView's first laid-out child with the white
     * heart and that count.
     */
    @Override
    public void onRequestUnLikeSuccess(String id) {
        int likeTotal = 0;
        Log.i("onRequestLikeSuccess", "取消点赞成功");
        for (int i = 0; i < mVideos.size(); i++) {
            if (mVideos.get(i).getId().equals(id)) {
                mVideos.get(i).setIsLike("0");
                likeTotal = Integer.valueOf(mVideos.get(i).getLikeTotal()) - 1;
                mVideos.get(i).setLikeTotal(likeTotal + "");
                break;
            }
        }
        View itemView = mRecyclerView.getChildAt(0);
        TextView tvLike = itemView.findViewById(R.id.tv_like);
        Drawable drawabletop = getResources().getDrawable(R.mipmap.whrite_heart);
        drawabletop.setBounds(0, 0, drawabletop.getMinimumWidth(), drawabletop.getMinimumHeight());
        tvLike.setCompoundDrawables(null, drawabletop, null, null);
        tvLike.setText(likeTotal + "");


    }

    /**
     * Page 1 replaces the rows and ends the refresh animation; any later page appends and ends the
     * load-more animation. This relies on current still holding the page that was requested.
     */
    @Override
    public void onRequestCommentListSuccess(CommentList commentList) {
        if (current == 1) {
            adapterComment.setNewData(commentList.getRecords());
            refreshLayout.finishRefresh();
        } else {
            adapterComment.addData(commentList.getRecords());
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 显示输入评论消息的dialog
     */
    private void showInputMsgDialog() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = mInputTextMsgDialog.getWindow().getAttributes();
        lp.width = display.getWidth(); //设置宽度
        mInputTextMsgDialog.getWindow().setAttributes(lp);

        mInputTextMsgDialog.setCancelable(true);

        mInputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        mInputTextMsgDialog.show();
    }

    @Override
    public void onRequestCommentSuccess() {
        Toast.makeText(getActivity(), "留言成功", Toast.LENGTH_LONG).show();
        int commentTotal = 0;
        int index = -1;
        // Only the item matching selectId gets its comment count raised by 1, and only its view,
        // if laid out, is redrawn.
        for (int i = 0; i < mVideos.size(); i++) {
            if (mVideos.get(i).getId().equals(selectId)) {
                // For example, a cached count of "4" becomes 5.
                commentTotal = Integer.valueOf(mVideos.get(i).getCommentTotal()) + 1;
                mVideos.get(i).setCommentTotal(commentTotal + "");
                index = i;
                break;
            }
        }
        RecyclerView.ViewHolder commentedHolder = index < 0 ? null : mRecyclerView.findViewHolderForAdapterPosition(index);
        if (commentedHolder != null) {
            TextView tv_comment = commentedHolder.itemView.findViewById(R.id.tv_comment);
            tv_comment.setText(commentTotal + "");
        }
        // Reloads the comment list from page 1 so the new comment appears.
        current = 1;
        getData();
    }
}
