/*
 * Shows the rewards the current user can still claim. It injects a CommonPresenter, sets the title
 * and the user's avatar, builds a list adapter and asks the presenter for the first page of
 * records. The presenter answers through onRequestAwardable, which swaps the adapter's data for
 * the returned records. Each row shows a nickname, an action label from awardEvent, the
 * consumption time, the amount and the seller logo. initData needs the views bound in onCreate and
 * the presenter injected in setupComponent.
 */
package com.melrotix.hongma.mvp.ui.activities.award;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.utils.MySPUtils;
import com.melrotix.hongma.di.component.DaggerCommonComponent;
import com.melrotix.hongma.di.module.CommonModule;
import com.melrotix.hongma.entity.Award;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.CommonContract;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 可领取奖励
 * Awardable 的 activity
 */
public class AwardableActivity extends BaseMVPActivity<CommonPresenter> implements CommonContract.ICommonView {

    @BindView(R.id.img_back_prev_level)
    ImageView imgBackPrevLevel;
    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;
    @BindView(R.id.imageView3)
    ImageView userHeadImg;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the records of the last response, which are also handed to the adapter.
     */
    private List<Award.RecordsBean> records;
    private BaseQuickAdapter<Award.RecordsBean, BaseViewHolder> adapter;
    //当前页
    private int current = 1;
    //页大小
    private int size = 10;


    @Override
    protected void setupComponent() {
        // Builds the component from the application-wide component and a CommonModule wrapping
        // this view, then injects this activity, which sets the mPresenter that initData calls.
        DaggerCommonComponent.builder()
                .appComponent(MyApp.sInstance.getAppComponent())
                .commonModule(new CommonModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        txtCenterTitle.setText(R.string.Awardable);
        // The image URL is the fixed file host followed by the avatar path kept in MySPUtils.
        Glide.with(this)
                .load("http://files.app.example/" + MySPUtils.getUserAvatar())
                .into(userHeadImg);
        // convert fills one row from one record each time the list binds a row.
        adapter = new BaseQuickAdapter<Award.RecordsBean, BaseViewHolder>(R.layout.layout_awardable_item) {
            @Override
            protected void convert(BaseViewHolder helper, Award.RecordsBean item) {
                helper.setText(R.id.txt_award_sort_position, item.getNickName());
                // The label comes from awardEvent, so the rule for which action a row offers lives
                // in one place.
                helper.setText(R.id.txt_award_event, awardEvent(item));
                helper.setText(R.id.txt_consume_time, "消费时间:" + item.getCreateTime());
                helper.setText(R.id.txt_award_money, "¥ " + item.getMoney());
                ImageView view = helper.getView(R.id.img_awardable_avatar);
                Glide.with(AwardableActivity.this)
                        .load("http://files.app.example/" + item.getSellerLogo())
                        .into(view);
            }
        };
        // Attaches the adapter to the bound RecyclerView; the empty view set next replaces the
        // rows while there are no records.
        adapter.bindToRecyclerView(recycler);
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null));
        adapter.setEnableLoadMore(true);//打开开关
        adapter.setUpFetchEnable(true);//打开监听
        // Requests page current (1) with size (10) records; the answer arrives through
        // onRequestAwardable.
        mPresenter.requestAwardable(current, size);
    }

    /**
     * Picks the action label from commentId and hits. A commentId of 0 always gives 评论. A positive
     * commentId gives 分享 below 3 hits and 提现 from 3 hits up. A negative commentId falls through to
     * 评论. For example, commentId 5 with hits 2 gives 分享, and with hits 3 gives 提现.
     */
    private String awardEvent(Award.RecordsBean item) {
        if (item.getCommentId() == 0) {
            return "评论";
        }
        if (item.getCommentId() >= 0 && item.getHits() < 3) {
            return "分享";
        }
        if (item.getCommentId() >= 0 && item.getHits() >= 3) {
            return "提现";
        }
        return "评论";
    }

    @Override
    public void onRequestAwardable(Award award) {
        records = award.getRecords();
        // Replaces the adapter's whole list rather than appending, so the screen shows only the
        // page this response carries.
        adapter.setNewData(records);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_awarded;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks the views up in the window's decor view, so it finds them only once the content
        // layout has been set.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.img_back_prev_level)
    public void onViewClicked(View view) {
        // Only the back arrow is wired to this handler; clicking it closes the screen.
        if (view.getId() == R.id.img_back_prev_level)
            finish();
    }
}
