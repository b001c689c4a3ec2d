/*
 * Shows the points shop page: a header with a banner, a two-row category strip and the user's
 * point total, above a two-column grid of goods loaded page by page. Dagger injects the
 * ShopPresenter in setupComponent. requestData asks the presenter for the first goods page, the
 * user total and the banner, and the presenter answers through the IShopView callbacks. The
 * SmartRefreshLayout state tells the goods callbacks whether a response belongs to a refresh or a
 * load-more, while pageNumber and recordBeans carry the paging state between them. Taps on
 * categories, goods and the two header entries open other activities.
 */
package com.melrotix.hongma.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.utils.CheckDoubleClick;
import com.melrotix.hongma.di.component.DaggerShopComponent;
import com.melrotix.hongma.di.module.ShopModule;
import com.melrotix.hongma.entity.GoodsList;
import com.melrotix.hongma.entity.HomeBanner;
import com.melrotix.hongma.entity.Statistics;
import com.melrotix.hongma.mvp.contract.ShopContract;
import com.melrotix.hongma.mvp.presenter.ShopPresenter;
import com.melrotix.hongma.mvp.ui.activities.GoodsInfoActivity;
import com.melrotix.hongma.mvp.ui.activities.store.GoodsCategoryActivity;
import com.melrotix.hongma.mvp.ui.activities.wealth.ExchangeActivity;
import com.melrotix.hongma.mvp.ui.activities.wealth.IntegralActivity;
import com.melrotix.hongma.widget.GlideImageLoader;
import com.melrotix.hongma.widget.SpacingItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城模块
 */
public class FragmentShop extends BaseMvpFragment<ShopPresenter>
        implements ShopContract.IShopView {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;
    @BindView(R.id.integral)
    TextView integral;
    @BindView(R.id.img_back_prev_level)
    ImageView imgBackPrevLevel;
    @BindView(R.id.rc_good_classes)
    RecyclerView rcGoodClasses;
    @BindView(R.id.ll_shop_header)
    LinearLayout llShopHeader;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_shop_root)
    LinearLayout llShopRoot;
    /**
     * The page last loaded by load-more. Pull-to-refresh resets it to 1, and requestData()
     * always requests page 1 itself.
     */
    private int pageNumber = 1;

    /**
     * Mirrors the goods shown in adapter and is read by the goods click listener. A first-page
     * response replaces it, and a load-more response appends to it.
     */
    private List<GoodsList.RecordsBean> recordBeans = new ArrayList<>();
    BaseQuickAdapter<GoodsList.RecordsBean, BaseViewHolder> adapter;

    /**
     * The arguments are an empty Bundle, and nothing in this class reads them.
     */
    public static FragmentShop newInstance() {
        Bundle bundle = new Bundle();
        FragmentShop fragmentShop = new FragmentShop();
        fragmentShop.setArguments(bundle);
        return fragmentShop;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void init() {
        // The header is detached from its layout parent before setHeaderView below, because
        // Android refuses to add a view that already has a parent.
        llShopRoot.removeView(llShopHeader);
        imgBackPrevLevel.setVisibility(View.GONE);
        txtCenterTitle.setText(R.string.jfshopmall);
        // Two spans with horizontal orientation give two rows that scroll sideways, so the
        // fourteen categories below fill seven columns.
        rcGoodClasses.setLayoutManager(new GridLayoutManager(getActivity(), 2, RecyclerView.HORIZONTAL, false));
        BaseQuickAdapter<String, BaseViewHolder> classAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_googclasses_item) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_goods_name, item);

            }
        };
        List<String> goodClass = new ArrayList<>();
        goodClass.add("积分卡");
        goodClass.add("内衣裤");
        goodClass.add("护肤");
        goodClass.add("母婴");
        goodClass.add("彩妆");
        goodClass.add("百货");
        goodClass.add("洗护");
        goodClass.add("电器");
        goodClass.add("饰品");
        goodClass.add("童装");
        goodClass.add("女装");
        goodClass.add("保健");
        goodClass.add("男装");
        goodClass.add("其他");
        classAdapter.setNewData(goodClass);
        rcGoodClasses.setAdapter(classAdapter);
        // Sends the tapped category's text to GoodsCategoryActivity as the categoryname extra.
        // This adapter has no header, so position indexes goodClass directly.
        classAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), GoodsCategoryActivity.class);
                intent.putExtra("categoryname", (String) adapter.getItem(position));
                startActivity(intent);
            }
        });
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(1, 5, true);
        recycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recycler.addItemDecoration(spacingItemDecoration);

        adapter = new BaseQuickAdapter<GoodsList.RecordsBean, BaseViewHolder>(R.layout.layout_shop_goods_item) {

            @Override
            protected void convert(BaseViewHolder helper, GoodsList.RecordsBean item) {
                ImageView container = (ImageView) helper.getView(R.id.goodsImage);
                helper.setText(R.id.goodsName, item.getGoodsName());
                // Appending an empty string turns the price into a String, so the text overload of
                // setText is used.
                helper.setText(R.id.tv_integral, item.getGoodsPrice() + "");
                helper.setText(R.id.goodsDh, item.getSalesVolumeVirtual() + "人兑换");
                // The image URL is a fixed host prefix followed by the item's goodsImg path.
                // onRequestShopBanner builds banner URLs with the same prefix.
                Glide.with(getActivity()).load("http://file.shop.example/" + item.getGoodsImg()).into(container);

            }
        };
        // The header becomes the adapter's first row above the goods. bindToRecyclerView sets the
        // adapter on recycler and also links the adapter to it.
        adapter.setHeaderView(llShopHeader);
        adapter.bindToRecyclerView(recycler);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Reads goodsId from recordBeans at the clicked position and hands it to
                // GoodsInfoActivity in a Bundle.
                bundle.putInt("goodsId", recordBeans.get(position).getGoodsId());
                Intent intent = new Intent(getActivity(), GoodsInfoActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the next load-more ask for page 2. requestData also reloads
                // the point total and the banner.
                pageNumber = 1;
                requestData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNumber++;
                // Uses page size 10 and the same "2" argument as requestData. The reply arrives
                // while the layout is in Loading state, which is how onRequestGoodsListSuccess
                // knows to append it.
                mPresenter.requestGoodsList(pageNumber, 10, "2");
            }
        });

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    protected void setupComponent() {
        // Builds the Dagger component from the app-wide component and a ShopModule for this view.
        // inject sets mPresenter, which every request in this class goes through.
        DaggerShopComponent.builder().appComponent(MyApp.sInstance.getAppComponent())
                .shopModule(new ShopModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void requestData() {
        // The three requests answer through separate callbacks that each touch different views, so
        // their arrival order does not matter.
        mPresenter.requestGoodsList(1, 10, "2");
        mPresenter.requestUserTotal();
        mPresenter.requestShopBanner("1");

    }

    @Override
    public void onRequestShopBanner(List<HomeBanner> banners) {
        // Turns each banner into a full image URL. An empty banners list yields an empty image
        // list.
        List<String> bannerList = new ArrayList<>();
        for (HomeBanner banner : banners) {
            bannerList.add("http://file.shop.example/" + banner.getImg());
        }
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(bannerList);
        banner.setBannerAnimation(Transformer.DepthPage);
//设置轮播时间
        banner.setDelayTime(2000);
//banner设置方法全部调用完毕时最后调用
        banner.start();

    }

    @Override
    public void onRequestGoodsListFailed() {
        // A failed refresh only stops the refresh indicator. A failed load-more first steps
        // pageNumber back, for example from 3 to 2, so the next load-more asks for page 3 again
        // instead of skipping it.
        if (refreshLayout.getState().equals(RefreshState.Refreshing)) {
            refreshLayout.finishRefresh();
        } else if (refreshLayout.getState().equals(RefreshState.Loading)) {
            pageNumber--;
            refreshLayout.finishLoadMore();
        }
        ToastUtils.showShort("获取商品列表失败");

    }

    @Override
    public void onRequestUserTotal(Statistics statistics) {
        // Appending an empty string turns the point total into a String for setText.
        integral.setText(statistics.getIntegral() + "");
    }

    @Override
    public void onRequestGoodsListSuccess(GoodsList goodsList) {
        // Copying the records into a fresh list keeps the response's own list out of recordBeans
        // and the adapter.
        List<GoodsList.RecordsBean> newBeans = new ArrayList<>();
        newBeans.addAll(goodsList.getRecords());
        // The state must be read before finishRefresh or finishLoadMore below changes it. Loading
        // means a load-more page, which is appended to both lists; any other state, including a
        // first load with no gesture, replaces them.
        if (refreshLayout.getState().equals(RefreshState.Loading)) {
            recordBeans.addAll(newBeans);
            adapter.addData(newBeans);
        } else {
            recordBeans = newBeans;
            // setNewData keeps the list it is given as its data, so the adapter gets a copy. If
            // both shared one list, each load-more page would be added to it twice by the two
            // appends above.
            adapter.setNewData(new ArrayList<>(recordBeans));
        }
        // Stops whichever indicator matches the request. When neither state is active there is
        // nothing to finish.
        if (refreshLayout.getState().equals(RefreshState.Refreshing)) {
            refreshLayout.finishRefresh();
        } else if (refreshLayout.getState().equals(RefreshState.Loading)) {
            refreshLayout.finishLoadMore();
        }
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
     * ButterKnife binds this to the two header entries, jfmx and dhjl.
     */
    @OnClick({R.id.jfmx, R.id.dhjl})
    public void onViewClicked(View view) {
        // CheckDoubleClick drops taps that come too soon after a previous one.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }

        // jfmx opens IntegralActivity and dhjl opens ExchangeActivity. Any other id does nothing.
        switch (view.getId()) {
            case R.id.jfmx:
                ActivityUtils.startActivity(IntegralActivity.class);
                break;
            case R.id.dhjl:
                ActivityUtils.startActivity(ExchangeActivity.class);
                break;
        }
    }
}
