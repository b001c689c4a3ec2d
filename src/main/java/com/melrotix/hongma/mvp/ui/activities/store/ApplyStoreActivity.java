/*
 * Lets a user fill in a store application, prefilled from an existing store when an id is passed,
 * and submit it. initData starts the detail, industry and region requests, and their results come
 * back through the view callbacks. The province spinner chains city and then region requests as
 * selections change. Store photos (up to five) and a logo (one) are picked after a permission
 * check, compressed, and shown in two grids whose add tile disappears at the limit. Submitting
 * needs a province and city from the city picker, uploads the images once per set and caches the
 * urls in picUrls, and onSuccess builds and sends the request with or without images.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrilor.shortvideo.utils.BitmapUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.ApiRequestParam;
import com.melrotix.hongma.common.MyConstant;
import com.melrotix.hongma.common.utils.MatisseUtils;
import com.melrotix.hongma.common.utils.PermissionUtils;
import com.melrotix.hongma.common.utils.QiniuUtils;
import com.melrotix.hongma.di.component.DaggerCommonComponent;
import com.melrotix.hongma.di.module.CommonModule;
import com.melrotix.hongma.entity.Industry;
import com.melrotix.hongma.entity.QinuToken;
import com.melrotix.hongma.entity.Region;
import com.melrotix.hongma.entity.RegionListBean;
import com.melrotix.hongma.entity.SellerInfo;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.CommonContract;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;
import com.melrotix.hongma.widget.DeleteImageView;
import com.melrotix.hongma.widget.MyDialog;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.qiniu.android.storage.UploadManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

public class ApplyStoreActivity extends BaseMVPActivity<CommonPresenter> implements CommonContract.ICommonView, QiniuUtils.QiNiuCallback {

    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;
    @BindView(R.id.realName)
    EditText realName;
    @BindView(R.id.mobile)
    EditText mobile;
    @BindView(R.id.storephoto)
    RecyclerView storephoto;

    @BindView(R.id.percent)
    EditText percent;

    @BindView(R.id.BusinessTime)
    EditText BusinessTime;

    @BindView(R.id.sellerBrief)
    EditText sellerBrief;

    @BindView(R.id.sellerName)
    EditText sellerName;

    @BindView(R.id.region_spinner)
    NiceSpinner regionSpinner;
    @BindView(R.id.linear_recycler)
    LinearLayout recyclerLayout;
    @BindView(R.id.province_spinner)
    NiceSpinner provinceSpinner;
    @BindView(R.id.city_spinner)
    NiceSpinner citySpinner;
    @BindView(R.id.img_back_prev_level)
    ImageView imgBackPrevLevel;
    @BindView(R.id.et_recommend)
    EditText etRecommend;
    @BindView(R.id.industry_spinner)
    NiceSpinner industrySpinner;

    @BindView(R.id.logoPhoto)
    RecyclerView logoPhoto;

    /**
     * Kept as a field so the retry button in the denial dialog can relaunch the permission request
     * with this same listener.
     */
    private PermissionUtils.RequestPermissionListener requestPermissionListener;
    private List<String> sellerImg = new ArrayList<>();
    private BaseQuickAdapter<String, BaseViewHolder> mPhotoAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> mLogoAdapter;
    /**
     * Footer tiles that open the picker. They are removed when a grid reaches its cap and added
     * back when it drops below it.
     */
    private View addPhotoView;
    private View addLogoView;
    private UploadManager uploadManager;
    /**
     * Urls from the last finished upload, reused on resubmit. This is set to null or cleared
     * whenever a picture is added or removed, so a changed set is always uploaded again.
     */
    private List<String> picUrls;
    private String logo;
    /**
     * Holds the intent's store id, or MyConstant.UNFOUND_ID when none came in. It decides both
     * whether details are loaded and whether an id is sent with the request.
     */
    private int sellerId;
    private ProgressDialog progressDialog;
    private List<Region> regions;
    private List<Industry> industries;

    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.address)
    EditText address;
    /**
     * These three strings are set only by the city picker in showProvince. Submission checks
     * province and city and sends all three, independent of what the spinners show.
     */
    private String provinceStr;
    private String districtStr;
    private String cityStr;
    CityPickerView cityPickerView;

    @Override
    protected void setupComponent() {
        DaggerCommonComponent.builder().appComponent(MyApp.sInstance.getAppComponent())
                .commonModule(new CommonModule(this)).build().inject(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_apply_store;
    }


    @Override
    protected void initData() {
        txtCenterTitle.setText("申请店铺");
        // -1000 means no existing store was passed in
        sellerId = getIntent().getIntExtra("sellerID", MyConstant.UNFOUND_ID);
        // An existing store's details are requested only when an id was passed, to prefill the
        // form.
        if (sellerId != MyConstant.UNFOUND_ID) {
            mPresenter.requestStoreDetail(sellerId);
        }

        // The adapters must exist before any picker result, delete or submit touches them.
        initPhotoRecyclerView();
        mPresenter.requestIndustryInfo();
        mPresenter.requestRegionAll();

        cityPickerView = new CityPickerView();
        cityPickerView.init(this);
        CityConfig cityConfig=new CityConfig.Builder().build();
        cityPickerView.setConfig(cityConfig);
        // One dialog is reused for every upload. It is shown in onRequestPicToken and dismissed by
        // the upload and save callbacks.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("上传中...");
    }

    @OnClick({R.id.img_back_prev_level, R.id.submission, R.id.tv_province})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_prev_level:
                finish();
                break;
            case R.id.tv_province:
                showProvince(view);
                break;
            case R.id.submission:
                // Location comes from the picker strings, so if the picker was never used,
                // submission stops here with a toast.
                if (!TextUtils.isEmpty(provinceStr) && !TextUtils.isEmpty(cityStr)){
                    // With no pictures at all, the upload is skipped and onSuccess gets null, so
                    // the request carries no image or logo.
                    if (mLogoAdapter.getData().isEmpty() && mPhotoAdapter.getData().isEmpty()) {
                        onSuccess(null);
                    } else {
                        // A cached upload result is reused, for example after a bad percent value
                        // stopped the previous submit, so the same images are not uploaded twice.
                        if (picUrls != null && !picUrls.isEmpty()) {
                            onSuccess(picUrls);
                        } else {
                            picUrls = null;
                            // The upload goes token first. The token arrives in onRequestPicToken,
                            // which starts the actual upload.
                            mPresenter.requestQiniuToken();
                        }
                    }
                }else{
                    ToastUtils.showShort("请选择地区");
                }
                break;
        }
    }


    private void initPhotoRecyclerView() {
        addPhotoView = View.inflate(this, R.layout.add_photo, null);
        addLogoView = View.inflate(this, R.layout.add_photo, null);
        addLogoView.setOnClickListener(v -> onAddPhotoClicked(MyConstant.REQUEST_CODE_CHOOSE_LOGO));
        addPhotoView.setOnClickListener(v -> onAddPhotoClicked(MyConstant.REQUEST_CODE_CHOOSE_PHOTO));

        storephoto.setLayoutManager(new GridLayoutManager(ApplyStoreActivity.this, 3));

        mPhotoAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.photo_item) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                DeleteImageView deleteImageView = helper.getView(R.id.iv_photo_item_photo_view);
                Glide.with(ApplyStoreActivity.this).load(item).into(deleteImageView.getImg());
                deleteImageView.setDeleteListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDeletePictureDialog(helper.getAdapterPosition(), MyConstant.REQUEST_CODE_CHOOSE_PHOTO);
                    }
                });
            }
        };

        mLogoAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.photo_item) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                DeleteImageView deleteImageView = helper.getView(R.id.iv_photo_item_photo_view);
                Glide.with(ApplyStoreActivity.this).load(item).into(deleteImageView.getImg());
                deleteImageView.setDeleteListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDeletePictureDialog(helper.getAdapterPosition(), MyConstant.REQUEST_CODE_CHOOSE_LOGO);
                    }
                });
            }
        };
        mLogoAdapter.bindToRecyclerView(logoPhoto);
        mLogoAdapter.setFooterViewAsFlow(true);
        mLogoAdapter.addFooterView(addLogoView);

        mPhotoAdapter.bindToRecyclerView(storephoto);
        mPhotoAdapter.setFooterViewAsFlow(true);
        mPhotoAdapter.addFooterView(addPhotoView);

    }

    /**
     * 照片添加事件
     *
     * @param requestCode 161.添加门店照片， 162.添加门店形象图
     */
    private void onAddPhotoClicked(int requestCode) {
        // The listener routes the permission outcome: success opens the picker, a plain denial
        // offers a retry, and a permanent denial offers the app settings screen.
        requestPermissionListener = new PermissionUtils.RequestPermissionListener() {
            @Override
            public void onRequestPermissionSuccess() {
                addPhoto(requestCode);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                new AlertDialog.Builder(ApplyStoreActivity.this)
                        .setTitle("权限被拒绝")
                        .setMessage("需要您授予权限，才能够提供图片选择服务")
                        .setCancelable(false)
                        .setPositiveButton("去授予", (dialog1, which) -> {
                            // Retrying reuses the stored listener, so a second denial shows this
                            // same dialog again.
                            PermissionUtils.launchCamera(new RxPermissions(ApplyStoreActivity.this), requestPermissionListener);
                        })
                        .setNegativeButton("取消", (dialog1, which) -> {
                            ToastUtils.showLong("权限未授予，不能添加图片！");
                        })
                        .show();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                new AlertDialog.Builder(ApplyStoreActivity.this)
                        .setTitle("添加图片失败")
                        .setMessage("权限被拒绝，需要您手动打开，是否前往？")
                        .setPositiveButton(R.string.confirm, (dialog1, which) -> {
                            // The settings intent targets this app's own package, where the user
                            // can grant the permission by hand.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        })
                        .setNegativeButton(R.string.cancel, (dialog1, which) -> dialog1.dismiss())
                        .show();
            }

        };

        PermissionUtils.launchCamera(new RxPermissions(ApplyStoreActivity.this), requestPermissionListener);

    }

    private void addPhoto(int requestCode) {
        // The picker limit is what remains of each cap, one for the logo and five for photos. For
        // example, with two photos already chosen the picker allows three more.
        MatisseUtils.selectPhoto(ApplyStoreActivity.this, requestCode == MyConstant.REQUEST_CODE_CHOOSE_LOGO ? 1 - mLogoAdapter.getData().size() : 5 - mPhotoAdapter.getData().size(), requestCode);
    }

    private void addLogo() {
        MatisseUtils.selectPhoto(ApplyStoreActivity.this, 1 - mPhotoAdapter.getData().size(), MyConstant.REQUEST_CODE_CHOOSE_LOGO);
    }

    /**
     * index is the adapter position read when the delete icon was tapped, and requestCode chooses
     * which grid loses the picture.
     */
    private void showDeletePictureDialog(int index, int requestCode) {
        MyDialog myDialog = MyDialog.newInstance();
        myDialog.view(R.layout.dialog_tip)
                .title(R.id.tv_title_dialog_two_btn, "删除图片")
                .content(R.id.tv_content_dialog_two_btn, "确定删除该图片吗？")
                .button(R.id.btn_left_dialog_two_bt, v -> {
                    myDialog.dismiss();
                }).button(R.id.btn_right_dialog_two_bt, v -> {
            if (requestCode == MyConstant.REQUEST_CODE_CHOOSE_PHOTO) {
                mPhotoAdapter.remove(index);
                // A size of four after a removal means the grid was full at five, so the add tile
                // removed at the cap comes back.
                if (mPhotoAdapter.getData().size() == 4) {
                    mPhotoAdapter.addFooterView(addPhotoView);
                }
                mPhotoAdapter.notifyDataSetChanged();
            } else {
                mLogoAdapter.remove(index);
                // The logo grid holds a single picture, so its add tile returns once the grid is
                // empty.
                if (mLogoAdapter.getData().size() == 0) {
                    mLogoAdapter.addFooterView(addLogoView);
                }

            }
            // Any change to the set makes the cached urls stale, so they are emptied and the next
            // submit uploads again.
            if (picUrls != null && !picUrls.isEmpty()) {
                picUrls.clear();
            }
            myDialog.dismiss();
        }).showDialog(getSupportFragmentManager(), "deleteProblemDialog");
    }

    @Override
    public void onSubmission() {
        ToastUtils.showShort("申请成功");
    }


    @Override
    public void onRequestPicToken(QinuToken token) {
        // The dialog is shown even when an upload is already running; isRunning only stops a
        // second upload from starting.
        progressDialog.show();

        if (!isRunning) {
            isRunning = true;
            // Photos and logo go as separate lists with this activity as the callback. onSuccess
            // later reads the returned urls as the photos in order, followed by the logo when
            // there is one.
            QiniuUtils.putImgs(mPhotoAdapter.getData(), mLogoAdapter.getData(), this, token.getToken());
        }
    }

    @Override
    public void onRequestIndustrySuccess(List<Industry> industries) {
        // The list is stored, but the submitted category is the spinner's displayed text, not an
        // entry from this list.
        this.industries = industries;

        List<String> dataset = new ArrayList<>();
        for (Industry industry : industries) {
            dataset.add(industry.getName());
        }
        industrySpinner.attachDataSource(dataset);
        industrySpinner.setSelectedIndex(0);
        industrySpinner.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click only moves the selection, and nothing else reacts to it.
                industrySpinner.setSelectedIndex(position);
            }
        });
    }

    @Override
    public void onRequestRegionSuccess(List<Region> regions) {
        // An empty list leaves the region spinner as it was.
        if (regions.size() > 0) {
            List<String> dataset = new ArrayList<>();
            for (Region region : regions) {
                dataset.add(region.getName());
            }
            regionSpinner.attachDataSource(dataset);
            regionSpinner.setSelectedIndex(0);
            regionSpinner.addOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                }
            });
        }
    }

    @Override
    public void onRequestRegionALl(List<RegionListBean.DataEntity> data) {
        // The data is copied into the field and then used to fill the province spinner.
        regions = new ArrayList<>(data);
        onRequestProvince(regions);
    }

    @Override
    public void onRequestStoreDetail(SellerInfo sellerInfo) {
        SellerInfo.DataEntity store = sellerInfo.getData();
        sellerName.setText(store.getSellerName());
        mobile.setText(store.getMobile());
        realName.setText(store.getRealName());
        sellerBrief.setText(store.getSellerBrief());
        BusinessTime.setText(store.getBusinessTime());
        // Appending an empty string turns the percent into text for the input field.
        percent.setText(store.getSellerLetPercent() + "");
        // The spinners only show the saved names here. The location that is submitted still has to
        // be chosen in the picker.
        provinceSpinner.setText(store.getProvince());
        citySpinner.setText(store.getCity());
        regionSpinner.setText(store.getDistrict());
    }

    @Override
    public void onRequestProvince(List<Region> regions) {
        if (regions.size() > 0) {
            List<String> dataset = new ArrayList<>();
            for (Region region : regions) {
                dataset.add(region.getName());
            }
            provinceSpinner.attachDataSource(dataset);
            provinceSpinner.setSelectedIndex(0);
            // Later selections load cities through this listener, while the initial selection's
            // cities are requested directly below.
            provinceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // regions is the parameter captured by the listener, so each position indexes
                    // the same list shown in the spinner.
                    Region region = regions.get(position);
                    mPresenter.requestCityInfo(region.getId());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            Region region = regions.get(0);
            mPresenter.requestCityInfo(region.getId());
        }
    }

    @Override
    public void onRequestCity(List<Region> regions) {
        if (regions.size() > 0) {
            List<String> dataset = new ArrayList<>();
            for (Region region : regions) {
                dataset.add(region.getName());
            }
            citySpinner.attachDataSource(dataset);
            citySpinner.setSelectedIndex(0);
            // The same pattern one level down: each city selection, and the first city right away,
            // requests that city's regions.
            citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Region region = regions.get(position);
                    mPresenter.requestRegionInfo(region.getId());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            Region region = regions.get(0);
            mPresenter.requestRegionInfo(region.getId());
        }

    }

    /**
     * Set when an upload starts and cleared by onError and onSuccess, so only one upload runs at a
     * time.
     */
    private boolean isRunning = false;

    @Override
    public void onError(String errorMsg) {
        // Clearing the flag lets the next submit try again. picUrls is left as it was, so that
        // submit requests a new token.
        isRunning = false;
        ToastUtils.showShort("上传图片失败: " + errorMsg);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(List<String> picUrls) {
        // Reached both after the upload and directly from onViewClicked with null or cached urls,
        // so it must handle both cases.
        isRunning = false;
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The urls are cached before the percent is checked, so a bad percent does not throw away
        // a finished upload.
        this.picUrls = picUrls;
        int letPercent;
        try {
            // Only whole numbers are accepted: 15 gives 15, while 15.5 or an empty field ends here
            // with a toast and no request.
            letPercent = Integer.parseInt(percent.getText().toString().trim());
        } catch (NumberFormatException e) {
            ToastUtils.showShort("请输入正确的让利比例");
            return;
        }

        ApiRequestParam apiRequestParam = new ApiRequestParam();
        if (this.picUrls != null && !this.picUrls.isEmpty()) {
            int index = 0;
            StringBuilder stringBuilder = new StringBuilder();
            // Without a logo, every url is a photo. For example, two urls give photoCount 2, both
            // go into the image string, and no logo is set.
            int photoCount = mLogoAdapter.getData().isEmpty() ? this.picUrls.size() : this.picUrls.size() - 1;

            // the first photoCount urls are store photos; the last one is the logo when a logo was picked
            while (index < photoCount) {
                stringBuilder.append(this.picUrls.get(index));
                // No comma follows the last photo. With a logo, four urls a,b,c,d give "a,b,c" as
                // images and d as the logo. A logo alone gives an empty image string.
                if (index != photoCount - 1) {
                    stringBuilder.append(",");
                }
                index++;
            }
            // There is one url more than photoCount only when a logo was picked, and that last url
            // is the logo.
            if (photoCount < this.picUrls.size()) {
                apiRequestParam.setSellerLogo(this.picUrls.get(this.picUrls.size() - 1));
            }
            apiRequestParam.setSellerImg(stringBuilder.toString());
        }
        // Every text field is trimmed, except the industry text, which is sent as the spinner
        // shows it.
        apiRequestParam.setAddress(address.getText().toString().trim());
        apiRequestParam.setSellerCategory(industrySpinner.getText().toString());
        apiRequestParam.setRealName(realName.getText().toString().trim());
        apiRequestParam.setSellerLetPercent(letPercent);
        apiRequestParam.setMobile(mobile.getText().toString().trim());
        apiRequestParam.setProvince(provinceStr);
        apiRequestParam.setDistrict(districtStr);
        apiRequestParam.setCity(cityStr);
        apiRequestParam.setSellerBrief(sellerBrief.getText().toString().trim());
        apiRequestParam.setBusinessTime(BusinessTime.getText().toString().trim());
        apiRequestParam.setSellerName(sellerName.getText().toString().trim());
        apiRequestParam.setShareCode(etRecommend.getText().toString().trim());
        // The id is added only when the screen was opened with one.
        if (sellerId != MyConstant.UNFOUND_ID) {
            apiRequestParam.setSellerId(sellerId);
        }
        mPresenter.requestStore(apiRequestParam);
    }


    private void showProvince(View view) {

        // The listener is replaced on each tap. A pick sets all three location strings and shows
        // them joined, while cancelling keeps the earlier values.
        cityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                super.onSelected(province, city, district);
                provinceStr = province.getName();
                cityStr = city.getName();
                districtStr = district.getName();
                String tempStr = province.getName() + city.getName() + district.getName();
                tvProvince.setText(tempStr);
            }

            @Override
            public void onCancel() {
                super.onCancel();

            }
        });
        cityPickerView.showCityPicker();
    }


    @Override
    public void onRequestSaveStore() {
        ToastUtils.showShort("申请成功");
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The screen closes only after a successful save. On failure the form stays open for
        // another try.
        finish();
    }

    @Override
    public void onRequestSaveStoreFailed(String msg) {
        // The dialog is dismissed but picUrls is kept, so a retry reuses the uploaded images.
        ToastUtils.showShort(msg);
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Photo and logo results take the same steps on different adapters. A cancelled pick or
        // missing data changes nothing.
        if (resultCode == RESULT_OK && requestCode == MyConstant.REQUEST_CODE_CHOOSE_PHOTO && data != null) {
            List<Uri> selectedPaths = Matisse.obtainResult(data);
            // fileList is added to the grid only after the loop, so if any pick fails, the whole
            // batch is dropped while the footer check below still runs.
            try {
                List<String> fileList = new ArrayList<>();
                for (Uri uri : selectedPaths) {
                    // Each pick is passed to BitmapUtil.compressByUri with 800 by 800, and the
                    // returned path is what the grid shows and what is later uploaded.
                    String filePath = BitmapUtil.compressByUri(this, uri, 800, 800);
                    fileList.add(filePath);
                }
                mPhotoAdapter.addData(fileList);
                // New pictures make any earlier upload result stale.
                picUrls = null;
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Reaching five hides the add tile, and showDeletePictureDialog restores it when the
            // count drops back to four.
            if (mPhotoAdapter.getData().size() >= 5) {
                mPhotoAdapter.removeFooterView(addPhotoView);
            }
            mPhotoAdapter.notifyDataSetChanged();
        } else if (resultCode == RESULT_OK && requestCode == MyConstant.REQUEST_CODE_CHOOSE_LOGO && data != null) {
            List<Uri> selectedPaths = Matisse.obtainResult(data);
            try {
                List<String> fileList = new ArrayList<>();
                for (Uri uri : selectedPaths) {
                    String filePath = BitmapUtil.compressByUri(this, uri, 800, 800);
                    fileList.add(filePath);
                }
                mLogoAdapter.addData(fileList);
                picUrls = null;
            } catch (Exception e) {
                e.printStackTrace();
            }

            // One logo fills its grid, so the add tile is removed.
            if (mLogoAdapter.getData().size() >= 1) {
                mLogoAdapter.removeFooterView(addLogoView);
            }
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
