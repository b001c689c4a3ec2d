/*
 * Shows a store page: a vertical goods list whose header is a rotating image banner, with
 * pull-to-refresh, paged load-more and a button that opens the nearby-store screen. After
 * injection sets mPresenter, requestData asks the presenter for the first page of goods and for
 * banner data. The presenter reports back through the VideoContract.IVideoView callbacks. The
 * field current holds the page being requested, and the refresh layout's state when a goods result
 * arrives decides whether that result replaces the list or extends it. The goods callbacks use
 * goodsListAdapter, which init creates.
 */
package com.melrotix.hongma.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.utils.CheckDoubleClick;
import com.melrotix.hongma.di.component.DaggerVideoComponent;
import com.melrotix.hongma.di.module.VideoModule;
import com.melrotix.hongma.entity.ConsumedStore;
import com.melrotix.hongma.entity.GoodsList;
import com.melrotix.hongma.entity.HomeBanner;
import com.melrotix.hongma.mvp.contract.VideoContract;
import com.melrotix.hongma.mvp.presenter.VideoPresenter;
import com.melrotix.hongma.mvp.ui.activities.StoreGoodsInfoActivity;
import com.melrotix.hongma.mvp.ui.activities.nearstore.NearStoreActivity;
import com.melrotix.hongma.widget.GlideImageLoader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragmentStore extends BaseMvpFragment<VideoPresenter> implements VideoContract.IVideoView {
    @BindView(R.id.near_store)
    TextView nearStore;
    @BindView(R.id.banner)
    Banner banner;
    BaseQuickAdapter<GoodsList.RecordsBean, BaseViewHolder> goodsListAdapter;
    private int currentPage = 2; // 当前页码
    private List<GoodsList.RecordsBean> recordBeans;
    private List<Integer> images = new ArrayList<Integer>(Arrays.asList(R.mipmap.storebanner1, R.mipmap.storebanner2, R.mipmap.storebanner3));
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ll_store)
    LinearLayout llStore;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.goods_recycler)
    RecyclerView goods_recycler;

    /**
     * Page number sent with each goods request: it starts at 1, is reset to 1 on refresh and goes
     * up by one on each load more.
     */
    private int current = 1;

    public static FragmentStore newInstance() {
        Bundle args = new Bundle();
        FragmentStore fragment = new FragmentStore();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void setupComponent() {
        // Builds the injection graph from the application-wide component held by MyApp.sInstance
        // and a VideoModule given this fragment as its view, then injects mPresenter into this
        // fragment.
        DaggerVideoComponent
                .builder()
                .appComponent(MyApp.sInstance.getAppComponent())
                .videoModule(new VideoModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_store;
    }

    @Override
    protected void requestData() {
        // Asks for page current with 10 items per page and for the banner images; the results
        // arrive in onRequestGoodsListSuccess and onRequestShopBanner.
        mPresenter.requestGoodsList(current, 10, "1");
        mPresenter.requestShopBanner("2");
    }

    @Override
    public void onRequestH5VideoSuccess(String s) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void init() {
        super.init();
        // The banner is detached from its layout parent so it can be added below as the adapter's
        // header, because a view that already has a parent cannot be added to another.
        llStore.removeView(banner);
        goods_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        goodsListAdapter = new BaseQuickAdapter<GoodsList.RecordsBean, BaseViewHolder>(R.layout.layout_shop_goods_item) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsList.RecordsBean item) {
                ImageView image = helper.getView(R.id.goodsImage);
                // Image height is three quarters of half the screen width, computed with integer
                // division: a 1080-pixel screen gives 1080 / 2 = 540, then / 4 = 135, then * 3 =
                // 405.
                image.getLayoutParams().height = ScreenUtils.getScreenWidth() / 2 / 4 * 3;
                helper.setText(R.id.goodsName, item.getGoodsName());
                String goodsJf = "¥" + item.getMarketPrice();
                String goodsDh = "¥" + item.getGoodsPrice();
                // Both prices go into one text, with the market price first and struck through;
                // for a market price of 99 and a goods price of 59 the text is "¥99  ¥59", and the
                // span covers characters 0 to 3, the length of "¥99".
                SpannableString ss = new SpannableString(goodsJf + "  " + goodsDh);
                ss.setSpan(new StrikethroughSpan(), 0, goodsJf.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.goodsJf, ss);
                helper.setText(R.id.goodsDh, "销量:" + item.getSalesVolume());
                // The item image URL is the file server prefix followed by the item's goodsImg
                // path.
                Glide.with(getActivity()).load("http://file.shop.example/" + item.getGoodsImg()).into(image);
            }
        };
        goodsListAdapter.bindToRecyclerView(goods_recycler);
        goodsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Bundle bundle = new Bundle();
                // The detail screen receives only the item's goodsId, under the key goodsId.
                bundle.putInt("goodsId", goodsListAdapter.getData().get(position).getGoodsId());
                Intent intent = new Intent(getActivity(), StoreGoodsInfoActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        goodsListAdapter.addHeaderView(banner);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts again from page 1, and onRequestGoodsListSuccess then sees the
                // Refreshing state and replaces the list.
                current = 1;
                mPresenter.requestGoodsList(current, 10, "1");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more asks for the next page, and the result is appended because the layout
                // is then in the Loading state.
                current = current + 1;
                mPresenter.requestGoodsList(current, 10, "1");
            }
        });

        // Makes the banner square: it is as tall as the screen is wide.
        banner.getLayoutParams().height = ScreenUtils.getScreenWidth();
    }

    @Override
    public void onRequestGoodsListSuccess(GoodsList goodsList) {
        // The refresh layout's state shows which request this result answers. Refreshing replaces
        // the data, Loading appends it, and any other state, such as the first load from
        // requestData, replaces it.
        if (refreshLayout.getState().equals(RefreshState.Refreshing)) {
            refreshLayout.finishRefresh();
            goodsListAdapter.setNewData(goodsList.getRecords());
        } else if (refreshLayout.getState().equals(RefreshState.Loading)) {
            refreshLayout.finishLoadMore();
            goodsListAdapter.addData(goodsList.getRecords());
        } else {
            goodsListAdapter.setNewData(goodsList.getRecords());
        }
    }

    @Override
    public void onRequestGoodsListFailed() {
        ToastUtils.showShort("获取商品列表失败");
        // A failed load-more gives back its page number so the same page is requested again.
        if (refreshLayout.getState().equals(RefreshState.Loading)) {
            current = current - 1;
        }
        // Both finish calls run whichever request failed, so any indicator that is showing is
        // stopped.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRequestConsumedStores(List<ConsumedStore> consumedStores) {

    }

    @OnClick({R.id.near_store})
    public void onViewClicked(View view) {
        // A tap that isFastDoubleClick reports as coming too soon after the previous one is
        // ignored.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        } else {
            switch (view.getId()) {
                case R.id.near_store:
                    ActivityUtils.startActivity(NearStoreActivity.class);
                    break;
            }
        }
    }

    // 轮播图数据
    @Override
    public void onRequestShopBanner(List<HomeBanner> homeBannerList) {
        // Each banner URL is the file server prefix plus the HomeBanner's img path, kept in the
        // order the list gives; an empty list yields an empty image list.
        List<String> imgUrlBanner = new ArrayList<>();
        // Inside this loop the name banner refers to each HomeBanner and shadows the Banner view
        // field, which the code after the loop uses.
        for (HomeBanner banner : homeBannerList) {
            imgUrlBanner.add("http://file.shop.example/" + banner.getImg());
        }
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(imgUrlBanner);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置轮播时间
        banner.setDelayTime(2000);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }
}
