/*
 * Shows the recommendation hub: the user's avatar, rows that open the three recommendation lists
 * or the income screen, a dialog showing the user's share code as a QR image, and a dialog for
 * binding another code. setupComponent injects the presenter, and initData reads the caller's code
 * and then wires every row. Both dialogs send their requests through mPresenter. The presenter
 * answers on the IUserView callbacks onUserShareCodeRequest and onBindRecommendCode, and these
 * write back into the dialogs and the bind row.
 */
package com.melrotix.hongma.mvp.ui.activities.recommend;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.utils.MapUtils;
import com.melrotix.hongma.common.utils.MySPUtils;
import com.melrotix.hongma.common.utils.RQcode;
import com.melrotix.hongma.di.component.DaggerUserComponent;
import com.melrotix.hongma.di.module.UserModule;
import com.melrotix.hongma.entity.RecommendCode;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.UserContract;
import com.melrotix.hongma.mvp.presenter.UserPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

/**
 * Description : 推荐管理
 */
public class MyRecommendActivity extends BaseMVPActivity<UserPresenter> implements UserContract.IUserView {


  /**
   * Dialog for the user's own share code; each time it is shown it asks the presenter for the code
   * again, and the reply is drawn through load.
   */
  class MyCodeDialog extends Dialog {

    private ImageView ivShareCode;

    private TextView tvshareCodeText;

    public MyCodeDialog(Context context) {
      super(context);
      this.setContentView(R.layout.dialog_share_code);
      ivShareCode = (ImageView) findViewById(R.id.iv_share_code);
      tvshareCodeText = (TextView) findViewById(R.id.tv_share_code_text);
      findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          MyCodeDialog.this.dismiss();
        }
      });
    }

    /**
     * Turns codeString into a QR bitmap with RQcode and shows shareCodeText under it;
     * onUserShareCodeRequest calls it with the record's android value and its code.
     */
    public void load(String codeString, String shareCodeText) {
      Bitmap rQcode = RQcode.getRQcode(codeString);
      ivShareCode.setImageBitmap(rQcode);
      tvshareCodeText.setText(shareCodeText);
    }

    @Override
    public void show() {
      // super.show runs first, so the dialog is already on screen while the request is in flight;
      // until the reply arrives it keeps whatever was last loaded.
      super.show();
      mPresenter.requestUserShareCode();
    }
  }

  /**
   * Dialog with one input for a recommendation code; showBindRecommend builds a new instance on
   * every tap of the bind row.
   */
  class BindRecommendCodeDialog extends Dialog {

    private EditText etCode;
    private TextView btnBind;

    private void initView() {
      etCode = (EditText) findViewById(R.id.et_code);
      btnBind = (TextView) findViewById(R.id.btn_bind);
    }

    private void addListener() {
      // Sends the trimmed input as the shareCode field of a JSON body; the dialog stays open until
      // onBindRecommendCode closes it.
      btnBind.setOnClickListener(view -> {
        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put("shareCode", etCode.getText().toString().trim());
        mPresenter.bindRecommend(MapUtils.mapToJsonBody(hashMap));
      });
    }


    public BindRecommendCodeDialog(Context context) {
      super(context);
      this.setContentView(R.layout.layout_bind_recommend);
      initView();
      addListener();
    }
  }

  /**
   * Created on the first tap and reused afterwards, so later taps and the share-code reply all
   * reach the same instance.
   */
  private MyCodeDialog myCodeDialog;
  private BindRecommendCodeDialog bindRecommendCodeDialog;
  @BindView(R.id.txt_center_title)
  TextView txtCenterTitle;
  @BindView(R.id.ll_my_recommend_code)
  LinearLayout llMyRecommend;
  @BindView(R.id.ll_shop_recommend)
  LinearLayout llShopRecomend;
  @BindView(R.id.ll_shop_pay_record)
  LinearLayout shopPayRecord;
  @BindView(R.id.ll_recommend_member)
  LinearLayout recommentMember;
  @BindView(R.id.ll_my_money)
  LinearLayout llMyMoney;
  @BindView(R.id.ll_bind)
  LinearLayout llBind;
  @BindView(R.id.tv_bind_code)
  TextView tvBindCode;
  @BindView(R.id.txt_store_head_img)
  CircleImageView userLogo;
  /**
   * Code the caller passed under the registerCode extra; it is null when the extra is absent.
   */
  private String registerCode = null;

  @Override
  protected int getLayoutID() {
    return R.layout.activity_my_recommend;
  }

  @Override
  protected void setupComponent() {
    DaggerUserComponent.builder()
        .appComponent(MyApp.sInstance.getAppComponent())
        .userModule(new UserModule(this))
        .build()
        .inject(this);
  }

  @Override
  protected void initData() {
    // Read before addListener runs, because addListener copies this value into tvBindCode.
    registerCode = getIntent().getStringExtra("registerCode");
    txtCenterTitle.setText("我的推荐");
    Glide.with(this).load(MySPUtils.getUserAvatar()).into(userLogo);
    addListener();
  }

  private void addListener() {
    // A tap toggles the share-code dialog: it hides the dialog if it is showing, and otherwise
    // shows it, which also requests a fresh code.
    llMyRecommend.setOnClickListener((view) -> {
      if (myCodeDialog == null) {
        myCodeDialog = new MyCodeDialog(MyRecommendActivity.this);
      }
      if (myCodeDialog.isShowing()) {
        myCodeDialog.dismiss();
      } else {
        myCodeDialog.show();
      }

    });


    // The three list rows all open RecommendContentActivity and differ only in the recommendType
    // extra: 1 for shops, 2 for shop payment records and 3 for members. That screen picks its
    // request and title from this number.
    llShopRecomend.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(MyRecommendActivity.this, RecommendContentActivity.class);
        intent.putExtra("recommendType", 1);
        ActivityUtils.startActivity(intent);
      }
    });

    shopPayRecord.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(MyRecommendActivity.this, RecommendContentActivity.class);
        intent.putExtra("recommendType", 2);
        ActivityUtils.startActivity(intent);
      }
    });

    recommentMember.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(MyRecommendActivity.this, RecommendContentActivity.class);
        intent.putExtra("recommendType", 3);
        ActivityUtils.startActivity(intent);
      }
    });

    llMyMoney.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ActivityUtils.startActivity(MyIncomeActivity.class);
      }
    });

    // The bind row starts visible, and only a successful bind in onBindRecommendCode hides it.
    llBind.setVisibility(View.VISIBLE);
    // An empty or null code is shown as blank text.
    if (TextUtils.isEmpty(registerCode)) {
      tvBindCode.setText("");
    } else {
      tvBindCode.setText(registerCode);
    }
    llBind.setOnClickListener(this::showBindRecommend);
  }

  private void showBindRecommend(View view) {
    bindRecommendCodeDialog = new BindRecommendCodeDialog(MyRecommendActivity.this);
    bindRecommendCodeDialog.setCancelable(true);
    bindRecommendCodeDialog.setCanceledOnTouchOutside(true);
    bindRecommendCodeDialog.show();
  }


  @Override
  public void onUserShareCodeRequest(RecommendCode recommendCode) {
    myCodeDialog.load(recommendCode.getAndroid(), recommendCode.getCode());
  }

  @Override
  public void onBindRecommendCode() {
    if (bindRecommendCodeDialog != null && bindRecommendCodeDialog.isShowing()) {
      bindRecommendCodeDialog.dismiss();
    }
    ToastUtils.showLong("绑定成功！");
    llBind.setVisibility(View.GONE);
  }

  @OnClick({R.id.img_back_prev_level})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.img_back_prev_level:
        finish();
        break;
    }
  }
}
