/*
 * Lists the current complaints with each store reply, and opens AddComplaintActivity to file a new
 * one. The list is requested in initData and again on every onResume, so returning from the add
 * screen reloads it. The presenter answers through onRequestComplaints, which replaces the whole
 * adapter list.
 */
package com.melrotix.hongma.mvp.ui.activities;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.di.component.DaggerCommonComponent;
import com.melrotix.hongma.di.module.CommonModule;
import com.melrotix.hongma.entity.Complaint;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.CommonContract;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;

import java.util.List;

public class ComplaintActivity extends BaseMVPActivity<CommonPresenter> implements CommonContract.ICommonView {
    @Override
    protected int getLayoutID() {
        return R.layout.activity_complaint;
    }

    @Override
    protected void setupComponent() {
        DaggerCommonComponent.builder().appComponent(MyApp.sInstance.getAppComponent()).commonModule(new CommonModule(this)).build().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads whenever the screen returns to the foreground, so a complaint just filed
        // elsewhere appears without manual refresh.
        mPresenter.requestAllComplaints();
    }

    /**
     * Last list received from onRequestComplaints.
     */
    private List<Complaint> records;
    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    private BaseQuickAdapter<Complaint, BaseViewHolder> adapter;

    @Override
    protected void initData() {
        txtCenterTitle.setText(R.string.complaint);
        adapter = new BaseQuickAdapter<Complaint, BaseViewHolder>(R.layout.layout_complaint_item) {

            @Override
            protected void convert(BaseViewHolder helper, Complaint complaint) {
                ImageView img = helper.getView(R.id.headerImg);
                helper.setText(R.id.header, complaint.getRealName());
                helper.setText(R.id.complaintReason, complaint.getContent());
                // A null or empty reply shows the placeholder text instead.
                String reply = !TextUtils.isEmpty(complaint.getReply()) ? complaint.getReply() : "暂无回复~";
                helper.setText(R.id.storeReply, reply);
            }
        };
        adapter.bindToRecyclerView(recycler);

        mPresenter.requestAllComplaints();

    }

    @Override
    public void onRequestComplaints(List<Complaint> records) {
        this.records = records;
        // Replaces all rows at once; this list has no paging.
        adapter.setNewData(records);
    }

    @OnClick({R.id.img_back_prev_level, R.id.addComplaint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_prev_level:
                finish();
                break;
            case R.id.addComplaint:
                // Opens the form without waiting for a result; the new entry arrives through the
                // onResume reload.
                ActivityUtils.startActivity(AddComplaintActivity.class);
                break;
        }
    }
}
