/*
 * Shows the rewards the user has already claimed or that are moving toward payout. It injects a
 * CommonPresenter, shows the title and avatar, builds the adapter and requests the first page.
 * That page comes back through onRequestAwarded and replaces the list. Each row shows the
 * nickname, the returned amount, the withdrawal time and a status label from getAwardStatus. It
 * reuses the activity_awarded layout and the same view ids as the other reward screens.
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
 * 展示已经领取的奖励
 * awarded 页面
 */
public class AwardedActivity extends BaseMVPActivity<CommonPresenter> implements CommonContract.ICommonView {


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
    private List<Award.RecordsBean> records;
    private BaseQuickAdapter<Award.RecordsBean, BaseViewHolder> adapter;
    //当前页
    private int current = 1;
    //页大小
    private int size = 10;


    @Override
    protected void setupComponent() {
        // Injecting here sets mPresenter, which initData needs before it sends its request.
        DaggerCommonComponent.builder()
                .appComponent(MyApp.sInstance.getAppComponent())
                .commonModule(new CommonModule(this))
                .build()
                .inject(this);
    }


    /**
     * Callback for requestAwarded; it relies on the adapter, which initData creates before it
     * sends the request.
     */
    @Override
    public void onRequestAwarded(Award award) {
        records = award.getRecords();
        // Replaces the whole list, so only this response's page is shown.
        adapter.setNewData(records);
    }

    @Override
    protected void initData() {
        txtCenterTitle.setText(R.string.Awarded);
        // The avatar URL is the fixed file host followed by the path stored in MySPUtils.
        Glide.with(this)
                .load("http://files.app.example/" + MySPUtils.getUserAvatar())
                .into(userHeadImg);

        // Builds each row from one record using layout_awarded_item.
        adapter = new BaseQuickAdapter<Award.RecordsBean, BaseViewHolder>(R.layout.layout_awarded_item) {
            @Override
            protected void convert(BaseViewHolder helper, Award.RecordsBean item) {
               ImageView view=helper.getView(R.id.avatar);
               helper.setText(R.id.txt_account_name,item.getNickName());
               // Shows returnMoney after the ¥ sign, not the consumption amount that the claimable
               // screen uses.
               helper.setText(R.id.txt_award_money,"¥"+item.getReturnMoney());
               helper.setText(R.id.txt_tixian_time,"提现时间 :"+item.getReturnTime());
               // The status code becomes a label here; codes outside the known set show 未知状态.
               helper.setText(R.id.txt_award_progress,getAwardStatus(item.getStatus()));

            }
        };
        adapter.bindToRecyclerView(recycler);
        // Shown in place of the rows while the list is empty.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_empty_view,null));
        // Asks for page 1 with 10 records per page.
        mPresenter.requestAwarded(current,size);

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
        // Finds views in the window's decor view, so the content layout must already be set.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.img_back_prev_level)
    public void onViewClicked(View view) {
        // The back arrow closes this screen.
        if (view.getId() == R.id.img_back_prev_level)
            finish();
    }

    /**
     * Maps a status code to its label. Codes 0 to 4 are the queue and payout steps, and -1 and -2
     * are leaving and deletion. Any other value, for example 7, gives 未知状态. The empty starting
     * value is never returned, because every case, the default included, assigns a label.
     */
    private String getAwardStatus(int statusCode) {
        String status="";
        switch (statusCode){
            case 0:
                status="排队中";
                break;
            case 1:
                status="已排到";
                break;
            case 2:
                status="已领取";
                break;
            case 3:
                status="待审批";
                break;
            case 4:
                status="已返现";
                break;
            case -1:
                status="退出";
                break;
            case -2:
                status="已删除";
                break;
            default:
                status="未知状态";
                break;
        }
        return status;

    }

}
