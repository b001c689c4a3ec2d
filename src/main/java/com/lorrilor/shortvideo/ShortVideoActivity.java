/*
 * Pages are shown by a RecyclerView with ViewPagerLayoutManager, whose listener drives playback:
 * onInitComplete plays page 0, and each settled page calls play, which records mCurrent and starts
 * that holder's player if it is laid out. Results of the presenter's getVideoList are appended to
 * mVideos, the adapter's only data source, so loaded pages are never replaced. Each bound holder
 * listens to audio frames and, once past 15000 ms, posts the award request for the id held in its
 * tag. onResume restarts mCurrent, onPause pauses every attached player and onDestroy stops them.
 */
package com.lorrilor.shortvideo;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.MyConstant;
import com.melrotix.hongma.di.component.DaggerShortVideoComponent;
import com.melrotix.hongma.di.module.ShortVideoModule;
import com.melrotix.hongma.entity.ShortVideoList;
import com.melrotix.hongma.entity.WatchAward;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.ShortVideoContract;
import com.melrotix.hongma.mvp.presenter.ShortVideoPresenter;
import com.pili.pldroid.player.widget.PLVideoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen short-video feed, one video a page. The selected page plays; reaching the last page
 * loads more; a video watched past 15 s earns the watch award once.
 */
public class ShortVideoActivity extends BaseMVPActivity<ShortVideoPresenter> implements ShortVideoContract.IShortVideoView {
    /**
     * Grows by appending each page of results; indexes into it are the adapter positions used by
     * play and onBindViewHolder.
     */
    private final List<ShortVideoList> mVideos = new ArrayList<>();
    private RecyclerView mRecyclerView;
    /**
     * Adapter position of the page last asked to play, replayed in onResume; starts at 0.
     */
    private int mCurrent;

    @Override
    protected void setupComponent() {
        DaggerShortVideoComponent.builder()
                .appComponent(MyApp.sInstance.getAppComponent())
                .shortVideoModule(new ShortVideoModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_short_video;
    }

    @Override
    protected void initData() {
        mRecyclerView = findViewById(R.id.recycler);
        ViewPagerLayoutManager layoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // Posted so play runs after the layout pass that attached the first child.
                mRecyclerView.post(() -> play(0));
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                play(position);
                // isBottom means the last loaded item is on screen, so the next page of videos is
                // requested before the user runs out.
                if (isBottom) {
                    mPresenter.getVideoList();
                }
            }
        });
        // First page request; the adapter stays empty until onRequestVideoListSuccess fills
        // mVideos.
        mPresenter.getVideoList();
    }

    private void play(int position) {
        mCurrent = position;
        // Null when that position is not laid out, and then nothing starts; mCurrent is still
        // stored so onResume can try again.
        RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            ((VideoHolder) holder).videoView.start();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        play(mCurrent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses every attached child, not only the current page.
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            ((VideoHolder) mRecyclerView.getChildViewHolder(mRecyclerView.getChildAt(i))).videoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            ((VideoHolder) mRecyclerView.getChildViewHolder(mRecyclerView.getChildAt(i))).videoView.stopPlayback();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestVideoListSuccess(List<ShortVideoList> shortVideoLists) {
        // A null result leaves the feed as it is; otherwise the items are appended and the whole
        // adapter rebinds.
        if (shortVideoLists != null) {
            mVideos.addAll(shortVideoLists);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestwatchAward() {
        Toast.makeText(this, "领取奖励成功", Toast.LENGTH_SHORT).show();
    }

    static class VideoHolder extends RecyclerView.ViewHolder {
        final PLVideoView videoView;
        final TextView tvName, tvBrief;

        VideoHolder(View itemView) {
            super(itemView);
            videoView = itemView.findViewById(R.id.video_view);
            tvName = itemView.findViewById(R.id.tv_name);
            tvBrief = itemView.findViewById(R.id.tv_brief);
        }
    }

    private final RecyclerView.Adapter<VideoHolder> mAdapter = new RecyclerView.Adapter<VideoHolder>() {
        @NonNull
        @Override
        public VideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            VideoHolder holder = new VideoHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_view_pager, parent, false));
            holder.videoView.setDisplayAspectRatio(PLVideoView.ASPECT_RATIO_PAVED_PARENT);
            holder.videoView.setLooping(true);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull VideoHolder holder, int position) {
            ShortVideoList video = mVideos.get(position);
            holder.tvName.setText(video.getNickName());
            holder.tvBrief.setText(video.getBrief());
            // The stored key is URI-encoded, keeping the characters in MyConstant.URL_KEPT_CHARS,
            // before it is joined to the host prefix.
            holder.videoView.setVideoPath("http://file.video-host.example/" + Uri.encode(video.getVideoUrl(), MyConstant.URL_KEPT_CHARS));
            // The tag holds the id until the award is requested, so each bind asks once.
            holder.videoView.setTag(video.getId());
            holder.videoView.setOnAudioFrameListener((pcmData, dataSize, sampleRate, channelCount, format, timestampMs) -> {
                if (timestampMs > 15000 && holder.videoView.getTag() != null) {
                    WatchAward watchAward = new WatchAward();
                    watchAward.setId(String.valueOf(holder.videoView.getTag()));
                    // Cleared before posting, so frames arriving before the posted call runs
                    // cannot build a second request.
                    holder.videoView.setTag(null);
                    // View.post queues the presenter call on the main thread.
                    holder.videoView.post(() -> mPresenter.watchAward(watchAward));
                }
            });
        }

        @Override
        public void onViewDetachedFromWindow(@NonNull VideoHolder holder) {
            // A page scrolled off screen is paused; it starts again only when play selects it.
            holder.videoView.pause();
        }

        @Override
        public int getItemCount() {
            // The page count is the number of loaded videos, so the layout manager's isBottom
            // refers to the last loaded one.
            return mVideos.size();
        }
    };
}
