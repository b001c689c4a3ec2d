/*
 * Shows a complaint form: a store picker filled from the presenter's store list, a two-entry sex
 * picker, and text fields for description, contact name and mobile. The Dagger component built in
 * setupComponent supplies the CommonPresenter. initData asks the presenter for stores, and
 * onRequestComplaintableStore fills the picker and keeps the records list so that a picker index
 * can be turned back into a seller id. Tapping submit packs the form into an ApiRequestParam and
 * hands it to the presenter, whose reply message comes back through onRequestDeployComplaint and
 * is shown as a toast.
 */
package com.melrotix.hongma.mvp.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.ApiRequestParam;
import com.melrotix.hongma.di.component.DaggerCommonComponent;
import com.melrotix.hongma.di.module.CommonModule;
import com.melrotix.hongma.entity.ComplaintableStore;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.CommonContract;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

/**
 * 功能 投诉
 */
public class AddComplaintActivity extends BaseMVPActivity<CommonPresenter> implements CommonContract.ICommonView {

    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;
    @BindView(R.id.storeSpinner)
    NiceSpinner storeSpinner;
    @BindView(R.id.description)
    EditText description;
    @BindView(R.id.contactPerson)
    EditText contactPerson;
    @BindView(R.id.sexSpinner)
    NiceSpinner sexSpinner;
    @BindView(R.id.contactMobile)
    EditText contactMobile;

    private List<String> sexTypes = new ArrayList<>();
    private List<String> storeNames=new ArrayList<>();
    /**
     * Set only by onRequestComplaintableStore, and null until the store list arrives. Its order
     * matches storeNames, so the store picker's selected index picks the same record.
     */
    private List<ComplaintableStore> records;
    private int currentSelectedSellerId;

    @Override
    protected void setupComponent() {
        DaggerCommonComponent.builder().appComponent(MyApp.sInstance.getAppComponent())
                .commonModule(new CommonModule(this)).build().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData() {
        txtCenterTitle.setText(R.string.addcomplaint);
        mPresenter.requestComplaintableStore();

        sexTypes.add("男");
        sexTypes.add("女");
        sexSpinner.attachDataSource(sexTypes);
    }

    @Override
    public void onRequestComplaintableStore(List<ComplaintableStore> records) {
        this.records=records;
        for (ComplaintableStore store:records){
            storeNames.add(store.getSellerName());
        }
        storeSpinner.attachDataSource(storeNames);
        storeSpinner.setSelectedIndex(0);
    }

    @Override
    public void onRequestDeployComplaint(String msg) {
        ToastUtils.showShort(msg);
    }

    @OnClick({R.id.img_back_prev_level, R.id.submission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_prev_level:
                finish();
                break;
            case R.id.submission:
                // Without a loaded store list there is no seller id to send, so the tap is dropped
                // silently instead of indexing into an empty list.
                if (records == null || records.isEmpty()) {
                    break;
                }
                currentSelectedSellerId = records.get(storeSpinner.getSelectedIndex()).getSellerId();

                ApiRequestParam param = new ApiRequestParam();
                // Unlike the contact name and the description, the mobile number is sent
                // untrimmed.
                param.setMobile(contactMobile.getText().toString());
                param.setSellerId(currentSelectedSellerId);
                param.setContent(description.getText().toString().trim());
                // The picker index is zero-based, so the first entry (男) is sent as 1 and the
                // second (女) as 2.
                param.setSex(sexSpinner.getSelectedIndex() + 1);
                param.setRealName(contactPerson.getText().toString().trim());
                mPresenter.requestDeployComplaint(param);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields and the two click handlers from the window's decor
        // view; until it runs, those fields are null.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_complaint;
    }
}
