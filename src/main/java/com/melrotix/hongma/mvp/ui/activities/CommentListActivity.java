/*
 * Shows every comment for one goods item, page by page, through the injected presenter. initData
 * reads the goods id and name from the intent and builds the row adapter. It then wires
 * pull-to-refresh to restart at page 1 and load-more to fetch the next page, and requests the
 * first page. The presenter answers through onRequestComments, which uses the refresh layout's
 * current state to decide whether the new page replaces the list or is appended to it. Each row
 * turns the comment's comma-separated image names into a four-column grid, hidden when there are
 * none.
 */
package com.melrotix.hongma.mvp.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.adapter.CommentImageAdapter;
import com.melrotix.hongma.adapter.ImagePickerAdapter;
import com.melrotix.hongma.common.MyConstant;
import com.melrotix.hongma.di.component.DaggerCommonComponent;
import com.melrotix.hongma.di.module.CommonModule;
import com.melrotix.hongma.entity.Comment;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.CommonContract;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;
import com.melrotix.hongma.widget.ImagePickerLoader;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CommentListActivity extends BaseMVPActivity<CommonPresenter> implements CommonContract.ICommonView {


    /**
     * Filled by CommentListActivity_ViewBinding through findRequiredViewAsType, so these bound
     * fields cannot be private.
     */
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Holds MyConstant.UNFOUND_ID when the intent has no "goodsId" extra; it is sent as-is with
     * every page request.
     */
    private int goodsID;
    /**
     * Shown on every row; null when the starting intent has no "goodsName" extra.
     */
    private String goodsName;
    /**
     * One-based page number; refresh resets it to 1 and load-more increments it before each
     * request.
     */
    private int current = 1;
    /**
     * Page size sent with every request, so each response carries at most this many records from
     * the server.
     */
    private int size = 10;
    private BaseQuickAdapter<Comment.RecordsBean, BaseViewHolder> adapter;
    private BaseQuickAdapter<String, BaseViewHolder> imgAdapter;

    private ImagePickerAdapter photoAdapter;
    private ArrayList<ImageItem> selImageList = new ArrayList<>();
    /**
     * Passed to ImagePicker as the selection limit.
     */
    private int maxImgCount = 20;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void setupComponent() {
        // Builds the component from the application component and a CommonModule bound to this
        // view, then injects mPresenter; initData calls mPresenter, so this injection has to have
        // happened by then.
        DaggerCommonComponent.builder().appComponent(MyApp.sInstance.getAppComponent()).commonModule(new CommonModule(this)).build().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the back-button click through
        // CommentListActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        txtCenterTitle.setText("" + "所有评价");
        Intent intent = getIntent();
        goodsID = intent.getIntExtra("goodsId", MyConstant.UNFOUND_ID);
        goodsName = intent.getStringExtra("goodsName");
        // Each item is an image name loaded from the image host by appending it to the base URL.
        imgAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.list_item_image) {
            @Override
            protected void convert(BaseViewHolder holder, String s) {
                ImageView imageView = holder.getView(R.id.iv_img);
                Glide.with(CommentListActivity.this).load("http://img.shop.example/" + s).into(imageView);
            }
        };
        initImagePicker();
        // Both data entry points re-sort the backing list by createTime ascending, so rows stay
        // ordered however pages arrive.
        adapter = new BaseQuickAdapter<Comment.RecordsBean, BaseViewHolder>(R.layout.layout_comment_item) {

            @Override
            public void setNewData(List<Comment.RecordsBean> data) {
                super.setNewData(data);
                // Sorts the list the adapter now holds, in place, after super has stored it;
                // String.compareTo is lexicographic, so order is chronological only for a
                // fixed-width format such as "yyyy-MM-dd HH:mm:ss", and every createTime must be
                // non-null.
                Collections.sort(this.getData(), new Comparator<Comment.RecordsBean>() {
                    @Override
                    public int compare(Comment.RecordsBean o1, Comment.RecordsBean o2) {
                        return o1.getCreateTime().compareTo(o2.getCreateTime());
                    }
                });
            }

            @Override
            public void addData(Comment.RecordsBean data) {
                // A single appended item also triggers a sort of the whole list.
                super.addData(data);
                Collections.sort(this.getData(), new Comparator<Comment.RecordsBean>() {
                    @Override
                    public int compare(Comment.RecordsBean o1, Comment.RecordsBean o2) {
                        return o1.getCreateTime().compareTo(o2.getCreateTime());
                    }
                });
            }

            @Override
            protected void convert(BaseViewHolder helper, Comment.RecordsBean recordsBean) {
                helper.setText(R.id.txt_user_name, recordsBean.getNickName());
                // Keeps the text before the last space and swaps dashes for slashes, e.g.
                // "yyyy-MM-dd HH:mm:ss" becomes "yyyy/MM/dd"; createTime must contain a space,
                // since lastIndexOf returns -1 otherwise and substring throws.
                helper.setText(R.id.txt_create_time, recordsBean.getCreateTime().substring(0, recordsBean.getCreateTime().lastIndexOf(" ")).replace("-", "/"));
                helper.setText(R.id.txt_goods_comment, recordsBean.getContent());
                helper.setText(R.id.txt_goods_name, goodsName);
                ImageView userAvatar = helper.getView(R.id.img_goods_avatar);
                RecyclerView recyclerViewImg = helper.getView(R.id.photoRecycler);
                // Absolute URLs load unchanged; any other value gets the image-host prefix, and a
                // null avatar becomes the text "null" after it.
                if (recordsBean.getAvatar() != null && recordsBean.getAvatar().startsWith("http")) {
                    Glide.with(CommentListActivity.this).load(recordsBean.getAvatar()).override(100).circleCrop().into(userAvatar);
                } else {
                    Glide.with(CommentListActivity.this).load("http://img.shop.example/" + recordsBean.getAvatar()).override(100).circleCrop().into(userAvatar);
                }
                // Holders are recycled across comments, so the layout manager and image adapter
                // are set anew on every bind.
                recyclerViewImg.setLayoutManager(new GridLayoutManager(CommentListActivity.this, 4));
                recyclerViewImg.setHasFixedSize(true);
                String imgAll = recordsBean.getImg();
                // A null img string would throw here; split drops trailing empties and the loop
                // drops inner ones, e.g. "a.jpg,,b.jpg," yields [a.jpg, b.jpg].
                List<String> list = Arrays.asList(imgAll.split(","));
                List<String> list1 = new ArrayList<>();
                for (String s : list) {
                    if (!TextUtils.isEmpty(s)) {
                        list1.add(s);
                    }
                }
                recyclerViewImg.setAdapter(new CommentImageAdapter(list1, CommentListActivity.this));
                // The grid collapses entirely when no image names remain.
                if (list1.size() != 0) {
                    recyclerViewImg.setVisibility(View.VISIBLE);
                } else {
                    recyclerViewImg.setVisibility(View.GONE);
                }
            }
        };
        adapter.bindToRecyclerView(recycler);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page.
                current = 1;
                mPresenter.requestComments(current, goodsID, size);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the page before asking for it, so pages 2, 3, … are requested in turn.
                current++;
                mPresenter.requestComments(current, goodsID, size);
            }
        });
        // No refresh or load is running at this point, so the reply takes the final branch of
        // onRequestComments.
        mPresenter.requestComments(current, goodsID, size);
    }

    /**
     * Configures the process-wide ImagePicker singleton, so these settings stay in place for any
     * later picker use in the app.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new ImagePickerLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setMultiMode(true);
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }


    @Override
    public void onRequestComments(Comment comment) {
        // The layout state marks which request this reply answers: Refreshing replaces the rows,
        // Loading appends them, and any other state (the first load) replaces them.
        if (refreshLayout.getState().equals(RefreshState.Refreshing)) {
            refreshLayout.finishRefresh();
            adapter.setNewData(comment.getRecords());
        } else if (refreshLayout.getState().equals(RefreshState.Loading)) {
            refreshLayout.finishLoadMore();
            // Copies the current rows and appends the new page, so setNewData sorts the whole set;
            // e.g. 10 shown plus 10 fetched gives 20 rows in createTime order.
            List<Comment.RecordsBean> all = new ArrayList<>(adapter.getData());
            all.addAll(comment.getRecords());
            adapter.setNewData(all);
        } else {
            adapter.setNewData(comment.getRecords());
        }
    }

    @OnClick({R.id.img_back_prev_level})
    public void onViewClicked(View view) {
        // Only the back button is routed here, and it closes the screen.
        switch (view.getId()) {
            case R.id.img_back_prev_level:
                finish();
                break;
        }
    }
}
