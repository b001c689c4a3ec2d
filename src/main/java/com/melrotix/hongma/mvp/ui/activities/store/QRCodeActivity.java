/*
 * Shows a seller's payment QR code. After injection supplies the presenter, initData reads the
 * seller id from the intent and, if it is present, asks the presenter for the code. The presenter
 * returns a Bitmap through onRequestQRCode, which displays it. Without an id, a short toast says
 * that no code can be made.
 */
package com.melrotix.hongma.mvp.ui.activities.store;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.MyConstant;
import com.melrotix.hongma.di.component.DaggerSubCommonComponent;
import com.melrotix.hongma.di.module.SubCommonModule;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.SubCommonContract;
import com.melrotix.hongma.mvp.presenter.SubCommonPresenter;

/**
 * 商家-收款二维码
 */
public class QRCodeActivity extends BaseMVPActivity<SubCommonPresenter> implements SubCommonContract.ISubCommonView {


    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;
    @BindView(R.id.qrcode)
    ImageView qrcode;

    private int sellerID;


    @Override
    protected void setupComponent() {
        // Same wiring as PersonConsumeActivity: the module receives this activity as the view, and
        // inject sets mPresenter.
        DaggerSubCommonComponent
                .builder()
                .appComponent(MyApp.sInstance.getAppComponent())
                .subCommonModule(new SubCommonModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_arcode;
    }

    @Override
    protected void initData() {
        txtCenterTitle.setText("收款二维码");

        // MyConstant.UNFOUND_ID is the default when the "sellerID" extra is missing, and it marks
        // the case where no request is sent.
        sellerID = getIntent().getIntExtra("sellerID", MyConstant.UNFOUND_ID);
        if (sellerID != MyConstant.UNFOUND_ID) {
            mPresenter.requestQRCode(sellerID);
        }else {
            ToastUtils.showShort("未提供有效店铺ID,不能生成收款二维码");
        }
    }

    @Override
    public void onRequestQRCode(Bitmap bitmap) {
        // Replaces whatever image the ImageView held with the returned bitmap.
        qrcode.setImageBitmap(bitmap);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.img_back_prev_level)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_prev_level:
                finish();
                break;
        }
    }
}
