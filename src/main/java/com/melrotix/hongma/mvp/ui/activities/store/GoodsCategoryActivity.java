/*
 * Lists the goods of one category in a two-column grid with pull-to-refresh and paging. initData
 * reads the category name from the launching intent, sets up the grid, adapter and refresh
 * listeners, then asks the presenter for the category list. onRequestCategoryList picks the id of
 * a category whose name starts with that name and starts a refresh, and the refresh calls getData
 * for page one. Paged results arrive in onRequestCategoryGoodsDetail, where the isRefresh and
 * isLoadMore flags decide whether the list is replaced or extended. Tapping an item opens the
 * goods detail screen with that item's id.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.di.component.DaggerSubCommonComponent;
import com.melrotix.hongma.di.module.SubCommonModule;
import com.melrotix.hongma.entity.CategoryGoodsInfo;
import com.melrotix.hongma.entity.GoodsCategory;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.SubCommonContract;
import com.melrotix.hongma.mvp.presenter.SubCommonPresenter;
import com.melrotix.hongma.mvp.ui.activities.GoodsInfoActivity;
import com.melrotix.hongma.widget.SpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsCategoryActivity extends BaseMVPActivity<SubCommonPresenter> implements SubCommonContract.ISubCommonView {
    @BindView(R.id.img_back_prev_level)
    ImageView imgBackPrevLevel;
    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The rows are backed by recordsBeans, and the click listener indexes that same list by
     * adapter position.
     */
    private BaseQuickAdapter<CategoryGoodsInfo.RecordsBean, BaseViewHolder> adapter;

    /**
     * Page number sent to the server, starting at 1. A refresh resets it to 1 and each load-more
     * adds one.
     */
    private int current=1;
    private int size=10;

    /**
     * Set by the refresh or load-more listener and cleared when the matching response arrives. A
     * response that comes with neither flag set changes nothing.
     */
    private boolean isRefresh=false;
    private boolean isLoadMore=false;

    private String categoryName;
    private List<CategoryGoodsInfo.RecordsBean> recordsBeans;

    /**
     * Stays 0 until onRequestCategoryList finds a matching category.
     */
    private int currentCategoryId;
    private List<GoodsCategory> categoryRecords;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_goods_category;
    }

    @Override
    protected void setupComponent() {
        // Passes this activity into SubCommonModule as the view, and inject fills mPresenter,
        // which initData then uses.
        DaggerSubCommonComponent
                .builder()
                .appComponent(MyApp.sInstance.getAppComponent())
                .subCommonModule(new SubCommonModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // categoryName is later prefix-matched against the fetched category names, so the
            // launching intent is expected to carry it.
            categoryName = intent.getStringExtra("categoryname");
            txtCenterTitle.setText(categoryName+"产品");
        }

        recycler.setLayoutManager(new GridLayoutManager(this, 2));
        // The span count of 2 matches the GridLayoutManager above, so the two must change
        // together. includeEdge adds the spacing of 5 on the outer edges as well.
        int spanCount = 2;
        int spacing = 5;
        boolean includeEdge = true;
        recycler.addItemDecoration(
                new SpacingItemDecoration(spanCount, spacing, includeEdge));
        adapter = new BaseQuickAdapter<CategoryGoodsInfo.RecordsBean, BaseViewHolder>(R.layout.layout_shop_goods_item) {

            @Override
            protected void convert(BaseViewHolder helper, CategoryGoodsInfo.RecordsBean item) {
                ImageView goodImg = helper.getView(R.id.goodsImage);
                helper.setText(R.id.goodsName, item.getGoodsName());
                helper.setText(R.id.goodsJf, item.getGoodsPrice() + "积分");
                helper.setText(R.id.goodsDh, item.getSalesVolume() + "人购买");
                // The stored image value is a path appended to a fixed file host.
                Glide.with(GoodsCategoryActivity.this).load("http://file.shop.example/" + item.getGoodsImg()).into(goodImg);
            }
        };
        adapter.bindToRecyclerView(recycler);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle=new Bundle();
                // After setNewData the adapter holds recordsBeans itself, so click positions index
                // the same items that are shown.
                bundle.putInt("goodsId",recordsBeans.get(position).getGoodsId());
                Intent intent=new Intent(GoodsCategoryActivity.this, GoodsInfoActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                isRefresh=true;
                // Restarting at page 1 makes the response replace the whole list.
                current=1;
                getData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isLoadMore=true;
                // Incremented before the request, so after a refresh and two load-mores the next
                // request asks for page 4.
                current++;
                getData();
            }
        });

        // The category id has to be resolved first, so the grid is only filled after
        // onRequestCategoryList starts a refresh.
        mPresenter.requestGoodsCategory();
    }

    @Override
    public void onRequestCategoryList(List<GoodsCategory> result) {

        categoryRecords = result;
        // When several names share the prefix, the last match wins. If none match,
        // currentCategoryId keeps its previous value, which is 0 at first.
        for (GoodsCategory goodsCategory : categoryRecords){
            if (goodsCategory.getCategoryName().startsWith(categoryName)){
                currentCategoryId = goodsCategory.getId();
            }
        }

        // Refreshes with no delay, which runs the onRefresh listener and so loads page 1.
        refreshLayout.autoRefresh(0);
    }


    private void getData(){
        // Request parameters are the category id, the page number and a page size of 10.
        Map<String, Object> map = new HashMap<>();
        map.put("categoryId", currentCategoryId);
        map.put("current",current);
        map.put("size",size);
        mPresenter.requestCategoryGoodsDetail(map);

    }

    @Override
    public void onRequestCategoryGoodsDetail(CategoryGoodsInfo result) {
        // A refresh takes priority if both flags are set, and the load-more flag is then left for
        // the next response.
        if (isRefresh){
            recordsBeans = result.getRecords();
            adapter.setNewData(recordsBeans);
            refreshLayout.finishRefresh();
            isRefresh=false;
        }else if (isLoadMore){

            // A null or empty page means there is nothing more to load: the list is left unchanged
            // and a short toast is shown.
            if (result.getRecords() != null && result.getRecords().size()>0){
                // Appends to the list the adapter already holds and then hands it back so the grid
                // redraws.
                recordsBeans.addAll(result.getRecords());
                adapter.setNewData(recordsBeans);
            }else { ToastUtils.showShort("没有更多数据了"); }

            isLoadMore=false;
            refreshLayout.finishLoadMore();
        }
    }

    @OnClick(R.id.img_back_prev_level)
    public void onViewClicked(View view) {
        // Only the back button is handled here, and it closes the screen.
        if (view.getId() == R.id.img_back_prev_level) {
            finish();
        }
    }

}
