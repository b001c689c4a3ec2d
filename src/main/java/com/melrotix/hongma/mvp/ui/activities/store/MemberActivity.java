/*
 * Shows a seller's members page by page, with pull-to-refresh and load-more. initData reads the
 * seller logo and sellerID from the intent, sets up a BaseQuickAdapter for member rows and
 * requests the first page of ten through the presenter. Each answer comes back in
 * onRequestMemberSuccess or onRequestMemberFailed. These use the refresh layout's current state to
 * decide whether a page replaces or extends the list. current is the 1-based page number shared by
 * all three request paths.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.MyConstant;
import com.melrotix.hongma.di.component.DaggerSubCommonComponent;
import com.melrotix.hongma.di.module.SubCommonModule;
import com.melrotix.hongma.entity.Member;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.SubCommonContract;
import com.melrotix.hongma.mvp.presenter.SubCommonPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import de.hdodenhof.circleimageview.CircleImageView;

public class MemberActivity extends BaseMVPActivity<SubCommonPresenter> implements SubCommonContract.ISubCommonView {

    @BindView(R.id.searchContent)
    EditText searchContent;//搜索内容
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.txt_store_head_img)
    CircleImageView userLogo;
    @BindView(R.id.txt_store_name)
    TextView txtStoreName;
    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;
    private BaseQuickAdapter<Member.RecordsBean, BaseViewHolder> adapter;

    /**
     * Refresh resets this to 1 and load-more increments it before the request is made, so it
     * already names the page being fetched.
     */
    private int current = 1;
    private int size = 10;
    private String status;
    private String mobile;
    private int sellerId;//商户id

    private boolean isRunning;

    @Override
    protected void setupComponent() {
        DaggerSubCommonComponent.builder().appComponent(MyApp.sInstance
                .getAppComponent()).subCommonModule(new SubCommonModule(this)).build().inject(this);
    }

    @Override
    protected void initData() {

        String seller_logo = getIntent().getStringExtra("seller_logo");
        // The logo is loaded only when the extra is present and non-empty; otherwise the view is
        // left as it is.
        if (!TextUtils.isEmpty(seller_logo)) {
            Glide.with(this).load(seller_logo).into(userLogo);
        }

        txtCenterTitle.setText("店铺会员列表");

        // MyConstant.UNFOUND_ID is used when the extra is missing and is sent like any other id.
        sellerId = getIntent().getIntExtra("sellerID", MyConstant.UNFOUND_ID);
        adapter = new BaseQuickAdapter<Member.RecordsBean, BaseViewHolder>(R.layout.layout_member_item) {
            @Override
            protected void convert(BaseViewHolder helper, final Member.RecordsBean bean) {
                ImageView userAvatar = helper.getView(R.id.userAvatar);
                Glide.with(MemberActivity.this).load("http://file.shop.example/" + bean.getAvatar()).into(userAvatar);
                helper.setText(R.id.txt_player_name, "用户昵称：" + bean.getNickName());
                helper.setText(R.id.txt_mobile_number, "用户手机：" + bean.getMobile());
                // Type 1 shows as 普通会员, 2 shows as 代理商, and any other value shows as 未知.
                helper.setText(R.id.tv_member_type, "会员类型：" + ((bean.getType() == 1) ? "普通会员" : (bean.getType() == 2 ? "代理商" : "未知")));
                helper.setText(R.id.tv_member_time, "时间：" + bean.getCreateTime());
            }
        };
        adapter.bindToRecyclerView(recycler);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // isRunning keeps refresh and load-more from overlapping. The request's answer clears
            // it, in onRequestMemberSuccess or onRequestMemberFailed.
            if (!isRunning) {
                isRunning = true;
                current = 1;
                // sellerId is sent as text, so an id of 42 becomes "42".
                mPresenter.requestMember(mobile, current, size, status, sellerId + "");
            }

        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            if (!isRunning) {
                isRunning = true;
                // The page number is incremented before the call, so after page 1 a load-more
                // requests page 2.
                current++;
                mPresenter.requestMember(mobile, current, size, status, sellerId + "");
            }

        });


        // When this first answer arrives outside a refresh or load, the final branch of
        // onRequestMemberSuccess replaces the data.
        mPresenter.requestMember(mobile, current, size, status, sellerId + "");

    }

    @Override
    public void onRequestMemberSuccess(Member member) {
        // The count comes from the response's total, not from the adapter's item count.
        txtStoreName.setText("店铺会员数量：" + member.getTotal());
        isRunning = false;
        // The layout state tells which request this answers. Refreshing replaces the list, Loading
        // appends the page (10 shown + 10 new = 20), and any other state replaces it.
        if (smartRefreshLayout.getState().equals(RefreshState.Refreshing)) {
            smartRefreshLayout.finishRefresh();
            adapter.setNewData(member.getRecords());
        } else if (smartRefreshLayout.getState().equals(RefreshState.Loading)) {
            smartRefreshLayout.finishLoadMore();
            adapter.addData(member.getRecords());
        } else {
            adapter.setNewData(member.getRecords());
        }
        // An empty page, including a load-more past the last row, only shows a toast; a null
        // record list shows nothing.
        if (member.getRecords() != null && member.getRecords().isEmpty()) {
            ToastUtils.showLong("暂无更多数据~");
        }
    }


    @Override
    public void onRequestMemberFailed() {
        isRunning = false;
        // A failed load-more gives back its page number so the same page is requested again.
        if (smartRefreshLayout.getState().equals(RefreshState.Loading)) {
            current--;
        }
        // Both finish calls run because either animation may be the active one; the failure
        // callback does not say which request failed.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_member;
    }


    @OnClick(R.id.img_back_prev_level)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_prev_level:
                finish();
                break;
            default:
                break;
        }
    }
}
