/*
 * Lets the user choose a province, a city and a district in three steps, then returns the names
 * and ids. initData loads the province list. Tapping a province resets city and district, switches
 * to the city tab and loads cities with type "city". Tapping a city resets the district and loads
 * districts with type "street". The radio group shows only the list for the checked tab. The
 * right-hand confirm text returns all six values with RESULT_OK, but only after all three names
 * are chosen.
 */
package com.melrotix.hongma.mvp.ui.activities.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.adapter.AddressSelectAdapter;
import com.melrotix.hongma.common.BaseResponse;
import com.melrotix.hongma.di.component.DaggerCommonComponent;
import com.melrotix.hongma.di.module.CommonModule;
import com.melrotix.hongma.entity.AddressBean;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.CommonContract;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;

import java.util.List;

public class AddressSelectActivity extends BaseMVPActivity<CommonPresenter> implements CommonContract.ICommonView, RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.txt_center_title)
    TextView txt_center_title;
    @BindView(R.id.txt_right)
    TextView txt_right;
    @BindView(R.id.img_back_prev_level)
    ImageView img_back_prev_level;
    @BindView(R.id.rv_province)
    RecyclerView rv_province;
    @BindView(R.id.rv_city)
    RecyclerView rv_city;
    @BindView(R.id.rv_street)
    RecyclerView rv_street;
    @BindView(R.id.rg_address)
    RadioGroup rg_address;
    @BindView(R.id.rb_provice)
    RadioButton rb_provice;
    @BindView(R.id.rb_city)
    RadioButton rb_city;
    @BindView(R.id.rb_street)
    RadioButton rb_street;


    private AddressSelectAdapter adapterProvice;
    private AddressSelectAdapter adapterCity;
    private AddressSelectAdapter adapterStreet;

    /**
     * Ids of the current choices; the reset methods set them back to 0.
     */
    private int proviceId = 0;
    private int cityId = 0;
    private int streetId = 0;

    /**
     * An empty name means that level is not chosen yet. The confirm check reads these names, not
     * the ids.
     */
    private String provinceName = "";
    private String cityName = "";
    private String streetName = "";

    @Override
    protected void setupComponent() {
        DaggerCommonComponent.builder()
                .appComponent(MyApp.sInstance.getAppComponent())
                .commonModule(new CommonModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        txt_center_title.setText("地址选择");
        txt_right.setText("确定");
        txt_right.setVisibility(View.VISIBLE);

        //省份
        rv_province.setLayoutManager(new LinearLayoutManager(this));
        adapterProvice = new AddressSelectAdapter(null);
        rv_province.setAdapter(adapterProvice);

        adapterProvice.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Lower levels are cleared first, so a city or district from the previous province
                // cannot survive a province change.
                setCityDefault();
                setAreaDefault();

                final AddressBean addressBean = (AddressBean) adapter.getItem(position);
                proviceId = addressBean.getId();
                provinceName = addressBean.getName();
                rb_provice.setText(addressBean.getName());
                // Checking the city tab fires onCheckedChanged, which hides the province list and
                // shows rv_city.
                rb_city.setChecked(true);

                // The "city" tag comes back to addCitySelectInfo and decides which adapter gets
                // the reply.
                mPresenter.loadCitySelectInfo(addressBean.getId(),"city");
            }
        });

        //市
        rv_city.setLayoutManager(new LinearLayoutManager(this));
        adapterCity = new AddressSelectAdapter(null);
        rv_city.setAdapter(adapterCity);

        adapterCity.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                setAreaDefault();

                final AddressBean addressBean = (AddressBean) adapter.getItem(position);
                // Moves to the district tab, which shows rv_street.
                rb_street.setChecked(true);
                cityId = addressBean.getId();
                cityName = addressBean.getName();
                rb_city.setText(addressBean.getName());
                // The "street" tag sends the reply to the district adapter.
                mPresenter.loadCitySelectInfo(addressBean.getId(),"street");
            }
        });

        //区
        rv_street.setLayoutManager(new LinearLayoutManager(this));
        adapterStreet = new AddressSelectAdapter(null);
        rv_street.setAdapter(adapterStreet);

        adapterStreet.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                final AddressBean addressBean = (AddressBean) adapter.getItem(position);
                streetId = addressBean.getId();
                streetName = addressBean.getName();
                rb_street.setText(addressBean.getName());
            }
        });

        // Registered only after all three adapters exist, since each tab switch touches their
        // RecyclerViews.
        rg_address.setOnCheckedChangeListener(this);

    }

    @Override
    protected void initData() {
        // The reply is shown by addAddressSelectInfo, which fills only the province adapter.
        mPresenter.loadAddressSelectInfo(0);
    }

    @Override
    public void addAddressSelectInfo(BaseResponse<List<AddressBean>> data) {
        // A null or empty reply leaves the existing province list as it is.
        if (data.getData() != null && data.getData().size() > 0) {
            adapterProvice.setNewData(data.getData());
        }
    }

    @Override
    public void addCitySelectInfo(BaseResponse<List<AddressBean>> data, String type) {
        if (data.getData() != null && data.getData().size() > 0) {
            // Any type other than "city" goes to the district adapter.
            if(type.equals("city")){
                adapterCity.setNewData(data.getData());
            }else {
                adapterStreet.setNewData(data.getData());
            }
        }
    }

    @OnClick({R.id.img_back_prev_level, R.id.txt_right})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.img_back_prev_level:
                finish();
                break;
            case R.id.txt_right:

                // Silently stays on screen until all three names are set; for example, a chosen
                // province and city with no district returns nothing.
                if (provinceName.equals("") || cityName.equals("") || streetName.equals("")) {
                    return;
                }

                Intent intent = new Intent();
                //拿到省市区详细信息
                intent.putExtra("street", streetName);
                intent.putExtra("city", cityName);
                intent.putExtra("province", provinceName);

                //省市区ID
                intent.putExtra("streetId", "" + streetId);
                intent.putExtra("cityId", "" + cityId);
                intent.putExtra("provinceId", "" + proviceId);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each case first hides all three lists, so exactly one list is visible for the checked
        // tab.
        switch (checkedId) {
            case R.id.rb_provice:
                setVisibility();
                rv_province.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_city:
                setVisibility();
                rv_city.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_street:
                setVisibility();
                rv_street.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    public void setVisibility() {
        rv_province.setVisibility(View.GONE);
        rv_city.setVisibility(View.GONE);
        rv_street.setVisibility(View.GONE);
    }

    /**
     * Clears the city choice, restores the tab label, and empties the city list.
     */
    void setCityDefault() {
        cityId = 0;
        cityName = "";
        rb_city.setText("市");
        adapterCity.setNewData(null);
    }

    /**
     * Clears the district choice, restores the tab label, and empties the district list.
     */
    void setAreaDefault() {
        streetId = 0;
        streetName = "";
        rb_street.setText("区/县");
        adapterStreet.setNewData(null);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.test;
    }
}
