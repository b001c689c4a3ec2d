/*
 * Shows a map centred on the device, lists nearby points of interest, lets the user tick one and
 * returns its coordinates to the caller. Fixes from the shared LocationHelper set city and latLng
 * and create the first PoiSearch. Typing in the search box starts a keyword search within 1000 m
 * of latLng, and a map tap reruns the current PoiSearch within 1500 m of the tap. onPoiSearched
 * rebuilds records and the list; a row tap sets checkedPoiItem, which the search button sends back
 * through setResult. The activity forwards its lifecycle calls to the map view.
 */
package com.melrotix.hongma.mvp.ui.activities.nearstore;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.MyConstant;
import com.melrotix.hongma.common.utils.LocationHelper;
import com.melrotix.hongma.di.component.DaggerCommonComponent;
import com.melrotix.hongma.di.module.CommonModule;
import com.melrotix.hongma.entity.PoiItemCheck;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.CommonContract;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;

import java.util.ArrayList;
import java.util.List;

public class LocationOtherStoreActivity extends BaseMVPActivity<CommonPresenter> implements CommonContract.ICommonView, LocationHelper.AMapLocationCallback, PoiSearch.OnPoiSearchListener, GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.img_back_prev_level)
    ImageView imgBackPrevLevel;
    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;
    @BindView(R.id.map)
    TextureMapView map;
    @BindView(R.id.dialog_serach_btn_search)
    Button dialogSerachBtnSearch;
    @BindView(R.id.dialog_serach_btn_back)
    Button dialogSerachBtnBack;
    @BindView(R.id.search_maps_bar)
    RelativeLayout searchMapsBar;
    @BindView(R.id.edt_location_search)
    EditText edtLocationSearch;
    @BindView(R.id.reycler)
    RecyclerView reycler;
    @BindView(R.id.bottom_sheet)
    LinearLayout bottomSheet;
    @BindView(R.id.cl_chouti)
    LinearLayout clChouti;

    /**
     * Set in initData; the map listeners and location callback all go through it.
     */
    private AMap aMap;
    /**
     * Null until the first good fix, so a keyword typed before that searches with a null city.
     */
    private String city;
    /**
     * The list the adapter shows, replaced on each accepted result; row clicks index into it, so
     * its positions match the adapter's.
     */
    List<PoiItemCheck> records;
    private GeocodeSearch geocodeSearch;
    /**
     * Last good device position; keyword searches do nothing while it is null.
     */
    LatLng latLng;
    private PoiSearch poiSearch;
    /**
     * The most recent query; onPoiSearched drops any result whose query does not equal it, so only
     * the newest search fills the list.
     */
    private PoiSearch.Query query;
    private BaseQuickAdapter<PoiItemCheck, BaseViewHolder> poiAdapter;
    /**
     * Camera target tracked while the map moves, used to place the marker once the move ends.
     */
    private LatLng point;
    private Marker marker;
    /**
     * Null until a row is tapped; the search button does nothing while it is null.
     */
    private PoiItemCheck checkedPoiItem;

    @Override
    protected void setupComponent() {
        // Builds the Dagger component from the app component and a CommonModule for this view,
        // then injects the presenter.
        DaggerCommonComponent.builder().appComponent(MyApp.sInstance.getAppComponent()).commonModule(new CommonModule(this)).build().inject(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_location_other_store;
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
        // Starts location and registers this activity on every resume; onDestroy removes the
        // callback.
        LocationHelper.getInstance().startLocation();
        LocationHelper.getInstance().addLocationCallback(this);
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before the activity's own teardown runs.
        map.onDestroy();
        super.onDestroy();
        LocationHelper.getInstance().removeCallback(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // map must already be bound when super.onCreate returns, because it is used right away
        // here.
        map.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {
        // The top back arrow is hidden; leaving goes through the search dialog's back button.
        imgBackPrevLevel.setVisibility(View.GONE);
        txtCenterTitle.setText("附近商家");
        aMap = map.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        // Pinch zoom keeps the centre fixed, so the marker placed at the camera target stays under
        // it.
        uiSettings.setGestureScaleByMapCenter(true);
        uiSettings.setMyLocationButtonEnabled(false);
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        edtLocationSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke starts a new search with the trimmed text; clearing the box
                // searches with an empty keyword.
                PoiKeywordSearch(charSequence.toString().trim(), city);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        uiSettings.setAllGesturesEnabled(true);
        poiAdapter = new BaseQuickAdapter<PoiItemCheck, BaseViewHolder>(R.layout.adapter_schedule_view) {
            @Override
            protected void convert(BaseViewHolder helper, PoiItemCheck item) {
                // The name line shows the POI's toString; the address line shows its snippet.
                helper.setText(R.id.tv_location_seller_name, item.getPoiItem().toString());
                helper.setText(R.id.tv_location_address_name, "地址: " + item.getPoiItem().getSnippet());
                ImageView imageView = helper.getView(R.id.img_check);
                if (item.isChecked()) {
                    imageView.setBackgroundResource(R.mipmap.checkbox_checked);
                } else {
                    imageView.setBackgroundResource(R.mipmap.checkbox_normal);
                }
            }
        };
        poiAdapter.bindToRecyclerView(reycler);
        poiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: clear every tick, tick the tapped row, redraw, then remember
                // it for the search button.
                for (PoiItemCheck itemCheck : records) {
                    itemCheck.setChecked(false);
                }
                records.get(position).setChecked(true);
                poiAdapter.notifyDataSetChanged();
                checkedPoiItem = records.get(position);
            }
        });
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                LatLng latLng1 = new LatLng(latLng.latitude, latLng.longitude);
                // Moving the camera to zoom 16 also fires the camera listener, which redraws the
                // marker at the tapped point.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng1, 16));
                // Runs a POI search around the tap, not a reverse geocode.
                getAddressByLatlng(latLng);
            }
        });

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                point = new LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude);
                // no marker exists before the first location fix
                if (marker != null) {
                    marker.remove();
                }
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // A new marker is added at the last tracked target each time a move ends, with an
                // empty title.
                marker = aMap.addMarker(new MarkerOptions().position(point).title("").icon(BitmapDescriptorFactory.fromResource(R.mipmap.poi_marker_pressed)));
            }
        });


    }

    private void getAddressByLatlng(LatLng latLng) {
        LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
        // Radius of 1500 m. poiSearch is null before the first fix, so early taps only move the
        // camera.
        PoiSearch.SearchBound searchBound = new PoiSearch.SearchBound(latLonPoint, 1500);
        if (poiSearch == null) {
            return;
        }
        // Reuses the current PoiSearch and its query, which is either the empty-keyword one from
        // the last fix or the last typed keyword.
        poiSearch.setBound(searchBound);
        poiSearch.searchPOIAsyn();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行map.onPause()，暂停地图的绘制
        map.onPause();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only fixes with LOCATION_SUCCESS change state; other fixes are ignored without a
        // message.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                city = aMapLocation.getCity();
                // An empty keyword in the current city replaces query, so results of earlier typed
                // searches no longer match in onPoiSearched.
                query = new PoiSearch.Query("", "", city);
                poiSearch = new PoiSearch(this, query);
                poiSearch.setOnPoiSearchListener(this);
                latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                // Every good fix recentres the camera at zoom 18, including fixes from the locate
                // button.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 18));
                if (marker == null) {
                    // Created only when no marker exists; later fixes move the same marker.
                    marker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(0)).anchor(0.5f, 0.5f));
                }
                //设置位置
                marker.setPosition(latLng);
            }
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Drops the first nine characters of the formatted address; setting the text also fires
        // the TextWatcher, which starts a keyword search.
        RegeocodeAddress addressComponent = regeocodeResult.getRegeocodeAddress();
        String formatAddress = addressComponent.getFormatAddress();
        String address = formatAddress.substring(9);
        edtLocationSearch.setText(address);
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Only result code 1000 is handled; any other code leaves the list as it was and shows
        // nothing.
        if (i == 1000) {
            if (poiResult != null && poiResult.getQuery() != null) {
                // Results from a superseded query are dropped here, so quick typing cannot show an
                // older keyword's hits.
                if (poiResult.getQuery().equals(query)) {
                    // A fresh list each time, so every row starts unticked.
                    records = new ArrayList<>();
                    for (PoiItem item : poiResult.getPois()) {
                        PoiItemCheck itemCheck = new PoiItemCheck();
                        itemCheck.setChecked(false);
                        itemCheck.setPoiItem(item);
                        records.add(itemCheck);
                    }
                    poiAdapter.setNewData(records);
                }
            } else {
                // Shown when the result or its query is null.
                ToastUtils.showShort("无搜索结果");
            }
        }
    }


    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    /**
     * 关键字搜索
     *
     * @param query
     * @param city
     */
    private void PoiKeywordSearch(String query, String city) {
        // Replacing the field makes any result still pending for the previous query stale. Page
        // size 3, page 0 means the list shows at most the first three hits.
        this.query = new PoiSearch.Query(query, "", city);
        this.query.setCityLimit(true);
        //设置在一页上显示的POI数量
        this.query.setPageSize(3);
        //设置查询结果返回的页码
        this.query.setPageNum(0);

        // Before a fix the query is still replaced but no search is sent.
        if (latLng != null) {
            LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);

            // A new PoiSearch per keystroke replaces the field, so a later map tap searches with
            // this keyword.
            poiSearch = new PoiSearch(this, this.query);
            poiSearch.setOnPoiSearchListener(this);
            //设置搜索范围
            PoiSearch.SearchBound searchBound = new PoiSearch.SearchBound(latLonPoint, 1000, true);
            // The circle is 1000 m around the device position, not around the camera.
            poiSearch.setBound(searchBound);
            poiSearch.searchPOIAsyn();
        }
    }

    /**
     * 逆地理编码
     *
     * @param longitude 经度
     * @param latitude  纬度
     * @param range     范围
     */
    private void poiSearch(double longitude, double latitude, int range) {
        final LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
        final GeocodeSearch geocodeSearch = new GeocodeSearch(this);
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, range, GeocodeSearch.AMAP);
        geocodeSearch.getFromLocationAsyn(regeocodeQuery);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                LogUtils.d(i);
                if (1000 == i) {
                    RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                    StringBuffer stringBuffer = new StringBuffer();
                    String province = regeocodeAddress.getProvince();
                    city = regeocodeAddress.getCity();
                    String district = regeocodeAddress.getDistrict();
                    List<PoiItem> poiItems = regeocodeAddress.getPois();
                    for (PoiItem poiItem : poiItems) {
                        PoiItemCheck check = new PoiItemCheck();
                        check.setPoiItem(poiItem);
                        check.setChecked(false);
                    }
                    LogUtils.d("地区=" + province);
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                LogUtils.d(i);
                LogUtils.d(geocodeResult.getGeocodeAddressList());
                LogUtils.d(geocodeResult.getGeocodeQuery());
            }
        });

    }

    @OnClick({R.id.img_back_prev_level, R.id.dialog_serach_btn_search, R.id.dialog_serach_btn_back, R.id.btn_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_prev_level:
                finish();
                break;
            case R.id.dialog_serach_btn_search:
                // With no row ticked the button is ignored and the screen stays open.
                if (checkedPoiItem == null) {
                    break;
                }
                Intent intent = new Intent();
                // The caller reads the chosen point back from the "lat" and "lon" double extras.
                intent.putExtra("lat", checkedPoiItem.getPoiItem().getLatLonPoint().getLatitude());
                intent.putExtra("lon", checkedPoiItem.getPoiItem().getLatLonPoint().getLongitude());
                setResult(MyConstant.RESPONSE_CODE_STORE, intent);
                finish();
                break;
            case R.id.dialog_serach_btn_back:
                finish();
                break;
            case R.id.btn_location:
                // Requests a new fix; the callback then recentres the map and moves the marker.
                LocationHelper.getInstance().startLocation();
                break;
        }
    }
}
