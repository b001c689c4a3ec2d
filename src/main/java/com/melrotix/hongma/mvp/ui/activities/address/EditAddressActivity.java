/*
 * Screen for entering a delivery address, either new or pre-filled from an Address passed in the
 * launching intent under "addressID". Region names and ids come from that Address in init, or from
 * AddressSelectActivity through onActivityResult. Consignee, mobile and detail text are read from
 * the inputs by checkInputValid when save is tapped. Save sends all values as a JSON body through
 * the injected presenter. It uses the edit call when the existing address has a non-zero id and
 * the upload call otherwise. The presenter's callbacks finish the screen with RESULT_OK on success
 * and otherwise show the server message.
 */
package com.melrotix.hongma.mvp.ui.activities.address;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.BaseResponse;
import com.melrotix.hongma.common.utils.LocationHelper;
import com.melrotix.hongma.common.utils.MapUtils;
import com.melrotix.hongma.common.utils.PermissionUtils;
import com.melrotix.hongma.di.component.DaggerSubCommonComponent;
import com.melrotix.hongma.di.module.SubCommonModule;
import com.melrotix.hongma.entity.Address;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.SubCommonContract;
import com.melrotix.hongma.mvp.presenter.SubCommonPresenter;
import com.melrotix.hongma.widget.MyDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditAddressActivity extends BaseMVPActivity<SubCommonPresenter> implements SubCommonContract.ISubCommonView, LocationHelper.AMapLocationCallback {

    @BindView(R.id.img_back_prev_level)
    ImageView imgBackPrevLevel;
    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;
    @BindView(R.id.address_selected_toggle)
    SwitchCompat addressSelectedToggle;
    @BindView(R.id.currentLocation)
    TextView currentLocation;
    @BindView(R.id.consignee)
    TextInputEditText txtConsignee;
    @BindView(R.id.mobile)
    TextInputEditText txtMobile;
    @BindView(R.id.txt_address)
    TextInputEditText txtAddress;

    private PermissionUtils.RequestPermissionListener requestPermissionListener;
    /**
     * Null when adding a new address; when set, its id decides between the edit and upload
     * requests on save.
     */
    private Address mWaitEditAddress = null;
    /**
     * Region sent on save, set from the edited address in init and replaced by each accepted pick
     * in onActivityResult. The ids are kept as strings, so a province id of 11 is stored as "11".
     */
    private String streetName;
    private String cityName;
    private String provinceName;
    private String proviceId;
    private String cityId;
    private String streetId;

    private MyDialog loadingDialog;

    /**
     * Last successful location fix; cleared in onDestroy together with the callback registration.
     */
    private AMapLocation aMapLocation;
    /**
     * Filled by checkInputValid just before each save; isDefault becomes 1 when the toggle is on
     * and 0 when it is off.
     */
    private String consignee;
    private String district;
    private String mobile;
    private int isDefault;
    private String province;
    private String address;
    private String city;

    @Override
    protected void setupComponent() {
        // Builds the graph from the application-wide component plus a module given this view, then
        // injects the presenter that the save branch calls.
        DaggerSubCommonComponent.builder()
                .appComponent(MyApp.sInstance.getAppComponent())
                .subCommonModule(new SubCommonModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void init(Bundle arg0) {
        super.init(arg0);
        // The address to edit, if any; absent when adding a new one
        Address address = (Address) getIntent().getSerializableExtra("addressID");
        mWaitEditAddress = address;
        if (address != null) {
            streetName = address.getDistrict();
            cityName = mWaitEditAddress.getCity();
            provinceName = mWaitEditAddress.getProvince();
            // Appending "" turns the numeric ids into strings, the same form onActivityResult
            // reads with getStringExtra.
            proviceId = mWaitEditAddress.getProvinceId() + "";
            cityId = mWaitEditAddress.getCityId() + "";
            streetId = mWaitEditAddress.getDistrictId() + "";
            txtConsignee.setText(mWaitEditAddress.getConsignee());
            txtMobile.setText(mWaitEditAddress.getMobile());
            txtAddress.setText(mWaitEditAddress.getAddress());
            // Names are joined without separators here, so province A, city B and district C show
            // as "ABC".
            currentLocation.setText(provinceName + cityName + streetName);
            if (mWaitEditAddress.getIsDefault() == 1) {
                addressSelectedToggle.setChecked(true);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the LocationHelper singleton stops calling back into this destroyed
        // activity.
        LocationHelper.getInstance().removeCallback(this);
        aMapLocation = null;
    }

    @Override
    protected void initData() {
        txtCenterTitle.setText(R.string.addGoodsAddress);
        if (mWaitEditAddress != null) {
            txtConsignee.setText(mWaitEditAddress.getConsignee());
            txtMobile.setText(mWaitEditAddress.getMobile());
            txtAddress.setText(mWaitEditAddress.getAddress());
            // Unlike init, this separates the three region names with single spaces.
            currentLocation.setText(mWaitEditAddress.getProvince() + " " + mWaitEditAddress.getCity() + " " + mWaitEditAddress.getDistrict());
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_receive_goods_addres;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler by running the matching view binding
        // against this activity's window.
        ButterKnife.bind(this);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Any callback, whether success or failure, closes the loading dialog opened when location
        // started.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (aMapLocation != null) {
            // Only a successful fix replaces the stored location and the shown region; a failed
            // fix keeps earlier values and shows the SDK's detail text.
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                this.aMapLocation = aMapLocation;
                currentLocation.setText("当前位置：" + aMapLocation.getProvince() + " " + aMapLocation.getCity() + " " + aMapLocation.getDistrict());
                province = aMapLocation.getProvince();
                city = aMapLocation.getCity();
                district = aMapLocation.getDistrict();
            } else {
                //定位失败
                ToastUtils.showLong(aMapLocation.getLocationDetail());
            }
        } else {
            ToastUtils.showLong("定位失败了~");
        }
    }

    @OnClick({R.id.img_back_prev_level, R.id.location, R.id.save_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_prev_level:
                finish();
                break;
            case R.id.location:
                Intent intent = new Intent();
                intent.setClass(EditAddressActivity.this, AddressSelectActivity.class);
                // Request code 0 is what onActivityResult checks before accepting the picked
                // region.
                startActivityForResult(intent, 0);
                break;
            case R.id.save_address:
                if (checkInputValid()) {
                    // Region entries come from the fields set in init or onActivityResult. When
                    // neither has run, they are put into the map as null.
                    Map<String, Object> params = new HashMap<>();
                    params.put("address", address);
                    params.put("city", cityName);
                    params.put("cityId", cityId);
                    params.put("consignee", consignee);
                    params.put("district", streetName);
                    params.put("districtId", streetId);
                    params.put("isDefault", isDefault);
                    params.put("mobile", mobile);
                    params.put("province", provinceName);
                    params.put("provinceId", proviceId);

                    // An id of 0 counts as no id, so such an address goes through the upload
                    // request as a new one.
                    if (mWaitEditAddress != null && mWaitEditAddress.getId() != 0) {
                        params.put("id", mWaitEditAddress.getId());
                        mPresenter.requestEdiAddress(MapUtils.mapToJsonBody(params));
                    } else {
                        mPresenter.requestUploadAddress(MapUtils.mapToJsonBody(params));
                    }
                }
                break;
            default:
        }
    }

    private void initLocation() {
        // Kept in a field because the retry button of the denial dialog passes this same listener
        // back to the permission request.
        requestPermissionListener = new PermissionUtils.RequestPermissionListener() {
            @Override
            public void onRequestPermissionSuccess() {
                // On grant, this activity starts receiving fixes in onLocationChanged, and a
                // loading dialog stays up until the next callback.
                LocationHelper.getInstance().addLocationCallback(EditAddressActivity.this);
                LocationHelper.getInstance().startLocation();
                loadingDialog = MyDialog.showLoadingDialog(EditAddressActivity.this);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                new AlertDialog.Builder(EditAddressActivity.this).setTitle("定位权限被拒绝")
                        .setMessage("需要您授予定位权限，才能够提供定位服务")
                        .setCancelable(false)
                        .setPositiveButton("去授予", (di, i) -> PermissionUtils.needLocation(new RxPermissions(EditAddressActivity.this), requestPermissionListener))
                        .setNegativeButton("取消", (di, i) -> ToastUtils.showLong("定位权限未授予，定位失败！")).show();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                new AlertDialog.Builder(EditAddressActivity.this).setTitle("定位失败")
                        .setMessage("定位权限被拒绝，需要您手动打开，是否前往？")
                        .setPositiveButton(R.string.confirm, (di, i) -> {
                            // Opens the system app-details page for this package, since a
                            // permission denied with never-ask-again can only be granted there by
                            // hand.
                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        }).setNegativeButton(R.string.cancel, (di, i) -> di.dismiss()).show();
            }
        };

        PermissionUtils.needLocation(new RxPermissions(this), requestPermissionListener);
    }

    @Override
    public void onRequestUploadAddressFailed(BaseResponse response) {
        // Success is judged by isSuccess(). On success the result is set and the screen finishes
        // before the server message is shown; on failure only the message appears.
        if (response.isSuccess()) {
            setResult(RESULT_OK, null);
            finish();
            ToastUtils.showShort(response.getMsg());
        } else {
            ToastUtils.showShort(response.getMsg());
        }
    }

    @Override
    public void onRequestEdiAddressFailed(BaseResponse response) {
        // Success here is judged by a response code of 200 rather than by isSuccess().
        if (response.getCode() == 200) {
            // 修改地址成功
            setResult(RESULT_OK, new Intent());
            finish();
            ToastUtils.showShort(response.getMsg());
        } else {
            ToastUtils.showShort(response.getMsg());
        }
    }

    /**
     * Checks mobile, then consignee, then detail address, trimming each so "   " counts as blank.
     * It stops with a toast at the first blank one. Values stored before that failure stay in
     * their fields. Only when all three pass does it record isDefault and return true.
     */
    private boolean checkInputValid() {
        if (!TextUtils.isEmpty(txtMobile.getText().toString().trim())) {
            mobile = txtMobile.getText().toString().trim();
        } else {
            ToastUtils.showShort("请填写手机号");
            return false;
        }
        if (!TextUtils.isEmpty(txtConsignee.getText().toString().trim())) {
            consignee = txtConsignee.getText().toString().trim();
        } else {
            ToastUtils.showShort("请填写收货人姓名");
            return false;
        }
        if (!TextUtils.isEmpty(txtAddress.getText().toString().trim())) {
            address = txtAddress.getText().toString().trim();
        } else {
            ToastUtils.showShort("请填写详细地址");
            return false;
        }
        if (addressSelectedToggle.isChecked()) {
            isDefault = 1;
        } else {
            isDefault = 0;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 0 is taken; a cancelled pick keeps the previous region
        // and label.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            streetName = data.getStringExtra("street");
            cityName = data.getStringExtra("city");
            provinceName = data.getStringExtra("province");
            proviceId = data.getStringExtra("provinceId");
            cityId = data.getStringExtra("cityId");
            streetId = data.getStringExtra("streetId");
            currentLocation.setText(provinceName + cityName + streetName);
        }
    }
}
