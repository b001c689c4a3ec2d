/*
 * Lists one of three recommendation datasets, chosen by the recommendType extra: 1 is recommended
 * shops, 2 is shop payment records and 3 is recommended members. initData sends the matching
 * presenter request, and the reply arrives on onShareSellerListRequest, onSellerChargeList or
 * onShareUserListRequest, each of which fills the RecyclerView through an adapter. Only type 2 is
 * paged: the refresh and load-more listeners move current and request again, isRunning stops
 * requests from overlapping, and the refresh layout's state when the reply comes decides whether
 * the page replaces or extends the list. The two wallet toggles set walletType and start a refresh
 * with that filter.
 */
package com.melrotix.hongma.mvp.ui.activities.recommend;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.utils.MySPUtils;
import com.melrotix.hongma.di.component.DaggerUserComponent;
import com.melrotix.hongma.di.module.UserModule;
import com.melrotix.hongma.entity.SellerChargeBean;
import com.melrotix.hongma.entity.ShareSeller;
import com.melrotix.hongma.entity.ShareUser;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.UserContract;
import com.melrotix.hongma.mvp.presenter.UserPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RecommendContentActivity extends BaseMVPActivity<UserPresenter> implements UserContract.IUserView {

  @BindView(R.id.txt_center_title)
  TextView txtCenterTitle;
  @BindView(R.id.rc_content)
  RecyclerView rcContent;
  @BindView(R.id.txt_store_head_img)
  CircleImageView userLogo;
  @BindView(R.id.txt_store_name)
  TextView tvStoreName;
  @BindView(R.id.tv_integral)
  CheckedTextView tvIntegral;
  @BindView(R.id.tv_total_income)
  View tvTotalIncome;
  @BindView(R.id.tv_integral2)
  CheckedTextView tvIntegral2;
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout smartRefreshLayout;
  @BindView(R.id.constraintLayout2)
  View headView;
  /**
   * Holds 1, 2 or 3 from the intent; it is -1 when the extra is absent, and then no request is
   * sent at all.
   */
  int recommendType;
  /**
   * Built on the first charge reply and then reused, so later pages and refreshes update the same
   * list.
   */
  BaseQuickAdapter<SellerChargeBean.DataEntity.RecordsEntity, BaseViewHolder> sellerChargeAdapter;
  /**
   * Page number for the charge list; refresh resets it to 1, and load-more increments it before
   * sending the request.
   */
  private int current = 1;
  private int size = 10;
  /**
   * Wallet filter for the charge list: null until a toggle is pressed, then 1 or 2.
   */
  private Integer walletType = null;
  /**
   * True while a charge-list request is in flight; the listeners set it, and both charge reply
   * callbacks clear it.
   */
  private boolean isRunning;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binds the annotated views and the onViewClicked handler to this activity.
    ButterKnife.bind(this);
  }

  @Override
  protected int getLayoutID() {
    return R.layout.activity_recommend_content;
  }

  @Override
  protected void setupComponent() {
    DaggerUserComponent.builder()
        .appComponent(MyApp.sInstance.getAppComponent())
        .userModule(new UserModule(this))
        .build()
        .inject(this);
  }

  @Override
  protected void initData() {
    headView.setVisibility(View.VISIBLE);
    tvTotalIncome.setVisibility(View.GONE);
    recommendType = getIntent().getIntExtra("recommendType", -1);
    if (recommendType == 1) {
      txtCenterTitle.setText("推荐店铺");
      mPresenter.requestShareSellerList(current, size);
    } else if (recommendType == 2) {
      mPresenter.requestSellerChargeList(current, size, walletType);
      txtCenterTitle.setText("店铺充值记录");
      // Type 2 hides the count line, because only the member and shop replies write a count into
      // it.
      tvStoreName.setVisibility(View.GONE);
    } else if (recommendType == 3) {
      mPresenter.requestShareUserList(current, size);
      txtCenterTitle.setText("推荐会员");
    }
    Glide.with(this).load(MySPUtils.getUserAvatar()).into(userLogo);
    // Pull-to-refresh restarts at page 1. Types 1 and 3 load only once with no paging, so for them
    // the gesture ends at once, isRunning is cleared and a toast is shown.
    smartRefreshLayout.setOnRefreshListener((refreshLayout) -> {
      if (!isRunning) {
        isRunning = true;
        current = 1;
        if (recommendType == 2) {
          mPresenter.requestSellerChargeList(current, size, walletType);
        } else {
          isRunning = false;
          smartRefreshLayout.finishLoadMore();
          smartRefreshLayout.finishRefresh();
          ToastUtils.showLong("暂无更多数据~");
        }
      }
    });
    // Load-more asks for the next page, e.g. current goes from 1 to 2 and page 2 with size 10 is
    // requested; a failed request moves it back in onSellerChargeListFailed.
    smartRefreshLayout.setOnLoadMoreListener((refreshLayout) -> {
      if (!isRunning) {
        isRunning = true;
        current++;
        if (recommendType == 2) {
          mPresenter.requestSellerChargeList(current, size, walletType);
        } else {
          isRunning = false;
          smartRefreshLayout.finishLoadMore();
          smartRefreshLayout.finishRefresh();
          ToastUtils.showLong("暂无更多数据~");
        }
      }
    });
  }

  @Override
  public void onShareUserListRequest(List<ShareUser> data) {
    // A null or empty list shows a count of zero and leaves the list empty; otherwise the count is
    // the number of items received, so 7 members show 7.
    if (data == null || data.size() <= 0) {
      tvStoreName.setText("推荐会员人数：0");
    } else {
      tvStoreName.setText("推荐会员人数：" + data.size());
      rcContent.setLayoutManager(new LinearLayoutManager(this));
      rcContent.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
      BaseQuickAdapter<ShareUser, BaseViewHolder> adapter = new BaseQuickAdapter<ShareUser, BaseViewHolder>(R.layout.layout_recomend_user_item) {

        private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        @Override
        protected void convert(BaseViewHolder helper, ShareUser item) {
          ImageView imageView = helper.getView(R.id.iv_seller_logo);
          helper.setText(R.id.tv_user_nickname, item.getNickName());
          helper.setText(R.id.tv_user_phone, item.getMobile());
          try {
            // Parsing and formatting with the same yyyy-MM-dd pattern keeps only the leading date
            // and drops any time of day; text that doesn't start with a date throws
            // ParseException, which is printed, and the row's time field is left unset.
            Date parse = simpleDateFormat.parse(item.getCreateTime());
            helper.setText(R.id.tv_user_time, simpleDateFormat.format(parse));
          } catch (ParseException e) {
            e.printStackTrace();
          }
          // The avatar path is appended to a fixed file-host prefix and loaded at 100 by 100
          // pixels.
          Glide.with(RecommendContentActivity.this)
              .load("http://file.shop.example/" + item.getAvatar())
              .override(100)
              .into(imageView);
        }
      };
      // The adapter is attached to rcContent before the items are added.
      adapter.bindToRecyclerView(rcContent);
      adapter.addData(data);
    }
  }

  @Override
  public void onShareSellerListRequest(List<ShareSeller> data) {
    if (data == null || data.size() <= 0) {
      tvStoreName.setText("推荐店铺数量：0");
    } else {
      tvStoreName.setText("推荐店铺数量：" + data.size());
      rcContent.setLayoutManager(new LinearLayoutManager(this));
      rcContent.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
      BaseQuickAdapter<ShareSeller, BaseViewHolder> adapter = new BaseQuickAdapter<ShareSeller, BaseViewHolder>(R.layout.layout_recomend_seller_item) {
        @Override
        protected void convert(BaseViewHolder helper, ShareSeller item) {
          ImageView imageView = helper.getView(R.id.iv_seller_logo);
          helper.setText(R.id.tv_seller_name, item.getSellerName());
          helper.setText(R.id.tv_seller_address, "店铺地址：" + item.getAddress());
          helper.setText(R.id.tv_seller_phone, "店铺电话：");
          helper.setText(R.id.tv_seller_time, "店铺开通时间：" + item.getCreateTime());
          Glide.with(RecommendContentActivity.this)
              .load("http://file.shop.example/" + item.getSellerLogo())
              .override(100)
              .into(imageView);
        }
      };
      adapter.bindToRecyclerView(rcContent);
      adapter.addData(data);
    }
  }

  @Override
  public void onSellerChargeList(SellerChargeBean sellerChargeBean) {
    // On the first reply the adapter is created, attached and given the records; later replies
    // skip this block.
    if (sellerChargeAdapter == null) {
      rcContent.setLayoutManager(new LinearLayoutManager(this));
      rcContent.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
      sellerChargeAdapter = new BaseQuickAdapter<SellerChargeBean.DataEntity.RecordsEntity, BaseViewHolder>(R.layout.layout_recomend_charge_item) {
        @Override
        protected void convert(BaseViewHolder helper, SellerChargeBean.DataEntity.RecordsEntity item) {
          ImageView imageView = helper.getView(R.id.iv_seller_logo);
          helper.setText(R.id.tv_seller_name, "店铺名称：" + item.getSellerName());
          helper.setText(R.id.tv_charge_money, "充值金额：" + item.getMoney());
          helper.setText(R.id.tv_charge_time, "充值时间：" + item.getCreateTime());
          Glide.with(RecommendContentActivity.this)
              .load("http://file.shop.example/" + item.getSellerLogo())
              .override(100)
              .into(imageView);
        }
      };
      sellerChargeAdapter.bindToRecyclerView(rcContent);
      if (sellerChargeBean.getData().getRecords() != null) {
        sellerChargeAdapter.addData(sellerChargeBean.getData().getRecords());
      }
    }
    // Cleared before the state checks, so the next gesture can send a request.
    isRunning = false;
    // The refresh layout's state shows which gesture asked for this page. Refreshing replaces the
    // list, and Loading appends the page. Any other state, such as the first load from initData,
    // also replaces the list, so the records added just above are replaced by the same records
    // instead of being shown twice.
    if (smartRefreshLayout.getState().equals(RefreshState.Refreshing)) {
      smartRefreshLayout.finishRefresh();
      sellerChargeAdapter.setNewData(sellerChargeBean.getData().getRecords());
    } else if (smartRefreshLayout.getState().equals(RefreshState.Loading)) {
      smartRefreshLayout.finishLoadMore();
      if (sellerChargeBean.getData().getRecords() != null) {
        sellerChargeAdapter.addData(sellerChargeBean.getData().getRecords());
      }
    } else {
      sellerChargeAdapter.setNewData(sellerChargeBean.getData().getRecords());
    }
    // An empty but non-null page means there is nothing more to show; a null record list shows no
    // toast.
    if (sellerChargeBean.getData()
        .getRecords() != null && sellerChargeBean.getData()
        .getRecords()
        .isEmpty()) {
      ToastUtils.showLong("暂无更多数据~");
    }
  }

  @Override
  public void onSellerChargeListFailed() {
    isRunning = false;
    // A failed load-more gives back its page number so the same page is requested again.
    if (smartRefreshLayout.getState().equals(RefreshState.Loading)) {
      current--;
    }
    // Both finish calls are made, because the failed request may have come from either gesture.
    smartRefreshLayout.finishRefresh();
    smartRefreshLayout.finishLoadMore();
  }

  @OnClick({R.id.img_back_prev_level, R.id.tv_integral, R.id.tv_integral2})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.img_back_prev_level:
        finish();
        break;
      case R.id.tv_integral:
        // The toggle is ignored while a request is running or a gesture is still in progress, so
        // walletType can't change under a pending page.
        if (isRunning || smartRefreshLayout.getState() != RefreshState.None) break;
        walletType = 1;
        tvIntegral.setChecked(true);
        tvIntegral2.setChecked(false);
        // autoRefresh starts the refresh gesture, and its listener requests page 1 with the new
        // walletType when recommendType is 2; for other types it only shows the no-more-data
        // toast.
        smartRefreshLayout.autoRefresh();
        break;
      case R.id.tv_integral2:
        if (isRunning || smartRefreshLayout.getState() != RefreshState.None) break;
        walletType = 2;
        tvIntegral.setChecked(false);
        tvIntegral2.setChecked(true);
        smartRefreshLayout.autoRefresh();
        break;
    }
  }
}
