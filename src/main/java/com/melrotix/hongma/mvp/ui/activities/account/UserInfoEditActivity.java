/*
 * Edits the current member's profile. It prefills the form from a UserInfo passed in the intent,
 * lets the user pick and compress a new avatar after a permission check, and takes province, city
 * and district from a city picker. On save, the flow is button → presenter token request →
 * onRequestPicToken → QiniuUtils upload → onSuccess → presenter update →
 * onRequestUpdateUserSuccess, which closes with RESULT_OK. avatarPath and the three region strings
 * are the state this chain shares. Region spinners chain presenter callbacks: picking a province
 * loads cities, and picking a city loads districts.
 */
package com.melrotix.hongma.mvp.ui.activities.account;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrilor.shortvideo.utils.BitmapUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.adapter.ImagePickerAdapter;
import com.melrotix.hongma.common.ApiRequestParam;
import com.melrotix.hongma.common.utils.MatisseUtils;
import com.melrotix.hongma.common.utils.PermissionUtils;
import com.melrotix.hongma.common.utils.QiniuUtils;
import com.melrotix.hongma.di.component.DaggerCommonComponent;
import com.melrotix.hongma.di.module.CommonModule;
import com.melrotix.hongma.entity.QinuToken;
import com.melrotix.hongma.entity.Region;
import com.melrotix.hongma.entity.UserInfo;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.CommonContract;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;
import com.melrotix.hongma.widget.ImagePickerLoader;
import com.melrotix.hongma.widget.SelectDialog;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

/**
 * 编辑个人信息
 */
public class UserInfoEditActivity extends BaseMVPActivity<CommonPresenter> implements CommonContract.ICommonView, ImagePickerAdapter.OnRecyclerViewItemClickListener, QiniuUtils.QiNiuCallback {
    /**
     * ButterKnife fills these fields from the layout, so they are only usable after binding has
     * run for this activity.
     */
    @BindView(R.id.img_back_prev_level)
    ImageView imgBackPrevLevel;
    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;
    @BindView(R.id.tv_province)
    TextView tvProvince;
    @BindView(R.id.nickname)
    EditText nickname;
    @BindView(R.id.realName)
    EditText realName;
    @BindView(R.id.wxNumber)
    EditText wxNumber;
    @BindView(R.id.sexSpinner)
    NiceSpinner sexSpinner;
    @BindView(R.id.province_spinner)
    NiceSpinner provinceSpinner;
    @BindView(R.id.city_spinner)
    NiceSpinner citySpinner;
    @BindView(R.id.district_spinner)
    NiceSpinner districtSpinner;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.iv_recycler)
    RecyclerView ivImg;
    @BindView(R.id.rlt_avatar)
    View rltAvatar;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Order matters: index 0 is male and index 1 female, which is what setData's
     * setSelectedIndex(1) and onSuccess's text check rely on.
     */
    private List<String> sexTypes = new ArrayList<>();
    CityPickerView cityPickerView;
    /**
     * Filled from userInfo in setData or from the city picker. districtStr starts as "" so the
     * label concatenation never includes the text "null" for it.
     */
    private String cityStr;
    private String districtStr = "";
    private String provinceStr;
    /**
     * Read from the "user_info" extra, and setData dereferences it without a check, so callers
     * must supply that extra.
     */
    private UserInfo userInfo;

    /**
     * 相册相关
     **/
    private int maxImgCount = 1;               //允许选择图片最大数
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * The two request codes choose which branch of onActivityResult handles a returning picker or
     * preview.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private ImagePickerAdapter adapter;
    /**
     * Local path of the compressed avatar, set in onActivityResult and cleared by iv_close. A
     * remote avatar shown by setData does not set it, so saving needs a newly picked image.
     */
    private String avatarPath;
    /**
     * When non-empty, save skips the token request and passes these urls straight to onSuccess.
     */
    private List<String> picUrls;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_user_info_edit;
    }

    @Override
    protected void setupComponent() {
        // Dagger fills mPresenter here, with CommonModule given this activity as its view, so this
        // must run before any mPresenter call.
        DaggerCommonComponent.builder().appComponent(MyApp.sInstance.getAppComponent()).commonModule(new CommonModule(this)).build().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private ProgressDialog progressDialog;

    @Override
    protected void initData() {
        userInfo = (UserInfo) getIntent().getSerializableExtra("user_info");
        sexTypes.add("男");
        sexTypes.add("女");

        txtCenterTitle.setText("会员信息");
        // Order matters: the sex list is attached before setData selects index 1, and
        // progressDialog exists before any upload callback can dismiss it.
        initImagePicker();
        initWidget();
        sexSpinner.attachDataSource(sexTypes);
        cityPickerView = new CityPickerView();
        cityPickerView.init(this);

        // A default CityConfig is used, so the picker shows its default province, city and
        // district wheel.
        CityConfig cityConfig = new CityConfig.Builder().build();
        cityPickerView.setConfig(cityConfig);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("上传中...");
        setData();
    }

    private void setData() {
        nickname.setText(userInfo.getNickName());
        wxNumber.setText(userInfo.getWechat());
        // getSex is a nullable boxed value and only 2 selects female. Null, 1 or any other value
        // leave index 0, for example null → male.
        if (userInfo.getSex() != null && userInfo.getSex() == 2) {
            sexSpinner.setSelectedIndex(1);
        }
        provinceStr = userInfo.getProvince();
        cityStr = userInfo.getCity();
        // Missing parts become empty, so province "X" with a null city shows just "X", and
        // districtStr is still "" at this point.
        String string = (provinceStr == null ? "" : provinceStr) + (cityStr == null ? "" : cityStr) + districtStr;
        tvProvince.setText(string);

        // The existing avatar is shown only when it has a url. Otherwise rltAvatar keeps its
        // layout visibility.
        if (!TextUtils.isEmpty(userInfo.getAvatar())) {
            rltAvatar.setVisibility(View.VISIBLE);
            Glide.with(this).load(userInfo.getAvatar()).into(ivAvatar);
        }
    }

    /**
     * Configures the shared ImagePicker instance, so these settings also apply wherever else it is
     * used in the app. It crops with an 800×800 px rectangle and saves 1000×1000 px output, with a
     * selection limit of maxImgCount.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new ImagePickerLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setMultiMode(true);                      //多选
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    /**
     * The image list starts hidden. The adapter holds selImageList, which onActivityResult refills
     * in place before calling setImages.
     */
    private void initWidget() {
        ivImg.setVisibility(View.GONE);
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(UserInfoEditActivity.this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);

        ivImg.setLayoutManager(new GridLayoutManager(this, 1));
        ivImg.setHasFixedSize(true);
        ivImg.setAdapter(adapter);
    }


    @Override
    public void onRequestProvince(final List<Region> regions) {
        if (regions.size() > 0) {
            List<String> strings = new ArrayList<>();
            for (final Region region : regions
            ) {
                strings.add(region.getName());
            }
            provinceSpinner.attachDataSource(strings);
            provinceSpinner.setSelectedIndex(0);
            provinceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Region model = regions.get(position);
                    // Its result comes back through onRequestCity, which rebuilds the city
                    // spinner.
                    mPresenter.requestCityInfo(model.getId());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        }
    }

    @Override
    public void onRequestCity(final List<Region> regions) {
        if (regions.size() > 0) {
            List<String> strings = new ArrayList<>();
            for (final Region region : regions
            ) {
                strings.add(region.getName());
            }
            citySpinner.attachDataSource(strings);
            citySpinner.setSelectedIndex(0);
            citySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Region model = regions.get(position);
                    mPresenter.requestRegionInfo(model.getId());
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
    }

    /**
     * Showing is skipped while the activity is finishing so no window is attached to a closing
     * activity, but the dialog is still returned.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void onItemClick(View view, int position) {
        // IMAGE_ITEM_ADD (-1) marks the add cell. Any other position opens the preview over the
        // adapter's current images, and its result is handled under REQUEST_CODE_PREVIEW.
        if (position != IMAGE_ITEM_ADD) {
            //打开预览
            Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
            intentPreview.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
            intentPreview.putExtra("selected_image_position", position);
            intentPreview.putExtra("extra_from_items", true);
            startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
        } else {
            onAddPhotoClicked(REQUEST_CODE_SELECT);
        }
    }


    /**
     * The listener is stored in a field so the retry button in the denial dialog can pass the same
     * listener back to launchCamera.
     */
    private void onAddPhotoClicked(final int requestCode) {
        requestPermissionListener = new PermissionUtils.RequestPermissionListener() {
            @Override
            public void onRequestPermissionSuccess() {
                // Asks Matisse for one photo, and the result returns to onActivityResult under
                // requestCode.
                MatisseUtils.selectPhoto(UserInfoEditActivity.this, 1, requestCode);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                // Denied, but it can still be asked again: "去授予" re-runs the permission request,
                // and "取消" only shows a toast that no image can be added.
                new AlertDialog.Builder(UserInfoEditActivity.this).setTitle("权限被拒绝")
                        .setMessage("需要您授予权限，才能够提供图片选择服务")
                        .setCancelable(false)
                        .setPositiveButton("去授予", (dialogInterface, i) -> PermissionUtils.launchCamera(new RxPermissions(UserInfoEditActivity.this), requestPermissionListener))
                        .setNegativeButton("取消", (dialogInterface, i) -> {
                            ToastUtils.showLong("权限未授予，不能添加图片！");
                        })
                        .show();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                // Denied with "never ask again", so the only route is this app's details page in
                // system settings, opened for the current package name.
                new AlertDialog.Builder(UserInfoEditActivity.this).setTitle("添加图片失败")
                        .setMessage("权限被拒绝，需要您手动打开，是否前往？")
                        .setPositiveButton(R.string.confirm, (dialog, which) -> {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        })
                        .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                        .show();
            }
        };
        // Starts the permission request, and its outcome is delivered to one of the three
        // callbacks above.
        PermissionUtils.launchCamera(new RxPermissions(this), requestPermissionListener);
    }

    private PermissionUtils.RequestPermissionListener requestPermissionListener;

    @Override
    public void onSuccess(List<String> urls) {
        progressDialog.dismiss();
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < urls.size() - 1; i++) {
            sb.append(urls.get(i));
            if (i != urls.size() - 2)
                sb.append(",");
        }
        // Reverses setData's mapping: the text "女" (female) gives 2, and anything else gives 1.
        int sex = 1;
        if (TextUtils.equals("女", sexSpinner.getText().toString())) {
            sex = 2;
        }
        ApiRequestParam apiRequestParam = new ApiRequestParam();
        apiRequestParam.setRealName(realName.getText().toString().trim());
        apiRequestParam.setNickName(nickname.getText().toString().trim());
        apiRequestParam.setProvince(provinceStr);
        apiRequestParam.setSex(sex);
        apiRequestParam.setCity(cityStr);
        apiRequestParam.setDistrict(districtStr);
        apiRequestParam.setAvatar(urls.get(0));
        apiRequestParam.setWechat(wxNumber.getText().toString().trim());

        // The server's reply arrives in onRequestUpdateUserSuccess, which closes the screen.
        mPresenter.requestUpdateUserInfo(apiRequestParam);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加图片返回
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SELECT) {
            // Only the first uri is used, matching the single-photo request.
            List<Uri> selected = Matisse.obtainResult(data);
            try {
                // Passes 800 and 800 to BitmapUtil.compressByUri and keeps the returned path. If
                // it throws, avatarPath and the preview keep their previous values.
                avatarPath = BitmapUtil.compressByUri(this, selected.get(0), 800, 800);
                Glide.with(this).load(avatarPath).into(ivAvatar);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (resultCode == 1005 && data != null && requestCode == REQUEST_CODE_PREVIEW) {
            rltAvatar.setVisibility(View.GONE);
            ivImg.setVisibility(View.VISIBLE);
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
            if (images != null) {
                selImageList.clear();
                selImageList.addAll(images);
                adapter.setImages(selImageList);
            }
        }
    }

    @Override
    public void onError(String error) {
        // Upload failure: the progress dialog closes and a toast reports that the image upload
        // failed, leaving the form as it was for another try.
        progressDialog.dismiss();
        ToastUtils.showShort("很抱歉，上传图片失败！");
    }

    @Override
    public void onRequestRegionSuccess(final List<Region> regions) {
        // Fills the district spinner, but its item listener does nothing. districtStr changes only
        // through the city picker.
        if (regions.size() > 0) {
            List<String> strings = new ArrayList<>();
            for (final Region region : regions
            ) {
                strings.add(region.getName());
            }
            districtSpinner.attachDataSource(strings);
            districtSpinner.setSelectedIndex(0);
            districtSpinner.addOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                }
            });
        }
    }

    @Override
    public void onRequestUpdateUserSuccess(String msg) {
        ToastUtils.showShort(msg);
        // RESULT_OK tells the starting activity the profile changed before this screen finishes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onRequestPicToken(QinuToken token) {
        // The token has arrived, so the progress dialog is shown and the single avatarPath is
        // uploaded. Completion comes back through onSuccess or onError.
        progressDialog.show();

        List<String> paths = new ArrayList<>();

        paths.add(avatarPath);
        QiniuUtils.putCommentImgs(paths, this, token.getToken());
    }

    @OnClick({R.id.img_back_prev_level, R.id.rlt_avatar, R.id.button, R.id.iv_close, R.id.tv_province})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_prev_level:
                finish();
                break;
            case R.id.rlt_avatar:
                onAddPhotoClicked(REQUEST_CODE_SELECT);
                break;
            case R.id.button:
                // Checks run in order: avatar first, then region, and the first failure stops the
                // save with a toast.
                if (TextUtils.isEmpty(avatarPath)) {
                    ToastUtils.showShort("请选择头像");
                    return;
                }
                if (TextUtils.isEmpty(provinceStr)) {
                    ToastUtils.showShort("请选择商户区域");
                    return;
                }
                if (picUrls == null || picUrls.isEmpty()) {
                    mPresenter.requestQiniuToken();
                } else {
                    onSuccess(picUrls);
                }
                break;
            case R.id.iv_close:
                // Restores the upload placeholder and clears avatarPath, so the next save is
                // refused until a new image is picked.
                ivAvatar.setImageResource(R.mipmap.upload);
                avatarPath = null;
                ivClose.setVisibility(View.GONE);
                break;
            case R.id.tv_province:
                showProvince(view);
                break;
        }
    }

    private void showProvince(View view) {
        // Replaces any earlier listener each time. A selection overwrites all three region strings
        // and the label, and cancelling keeps the previous values.
        cityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                super.onSelected(province, city, district);
                provinceStr = province.getName();
                cityStr = city.getName();
                districtStr = district.getName();
                String string = province.getName() + city.getName() + district.getName();
                tvProvince.setText(string);
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        });
        cityPickerView.showCityPicker();

    }
}
