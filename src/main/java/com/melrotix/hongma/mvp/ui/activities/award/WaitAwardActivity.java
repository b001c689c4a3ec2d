/*
 * Shows the user's rewards that are still waiting in the queue. It injects a CommonPresenter, sets
 * the title and avatar, builds an adapter and asks for the first page, which onRequestWaitAward
 * puts into the list. Each row shows the queue position, the seller name, the consumption time and
 * the seller logo. The avatar field here is named userHeaderImg, and its binding class must use
 * that same name.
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

public class WaitAwardActivity extends BaseMVPActivity<CommonPresenter> implements CommonContract.ICommonView {


    @BindView(R.id.img_back_prev_level)
    ImageView imgBackPrevLevel;
    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;
    @BindView(R.id.imageView3)
    ImageView userHeaderImg;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Records from the most recent response, also passed to the adapter.
     */
    private List<Award.RecordsBean> records;
    private BaseQuickAdapter<Award.RecordsBean, BaseViewHolder> adapter;

    //当前页
    private int current = 1;
    //页大小
    private int size = 10;

    @Override
    protected void setupComponent() {
        // Injection sets mPresenter, which initData calls.
        DaggerCommonComponent.builder()
                .appComponent(MyApp.sInstance.getAppComponent())
                .commonModule(new CommonModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_awarded;
    }

    @Override
    protected void initData() {
        txtCenterTitle.setText(R.string.waitAward);
        // The avatar URL is the fixed file host plus the stored avatar path.
        Glide.with(this)
                .load("http://files.app.example/" + MySPUtils.getUserAvatar())
                .into(userHeaderImg);
        // Fills one row per record from layout_wait_award_item.
        adapter = new BaseQuickAdapter<Award.RecordsBean, BaseViewHolder>(R.layout.layout_wait_award_item) {
            @Override
            protected void convert(BaseViewHolder helper, Award.RecordsBean item) {
               // The queue position is wrapped as 排第N位, so location 3 shows 排第3位.
               helper.setText(R.id.sort,"排第"+item.getLocation()+"位");
                helper.setText(R.id.userName,item.getSellerName());
                helper.setText(R.id.createTime,"消费时间 :"+item.getCreateTime());
                // The view with id pay holds the seller logo, loaded from the file host plus the
                // seller's logo path.
                ImageView view=helper.getView(R.id.pay);
                Glide.with(WaitAwardActivity.this)
                        .load("http://files.app.example/" + item.getSellerLogo())
                        .into(view);
            }
        };
        // The empty view is set as an already inflated View; the adapter shows it whenever the
        // list has no records.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_empty_view,null));
        adapter.bindToRecyclerView(recycler);

        // Requests page 1 with 10 records; the adapter already exists, so the callback can fill
        // it.
        mPresenter.requestWaitAward(current,size);
    }


    /**
     * Callback for requestWaitAward.
     */
    @Override
    public void onRequestWaitAward(Award award) {
        records = award.getRecords();
        // Replaces the whole list with this response's records.
        adapter.setNewData(records);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finds views in the window's decor view, so the layout must already be set.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.img_back_prev_level)
    public void onViewClicked(View view) {
        // The back arrow closes the screen.
        if (view.getId() == R.id.img_back_prev_level)
            finish();
    }
}
