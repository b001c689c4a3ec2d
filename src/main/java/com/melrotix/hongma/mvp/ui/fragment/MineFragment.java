/*
 * Builds the "mine" profile screen: a header with avatar, name, member type, score, income and
 * share code, above a three-column grid of order shortcuts and tool entries. Each onResume asks
 * the injected presenter for user info, amount, share code, order statistics and total income. The
 * presenter answers through the IPersonView callbacks, which fill the header, cache the user and
 * share code, and rebuild the grid. Clicks on grid cells are mapped by their list position to
 * activities or dialogs, so the item order built in setData and the switch in init must stay in
 * step.
 */
package com.melrotix.hongma.mvp.ui.fragment;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.adapter.MineAdapter;
import com.melrotix.hongma.common.MyConstant;
import com.melrotix.hongma.common.utils.MySPUtils;
import com.melrotix.hongma.common.utils.RQcode;
import com.melrotix.hongma.di.component.DaggerMineComponent;
import com.melrotix.hongma.di.module.PersonModule;
import com.melrotix.hongma.entity.MineBean;
import com.melrotix.hongma.entity.OrderStatisticsBean;
import com.melrotix.hongma.entity.RecommendCode;
import com.melrotix.hongma.entity.UserInfo;
import com.melrotix.hongma.mvp.contract.PersonContract;
import com.melrotix.hongma.mvp.presenter.PersonPresenter;
import com.melrotix.hongma.mvp.ui.activities.AllOrderActivity;
import com.melrotix.hongma.mvp.ui.activities.ComplaintActivity;
import com.melrotix.hongma.mvp.ui.activities.IntegralJbActivity;
import com.melrotix.hongma.mvp.ui.activities.ServiceCenterActivity;
import com.melrotix.hongma.mvp.ui.activities.SettingsActivity;
import com.melrotix.hongma.mvp.ui.activities.account.LoginActivity;
import com.melrotix.hongma.mvp.ui.activities.account.UserInfoEditActivity;
import com.melrotix.hongma.mvp.ui.activities.address.AddressActivity;
import com.melrotix.hongma.mvp.ui.activities.bluetooth.FaceCareMainActivity;
import com.melrotix.hongma.mvp.ui.activities.nearstore.NearStoreActivity;
import com.melrotix.hongma.mvp.ui.activities.recommend.IncomeListActivity;
import com.melrotix.hongma.mvp.ui.activities.recommend.MyRecommendActivity;
import com.melrotix.hongma.mvp.ui.activities.store.ApplyStoreActivity;
import com.melrotix.hongma.mvp.ui.activities.store.StoreActivity;
import com.melrotix.hongma.mvp.ui.activities.wealth.IntegralActivity;
import com.melrotix.hongma.widget.MyDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes its presenter by injection in setupComponent and gets its view fields from the ButterKnife
 * binding of fragment_mine.
 */
public class MineFragment extends BaseMvpFragment<PersonPresenter> implements PersonContract.IPersonView {
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.civ_logo)
    CircleImageView civLogo;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_qrcode)
    TextView tvQrcode;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;

    @BindView(R.id.llt_qrcode)
    View lltQrcode;


    /**
     * Last share code from the presenter; null until onUserShareCodeRequest runs, which
     * showDialogQrcode checks before showing the dialog.
     */
    private RecommendCode recommendCode;
    private MineAdapter mineAdapter;

    /**
     * Created once in init and reused, so repeated taps toggle the same dialog instead of stacking
     * new ones.
     */
    private MyCodeDialog myCodeDialog;
    /**
     * Cached by onRequestPersonAvatar; stays null until the first user-info reply, and the
     * recommend item and avatar click read it.
     */
    private UserInfo userInfo;


    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void setupComponent() {
        DaggerMineComponent.builder()
                .appComponent(MyApp.sInstance.getAppComponent())
                .personModule(new PersonModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void requestData() {
        super.requestData();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fires on every resume, not only the first, so the header and counts refresh after
        // returning from any screen opened here.
        mPresenter.requestUserInfo();
        mPresenter.requestAmount();
        mPresenter.requestUserShareCode();
        mPresenter.requestOrderStatistics();
        mPresenter.requestTotalIncome();
    }


    @Override
    public void onDestroyView() {
        // Dismisses a showing share-code dialog before the view goes away, so its window is not
        // left attached to the host activity.
        if (myCodeDialog != null && myCodeDialog.isShowing()) {
            myCodeDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void init() {
        super.init();
        // Built from requireActivity because the dialog needs a live activity context; init has to
        // run before showDialogQrcode or onDestroyView touch it.
        myCodeDialog = new MyCodeDialog(requireActivity());
        mineAdapter = new MineAdapter(getActivity());
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        // Positions the adapter reports as single take all 3 spans and fill a row; every other
        // cell takes 1 span, so tool items sit three to a row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mineAdapter.isSingle(position)) {
                    return gridLayoutManager.getSpanCount();
                } else {
                    return 1;
                }
            }
        });
        rvContent.setLayoutManager(gridLayoutManager);
        rvContent.setAdapter(mineAdapter);
        // Two click kinds reach here: the order row reports its own sub-index, while tool items
        // report their index in the full list built by setData.
        mineAdapter.setOnItemClickListener((v, position, type) -> {
            if (!checkLogin()) {
                return;
            }
            // Indexes 0 to 3 open the order list on a given status tab through the orderPage
            // extra; 4 and 5 open service and address screens.
            if (type == MineAdapter.VIEW_TYPE_ORDER) {
                switch (position) {
                    case 0:
                        Intent intent = new Intent(getActivity(), AllOrderActivity.class);
                        intent.putExtra("orderPage", MyConstant.NOT_PAY);
                        ActivityUtils.startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent(getActivity(), AllOrderActivity.class);
                        intent.putExtra("orderPage", MyConstant.ORDERWAITOUT);
                        ActivityUtils.startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(getActivity(), AllOrderActivity.class);
                        intent.putExtra("orderPage", MyConstant.ORDERWAITGET);
                        ActivityUtils.startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(getActivity(), AllOrderActivity.class);
                        intent.putExtra("orderPage", MyConstant.ORDERCOMPLETE);
                        ActivityUtils.startActivity(intent);
                        break;
                    case 4:
                        startActivity(new Intent(requireActivity(), ServiceCenterActivity.class));
                        break;
                    case 5:
                        ActivityUtils.startActivity(AddressActivity.class);
                        break;
                    // The adapter reports -1 for the all-orders entry of the order row.
                    case -1:
                        intent = new Intent(getActivity(), AllOrderActivity.class);
                        intent.putExtra("orderPage", MyConstant.ALLORDER);
                        ActivityUtils.startActivity(intent);
                        break;
                    default:
                        break;
                }
            } else if (type == MineAdapter.VIEW_TYPE_ITEM) {
                // list position of the first tool item
                int firstType = 2;
                // Tool items start at list index 2, after the order row and the first title, so
                // subtracting 2 gives a 0-based tool number. For example, the logout cell is at
                // list index 9, and 9 - 2 = 7 calls alertLogOut. Index 11 is the second title,
                // which is not an item, so case 9 has no entry, and the complaint cell at index 12
                // lands on case 10.
                switch (position - firstType) {
                    case 0:
                        ActivityUtils.startActivity(IntegralJbActivity.class);
                        break;
                    case 1:
                        // A tap made before user info has arrived does nothing, since the register
                        // code comes from the cached user.
                        if (userInfo != null) {
                            Intent intentIncome = new Intent(requireActivity(), MyRecommendActivity.class);
                            intentIncome.putExtra("registerCode", userInfo.getRegisterCode());
                            ActivityUtils.startActivity(intentIncome);
                        }
                        break;
                    case 2:
                        ActivityUtils.startActivity(NearStoreActivity.class);
                        break;
                    case 3:
                        ActivityUtils.startActivity(StoreActivity.class);
                        break;
                    case 4:
                        ActivityUtils.startActivity(ApplyStoreActivity.class);
                        break;
                    case 5:
                        startActivity(new Intent(requireActivity(), ServiceCenterActivity.class));
                        break;
                    case 6:
                        showDialogQrcode();
                        break;
                    case 7:
                        alertLogOut();
                        break;
                    case 8:
                        startActivity(new Intent(requireActivity(), FaceCareMainActivity.class));
                        break;
                    case 10:
                        ActivityUtils.startActivity(ComplaintActivity.class);
                        break;

                    default:
                        break;
                }
            }
        });
        // Returning true consumes the long press, so the llt_qrcode click handler does not also
        // run on release.
        lltQrcode.setOnLongClickListener(v -> {
            copyText(tvQrcode.getText().toString());
            return true;
        });
        // Fills the grid at once with the fixed menu, before any user info has come back.
        setData(null);

    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_mine;
    }


    @Override
    public void onTotalIncomeRequest(String str_totalIncome) {
        tvIncome.setText(str_totalIncome);
    }

    @Override
    public void onRequestPersonAvatar(UserInfo userInfo) {
        this.userInfo = userInfo;
        String path = "";
        // A non-empty avatar starting with http is used as it is. Anything else is appended to a
        // fixed base URL, so "a/b.jpg" becomes base + "a/b.jpg".
        if (!TextUtils.isEmpty(userInfo.getAvatar()) && userInfo.getAvatar().startsWith("http")) {
            path = userInfo.getAvatar();
        } else {
            path = "http://file.avatar-host.example/" + userInfo.getAvatar();
        }
        Glide.with(getActivity()).load(path)
                .into(civLogo);
        // Stores the resolved URL back into the user and into user preferences, so other readers
        // of userAvatar get a full URL.
        userInfo.setAvatar(path);
        MySPUtils.getUserSP().put("userAvatar", userInfo.getAvatar());
        tvScore.setText(userInfo.getIntegral() + "");
        tvName.setText(userInfo.getNickName());
        String typeStr = "普通会员";
        // Share code type "2" switches to the agent label, and levels 1, 2 and 3 append a suffix.
        // A null or other level leaves the plain agent label, and any other type keeps the default
        // member label.
        if (TextUtils.equals(userInfo.getShareCodeType(), "2")) {
            typeStr = "代理商";
            if (userInfo.getShareCodeLevel() != null) {
                if (userInfo.getShareCodeLevel() == 1) {
                    typeStr = typeStr + "- 区域总裁";
                } else if (userInfo.getShareCodeLevel() == 2) {
                    typeStr = typeStr + "- 百店代理";
                } else if (userInfo.getShareCodeLevel() == 3) {
                    typeStr = typeStr + "- 十店代理";
                }
            }
        }
        tvType.setText(typeStr);
        // Copies the withdrawal details into user preferences, where other screens can read them
        // without a new request.
        MySPUtils.getUserSP().put("withdrawAccount", userInfo.getWithdrawAccount());
        MySPUtils.getUserSP().put("withdrawRealName", userInfo.getWithdrawRealName());
        MySPUtils.getUserSP().put("withdrawType", userInfo.getWithdrawType());
        // Rebuilds and reposts the whole grid list each time user info arrives.
        setData(userInfo);
    }

    @Override
    public void onRequestPersonUserAmount(String amount) {

    }

    @Override
    public void onRequestPersonUserIncome(String income) {

    }

    /**
     * Handles the header views. A click on llt_qrcode matches no case and does nothing here; its
     * behaviour lives in the long-click listener set in init.
     */
    @OnClick({R.id.llt_cart, R.id.llt_message, R.id.llt_service, R.id.llt_setting, R.id.llt_score, R.id.llt_income, R.id.civ_logo, R.id.llt_qrcode})
    public void onViewClick(View view) {
        if (!checkLogin()) {
            return;
        }
        switch (view.getId()) {
            // The cart and message entries only show a short toast and open nothing.
            case R.id.llt_cart:
            case R.id.llt_message:
                ToastUtils.showShort("功能未开放");
                break;
            case R.id.llt_service:
                startActivity(new Intent(requireActivity(), ServiceCenterActivity.class));
                break;
            case R.id.llt_setting:
                startActivity(new Intent(requireActivity(), SettingsActivity.class));
                break;
            case R.id.llt_score:
                ActivityUtils.startActivity(IntegralActivity.class);
                break;
            case R.id.llt_income:
                Intent incomeIntent = new Intent(requireActivity(), IncomeListActivity.class);
                ActivityUtils.startActivity(incomeIntent);
                break;
            // Passes the cached user, which is null if the avatar is tapped before the first
            // user-info reply.
            case R.id.civ_logo:
                Intent intent = new Intent(requireActivity(), UserInfoEditActivity.class);
                intent.putExtra("user_info", userInfo);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the primary clip with the text as plain text when the clipboard service exists; the
     * toast is shown either way.
     */
    private void copyText(String text) {
        ClipboardManager clipboardManager = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            ClipData clipData = clipboardManager.getPrimaryClip();
            clipData = ClipData.newPlainText("label", text);
            clipboardManager.setPrimaryClip(clipData);
        }
        ToastUtils.showShort("已复制到粘贴板");
    }

    /**
     * Rebuilds the grid in a fixed order. Only the VIEW_TYPE_ITEM beans get click handling in
     * init, where each is matched by list index minus 2, so inserting or moving an item shifts
     * every action after it.
     */
    private void setData(UserInfo userInfo) {
        String idStr = "";
        if (userInfo != null) {
            idStr = "\nID:" + userInfo.getId();
        }
        List<MineBean> list = new ArrayList<>();

        MineBean bean1 = new MineBean(MineAdapter.VIEW_TYPE_ORDER, 0, null);

        MineBean bean2 = new MineBean(MineAdapter.VIEW_TYPE_TITLE, R.mipmap.ic_edit, "常用工具");

        MineBean bean3 = new MineBean(MineAdapter.VIEW_TYPE_ITEM, R.mipmap.ic_score_reversal, "积分转换");
        MineBean bean4 = new MineBean(MineAdapter.VIEW_TYPE_ITEM, R.mipmap.ic_recommend, "我的推荐");
        MineBean bean5 = new MineBean(MineAdapter.VIEW_TYPE_ITEM, R.mipmap.ic_amount, "附近商铺");
        MineBean bean6 = new MineBean(MineAdapter.VIEW_TYPE_ITEM, R.mipmap.ic_my_shop, "我的店铺");
        MineBean bean7 = new MineBean(MineAdapter.VIEW_TYPE_ITEM, R.mipmap.ic_apply_shop, "申请店铺");
        MineBean bean8 = new MineBean(MineAdapter.VIEW_TYPE_ITEM, R.mipmap.ic_mine_service, "客服");

        MineBean bean9 = new MineBean(MineAdapter.VIEW_TYPE_ITEM, R.mipmap.ic_qrcode, "APP推荐二维码");
        MineBean bean10 = new MineBean(MineAdapter.VIEW_TYPE_ITEM, R.mipmap.ic_logout, "退出登录");
        MineBean bean11 = new MineBean(MineAdapter.VIEW_TYPE_ITEM, R.mipmap.ic_face_care, "美容");


        MineBean bean12 = new MineBean(MineAdapter.VIEW_TYPE_TITLE, 0, "更多服务");
        MineBean bean13 = new MineBean(MineAdapter.VIEW_TYPE_ITEM, R.mipmap.ic_complain, "投诉中心");

        MineBean bean14 = new MineBean(MineAdapter.VIEW_TYPE_ITEM, 0, "");
        MineBean bean15 = new MineBean(MineAdapter.VIEW_TYPE_ITEM, 0, "");


        // Resulting indexes: 0 order row, 1 title, 2 to 10 tools, 11 title, 12 complaint, 13 and
        // 14 blank items.
        list.add(bean1);
        list.add(bean2);

        list.add(bean3);
        list.add(bean4);
        list.add(bean5);
        list.add(bean6);
        list.add(bean7);
        list.add(bean8);

        list.add(bean9);
        list.add(bean10);
        list.add(bean11);

        list.add(bean12);
        list.add(bean13);

        // The two blank items come after complaint; their taps map to cases 11 and 12 and fall
        // through to default.
        list.add(bean14);
        list.add(bean15);


        mineAdapter.setData(list);
    }

    /**
     * Asks for confirmation before logging out; the left button only closes the dialog.
     */
    private void alertLogOut() {
        MyDialog dialog = MyDialog.newInstance();
        dialog.view(R.layout.dialog_tip)
                .title(R.id.tv_title_dialog_two_btn, "温馨提醒")
                .content(R.id.tv_content_dialog_two_btn, "您确定要退出吗！")
                .button(R.id.btn_left_dialog_two_bt, v -> dialog.dismiss())
                .button(R.id.btn_right_dialog_two_bt, v -> {
                    // Closes the dialog, finishes the host activity, clears the stored token, then
                    // opens the login screen.
                    dialog.dismiss();
                    getActivity().finish();
                    MySPUtils.clearToken();
                    ActivityUtils.startActivity(LoginActivity.class);
                })
                .showDialog(getFragmentManager(), "logoutDialog");
    }

    private void showDialogQrcode() {
        // Acts as a toggle. With no share code cached yet it only requests one, and the dialog
        // appears on a later tap once onUserShareCodeRequest has stored the code.
        if (myCodeDialog.isShowing()) {
            myCodeDialog.dismiss();
        } else {
            if (recommendCode != null) {
                // The android field is the content encoded into the QR image, and code is the text
                // shown under it.
                myCodeDialog.load(recommendCode.getAndroid(), recommendCode.getCode());
                myCodeDialog.show();
            } else {
                mPresenter.requestUserShareCode();
            }
        }
    }

    @Override
    public void onUserShareCodeRequest(RecommendCode recommendCode) {
        this.recommendCode = recommendCode;
        tvQrcode.setText(recommendCode.getCode());
    }

    @Override
    public void onOrderStatistics(OrderStatisticsBean orderStatisticsBean) {
        // Hands only the data part of the statistics to the adapter, which renders the order row
        // counts.
        mineAdapter.setOrderStatisticsBean(orderStatisticsBean.getData());
    }

    /**
     * Gate checked at the start of both click handlers; as shown it returns true, so every click
     * goes through.
     */
    public boolean checkLogin() {
        return true;
    }

    /**
     * Nested static class, so it holds no reference to the fragment; it keeps its own context for
     * clipboard access.
     */
    static class MyCodeDialog extends Dialog {
        private Context context;

        private ImageView ivShareCode;
        private TextView tvshareCodeText;

        public MyCodeDialog(Context context) {
            super(context);
            this.context = context;
            setContentView(R.layout.dialog_share_code);
            ivShareCode = findViewById(R.id.iv_share_code);
            tvshareCodeText = findViewById(R.id.tv_share_code_text);
            // The cancel button both closes the dialog and copies the shown share code to the
            // clipboard.
            findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    copyText(tvshareCodeText.getText().toString());
                }
            });
        }

        private void copyText(String text) {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboardManager != null) {
                ClipData clipData = clipboardManager.getPrimaryClip();
                clipData = ClipData.newPlainText("label", text);
                clipboardManager.setPrimaryClip(clipData);
            }
            ToastUtils.showShort("已复制到粘贴板");
        }

        /**
         * Sets the image to the bitmap RQcode.getRQcode returns for text, and sets the caption to
         * shareCodeText; call before show so the dialog displays current data.
         */
        public void load(String text, String shareCodeText) {
            Bitmap img = RQcode.getRQcode(text);
            ivShareCode.setImageBitmap(img);
            tvshareCodeText.setText(shareCodeText);

        }

        @Override
        public void show() {
            super.show();
        }

    }
}
