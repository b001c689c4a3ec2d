/*
 * Shows a map with a bottom-sheet list of nearby stores that pages through results for the map's
 * current centre. Location fixes, map taps and picked search tips all move the camera, and each
 * camera change records the centre in point and starts a pull-to-refresh. That refresh calls
 * getData, which asks the presenter for page current, and the reply returns through
 * onRequestNearbyStores. The IsRefresh and IsLoadMore flags tell that reply whether to replace or
 * append the list. Typing in the search field fetches input tips limited to the last located city,
 * and picking one recentres the map the same way.
 */
package com.melrotix.hongma.mvp.ui.activities.nearstore;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.adapter.GaodeAdapter;
import com.melrotix.hongma.common.utils.LocationHelper;
import com.melrotix.hongma.di.component.DaggerCommonComponent;
import com.melrotix.hongma.di.module.CommonModule;
import com.melrotix.hongma.entity.LocationBean;
import com.melrotix.hongma.entity.NearStore;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.CommonContract;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 附近的店铺界面
 */
public class LocationStoreActivity extends BaseMVPActivity<CommonPresenter> implements CommonContract.ICommonView, LocationHelper.AMapLocationCallback {

    @BindView(R.id.map)
    TextureMapView map;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Taken from the map view in initData; every listener and camera move below goes through it,
     * so nothing map-related may run before initData.
     */
    AMap aMap;
    @BindView(R.id.search_tips_recycler)
    RecyclerView tipRecyclerView;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;
    @BindView(R.id.dialog_search_et)
    EditText dialogSearchEt;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Store list adapter; its rows are replaced on refresh and extended on load-more.
     */
    private BaseQuickAdapter<NearStore.RecordsBean, BaseViewHolder> adapter;
    private List<PoiItem> pois;
    /**
     * Set from each successful location fix and passed as the city filter for input tips; until
     * the first fix it is still null.
     */
    private String city;
    private Marker marker;
    private BottomSheetBehavior<View> behavior;
    private View bottomSheet;
    private GaodeAdapter tipAdapter;
    /**
     * Page index sent to the server, starting at 1; every path that recentres the map or refreshes
     * resets it to 1, and load-more increments it, so after two load-mores page 3 is requested.
     */
    private int current = 1;
    private int size = 10;
    /**
     * Centre of the map, copied from the camera target on every camera change; getData sends
     * nothing while it is null.
     */
    private LatLng point;
    /**
     * The two flags mark which kind of request is in flight; a reply that arrives with both false
     * is dropped.
     */
    private boolean IsLoadMore = false;
    private boolean IsRefresh = false;
    /**
     * Tips from the latest successful reply that carry coordinates; the tip adapter and its click
     * handler index into this same list.
     */
    ArrayList<LocationBean> locationBeans;
    LocationBean currentLocationBean = null;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_location_store;
    }

    @Override
    protected void setupComponent() {
        // Injection fills mPresenter, which getData uses, so this must run before any refresh.
        DaggerCommonComponent.builder()
                .appComponent(MyApp.sInstance.getAppComponent())
                .commonModule(new CommonModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // TextureMapView needs the activity's lifecycle calls forwarded to it, as in onPause,
        // onDestroy, onSaveInstanceState and onCreate here.
        map.onResume();
        // Location updates restart and the callback is registered on every resume; it is removed
        // only in onDestroy.
        LocationHelper.getInstance().startLocation();
        LocationHelper.getInstance().addLocationCallback(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //保存地图当前的状态
        map.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();

    }

    @Override
    protected void onDestroy() {
        map.onDestroy();
        super.onDestroy();
        LocationHelper.getInstance().removeCallback(this);

    }

    @Override
    protected void initData() {

        aMap = map.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        // Pinch zoom scales around the map centre, so the camera target that becomes point stays
        // where the user put it.
        uiSettings.setGestureScaleByMapCenter(true);
        uiSettings.setMyLocationButtonEnabled(false);

        bottomSheet = findViewById(R.id.bottom_sheet);
        behavior = BottomSheetBehavior.from(bottomSheet);
        // The sheet cannot be swiped away, so the store list always stays reachable.
        behavior.setHideable(false);
        tipRecyclerView.setHasFixedSize(true);


        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // The page resets here, but the fetch itself comes from the camera listener that
                // the move below triggers; zoom 16 is shared by all recentring paths.
                current = 1;
                LatLng latlngShow = new LatLng(latLng.latitude, latLng.longitude);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlngShow, 16));
            }
        });

        // Both onTextChanged and afterTextChanged pass the text to tipTextChanged.
        dialogSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tipTextChanged(s);

            }

            @Override
            public void afterTextChanged(Editable s) {
                tipTextChanged(s);
            }
        });
        // The tip list shows only while the search field has focus.
        dialogSearchEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    tipRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    tipRecyclerView.setVisibility(View.GONE);
                }
            }
        });

        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {

            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });

        // Advances the page before fetching, so the reply is appended as page current.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                current++;
                IsLoadMore = true;
                getData();
            }
        });
        // Resets to page 1 and marks the reply to replace the list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                current = 1;
                IsRefresh = true;
                getData();
            }
        });
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                point = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);
                if (marker != null) {
                    marker.remove();
                }
                // Starting the refresh with no delay sends it through onRefresh, so any camera
                // move reloads page 1 for the new centre.
                refreshLayout.autoRefresh(0);
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                if (marker != null) {
                    marker.remove();
                }
                // The marker is redrawn at point only after the camera settles; while it moves,
                // the old marker is removed.
                marker = aMap.addMarker(new MarkerOptions().position(point).title("").icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.poi_marker_pressed)));
            }
        });
        adapter = new BaseQuickAdapter<NearStore.RecordsBean, BaseViewHolder>(R.layout.layout_near_store_item) {
            @Override
            protected void convert(BaseViewHolder helper, NearStore.RecordsBean item) {
                helper.setText(R.id.sellerName, item.getSellerName());
                helper.setText(R.id.sellerAddr, item.getAddress());
                ImageView logo = helper.getView(R.id.sellerLogo);
                RequestOptions requestOptions = new RequestOptions();
                // 圆角效果实现
                requestOptions.transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(30)));

                Glide.with(LocationStoreActivity.this).applyDefaultRequestOptions(requestOptions)
                        .load("http://files.example/" + item.getSellerLogo()).into(logo);
            }
        };

        adapter.bindToRecyclerView(recyclerview);
        // Shown by the adapter whenever the store list is empty.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.layout_empty_view, null));

    }

    /**
     * current and size go into the request map first, then latitude and longitude from point.
     */
    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("current", current);
        params.put("size", size);
        // With no centre yet, both flags are cleared and both spinners stopped, so the refresh
        // layout does not spin with no request behind it.
        if (point == null) {
            IsRefresh = false;
            IsLoadMore = false;
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        params.put("latitude", point.latitude);
        params.put("longitude", point.longitude);
        mPresenter.requestNearByStores(params);
    }

    @Override
    public void onRequestNearbyStores(NearStore store) {
        // Refresh wins if both flags are set, and only that flag is cleared.
        if (IsRefresh) {
            adapter.setNewData(store.getRecords());
            IsRefresh = false;
            refreshLayout.finishRefresh();
        } else if (IsLoadMore) {
            // An empty page on load-more leaves the list as it is and shows a no-more-data toast.
            if (store.getRecords().size() > 0) {
                adapter.addData(store.getRecords());
            } else {
                ToastUtils.showShort("没有更多数据");
            }
            IsLoadMore = false;
            refreshLayout.finishLoadMore();
        }
    }

    private void regeocodeSearch(Double latitude, Double longtitude, int current) {
        LatLonPoint latLonPoint = new LatLonPoint(latitude, longtitude);
    }

    /**
     * Failed fixes and null locations change nothing; a successful fix recentres the map at zoom
     * 16, which in turn starts a store refresh.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            current = 1;
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                city = aMapLocation.getCity();
                LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                // A default-coloured marker centred on the fix is created only if none exists, and
                // is then moved to the new position.
                if (marker == null) {
                    marker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory
                            .defaultMarker(0.0f)).anchor(0.5f, 0.5f));

                }
                marker.setPosition(latLng);
            }
        }
    }

    /**
     * Text is trimmed, so input made only of spaces hides the tip list and sends no query.
     */
    private void tipTextChanged(CharSequence s) {
        String newText = s.toString().trim();
        if (!TextUtils.isEmpty(newText)) {
            tipRecyclerView.setVisibility(View.VISIBLE);
            InputtipsQuery inputquery = new InputtipsQuery(newText, city);
            // Tips are restricted to city; a fresh Inputtips is built for each call and answers
            // asynchronously through the listener.
            inputquery.setCityLimit(true);
            inputquery.getCity();
            Inputtips inputTips = new Inputtips(LocationStoreActivity.this, inputquery);
            inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
                @Override
                public void onGetInputtips(List<Tip> list, int i) {

                    // The list is rebuilt on every successful reply, and the item-click handler
                    // reads the list from the latest such reply.
                    // Tips are shown only for result code 1000 with a non-null list. On any other
                    // reply the previously bound adapter stays on screen.
                    if (i == 1000 && list != null) {
                        locationBeans = new ArrayList<>();
                        for (int i1 = 0; i1 < list.size(); i1++) {
                            // Tips without a point are skipped, so locationBeans can be shorter
                            // than list, and adapter positions follow locationBeans.
                            if (list.get(i1).getPoint() == null) {
                                continue;
                            }
                            LocationBean locationBean = new LocationBean();
                            locationBean.setLatitude(list.get(i1).getPoint().getLatitude());
                            locationBean.setLongtitude(list.get(i1).getPoint().getLongitude());
                            locationBean.setName(list.get(i1).getName());
                            locationBean.setTitle(list.get(i1).getDistrict());
                            locationBeans.add(locationBean);
                            LogUtils.dTag("location", list.get(i1).getName() + "  " + list.get(i1).getDistrict());
                        }
                        tipAdapter = new GaodeAdapter(locationBeans);
                        tipAdapter.bindToRecyclerView(tipRecyclerView);

                        tipAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view,
                                                    int position) {
                                // Setting this text fires the text watcher again, which queries
                                // tips for the chosen name and district.
                                dialogSearchEt.setText(locationBeans.get(position).getName() + " " + locationBeans.get(position).getTitle());
                                currentLocationBean = locationBeans.get(position);
                                // Clearing the list empties the tip view after the choice; the
                                // bean was read out first, so its coordinates are still at hand
                                // for the camera move.
                                locationBeans.clear();
                                tipAdapter.notifyDataSetChanged();
                                current = 1;
                                LatLng latLng = new LatLng(currentLocationBean.getLatitude(), currentLocationBean.getLongtitude());
                                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));

                            }
                        });
                    }
                }
            });
            inputTips.requestInputtipsAsyn();
        } else {
            tipRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // map is used right after super.onCreate, so view binding must already have run inside it.
        map.onCreate(savedInstanceState);
    }

    /**
     * Both buttons come here through the binding; only the back button has a case, and it closes
     * the screen.
     */
    @OnClick({R.id.dialog_serach_btn_search, R.id.dialog_serach_btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialog_serach_btn_back:
                finish();
                break;

        }
    }
}
