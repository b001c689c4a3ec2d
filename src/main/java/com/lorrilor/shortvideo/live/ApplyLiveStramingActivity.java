/*
 * Collects a live-room application: personal details, a sex choice, a goods category and four
 * photos (store, live room, ID card front and back), then uploads the photos and submits the form.
 * On start it loads the goods categories, and only after they arrive does it ask the presenter for
 * an earlier application, which fills and locks the form. Submitting validates every field,
 * requests an upload token, sends the four images through QiniuUtils, and on the upload callback
 * builds an ApiRoomApplyParam from the returned keys and calls roomApply. The four path fields are
 * the state shared by photo picking, validation and upload.
 */
package com.lorrilor.shortvideo.live;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.lorrilor.shortvideo.utils.BitmapUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.ApiRoomApplyParam;
import com.melrotix.hongma.common.utils.MatisseUtils;
import com.melrotix.hongma.common.utils.PermissionUtils;
import com.melrotix.hongma.common.utils.QiniuUtils;
import com.melrotix.hongma.di.component.DaggerShortVideoComponent;
import com.melrotix.hongma.di.module.ShortVideoModule;
import com.melrotix.hongma.entity.GoodType;
import com.melrotix.hongma.entity.QinuToken;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.ShortVideoContract;
import com.melrotix.hongma.mvp.presenter.ShortVideoPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.angmarch.views.NiceSpinner;

/**
 * - 描述 : 申请直播界面
 */
public class ApplyLiveStramingActivity extends BaseMVPActivity<ShortVideoPresenter> implements ShortVideoContract.IShortVideoView, QiniuUtils.QiNiuCallback {


    /**
     * Request codes for the four photo slots. Each is carried through the permission check and the
     * picker, then read back in onActivityResult to choose which path and preview to update, so
     * the codes must stay distinct.
     */
    private static final int STORE = 2222;
    private static final int LIVE = 1111;
    private static final int CARD_FRONT = 3333;
    private static final int CARD_REVERSE = 4444;
    private TextView txt_center_title;
    private NiceSpinner sp_sex, sp_goods_type;
    private ImageView iv_store, iv_liveing, iv_card_front, iv_card_reverse;
    private Button submit;
    /**
     * Photo paths in slot order: store, live, card front, card back. An empty string means no
     * photo yet and blocks submit, and onRequestApplyInfo may overwrite these with remote image
     * addresses.
     */
    private String live_path = "", store_path = "", card_front_path = "", card_reverse_path = "";
    /**
     * Kept as a field so the denied-permission dialog can retry launchCamera with the same
     * listener.
     */
    private PermissionUtils.RequestPermissionListener requestPermissionListener;
    private EditText et_name, et_mobile, room_name, et_talk;
    /**
     * Id of the chosen goods category that is sent with the application. It is set to the first
     * category when categories load and updated on each spinner click.
     */
    private String categoryId;
    /**
     * Category list from the presenter, in the same order as goodTypeNames and the spinner
     * positions, so a spinner position maps straight to a category id.
     */
    private List<GoodType> mGoodTypes;

    /**
     * Builds the Dagger component from the app component and a module bound to this view, then
     * injects this activity. Injection sets mPresenter through the members injector, and every
     * presenter call here needs it.
     */
    @Override
    protected void setupComponent() {
        DaggerShortVideoComponent.builder()
                .appComponent(MyApp.sInstance.getAppComponent())
                .shortVideoModule(new ShortVideoModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_live_staming;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        sp_sex = findViewById(R.id.sp_sex);
        sp_goods_type = findViewById(R.id.sp_goods_type);
        iv_store = findViewById(R.id.iv_store);
        iv_liveing = findViewById(R.id.iv_liveing);
        iv_card_front = findViewById(R.id.iv_card_front);
        iv_card_reverse = findViewById(R.id.iv_card_reverse);
        submit = findViewById(R.id.submit);
        et_name = findViewById(R.id.et_name);
        et_mobile = findViewById(R.id.et_mobile);
        room_name = findViewById(R.id.room_name);
        et_talk = findViewById(R.id.et_talk);
        txt_center_title = findViewById(R.id.txt_center_title);
        txt_center_title.setText("申请直播间");
        // Checks the fields in a fixed order and stops at the first gap with a toast: name,
        // mobile, room name, brief, then the four photo paths. Only when all eight are present
        // does it request an upload token, and the flow continues in onRequestQinuToken.
        submit.setOnClickListener(view -> {
            if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
                Toast.makeText(this, "请输入真实姓名", Toast.LENGTH_LONG).show();
                return;
            }
            if (TextUtils.isEmpty(et_mobile.getText().toString().trim())) {
                Toast.makeText(this, "请输入联系电话", Toast.LENGTH_LONG).show();
                return;
            }
            if (TextUtils.isEmpty(room_name.getText().toString().trim())) {
                Toast.makeText(this, "请输入直播间名称", Toast.LENGTH_LONG).show();
                return;
            }
            if (TextUtils.isEmpty(et_talk.getText().toString().trim())) {
                Toast.makeText(this, "请输入个人说说", Toast.LENGTH_LONG).show();
                return;
            }
            if (TextUtils.isEmpty(store_path)) {
                Toast.makeText(this, "请选择门店照片", Toast.LENGTH_LONG).show();
                return;
            }
            if (TextUtils.isEmpty(live_path)) {
                Toast.makeText(this, "请选择直播间照片", Toast.LENGTH_LONG).show();
                return;
            }
            if (TextUtils.isEmpty(card_front_path)) {
                Toast.makeText(this, "请选择身份证正面", Toast.LENGTH_LONG).show();
                return;
            }
            if (TextUtils.isEmpty(card_reverse_path)) {
                Toast.makeText(this, "请选择身份证反面", Toast.LENGTH_LONG).show();
                return;
            }
            mPresenter.requestQiniuToken();
        });
        // Index 0 is male and index 1 is female. onSuccess turns the shown text back into 1 or 2,
        // and onRequestApplyInfo maps a saved 1 to index 0 and any other value to index 1.
        List<String> dataset = new ArrayList<>();
        dataset.add("男");
        dataset.add("女");
        sp_sex.attachDataSource(dataset);
        sp_sex.setSelectedIndex(0);
        sp_sex.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                sp_sex.setSelectedIndex(position);
            }
        });
        iv_store.setOnClickListener(view -> onAddPhotoClicked(STORE));
        iv_liveing.setOnClickListener(view -> onAddPhotoClicked(LIVE));
        iv_card_front.setOnClickListener(view -> onAddPhotoClicked(CARD_FRONT));
        iv_card_reverse.setOnClickListener(view -> onAddPhotoClicked(CARD_REVERSE));
        // Starts the load chain: categories come first, and the earlier application is requested
        // from onRequestGetGoodTypes.
        mPresenter.getGoodType();
    }


    @Override
    public void onRequestQinuToken(QinuToken mToken) {
        // Uploads the four images with the token in the order store, live, card front, card back.
        // This activity is the callback, so the result arrives in onSuccess or onError, and
        // onSuccess reads the keys by this same index order.
        QiniuUtils.putCommentImgs(Arrays.asList(store_path,live_path,card_front_path,card_reverse_path),this,mToken.getToken());
    }

    // 添加图片事件
    private void onAddPhotoClicked(int  requestcode) {
        // A new listener is built on each click so that it captures this slot's request code. On a
        // grant it opens the picker for that slot. On a plain denial it explains and offers to ask
        // again. On a permanent denial it offers the app's system settings page.
        requestPermissionListener
                = new PermissionUtils.RequestPermissionListener() {
            @Override
            public void onRequestPermissionSuccess()
            {
                //权限允许
                addPhoto(requestcode);
            }

            @Override
            public void onRequestPermissionFailure(List<String>
                                                           permissions)
            {
                // The retry button reuses the same listener, so a later grant still opens the
                // picker for the slot that was tapped first.
                new AlertDialog.Builder(ApplyLiveStramingActivity.this)
                        .setTitle("权限被拒绝")
                        .setMessage(
                                "需要您授予权限，才能够提供图片选择服务")
                        .setCancelable(false)
                        .setPositiveButton(
                                "去授予",
                                (dialog, which)
                                        -> PermissionUtils.launchCamera(
                                        new RxPermissions(
                                                ApplyLiveStramingActivity.this),
                                        requestPermissionListener))
                        .setNegativeButton(
                                "取消",
                                (dialog, which)
                                        -> ToastUtils.showLong(
                                        "权限未授予，不能添加图片！"))
                        .show();
            }

            @Override
            public void
            onRequestPermissionFailureWithAskNeverAgain(
                    List<String> permissions){
                new AlertDialog.Builder(
                        ApplyLiveStramingActivity.this)
                        .setTitle("添加图片失败")
                        .setMessage(
                                "权限被拒绝，需要您手动打开，是否前往？")
                        .setPositiveButton(
                                R.string.confirm,
                                (dialog, which) -> {
                                    // Opens the system app-details page for this package, where
                                    // the user can turn the permission on by hand.
                                    Intent intent
                                            = new Intent(
                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts(
                                            "package",
                                            getPackageName(),
                                            null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                })
                        .setNegativeButton(
                                R.string.cancel,
                                (dialog, which)
                                        -> dialog.dismiss())
                        .show();
            }
        };
        PermissionUtils.launchCamera(new RxPermissions(this),
                requestPermissionListener);

    }

    //选择图片
    private void addPhoto(int  requestcode) {
        // The request code passed here comes back in onActivityResult and selects the slot.
        MatisseUtils.selectPhoto(this,1,requestcode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves every slot unchanged. Because the request codes
        // differ, at most one branch below runs, and each checks that the picker returned at least
        // one path before reading the first selected URI.
        if (resultCode == RESULT_OK && data != null) {

            if (requestCode == STORE && Matisse.obtainPathResult(data).size() > 0) {
                // The picked image is compressed with limits of 800 by 800, and the returned path
                // replaces the slot's value. If compression throws, the previous path stays and the
                // user is asked to pick again. The other slots work the same way.
                try {
                    store_path = BitmapUtil.compressByUri(this,Matisse.obtainResult(data).get(0),800,800);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "图片处理失败，请重新选择", Toast.LENGTH_LONG).show();
                    return;
                }
                // The store preview loads from a File URI built from the compressed path, while
                // the other slots pass the path string directly.
                Glide.with(this).load(Uri.fromFile(new File(store_path))).into(iv_store);
            }
            if (requestCode == LIVE && Matisse.obtainPathResult(data).size() > 0) {
                try {
                    live_path = BitmapUtil.compressByUri(this,Matisse.obtainResult(data).get(0),800,800);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "图片处理失败，请重新选择", Toast.LENGTH_LONG).show();
                    return;
                }
                Glide.with(this).load(live_path).into(iv_liveing);
            }
            if (requestCode == CARD_FRONT && Matisse.obtainPathResult(data).size() > 0) {
                try {
                    card_front_path = BitmapUtil.compressByUri(this,Matisse.obtainResult(data).get(0),800,800);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "图片处理失败，请重新选择", Toast.LENGTH_LONG).show();
                    return;
                }
                Glide.with(this).load(card_front_path).into(iv_card_front);
            }
            if (requestCode == CARD_REVERSE && Matisse.obtainPathResult(data).size() > 0) {
                try {
                    card_reverse_path = BitmapUtil.compressByUri(this,Matisse.obtainResult(data).get(0),800,800);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "图片处理失败，请重新选择", Toast.LENGTH_LONG).show();
                    return;
                }
                Glide.with(this).load(card_reverse_path).into(iv_card_reverse);
            }
        }

    }

    /**
     * Display names for the goods spinner, in the same order as mGoodTypes.
     */
    List<String> goodTypeNames = new ArrayList<>();

    @Override
    public void onRequestGetGoodTypes(List<GoodType> list) {
        // Fills the category spinner from the list, preselects the first entry and takes its id as
        // the default category. A later click updates both the selection and categoryId from the
        // same position.
        mGoodTypes = list;
        for (GoodType category : list) {
            this.goodTypeNames.add(category.getCategoryName());
        }
        sp_goods_type.attachDataSource(this.goodTypeNames);
        sp_goods_type.setSelectedIndex(0);
        categoryId = mGoodTypes.get(0).getId();
        sp_goods_type.addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                sp_goods_type.setSelectedIndex(position);
                categoryId = mGoodTypes.get(position).getId();
            }
        });
        // Requested only now so that onRequestApplyInfo has mGoodTypes to match the saved category
        // against.
        mPresenter.getApplyInfo();
    }

    @Override
    public void onSuccess(List<String> data) {
        // Positions in data follow the upload order: 0 store, 1 live room, 2 ID card front, 3 ID
        // card back. Sex is 1 when the spinner shows 男 and 2 otherwise, so choosing index 1 sends
        // 2.
        ApiRoomApplyParam param = new ApiRoomApplyParam();
        param.setCategoryId(categoryId);
        param.setIdCardBack(data.get(3));
        param.setIdCardFront(data.get(2));
        param.setLiveImg(data.get(1));
        param.setSellerImg(data.get(0));
        param.setLiveBrief(et_talk.getText().toString().trim());
        param.setMobile(et_mobile.getText().toString().trim());
        param.setRealName(et_name.getText().toString().trim());
        param.setSex(sp_sex.getText().toString().trim().equals("男") ? 1 : 2);
        param.setLiveName(room_name.getText().toString().trim());
        mPresenter.roomApply(param);
    }

    @Override
    public void onError(String msg) {
        // Shows the presenter's error text and leaves the form as it is, so the user can submit
        // again.
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRequestRoomApply(int code, String msg) {
        // Code 0 means the application was accepted and now waits for review, so the screen
        // closes. Any other code shows the server's message and keeps the form open.
        if (code == 0) {
            Toast.makeText(this, "申请直播间成功,等待审核", Toast.LENGTH_LONG).show();
            finish();
        } else {
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show();

        }
    }

    @Override
    public void onRequestApplyInfo(ApiRoomApplyParam data) {
        // Only a saved application with a non-empty id changes the screen: its values are shown
        // and the form is locked as under review. With none, the form stays empty and editable.
        if (data != null && !TextUtils.isEmpty(data.getId())){
            et_name.setText(data.getRealName());
            et_mobile.setText(data.getMobile());
            if (data.getSex() == 1){
                sp_sex.setSelectedIndex(0);
            }else {
                sp_sex.setSelectedIndex(1);
            }
            room_name.setText(data.getLiveName());
            // Selects the spinner entry whose category id equals the saved one. With no match, the
            // current selection stays.
            for (int i=0;i<mGoodTypes.size();i++){
                if (mGoodTypes.get(i).getId().equals(data.getCategoryId())){
                    sp_goods_type.setSelectedIndex(i);
                }
            }
            // The path fields get the saved image keys behind a fixed URL prefix, so they are no
            // longer empty, and the same addresses are loaded into the previews.
            store_path = "http://img.example/"+data.getSellerImg();
            live_path = "http://img.example/"+data.getLiveImg();
            card_front_path =  "http://img.example/"+data.getIdCardFront();
            card_reverse_path =  "http://img.example/"+data.getIdCardBack();
            Glide.with(this).load("http://img.example/"+data.getSellerImg()).into(iv_store);
            Glide.with(this).load("http://img.example/"+data.getLiveImg()).into(iv_liveing);
            Glide.with(this).load("http://img.example/"+data.getIdCardFront()).into(iv_card_front);
            Glide.with(this).load("http://img.example/"+data.getIdCardBack()).into(iv_card_reverse);
            et_talk.setText(data.getLiveBrief());
            // Locks the form: the photo views lose their click listeners, and the submit button is
            // disabled, relabelled as under review and greyed.
            sp_goods_type.setOnItemSelectedListener(null);
            sp_sex.setOnItemSelectedListener(null);
            iv_store.setOnClickListener(null);
            iv_liveing.setOnClickListener(null);
            iv_card_front.setOnClickListener(null);
            iv_card_reverse.setOnClickListener(null);
            submit.setEnabled(false);
            submit.setText("审核中");
            submit.setBackground(getDrawable(R.drawable.shape_corner_gray_5dip));
        }
    }
}
