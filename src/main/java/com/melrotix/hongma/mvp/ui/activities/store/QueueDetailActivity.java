/*
 * Shows one seller's queue entries as a checkable list and lets the user filter them by status and
 * phone number, switch an edit mode on and off, select entries and remove them from the queue.
 * initData builds the row adapter and the status popup, then asks the presenter for the entry list
 * and the seller's totals; the results come back through onRequestQueueList and
 * onRequestQueueTotal. The fields status, editFlag and selectAll are shared state: the adapter's
 * binding reads editFlag, requestQueueList reads status, and a rebind or new request picks up the
 * changed value. After a removal succeeds, onRequestKickQueueIds leaves edit mode and requests the
 * list again.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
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
import com.melrotix.hongma.common.ApiRequestParam;
import com.melrotix.hongma.common.MyConstant;
import com.melrotix.hongma.di.component.DaggerSubCommonComponent;
import com.melrotix.hongma.di.module.SubCommonModule;
import com.melrotix.hongma.entity.QueueList;
import com.melrotix.hongma.entity.QueueListChecked;
import com.melrotix.hongma.entity.QueueTotal;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.SubCommonContract;
import com.melrotix.hongma.mvp.presenter.SubCommonPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QueueDetailActivity extends BaseMVPActivity<SubCommonPresenter> implements SubCommonContract.ISubCommonView {


    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.txt_store_name)
    TextView txtStoreName;
    @BindView(R.id.txt_award_pool)
    TextView txtAwardPool;
    @BindView(R.id.txt_queue_location)
    TextView txtQueueLocation;
    @BindView(R.id.txt_have_awarded)
    TextView txtHaveAwarded;
    @BindView(R.id.imageView7)
    ImageView sellerLogo;
    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;
    @BindView(R.id.queue_edit)
    TextView txtQueueEdit;
    @BindView(R.id.layout_bottom_edit)
    LinearLayout layoutBottomEdit;
    @BindView(R.id.txt_select_all)
    TextView txtSelectAll;
    @BindView(R.id.mobile)
    EditText mobile;

    @BindView(R.id.txt_queue_optional_header)
    TextView txtQueueOptionalHeader;

    /**
     * Read from the "sellerID" intent extra, falling back to MyConstant.UNFOUND_ID, and sent with
     * every list, totals and removal request.
     */
    private int sellerId;
    private String sellerName;
    /**
     * requestQueueList sends current and size as they are, and nothing here changes them, so each
     * request asks for page 1 with 10 entries.
     */
    private int current = 1;
    private int size = 10;
    /**
     * 0 means the next tap on txt_select_all checks every loaded row; 1 means the next tap
     * unchecks them.
     */
    private int selectAll = 0;

    /**
     * Each server record wrapped with a checked flag; rebuilt on every list response and handed to
     * the adapter.
     */
    private List<QueueListChecked> queueListCheckeds = new ArrayList<>();

    private BaseQuickAdapter<QueueListChecked, BaseViewHolder> adapter;

    /* 0排队中 1已排到 2已领取 3待审批 4已返现 */
    private String status = "0";

    /* 默认是没有开启编辑 */
    private int editFlag = 0;
    /**
     * Built once in initQueuePopup and reused each time the status header is tapped.
     */
    private PopupWindow popupWindow;

    @Override
    protected void setupComponent() {
        // Builds the injector from the application's component plus a SubCommonModule holding this
        // view, then injects this activity, which sets mPresenter.
        DaggerSubCommonComponent.builder()
                .appComponent(MyApp.sInstance.getAppComponent())
                .subCommonModule(new SubCommonModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {
        txtCenterTitle.setText("排队明细");
        // The bottom bar holds the select-all and removal controls, so it stays hidden while
        // editFlag is 0.
        layoutBottomEdit.setVisibility(View.GONE);
        Intent itt = getIntent();
        sellerId = itt.getIntExtra("sellerID", MyConstant.UNFOUND_ID);
        sellerName = itt.getStringExtra("sellerName");
        adapter = new BaseQuickAdapter<QueueListChecked, BaseViewHolder>(R.layout.layout_queue_middle_item) {
            @Override
            protected void convert(BaseViewHolder helper, QueueListChecked item) {
                // Row text: nickname over mobile, money after "¥", and the queue position as "第N位"
                // over the creation time; location 3 gives "第3位".
                helper.setText(R.id.txt_queue_ing, item.getRecordBean().getNickName() + "\n" + item.getRecordBean().getMobile())
                        .setText(R.id.txt_queue_money, "¥" + item.getRecordBean().getMoney())
                        .setText(R.id.txt_queue_time, "第" + item.getRecordBean().getLocation() + "位" + "\n" + item.getRecordBean().getCreateTime());
                // In edit mode, the box shows the item's own checked flag.
                ((AppCompatCheckBox) helper.getView(R.id.checked)).setOnCheckedChangeListener(null);
                // The listener was cleared just before, so setChecked on a recycled view cannot
                // fire the previous row's listener and overwrite that other item's flag.
                if (editFlag == 1) {
                    helper.getView(R.id.checked).setVisibility(View.VISIBLE);
                    ((AppCompatCheckBox) helper.getView(R.id.checked)).setChecked(item.isChecked());
                } else {
                    // Outside edit mode the box is hidden and its checked state is not refreshed
                    // here.
                    helper.getView(R.id.checked).setVisibility(View.GONE);
                }
                ((AppCompatCheckBox) helper.getView(R.id.checked)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Writes the tick back into this row's item, so select-all and removal
                        // read the user's choices from the adapter data, not from the views.
                        item.setChecked(isChecked);
                    }
                });
            }
        };
        // The popup must exist before the status header can be tapped, since the header click
        // shows it directly.
        initQueuePopup();
        adapter.bindToRecyclerView(recycler);
        /* 默认拉取第一页排队中的 */
        requestQueueList();
        // Fills the header labels and logo through onRequestQueueTotal, independently of the list
        // request.
        mPresenter.requestQueueTotal(sellerId);
    }

    /**
     * The click handler captures id, so this one method serves all five popup options: the id
     * picks the status code "0" to "4" and the header label, then the popup closes and the list
     * reloads.
     */
    private void setPopupClickListener(int id, View view) {
        view.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (id) {
                    case R.id.txt_queue_ing:
                        status = "0";
                        /* 排队中 */
                        txtQueueOptionalHeader.setText("排队中");
                        break;
                    case R.id.txt_have_queued:
                        /* 已排到 */
                        status = "1";
                        txtQueueOptionalHeader.setText("已排到");
                        break;
                    case R.id.txt_have_get:
                        /* 已领取 */
                        status = "2";
                        txtQueueOptionalHeader.setText("已领取");
                        break;
                    case R.id.txt_wait_approval:
                        /* 待审批 */
                        txtQueueOptionalHeader.setText("待审批");
                        status = "3";
                        break;
                    case R.id.txt_have_returnmoney:
                        txtQueueOptionalHeader.setText("已返现");
                        status = "4";
                        break;
                }
                popupWindow.dismiss();
                // The reload uses the newly chosen status together with whatever phone filter is
                // in the mobile field.
                requestQueueList();
            }
        });
    }

    private void initQueuePopup() {
        // Inflated with no parent because it becomes the popup's content view.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_queue_status, null);
        setPopupClickListener(R.id.txt_queue_ing, view);
        setPopupClickListener(R.id.txt_have_queued, view);
        setPopupClickListener(R.id.txt_have_get, view);
        setPopupClickListener(R.id.txt_wait_approval, view);
        setPopupClickListener(R.id.txt_have_returnmoney, view);
        // Full width and as tall as its content; outside touches close it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
    }

    @Override
    protected void onDestroy() {
        // Closes a still-open popup so it does not outlive this activity's window.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestQueueList(QueueList list) {
        // Each response replaces the rows, every one starting unchecked, so selections from the
        // previous list are dropped; an empty records list leaves the list empty.
        queueListCheckeds.clear();
        for (int i = 0; i < list.getRecords().size(); i++) {
            QueueListChecked checked = new QueueListChecked();
            checked.setRecordBean(list.getRecords().get(i));
            checked.setChecked(false);
            queueListCheckeds.add(checked);
        }
        adapter.setNewData(queueListCheckeds);
    }

    @Override
    public void onRequestQueueTotal(QueueTotal total) {
        // The pool, queued count and finished count come from the response, while the store name
        // comes from the intent; the logo is loaded from a fixed base address plus getSellerLogo.
        txtAwardPool.setText("当前奖池：" + total.getPool());
        txtQueueLocation.setText("排队中：" + total.getQueue());
        txtHaveAwarded.setText("已奖励：" + total.getQueueFinish());
        txtStoreName.setText(sellerName);
        Glide.with(this).load("http://file.shop-files.example/" + total.getSellerLogo()).into(sellerLogo);
    }

    /**
     * One handler for the seven views wired up in QueueDetailActivity_ViewBinding.
     */
    @OnClick({R.id.img_back_prev_level, R.id.txt_select_all, R.id.queue_edit, R.id.txt_exit_queue, R.id.txt_queue_optional_header, R.id.txt_cancel_edit, R.id.btn_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_prev_level:
                finish();
                break;
            case R.id.txt_select_all:
                // First tap: selectAll 0 becomes 1, label "反选", every loaded row checked; second
                // tap: back to 0, label "全选", all unchecked. This applies even when edit mode is
                // off and the boxes are hidden.
                if (selectAll == 0) {
                    selectAll = 1;
                    txtSelectAll.setText("反选");
                } else {
                    selectAll = 0;
                    txtSelectAll.setText("全选");
                }
                for (QueueListChecked checked : adapter.getData()) {
                    checked.setChecked(selectAll == 1);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.queue_edit:
                // notifyDataSetChanged rebinds every row so the checkboxes appear or disappear
                // with the new editFlag.
                if (editFlag == 0) {
                    txtQueueEdit.setText("取消编辑");
                    editFlag = 1;
                    layoutBottomEdit.setVisibility(View.VISIBLE);
                } else {
                    txtQueueEdit.setText("编辑");
                    editFlag = 0;
                    layoutBottomEdit.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.txt_exit_queue:
                // Collects the queue ids of checked rows only; with none checked an empty array is
                // still sent.
                List<Integer> ids = new ArrayList<>();
                for (QueueListChecked checked : adapter.getData()) {
                    if (checked.isChecked()) {
                        ids.add(checked.getRecordBean().getQueueId());
                    }
                }
                /* 踢出排队 */
                ApiRequestParam requestParam = new ApiRequestParam();
                // The array is sized to the list, so toArray fills it in place and returns it.
                requestParam.setIds(ids.toArray(new Integer[ids.size()]));
                requestParam.setSellerId(sellerId);
                mPresenter.requestKickQueueIds(requestParam);
                break;
            case R.id.txt_cancel_edit:
                // Same toggle as queue_edit, so this control leaves edit mode when it is on and
                // enters it when it is off.
                if (editFlag == 0) {
                    txtQueueEdit.setText("取消编辑");
                    editFlag = 1;
                    layoutBottomEdit.setVisibility(View.VISIBLE);
                } else {
                    txtQueueEdit.setText("编辑");
                    editFlag = 0;
                    layoutBottomEdit.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.btn_scan:
                /* 搜索手机号 */
                requestQueueList();
                break;
            case R.id.txt_queue_optional_header:
                // Shows the status choices directly below the header.
                popupWindow.showAsDropDown(txtQueueOptionalHeader);
                break;
        }
    }

    @Override
    public void onRequestKickQueueIds(String s) {
        // On success: leave edit mode, show the server message, empty the rows at once, then
        // request the list again with the current filters.
        editFlag = 0;
        layoutBottomEdit.setVisibility(View.GONE);
        txtQueueEdit.setText("编辑");
        ToastUtils.showShort(s);
        queueListCheckeds.clear();
        adapter.notifyDataSetChanged();
        requestQueueList();
    }

    /* 按当前状态和手机号拉取第一页 */
    private void requestQueueList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sellerId", sellerId);
        params.put("current", current);
        params.put("size", size);
        params.put("mobile", mobile.getText().toString().trim());
        params.put("status", status);
        mPresenter.requestQueueList(params);
    }

    @Override
    public void onRequestKickQueueIdsFailed(String msg) {
        // Only the message is shown; edit mode and the ticked rows stay, so the user can try
        // again.
        ToastUtils.showShort(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and onViewClicked through QueueDetailActivity_ViewBinding,
        // which searches this activity window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutID() {
        // Layout resource that must contain every view id bound above.
        return R.layout.activity_queue_detail;
    }
}
