/*
 * Shows a paged list of shops near a location. It asks for location permission and starts a shared
 * location helper. When a successful fix arrives, it stores the latitude and longitude as strings
 * and triggers a pull-to-refresh. The refresh and load-more listeners set the page number and one
 * of two mode flags, then getData sends the page, size and coordinates to the presenter.
 * onRequestNearbyStores reads those flags to either replace the list or append to it. Picking
 * another region through LocationOtherStoreActivity overwrites the coordinates and refreshes
 * again, and tapping a row opens the shop's detail screen with its seller id.
 */
package com.melrotix.hongma.mvp.ui.activities.nearstore;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.MyConstant;
import com.melrotix.hongma.common.utils.LocationHelper;
import com.melrotix.hongma.common.utils.PermissionUtils;
import com.melrotix.hongma.di.component.DaggerCommonComponent;
import com.melrotix.hongma.di.module.CommonModule;
import com.melrotix.hongma.entity.NearStore;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.CommonContract;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;
import com.melrotix.hongma.mvp.ui.activities.store.NearStoreDetailActivity;
import com.melrotix.hongma.widget.MyDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.HashMap;
import java.util.List;

public class NearStoreActivity extends BaseMVPActivity<CommonPresenter> implements CommonContract.ICommonView, LocationHelper.AMapLocationCallback {
    @BindView(R.id.img_back_prev_level)
    ImageView imgBackPrevLevel;
    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;
    @BindView(R.id.txt_location_store_address)
    TextView txtLocationStoreAddress;
    @BindView(R.id.txt_select_other_regions_store)
    TextView txtSelectOtherRegionsStore;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created only after permission is granted and location starts; the next location callback
     * dismisses it and nulls it, so later callbacks skip the dismiss.
     */
    private MyDialog loadingDialog;
    /**
     * Last successful fix; cleared in onDestroy together with the callback registration.
     */
    private AMapLocation aMapLocation;
    /**
     * Page size sent with every request, and the page number, starting at 1. A refresh sets
     * current to 1 and each load-more adds one, so after a refresh and two load-mores the request
     * asks for page 3 with size 10.
     */
    private int size = 10, current;
    /**
     * Mode flags that onRequestNearbyStores reads to decide whether a response replaces or extends
     * the list; each one is cleared when its response is handled.
     */
    private boolean IsRefresh = false, IsLoadMore = false;
    private BaseQuickAdapter<NearStore.RecordsBean, BaseViewHolder> adapter;

    /**
     * Kept as strings because they go straight into the request map; both stay null until a fix or
     * a region result arrives.
     */
    private String latitude;
    private String longtitude;
    /**
     * Kept in a field so the denial dialog's retry button can hand the same listener back to
     * PermissionUtils.needLocation.
     */
    private PermissionUtils.RequestPermissionListener requestPermissionListener;

    @Override
    protected void setupComponent() {
        // Builds the component from the app component and a module wrapping this view, then
        // injects the presenter that getData calls.
        DaggerCommonComponent.builder()
                .appComponent(MyApp.sInstance.getAppComponent())
                .commonModule(new CommonModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the singleton helper so it stops calling back into this destroyed
        // activity.
        LocationHelper.getInstance().removeCallback(this);
        aMapLocation = null;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_near_store;
    }

    @Override
    protected void initData() {
        txtCenterTitle.setText("附近商铺");
        initLocation();
        // Registers with the shared helper so that each fix reaches onLocationChanged, which then
        // loads the first page.
        LocationHelper.getInstance().addLocationCallback(this);

        // Binds each record's name and address to the row and loads its logo through Glide,
        // centre-cropped and then rounded with a radius of 30. The record's logo path is appended
        // to a fixed base address.
        adapter = new BaseQuickAdapter<NearStore.RecordsBean, BaseViewHolder>(R.layout.layout_near_store_item) {
            @Override
            protected void convert(BaseViewHolder helper, NearStore.RecordsBean bean) {
                helper.setText(R.id.sellerName, bean.getSellerName());
                helper.setText(R.id.sellerAddr, bean.getAddress());

                ImageView sellerLogo = helper.getView(R.id.sellerLogo);

                RequestOptions options = new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(30)));
                Glide.with(NearStoreActivity.this)
                        .applyDefaultRequestOptions(options)
                        .load("http://file.storefront.example/" + bean.getSellerLogo())
                        .into(sellerLogo);
            }
        };
        adapter.bindToRecyclerView(recycler);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(NearStoreActivity.this, NearStoreDetailActivity.class);
                // The record is taken from the adapter's own data, so the position matches the
                // list currently shown, including appended pages.
                intent.putExtra("sellerID", ((NearStore.RecordsBean) adapter.getData().get(position)).getSellerId());
                ActivityUtils.startActivity(intent);
            }
        });
        // The adapter shows this view whenever its data list is empty, for example after a refresh
        // that returns no records.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at the first page.
                current = 1;
                IsRefresh = true;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page before the request map is built.
                current++;
                getData();
                IsLoadMore = true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Closes the loading dialog on any callback, whether the fix succeeded or failed.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (aMapLocation != null) {
            // Only a successful fix updates the coordinates and address and starts an immediate
            // refresh, which runs onRefresh and loads page 1. A failed fix shows the SDK's detail
            // text and leaves the earlier coordinates untouched.
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                this.aMapLocation = aMapLocation;
                latitude = "" + this.aMapLocation.getLatitude();
                longtitude = "" + this.aMapLocation.getLongitude();
                txtLocationStoreAddress.setText("" + this.aMapLocation.getAddress());
                refreshLayout.autoRefresh(0);
            } else {
                ToastUtils.showLong(aMapLocation.getLocationDetail());
            }
        } else {
            // A null location produces a fixed failure toast.
            ToastUtils.showLong("定位失败了~");
        }
    }

    /**
     * Requests location permission through RxPermissions. On success it starts the shared helper
     * and shows a loading dialog. On a plain denial it opens a dialog that cannot be cancelled,
     * whose positive button asks again with the same listener. On a permanent denial it offers to
     * open this app's page in system settings.
     */
    private void initLocation() {
        requestPermissionListener = new PermissionUtils.RequestPermissionListener() {
            @Override
            public void onRequestPermissionSuccess() {
                LocationHelper.getInstance().startLocation();
                loadingDialog = MyDialog.showLoadingDialog(NearStoreActivity.this);
            }

            @Override
            public void onRequestPermissionFailure(List<String> deniedPermissions) {
                new AlertDialog.Builder(NearStoreActivity.this)
                        .setTitle("定位权限被拒绝")
                        .setMessage("需要您授予定位权限，才能够提供定位服务")
                        .setCancelable(false)
                        .setPositiveButton("去授予", (dialog, which) -> PermissionUtils.needLocation(new RxPermissions(NearStoreActivity.this), requestPermissionListener))
                        .setNegativeButton("取消", (dialog, which) -> ToastUtils.showLong("定位权限未授予，定位失败！")).show();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> deniedPermissions) {
                new AlertDialog.Builder(NearStoreActivity.this)
                        .setTitle("定位失败")
                        .setMessage("定位权限被拒绝，需要您手动打开，是否前往？")
                        .setPositiveButton(R.string.confirm, (dialog, which) -> {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // Identifies this app's settings page by a package URI built from
                            // getPackageName().
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        })
                        .setNegativeButton(R.string.cancel, (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .show();
            }
        };


        RxPermissions rxPermissions = new RxPermissions(this);
        PermissionUtils.needLocation(rxPermissions, requestPermissionListener);
    }


    /**
     * Sends the current page, page size and coordinates to the presenter; the answer comes back
     * through onRequestNearbyStores.
     */
    private void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("current", current);
        map.put("size", size);
        map.put("latitude", latitude);
        map.put("longitude", longtitude);
        mPresenter.requestNearByStores(map);
    }

    @Override
    public void onRequestNearbyStores(NearStore nearStore) {
        // When refresh is set, the response replaces the list. When load-more is set, an empty
        // page only shows a toast and a non-empty one is appended. When neither flag is set, the
        // response is ignored and no spinner is finished.
        if (IsRefresh) {
            IsRefresh = false;
            adapter.setNewData(nearStore.getRecords());
            refreshLayout.finishRefresh();
        } else if (IsLoadMore) {
            if (nearStore.getRecords().size() <= 0) {
                ToastUtils.showShort("没有更多数据");
            } else {
                adapter.addData(nearStore.getRecords());
            }
            IsLoadMore = false;
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The back icon closes the screen. The region link opens LocationOtherStoreActivity for a
     * result that onActivityResult reads.
     */
    @OnClick({R.id.img_back_prev_level, R.id.txt_select_other_regions_store})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_prev_level:
                finish();
                break;
            case R.id.txt_select_other_regions_store:
                startActivityForResult(new Intent(this, LocationOtherStoreActivity.class), MyConstant.REQUEST_CODE_STORE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the store request with the matching result code is handled. The chosen point
        // arrives as lat and lon double extras, each defaulting to 0, and replaces the coordinates
        // before a refresh reloads page 1.
        if (requestCode == MyConstant.REQUEST_CODE_STORE && resultCode == MyConstant.RESPONSE_CODE_STORE) {
            double lat = data.getDoubleExtra("lat", 0);
            double lon = data.getDoubleExtra("lon", 0);
            latitude = "" + lat;
            longtitude = "" + lon;
            refreshLayout.autoRefresh(0);
        }
    }
}
