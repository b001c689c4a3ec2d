/*
 * Live room tab. It shows rooms in a two-column grid, paged through VideoPresenter, with a search
 * box, two type tabs and a horizontal category strip that narrows results on the type 2 tab. Every
 * filter change resets current to 1 and calls getData; onRequestGetRoomList replaces the list on
 * page 1 and appends on later pages. Tapping a room stores it in record and requests a signature.
 * onRequestGetSin attaches that signature and opens the anchor screen for the user's own room, or
 * the audience screen otherwise. The apply button text follows the is_Live flag and
 * EventUpdateIsLive events.
 */
package com.melrotix.hongma.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrilor.shortvideo.event.EventUpdateIsLive;
import com.lorrilor.shortvideo.event.UpdataLiveStraming;
import com.lorrilor.shortvideo.live.ApplyLiveStramingActivity;
import com.lorrilor.shortvideo.live.StartLiveStramingActivity;
import com.lorrilor.shortvideo.live.TCCameraAnchorActivity;
import com.lorrilor.shortvideo.live.watch.TCAudienceActivity;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.utils.MySPUtils;
import com.melrotix.hongma.di.component.DaggerVideoComponent;
import com.melrotix.hongma.di.module.VideoModule;
import com.melrotix.hongma.entity.GoodType;
import com.melrotix.hongma.entity.LiveRoomList;
import com.melrotix.hongma.mvp.contract.VideoContract;
import com.melrotix.hongma.mvp.presenter.VideoPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 描述---》文件类：直播大厅tab页fragment
 */
public class FragmentLiveStreaming extends BaseMvpFragment<VideoPresenter> implements VideoContract.IVideoView, View.OnClickListener {

    private BaseQuickAdapter<LiveRoomList.Record, BaseViewHolder> adapter;

    @BindView(R.id.searchview)
    SearchView searchview;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_focus)
    TextView tv_focus;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_apply)
    TextView mTvApply;
    /**
     * Request code for the audience screen, checked in onActivityResult.
     */
    public static final int START_LIVE_PLAY = 100;
    /**
     * 1-based page number sent to getRoomList; refresh, search, tab and category changes reset it
     * to 1, and load-more increments it.
     */
    private int current = 1;
    /**
     * Rooms per page; in the two-column grid a full page fills two rows.
     */
    private int size = 4;
    private boolean IsRefresh = false;
    private boolean IsLoadMore = false;
    /**
     * Room list mode sent as the type parameter: 1 for tv_all, 2 for tv_focus, which also sends
     * goodsCategory.
     */
    private String type = "1";
    /**
     * Search text from the last submitted query, sent on every request; it stays empty until a
     * query is submitted.
     */
    private String room = "";
    /**
     * Category name used only for type 2 requests; it is set from the first loaded category, from
     * strip taps and from the tv_focus lookup.
     */
    private String goodsCategory = "";
    @BindView(R.id.rv_shop_type)
    RecyclerView rv_shop_type;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Category strip adapter; its selectId marks the highlighted category.
     */
    MyAdapter adapterType;
    /**
     * Room tapped last, held until onRequestGetSin returns its signature.
     */
    LiveRoomList.Record record;
    /**
     * Rows shown in the grid; replaced on page 1 and appended to on later pages.
     */
    private List<LiveRoomList.Record> records;

    public static FragmentLiveStreaming newInstance() {

        Bundle args = new Bundle();

        FragmentLiveStreaming fragment = new FragmentLiveStreaming();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate to onDestroy, independent of BaseFragment's view-scoped
        // registration, which stays off here.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void updateIsLive(EventUpdateIsLive live) {
        // Same rule as init: 0 shows 申请 and anything else shows 开播, and onClick reads that text to
        // pick the next screen.
        if (live.getIsLive() == 0) {
            mTvApply.setText("申请");
        } else {
            mTvApply.setText("开播");
        }
    }


    @Override
    protected void setupComponent() {
        // Builds the video component from the app component and injects mPresenter;
        // BaseMvpFragment calls this before requestData, so mPresenter is set by then.
        DaggerVideoComponent.builder().appComponent(MyApp.sInstance.getAppComponent())
                .videoModule(new VideoModule(this)).build().inject(FragmentLiveStreaming.this);
    }


    @Override
    public void onRequestStopRoom() {
        // Clears the stored room id, then posts UpdataLiveStraming, which updateList here also
        // receives to reload page 1.
        MySPUtils.getDefaultSP().put("roomid", "");
        org.greenrobot.eventbus.EventBus.getDefault().post(new UpdataLiveStraming());
    }

    @Override
    protected void init() {
        // A missing is_Live value reads as empty, which is not "0", so it shows 开播.
        if (MySPUtils.getUserSP().getString("is_Live", "").equals("0")) {
            mTvApply.setText("申请");
        } else {
            mTvApply.setText("开播");
        }
        searchview.setIconifiedByDefault(false);
        //显示提交按钮
        searchview.setSubmitButtonEnabled(true);
        //设置查询的监听
        searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Log.e("SEARCH_TAG", "TextSubmit : " + query);
                // Submitting restarts at page 1 with the new room filter; typing alone sends no
                // request.
                room = query;
                current = 1;
                getData();
                // Returning false leaves the SearchView's default submit handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Log.e("SEARCH_TAG", "TextChange --> " + newText);
                return false;
            }
        });
        initAdapter();
        initAdapterType();
        // Switches to type 1: clears the category, hides the strip and enlarges its own label
        // before reloading page 1.
        tv_all.setOnClickListener((v) -> {
            type = "1";
            goodsCategory = "";
            tv_all.setTextColor(Color.parseColor("#ffffffff"));
            tv_all.setTextSize(14.0f);
            tv_focus.setTextColor(Color.parseColor("#ffffcfcf"));
            tv_focus.setTextSize(12.0f);
            current = 1;
            tv_title.setVisibility(View.GONE);
            rv_shop_type.setVisibility(View.GONE);
            getData();

        });
        tv_focus.setOnClickListener((v) -> {
            tv_title.setVisibility(View.VISIBLE);
            rv_shop_type.setVisibility(View.VISIBLE);

            type = "2";
            // Looks up the name of the selected category; if no loaded category matches selectId,
            // for example before categories arrive, goodsCategory keeps its previous value.
            for (GoodType item : adapterType.getData()) {
                if (adapterType.selectId.equals(item.getId())) {
                    goodsCategory = item.getCategoryName();
                }
            }
            tv_focus.setTextColor(Color.parseColor("#ffffffff"));
            tv_focus.setTextSize(14.0f);


            tv_all.setTextColor(Color.parseColor("#ffffcfcf"));
            tv_all.setTextSize(12.0f);
            current = 1;
            getData();
        });
    }

    private void initAdapterType() {
        adapterType = new MyAdapter(R.layout.item_good_type);
        adapterType.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodType item = (GoodType) adapter.getItem(position);
                // Updates both the request filter and the highlight, then reloads page 1; type is
                // not changed here.
                goodsCategory = item.getCategoryName();
                adapterType.setSelectId(item.getId());
                // A full rebind redraws both the old and the new selected item.
                adapterType.notifyDataSetChanged();
                current = 1;
                getData();
            }
        });


        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
//为RecyclerView设置布局管理器
        rv_shop_type.setLayoutManager(manager);
        adapterType.bindToRecyclerView(rv_shop_type);
    }


    private void initAdapter() {
        adapter = new BaseQuickAdapter<LiveRoomList.Record, BaseViewHolder>(R.layout.layout_live_streaming_item) {

            @Override
            protected void convert(BaseViewHolder helper, LiveRoomList.Record item) {
                // Status 1 shows the live label; any other status shows the offline text.
                if (item.getStatus() == 1) {
                    helper.setText(R.id.tv_title, "直播中");
                } else {
                    helper.setText(R.id.tv_title, "该主播还未上线");
                }

                helper.setText(R.id.tv_user_name, item.getNickName());
                helper.setText(R.id.tv_name, item.getRoomTitle());
                ImageView img = helper.itemView.findViewById(R.id.img);

                // Sets each cover image's height to the screen width in pixels.
                img.getLayoutParams().height = ScreenUtils.getScreenWidth();
                // The room's image path is appended to a fixed file host prefix.
                Glide.with(getActivity())
                        .load("http://file.example/" + item.getRoomImg())
                        .into(img);


            }


        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // record is kept for onRequestGetSin, which arrives later; getSin takes no room
                // argument, so the signature goes to whichever room was tapped last.
                record = records.get(position);
                mPresenter.getSin();
            }
        });
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(manager);
        adapter.bindToRecyclerView(recyclerView);
        initRefresh();
    }

    @OnClick({R.id.tv_apply})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_apply) {
            // Picks the screen from the label text set by init and updateIsLive, not from a stored
            // flag.
            if (mTvApply.getText().toString().trim().equals("开播")) {
                Intent intent = new Intent(getActivity(), StartLiveStramingActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), ApplyLiveStramingActivity.class);
                startActivity(intent);
            }
        }
    }


    @Override
    protected int getLayoutID() {
        return R.layout.fragment_live_streaming;
    }

    @Override
    public void onRequestGetSin(String data) {
        // Attaches the signature to the tapped room before opening it, so the audience screen
        // receives it inside the bean extra.
        record.setSign(data);
        startLivePlay(record);
    }

    @Override
    public void onRequestGetRoomList(LiveRoomList data) {
        // Page 1 replaces the list and ends pull-to-refresh; other pages append and end load-more.
        // Example: with size 4, page 2 adds rows 5 to 8 after the first four.
        if (current == 1) {
            records = data.getRecords();
            adapter.setNewData(records);
            refreshLayout.finishRefresh();
        } else {
            records.addAll(data.getRecords());
            adapter.setNewData(records);
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void requestData() {
        // Loads page 1 of rooms and the category list; onRequestGetGoodTypes then selects the
        // first category.
        getData();
        mPresenter.getGoodType();
    }


    @Override
    public void onRequestGetGoodTypes(List<GoodType> data) {
        // A null or empty category list leaves the strip and selectId unchanged; otherwise the
        // first category becomes selected and its name becomes the filter, without a new room
        // request.
        if (data != null && data.size() > 0) {
            adapterType.setSelectId(data.get(0).getId());
            goodsCategory = data.get(0).getCategoryName();
            adapterType.setNewData(data);
        }
    }

    /**
     * Inner class so convert can reach getActivity for the drawables.
     */
    public class MyAdapter extends BaseQuickAdapter<GoodType, BaseViewHolder> {
        /**
         * Id of the highlighted category, compared with equals against each item id; it starts as
         * "1" before categories load.
         */
        private String selectId = "1";

        public void setSelectId(String selectId) {
            this.selectId = selectId;
        }

        public MyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodType item) {
            TextView tv_title = (TextView) helper.getView(R.id.tv_title);
            helper.setText(R.id.tv_title, item.getCategoryName());
            // The selected item gets the red background and white text, all others gray with black
            // text.
            if (selectId.equals(item.getId())) {
                tv_title.setBackground(getActivity().getDrawable(R.drawable.bg_red_7));
                tv_title.setTextColor(Color.WHITE);
            } else {
                tv_title.setBackground(getActivity().getDrawable(R.drawable.bg_gray_7));
                tv_title.setTextColor(Color.BLACK);
            }

        }
    }

    /**
     * 启动直播播放：自己的房间进入主播页，否则进入观众页
     */
    private void startLivePlay(LiveRoomList.Record entity) {
        // Compares the room owner's id with the logged-in user's id from user prefs to choose the
        // anchor or audience screen.
        if (entity.getUserId().equals(MySPUtils.getUserSP().getString("userID"))) {
            // The owner path passes the user's profile plus the room's push and pull stream URLs,
            // room id and chat room id.
            Intent intent = new Intent(getActivity(), TCCameraAnchorActivity.class);
            intent.putExtra("room_title", entity.getRoomTitle());
            intent.putExtra("user_id", MySPUtils.getUserSP().getString("userID"));
            intent.putExtra("user_nick", MySPUtils.getUserSP().getString("user_nick"));
            intent.putExtra("user_headpic", MySPUtils.getUserSP().getString("userAvatar"));
            intent.putExtra("cover_pic", "http://file.example/" + entity.getRoomImg());
            intent.putExtra("stream_pull", entity.getStreamPullRtmpUrl());
            intent.putExtra("stream_push", entity.getStreamPushUrl());
            intent.putExtra("room_id", entity.getRoomId());
            intent.putExtra("chart_room_id", entity.getChatroomId());
            startActivity(intent);
        } else {
            // The audience path passes the whole record as bean, with several extras left as empty
            // strings or "0", and starts under START_LIVE_PLAY for a result.
            Intent intent = new Intent(getActivity(), TCAudienceActivity.class);
            intent.putExtra("play_url", "");
            intent.putExtra("pusher_id", entity.getUserId());
            intent.putExtra("pusher_name", entity.getNickName());
            intent.putExtra("pusher_avatar", "");
            intent.putExtra("heart_count", "0");
            intent.putExtra("member_count", "0");
            intent.putExtra("group_id", entity.getChatroomId());
            intent.putExtra("play_type", "");
            intent.putExtra("file_id", "");
            intent.putExtra("cover_pic", "");
            intent.putExtra("timestamp", "");
            intent.putExtra("room_title", entity.getRoomTitle());
            intent.putExtra("bean", entity);
            startActivityForResult(intent, START_LIVE_PLAY);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the audience screen are examined; a cancelled result without data
        // returns early.
        if (START_LIVE_PLAY == requestCode) {
            // RESULT_CANCELED is the code returned when the audience screen finishes without
            // setting a result.
            if (resultCode == Activity.RESULT_CANCELED) {
                if (data == null) {
                    return;
                }
                try {
                    data.getStringExtra("pusher_id");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void initRefresh() {
        // Pull-to-refresh restarts at page 1 and load-more asks for the next page;
        // onRequestGetRoomList ends whichever indicator is active, judged by current.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                current = 1;
                getData();
                IsRefresh = true;
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                current++;
                getData();
                IsLoadMore = true;
            }
        });
    }


    public void getData() {
        /**
         * 方法 getRoomList传参 map
         * getRoomList 根据申请房间列表和搜索框输入的room这个参数显示相应的直播房间
         */
        Map<String, Object> map = new HashMap<>();
        // Example: a second load-more on tab 1 sends current 3, the last search text as room, size
        // 4, status "1" and type "1", with no goodsCategory key.
        map.put("current", current);
        if (type.equals("2")) {
            map.put("goodsCategory", goodsCategory);
        }
        map.put("room", room);
        map.put("size", size);
        map.put("status", "1");
        map.put("type", type);
        mPresenter.getRoomList(map);
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void updateList(UpdataLiveStraming updataLiveStraming) {
        // Reloads page 1 with the current filters whenever UpdataLiveStraming is posted, including
        // by onRequestStopRoom.
        current = 1;
        getData();
        IsRefresh = true;
    }
}
