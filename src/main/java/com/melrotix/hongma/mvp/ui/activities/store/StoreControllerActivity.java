/*
 * Runs a store's control screen for one seller. The seller id comes from the launching intent, and
 * the presenter fetches the store detail. onRequestStoreDetail then fills the header and sets
 * mSeller, which stays null until then, so every other reader checks it. onViewClicked sends each
 * tapped item either to another screen with the seller id as an extra, or to a dialog that
 * validates input and sends an update or transfer through the presenter, whose replies come back
 * through the view callbacks. Video upload runs from a choice dialog, through recording or a
 * permission check and the picker, to onActivityResult and playback.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorrilor.shortvideo.PlaybackActivity;
import com.lorrilor.shortvideo.VideoRecordActivity;
import com.lorrilor.shortvideo.live.TCUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.ApiRequestParam;
import com.melrotix.hongma.common.BaseResponse;
import com.melrotix.hongma.common.MyConstant;
import com.melrotix.hongma.common.utils.MapUtils;
import com.melrotix.hongma.common.utils.MatisseUtils;
import com.melrotix.hongma.common.utils.MySPUtils;
import com.melrotix.hongma.common.utils.PermissionUtils;
import com.melrotix.hongma.common.utils.RQcode;
import com.melrotix.hongma.di.component.DaggerSubCommonComponent;
import com.melrotix.hongma.di.module.SubCommonModule;
import com.melrotix.hongma.entity.DataBean;
import com.melrotix.hongma.entity.RecommendCode;
import com.melrotix.hongma.entity.SellerInfo;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.SubCommonContract;
import com.melrotix.hongma.mvp.presenter.SubCommonPresenter;
import com.melrotix.hongma.mvp.ui.activities.AddHuodongActivity;
import com.melrotix.hongma.widget.EditDialog;
import com.melrotix.hongma.widget.SelectDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Dagger injects mPresenter in setupComponent; the overridden view callbacks below are how the
 * presenter's results reach this screen.
 */
public class StoreControllerActivity extends BaseMVPActivity<SubCommonPresenter> implements SubCommonContract.ISubCommonView {
@BindView(R.id.btn_integral_pay)
    Button btnIntegralPay;
    @BindView(R.id.btn_give_account)
    Button btnGiveAccount;
    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;
    @BindView(R.id.txt_store_head_img)
    CircleImageView txtStoreHeadImg;
    @BindView(R.id.txt_store_name)
    TextView txtStoreName;
    @BindView(R.id.txt_store_id)
    TextView txtStoreId;
    @BindView(R.id.txt_today_orders)
    TextView txtTodayOrders;
    @BindView(R.id.txt_turnover)
    TextView txtTurnover;
    @BindView(R.id.txt_my_jf)
    TextView txtMyJf;
    /**
     * Seller id from the launching intent; it goes into the requests and most outgoing intents
     * even before the detail has loaded.
     */
    private int sellerId;
    /**
     * Null until onRequestStoreDetail runs, and it stays null when no detail request was made;
     * each reader outside that callback checks it first.
     */
    private SellerInfo.DataEntity mSeller;

    /**
     * Holds the most recently created transfer dialog, replaced on each tap, so a send reply
     * closes only that one.
     */
    private MyDialog scoreGiveDialog;
    /**
     * Created lazily on the first QR tap and then reused; onUserShareCodeRequest writes into it.
     */
    private MyCodeDialog myCodeDialog;

    @Override
    protected void setupComponent() {
        // Builds the component from the app-wide component plus a module given this view, then
        // injects this activity, which is how mPresenter gets set.
        DaggerSubCommonComponent.builder().appComponent(MyApp.sInstance.getAppComponent()).subCommonModule(new SubCommonModule(this)).build().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData() {
        txtCenterTitle.setText("店铺操作台");
        // -1000 marks a missing "sellerID" extra. In that case no detail request is made, so
        // mSeller stays unset. WebViewFragment puts the id as a String after a payment.
        String sellerText = getIntent().getStringExtra("sellerID");
        // The String extra wins when present; only when it is absent is the int extra read. For
        // example, a string "25" gives 25, and an int extra 25 with no string also gives 25.
        sellerId = sellerText != null ? Integer.parseInt(sellerText) : getIntent().getIntExtra("sellerID", MyConstant.UNFOUND_ID);
        if (sellerId != MyConstant.UNFOUND_ID) {
            mPresenter.requestStoreDetail(sellerId);
        }

        // A long press copies mSeller's share code, so it does nothing until onRequestStoreDetail
        // has filled mSeller.
        lltShareCode.setOnLongClickListener(v -> {
            if (mSeller != null) copyText(mSeller.getShareCode());
            return true;
        });
    }

    private void copyText(String text) {
        // Replaces the primary clip with a plain-text clip; the toast shows even when the
        // clipboard service is unavailable.
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (cmb != null) {
            ClipData oldClipData = cmb.getPrimaryClip();

            ClipData clipData = ClipData.newPlainText("label", text);
            cmb.setPrimaryClip(clipData);
        }
        ToastUtils.showShort("已复制到粘贴板");
    }

    @Override
    public void onRequestStoreDetail(SellerInfo sellerInfo) {
        // Keeps the reply in mSeller so the click handlers, edit dialogs and share-code text can
        // read it later.
        mSeller = sellerInfo.getData();
        txtStoreName.setText(mSeller.getSellerName());
        Glide.with(this).load("http://file.store.example/" + mSeller.getSellerLogo()).into(txtStoreHeadImg);
        // Persists the seller id in the default shared preferences under "sellerID", so it
        // outlives this screen.
        MySPUtils.getDefaultSP().put("sellerID", mSeller.getSellerId());
        txtStoreId.setText("店铺ID：" + mSeller.getSellerId());
        txtTurnover.setText("¥" + mSeller.getMoney());
        txtMyJf.setText(mSeller.getIntegral() + "");
        //积分2
        String integral2Text;
        // Values of zero or below show as "0": 12 shows "12", while -3 shows "0".
        if (mSeller.getIntegral2() > 0) {
            integral2Text = "" + mSeller.getIntegral2();
        } else {
            integral2Text = "0";
        }
        tvRecommendCode.setText(integral2Text);
    }

    @OnClick({R.id.img_back_prev_level, R.id.txt_shoukuan_erweima, R.id.rl_add_activity, R.id.txt_shoukuan_mx,
            R.id.txt_tixian_mx, R.id.btn_alert_store, R.id.btn_alert_rlbl, R.id.btn_alert_info,
            R.id.txt_queue_mx, R.id.btn_perorder_capping, R.id.llt_score_pay, R.id.llt_score_give, R.id.btn_integral_pay, R.id.btn_give_account
            , R.id.rl_add_video, R.id.rlt_activity_list, R.id.txt_huiyuan_dangan, R.id.llt_app_qrcode, R.id.llt_pay_record,
            R.id.llt_score1_pay, R.id.llt_score2_give, R.id.llt_share_code, R.id.llt_score})
    public void onViewClicked(View view) {
        // Each branch reuses this one Intent variable. Targets get the seller id under different
        // keys and types ("sellerID" as int, "seller_id" and "sellerId" as String), so a change
        // must keep each target's key and type.
        Intent intent;
        switch (view.getId()) {
            case R.id.llt_score1_pay:
                //购买积分
                intent = new Intent(this, IntegralPayActivity.class);
                intent.putExtra("sellerID", sellerId);
                intent.putExtra("type", 1);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.llt_score2_give:
                //金币转赠
                scoreGiveDialog = new MyDialog(this, 1);
                scoreGiveDialog.show();
                break;
            case R.id.llt_app_qrcode:
                //   app二维码
                if (myCodeDialog == null) {
                    myCodeDialog = new MyCodeDialog(this);
                }

                if (myCodeDialog.isShowing()) {
                    myCodeDialog.dismiss();
                } else {
                    myCodeDialog.show();
                }

                break;
            case R.id.llt_score:
                //积分
                intent = new Intent(this, StoreChargeRecordActivity.class);
                // The id goes as a String here, with type 1 and no walletType; the share-code
                // branch below adds walletType 2 to the same target.
                intent.putExtra("seller_id", sellerId + "");
                intent.putExtra("type", 1);
                // The logo extra is added only once the detail has loaded, so an early tap opens
                // the record screen without it.
                if (mSeller != null) {
                    intent.putExtra("seller_logo", "http://file.store.example/" + mSeller.getSellerLogo());
                }
                startActivity(intent);
                break;
            case R.id.llt_share_code:
                intent = new Intent(this, StoreChargeRecordActivity.class);
                intent.putExtra("seller_id", sellerId + "");
                intent.putExtra("type", 1);
                intent.putExtra("walletType", 2);
                if (mSeller != null) {
                    intent.putExtra("seller_logo", "http://file.store.example/" + mSeller.getSellerLogo());
                }
                startActivity(intent);
                break;
            case R.id.llt_pay_record:
                //收款记录
                intent = new Intent(this, StoreChargeRecordActivity.class);
                intent.putExtra("seller_id", sellerId + "");
                if (mSeller != null) {
                    intent.putExtra("seller_logo", "http://file.store.example/" + mSeller.getSellerLogo());
                }
                startActivity(intent);
                break;
            case R.id.img_back_prev_level:
                finish();
                break;
            case R.id.txt_shoukuan_erweima:

                intent = new Intent(this, QRCodeActivity.class);
                intent.putExtra("sellerID", sellerId);
                ActivityUtils.startActivity(intent);

                break;
            case R.id.rl_add_activity:
                intent = new Intent(this, AddHuodongActivity.class);
                intent.putExtra("sellerID", sellerId);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.txt_shoukuan_mx:
                intent = new Intent(this, ReceivableActivity.class);
                intent.putExtra("pageflag", MyConstant.PAGE_PAY);
                intent.putExtra("sellerID", sellerId);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.txt_tixian_mx:
                intent = new Intent(this, ReceivableActivity.class);
                intent.putExtra("pageflag", MyConstant.PAGE_WITH_DRAW);
                intent.putExtra("sellerID", sellerId);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.btn_alert_store:
                //修改总店

                final EditDialog setDialog = new EditDialog(this);
                setDialog.setTitle("设置总店");
                if (mSeller != null) setDialog.setMessage(mSeller.getSellerHeadId() + "");

                setDialog.setYesOnclickListener("确定", new EditDialog.OnYesOnClickListener() {
                    @Override
                    public void onYesClick(String str) {
                        if (TextUtils.isEmpty(str)) {
                            ToastUtils.showShort("请输入总店Id");
                        } else {
                            ApiRequestParam param = new ApiRequestParam();
                            param.setSellerId(sellerId);
                            try {
                                param.setSellerHeadId(Integer.valueOf(str));
                            } catch (NumberFormatException e) {
                                ToastUtils.showShort("请输入总店Id");
                                return;
                            }
                            mPresenter.requestUpdateHead(param);
                            setDialog.dismiss();
                        }
                    }
                });
                setDialog.setNoOnClickListener("取消", new EditDialog.ONoOnClickListener() {
                    @Override
                    public void onNoClick() {
                        setDialog.dismiss();
                    }
                });
                setDialog.show();
                break;
            case R.id.btn_alert_rlbl:
                //修改让利比例

                final EditDialog percentDialog = new EditDialog(this);
                percentDialog.setTitle("修改店铺让利比例");
                if (mSeller != null) percentDialog.setMessage(mSeller.getSellerLetPercent() + "");
                percentDialog.setYesOnclickListener("确定", new EditDialog.OnYesOnClickListener() {
                    @Override
                    public void onYesClick(String str) {
                        if (TextUtils.isEmpty(str)) {
                            ToastUtils.showShort("请输入让利比例");
                        } else {
                            ApiRequestParam param = new ApiRequestParam();
                            try {
                                param.setSellerLetPercent(Double.valueOf(str));
                            } catch (NumberFormatException e) {
                                ToastUtils.showShort("请输入让利比例");
                                return;
                            }
                            param.setSellerId(sellerId);
                            mPresenter.requestUpdateLetPercent(param);
                            percentDialog.dismiss();
                        }
                    }
                });
                percentDialog.setNoOnClickListener("取消", new EditDialog.ONoOnClickListener() {
                    @Override
                    public void onNoClick() {
                        percentDialog.dismiss();
                    }
                });
                percentDialog.show();

                break;
            case R.id.btn_alert_info:
                intent = new Intent(this, ApplyStoreActivity.class);
                intent.putExtra("sellerID", sellerId);
                startActivity(intent);
                break;
            case R.id.btn_perorder_capping:
                //修改封顶

                final EditDialog editDialog = new EditDialog(this);
                editDialog.setTitle("每单消费封顶");
                if (mSeller != null) editDialog.setMessage(mSeller.getPayMax() + "");
                editDialog.setYesOnclickListener("确定", new EditDialog.OnYesOnClickListener() {
                    @Override
                    public void onYesClick(String str) {
                        if (TextUtils.isEmpty(str)) {
                            ToastUtils.showShort("请输入消费封顶值");
                        } else {
                            ApiRequestParam param = new ApiRequestParam();
                            param.setSellerId(sellerId);
                            try {
                                param.setPayMax(Double.valueOf(str));
                            } catch (NumberFormatException e) {
                                ToastUtils.showShort("请输入消费封顶值");
                                return;
                            }
                            mPresenter.requestUpdatePayMax(param);
                            editDialog.dismiss();
                        }
                    }
                });
                editDialog.setNoOnClickListener("取消", new EditDialog.ONoOnClickListener() {
                    @Override
                    public void onNoClick() {
                        editDialog.dismiss();
                    }
                });
                editDialog.show();
                break;
            case R.id.txt_queue_mx:
                //查看排队金额明细
                intent = new Intent(this, QueueDetailActivity.class);
                intent.putExtra("sellerID", sellerId);
                // The name extra is added only when the detail has loaded.
                if (mSeller != null) {
                    intent.putExtra("sellerName", mSeller.getSellerName());
                }
                ActivityUtils.startActivity(intent);
                break;
            case R.id.llt_score_pay:
                intent = new Intent(this, IntegralPayActivity.class);
                intent.putExtra("sellerID", sellerId);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.llt_score_give:
                //积分转赠
                scoreGiveDialog = new MyDialog(this, 0);
                scoreGiveDialog.show();
                break;
            case R.id.rl_add_video:
                showUploadDialog();
                break;
            case R.id.rlt_activity_list:
                intent = new Intent(this, StoreActivityListActivity.class);
                // Prefers the id from the loaded detail and falls back to the intent id, sent as a
                // String under "sellerId".
                intent.putExtra("sellerId", (mSeller != null ? mSeller.getSellerId() : sellerId) + "");
                startActivity(intent);
                break;
            case R.id.txt_huiyuan_dangan:
                //会员档案
                intent = new Intent(this, MemberActivity.class);
                intent.putExtra("sellerID", sellerId);
                if (mSeller != null) {
                    intent.putExtra("seller_logo", "http://file.store.example/" + mSeller.getSellerLogo());
                }
                ActivityUtils.startActivity(intent);
                break;
        }

    }


    @Override
    public void onRequestUpdateStoreSucess(String s) {
        ToastUtils.showShort(s);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_store_controller;
    }

    /**
     * Kept in a field so the retry button inside its own failure dialog can hand the same listener
     * back to launchCamera.
     */
    private PermissionUtils.RequestPermissionListener requestPermissionListener;

    /**
     * Asks for permissions through PermissionUtils.launchCamera. On grant it opens the video
     * picker with requestCode; on a plain denial it offers a retry or a toast; on a permanent
     * denial it offers the app's system settings page. The requestCode must match the one
     * onActivityResult checks.
     */
    private void onAddPhotoClicked(final int requestCode) {
        requestPermissionListener = new PermissionUtils.RequestPermissionListener() {
            @Override
            public void onRequestPermissionSuccess() {
                addVideo(requestCode);
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                // Not cancelable, so the user must choose retry or cancel.
                new AlertDialog.Builder(StoreControllerActivity.this)
                        .setTitle("权限被拒绝")
                        .setMessage("需要您授予权限，才能够提供图片选择服务")
                        .setCancelable(false)
                        .setPositiveButton("去授予", (di, i) -> {
                            PermissionUtils.launchCamera(new RxPermissions(StoreControllerActivity.this), requestPermissionListener);
                        })
                        .setNegativeButton("取消", (di, i) -> {
                            ToastUtils.showLong("权限未授予，不能添加图片！");
                        })
                        .show();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                new AlertDialog.Builder(StoreControllerActivity.this)
                        .setTitle("添加图片失败")
                        .setMessage("权限被拒绝，需要您手动打开，是否前往？")
                        .setPositiveButton(R.string.confirm, (di, i) -> {
                            // Opens the system details page for this package, where the
                            // permissions can be turned on by hand.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }).setNegativeButton(R.string.cancel, (di, i) -> {
                    di.dismiss();
                })
                        .show();
            }
        };
        PermissionUtils.launchCamera(new RxPermissions(this), requestPermissionListener);
    }

    //从相册获取视频
    private void addVideo(int requestCode) {
        // The picker is limited to one video, and its result returns through onActivityResult
        // under requestCode.
        MatisseUtils.selectVideo(this, 1, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 is the one passed from the "本地" option through onAddPhotoClicked;
        // the picker is opened with a limit of 1, so only the first path is read.
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            PlaybackActivity.start(this, Matisse.obtainPathResult(data).get(0));
        }
    }

    private SelectDialog showUpLoadDialog(SelectDialog.SelectDialogListener listener,
                                          List<String> items) {
        // Shows the selection dialog at once with the transparent frame style and returns the
        // shown instance.
        SelectDialog dialog = new SelectDialog(
                this,
                R.style.transparentFrameWindowStyle, listener, items);
        dialog.show();
        return dialog;
    }
    /**
     * Option positions passed unchanged as extras to VideoRecordActivity. They are static and not
     * final, so a change made anywhere holds for every later launch.
     */
    public static int PREVIEW_SIZE_RATIO_POS = 0;//视频预览界面显示尺寸
    public static int PREVIEW_SIZE_LEVEL_POS = 3;//视频预览界面清晰度
    public static int ENCODING_MODE_LEVEL_POS = 0;//录制编码模式
    public static int ENCODING_SIZE_LEVEL_POS = 7;//视频编码尺寸
    public static int ENCODING_BITRATE_LEVEL_POS = 2;//视频码率
    public static int AUDIO_CHANNEL_NUM_POS = 0;//音轨设置
    /**
     * Item order matters: position 0, the first item, starts recording, and position 1 opens the
     * local picker.
     */
    private void showUploadDialog() {
        final List<String> items = new ArrayList<>();
        items.add("录像");
        items.add("本地");
        showUpLoadDialog(new SelectDialog.SelectDialogListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                switch (position){
                    case 0:
                        // When the record permission check fails, nothing opens and the user must
                        // tap again.
                        if (!TCUtils.checkRecordPermission(StoreControllerActivity.this)) return;
                        //录像
                        Intent intent = new Intent(StoreControllerActivity.this, VideoRecordActivity.class);
                        intent.putExtra("PreviewSizeRatio", PREVIEW_SIZE_RATIO_POS);
                        intent.putExtra("PreviewSizeLevel", PREVIEW_SIZE_LEVEL_POS);
                        intent.putExtra("EncodingMode", ENCODING_MODE_LEVEL_POS);
                        intent.putExtra("EncodingSizeLevel", ENCODING_SIZE_LEVEL_POS);
                        intent.putExtra("EncodingBitrateLevel", ENCODING_BITRATE_LEVEL_POS);
                        intent.putExtra("AudioChannelNum", AUDIO_CHANNEL_NUM_POS);
                        startActivity(intent);
                        break;
                    case 1:
                        //相册
                        onAddPhotoClicked(2);//选视频
                        break;
                }
            }
        }, items);
    }

    @Override
    public void onRequestSendIntegral(BaseResponse<DataBean> baseResponse) {
        if (baseResponse.isSuccess()) {
            ToastUtils.showShort("赠送成功");
            if (scoreGiveDialog != null && scoreGiveDialog.isShowing()) {
                scoreGiveDialog.dismiss();
            }
        } else ToastUtils.showShort(baseResponse.getMsg());
    }

    /**
     * Transfer dialog for one of two balances, chosen by type. It validates the phone and amount,
     * then posts a JSON body built from mobile, number and sellerId.
     */
    class MyDialog extends Dialog {

        private EditText etPhone;
        private EditText etIntegralCount;
        private TextView btnGive;
        private TextView btnCancel;
        private TextView tvTitle, tvScore;
        private int type; //0 score 1 goldCount
        private void initView() {
            etPhone = findViewById(R.id.et_phone);
            etIntegralCount = findViewById(R.id.et_integral);
            btnGive = findViewById(R.id.btn_give);
            btnCancel = findViewById(R.id.btn_cancel);
            tvTitle = findViewById(R.id.tv_title);
            tvScore = findViewById(R.id.tv_score);
            // Only type 1 changes the labels; type 0 keeps the ones from the layout.
            if (type == 1) {
                tvTitle.setText("赠送金币");
                tvScore.setText("赠送金币");
            }
        }

        private void addListener() {
            btnGive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Checks run in order, phone first and then amount, so only the first failure
                    // is reported. For example, "13800000000" with amount "0" fails on the amount,
                    // because isDouble needs a value above zero.
                    if (!isPhoneNumber(etPhone.getText().toString().trim())) {
                        ToastUtils.showShort("手机号格式不正确");
                    } else if (!isDouble(etIntegralCount.getText().toString().trim())) {
                        if (type==1) ToastUtils.showShort("金币数额大于0且为数字");
                        else ToastUtils.showShort("积分数额大于0且为数字");
                    } else {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("mobile", etPhone.getText().toString().trim());
                        map.put("number", etIntegralCount.getText().toString().trim());
                        map.put("sellerId", String.valueOf(sellerId));
                        if (type==1) mPresenter.requestSendIntegral2(MapUtils.mapToJsonBody(map));
                        else mPresenter.requestSendIntegral(MapUtils.mapToJsonBody(map));
                    }

                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        /**
         * type is set before initView because initView reads it to pick labels, and the content
         * view must be set before the findViewById lookups.
         */
        public MyDialog(Context context, int type) {
            super(context);
            this.type = type;
            setContentView(R.layout.layout_give_account);
            initView();
            addListener();
        }


    }

    /**
     * Accepts only 11-character strings that parse as a long and don't start with "0".
     * "13800000000" passes, "01380000000" and "1380000000" fail, and empty or non-numeric text
     * throws and returns false.
     */
    private boolean isPhoneNumber(String str) {

        try {
            Long.parseLong(str);
            return str.length() == 11 && !str.startsWith("0");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * True only for text that parses as a double greater than zero: "2.5" passes, "0" and "-1"
     * fail, and "abc" throws and gives false.
     */
    private boolean isDouble(String str) {
        try {
            double num = Double.parseDouble(str);
            return num > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    @Override
    public void onRequestSendIntegralFail(String info) {
        ToastUtils.showShort("" + info);

    }

    /**
     * Long-press target wired in initData.
     */
    @BindView(R.id.llt_share_code)
    View lltShareCode;
    /**
     * Holds the second balance text written in onRequestStoreDetail.
     */
    @BindView(R.id.tv_recommend_code)
    TextView tvRecommendCode;

    /**
     * QR dialog: each show() requests the share code, and the reply reaches
     * onUserShareCodeRequest, which calls load. The cancel button closes the dialog and copies the
     * displayed text.
     */
    class MyCodeDialog extends Dialog {

        private Context context;
        private ImageView ivShareCode;
        private TextView tvshareCodeText;

        public MyCodeDialog(Context context) {
            super(context);
            this.context = context;
            setContentView(R.layout.dialog_share_code);
            ivShareCode = findViewById(R.id.iv_share_code);
            tvshareCodeText = findViewById(R.id.tv_share_code_text);
            findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    copyText(tvshareCodeText.getText().toString());
                }
            });
        }

        private void copyText(String text) {

            // Uses the stored context, the enclosing activity, to reach the clipboard service.
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cmb != null) {
                ClipData oldClipData = cmb.getPrimaryClip();
                ClipData clipData = ClipData.newPlainText("label", text);
                cmb.setPrimaryClip(clipData);
            }
            ToastUtils.showShort("已复制到粘贴板");
        }

        public void load(String url, String shareText) {
            // Turns the url from the server reply into a QR bitmap through RQcode.
            Bitmap bitmap =RQcode.getRQcode(url);
            ivShareCode.setImageBitmap(bitmap);
            tvshareCodeText.setText(shareText);
        }

        @Override
        public void show() {
            // super.show() runs first, so the dialog is visible before the reply's load call fills
            // it.
            super.show();
            mPresenter.requestUserShareCode();
        }
    }

    @Override
    public void onUserShareCodeRequest(RecommendCode data) {
        // The QR comes from the server reply, while the text comes from mSeller, so the text stays
        // empty until the store detail has loaded.
        myCodeDialog.load(data.getAndroid(), mSeller != null ? mSeller.getShareCode() : "");
    }
}
