/*
 * Lists the user's saved addresses and lets them delete, edit or add one. When started with a
 * nonzero "duihuanAddress" extra, a tap also picks an address. Delete asks for confirmation, then
 * calls the presenter; a reply with code 200 reloads the list. Edit and add open
 * EditAddressActivity for a result, and the list reloads when it returns with result -1. In pick
 * mode, tapping a row sends that Address back as the "address" extra with RESULT_OK and closes the
 * screen.
 */
package com.melrotix.hongma.mvp.ui.activities.address;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.adapter.MyAddressAdapter;
import com.melrotix.hongma.common.BaseResponse;
import com.melrotix.hongma.common.utils.MapUtils;
import com.melrotix.hongma.di.component.DaggerSubCommonComponent;
import com.melrotix.hongma.di.module.SubCommonModule;
import com.melrotix.hongma.entity.Address;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.SubCommonContract;
import com.melrotix.hongma.mvp.presenter.SubCommonPresenter;
import com.melrotix.hongma.widget.MyDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：地址管理界面
 */

public class AddressActivity extends BaseMVPActivity<SubCommonPresenter> implements SubCommonContract.ISubCommonView {

    /**
     * Request code for both the add and the edit launches; onActivityResult checks only this one.
     */
    public static final int REQUEST_CODE_ADDRESS = 0;
    /**
     * Equal to Activity.RESULT_OK (-1), so any OK result from the editor triggers a reload.
     */
    public static final int resultCode_ADDRESS_PICK = -1;
    /**
     * Nonzero turns row taps into pick-and-return. It is read from the launch intent in initData,
     * with a default of 0.
     */
    private int duihuanAddress = 0;

    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.btn_add_address)
    LinearLayout btnAddAddress;

    private MyAddressAdapter mAddressAdapter;

    @Override
    protected void setupComponent() {
        // Fills mPresenter through the Dagger component. This activity is passed to
        // SubCommonModule as the view.
        DaggerSubCommonComponent.builder()
                .appComponent(MyApp.sInstance.getAppComponent())
                .subCommonModule(new SubCommonModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData() {
        duihuanAddress = getIntent().getIntExtra("duihuanAddress",0);
        txtCenterTitle.setText(R.string.goodsAddress);
        mPresenter.requestAddressList();

        // The adapter starts with null data, so the list is empty until
        // onRequestAddressListSuccess calls setNewData.
        mAddressAdapter = new MyAddressAdapter(null);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mAddressAdapter);

        mAddressAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Held final so the confirm-button lambda below can use it after the dialog opens.
                final Address address = (Address) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.txt_address_delete:
                        final MyDialog mDialog = MyDialog.newInstance();
                        mDialog.view(R.layout.dialog_tip)
                                .title(R.id.tv_title_dialog_two_btn,"温馨提醒！")
                                .content(R.id.tv_content_dialog_two_btn,"确定要删除该地址吗")
                                .button(R.id.btn_left_dialog_two_bt, "取消", v -> mDialog.dismiss())
                                .button(R.id.btn_right_dialog_two_bt, "确定", v -> {
                                    mDialog.dismiss();
                                    Map<String, String> map = new HashMap<>();
                                    // The id is sent as its string form; for example, id 15
                                    // becomes "15".
                                    map.put("id", address.getId() + "" );
                                    mPresenter.requestDeleteAddress(MapUtils.mapToJsonBody(map));
                                }).showDialog(getSupportFragmentManager(), "payDialog");
                        break;
                    case R.id.txt_address_edit:
                        Intent intent = new Intent(AddressActivity.this, EditAddressActivity.class);
                        // The whole Address object is passed under the key "addressID", not just
                        // its id.
                        intent.putExtra("addressID", address);
                        startActivityForResult(intent, REQUEST_CODE_ADDRESS);
                        break;
                }
            }
        });

        mAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Address  address = (Address) adapter.getItem(position);
                // Outside pick mode (duihuanAddress == 0), a row tap does nothing.
                if(duihuanAddress != 0){
                    Intent intent = new Intent();
                    intent.putExtra("address",address);
                    setResult(RESULT_OK,intent);
                    finish();
                }
            }
        });
    }

    @OnClick({R.id.img_back_prev_level, R.id.btn_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_prev_level:
                finish();
                break;
            case R.id.btn_add_address:
                Intent intent = new Intent(this, EditAddressActivity.class);
                startActivityForResult(intent, REQUEST_CODE_ADDRESS);
                break;
        }
    }

    @Override
    public void onRequestDeleteAddress(BaseResponse data) {
        // Both branches show the server message; only code 200 also refreshes the list.
        if (data.getCode() == 200) {
            ToastUtils.showShort(data.getMsg());
            mPresenter.requestAddressList();
        }else {
            ToastUtils.showShort(data.getMsg());
        }
    }

    @Override
    public void onRequestAddressListSuccess(List<Address> data) {
        // Replaces the adapter's whole list with the reply.
        mAddressAdapter.setNewData(data);
    }

    @Override
    public void onRequestAddressListFailed(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor or another request code leaves the current list as it is.
        if (requestCode == REQUEST_CODE_ADDRESS && resultCode == resultCode_ADDRESS_PICK) {
            mPresenter.requestAddressList();
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_address;
    }
}
