/*
 * Shows one product. initData reads the goodsId extra and asks the presenter for the product
 * details and the first page of comments. onRequestGoodsInfoSuccess fills the image banner, name,
 * price and an HTML detail WebView. onRequestComments shows the first comment with the total
 * count, or hides the comment views when there are none. Clicks close the screen, open the full
 * comment list, or open a specs dialog whose result starts DuihuanActivity with the chosen product
 * body.
 */
package com.melrotix.hongma.mvp.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.MyConstant;
import com.melrotix.hongma.di.component.DaggerCommonComponent;
import com.melrotix.hongma.di.module.CommonModule;
import com.melrotix.hongma.dialog.GoodsSpecsDialog;
import com.melrotix.hongma.entity.Comment;
import com.melrotix.hongma.entity.GoodsInfo;
import com.melrotix.hongma.entity.PreProductBody;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.CommonContract;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;
import com.melrotix.hongma.mvp.ui.activities.wealth.DuihuanActivity;
import com.melrotix.hongma.widget.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class StoreGoodsInfoActivity extends BaseMVPActivity<CommonPresenter> implements CommonContract.ICommonView {

    @BindView(R.id.goodsImagesBanner)
    Banner goodsImagesBanner;
    @BindView(R.id.goodsName)
    TextView goodsName;
    @BindView(R.id.goodsjf)
    TextView goodsjf;
    @BindView(R.id.goodsDetail)
    WebView goodsDetailWebView;
    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;
    @BindView(R.id.img_back_prev_level)
    ImageView imgBackPrevLevel;
    @BindView(R.id.goodsComment)
    TextView goodsComment;
    @BindView(R.id.scanAll)
    TextView scanAll;
    @BindView(R.id.userAvatar)
    ImageView userAvatar;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.comment)
    TextView txtComment;
    @BindView(R.id.txt_duihuan)
    TextView txtDuihuan;

    /**
     * A new dialog is created on each tap of the txt_duihuan button.
     */
    GoodsSpecsDialog goodsSpecsDialog;

    /**
     * The last product from the presenter. It is handed to the specs dialog and is null until the
     * details reply arrives.
     */
    private GoodsInfo mGoodsInfo;
    private int goodsID;
    /**
     * Full banner image URLs built from the product's file names.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Page number and page size for the comment request. A size of 1 fetches only the single
     * comment this screen shows.
     */
    private int current = 1;
    private int size = 1;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        txtCenterTitle.setText(R.string.goodsDetail);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_store_goodsinfo;
    }


    @Override
    protected void initData() {
        // A missing goodsId falls back to MyConstant.UNFOUND_ID, and that value is still sent to
        // the presenter.
        goodsID = getIntent().getIntExtra("goodsId", MyConstant.UNFOUND_ID);
        mPresenter.requestGoodsInfo(goodsID);
        // The arguments are page, product id and page size, in that order.
        mPresenter.requestComments(current, goodsID, size);
    }


    @Override
    protected void setupComponent() {
        DaggerCommonComponent.builder()
                .appComponent(MyApp.sInstance.getAppComponent())
                .commonModule(new CommonModule(this))
                .build().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestGoodsInfoSuccess(GoodsInfo goodsInfo) {
        mGoodsInfo = goodsInfo;
        String imgList = goodsInfo.getGoodsImgList();
        // goodsImgList is a comma-separated list of file names, and each name is prefixed with the
        // file host. For example, "a.jpg,b.jpg" becomes two banner URLs.
        String[] urls = imgList.split(",");
        for (int i = 0; i < urls.length; i++) {
            imageUrls.add("http://file.shop.example/" + urls[i]);
        }
        // The loader and style are set before setImages and start, so the first slide already uses
        // them.
        initBannerStyle();
        goodsImagesBanner.setImages(imageUrls);
        goodsImagesBanner.start();
        goodsName.setText(goodsInfo.getGoodsName());
        goodsjf.setText("¥" + goodsInfo.getGoodsPrice());
        String detail = mGoodsInfo.getGoodsDetail();
        // Adds a style attribute to every <img tag so images fit the WebView's width. For example,
        // "<img src=x>" becomes "<img style=max-width:100%;height:auto src=x>".
        detail = detail.replace("<img", "<img style=" + "max-width:100%;height:auto");
        // The HTML is loaded as UTF-8 text with no base URL and no history URL.
        goodsDetailWebView.loadDataWithBaseURL(null, detail, "text/html", "utf-8", null);
    }

    private void initBannerStyle() {
        goodsImagesBanner
                .setImageLoader(new GlideImageLoader())
                .setDelayTime(2000)
                .setBannerAnimation(Transformer.FlipHorizontal)
                .setIndicatorGravity(BannerConfig.CENTER);
    }

    @Override
    public void onRequestComments(Comment comments) {
        // A positive total shows the first record, the only one requested with size 1, in the
        // avatar, name and text views, and the header shows the total. Otherwise those three views
        // are hidden and the count reads zero.
        if (comments.getTotal() > 0) {//有评论内容
            Comment.RecordsBean recordsBean = comments.getRecords().get(0);
            String userItemAvatar = recordsBean.getAvatar();
            // The avatar value is a file name, so it gets the same host prefix as the banner
            // images.
            Glide.with(StoreGoodsInfoActivity.this)
                    .load("http://file.shop.example/"+userItemAvatar)
                    .into(userAvatar);
            userName.setText(recordsBean.getNickName());
            txtComment.setText(recordsBean.getContent());
            goodsComment.setText("商品评价 :("+comments.getTotal()+")");
        }else {
            txtComment.setVisibility(View.GONE);
            goodsComment.setText("商品评价 :(0) ");
            userName.setVisibility(View.GONE);
            userAvatar.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.img_back_prev_level, R.id.scanAll,R.id.txt_duihuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_prev_level:
                finish();
                break;
            case R.id.scanAll:
                Intent intent = new Intent(StoreGoodsInfoActivity.this, CommentListActivity.class);
                // Passes the product id and the displayed name, trimmed, to the comment list.
                intent.putExtra("goodsId",goodsID);
                intent.putExtra("goodsName",goodsName.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.txt_duihuan:
                 // The dialog is built with the current mGoodsInfo. The listener is attached right
                 // after showing, and when the user confirms a spec it starts DuihuanActivity with
                 // the resulting body as an extra.
                 goodsSpecsDialog = new GoodsSpecsDialog(this, mGoodsInfo);
                goodsSpecsDialog.showPopupWindow();
                goodsSpecsDialog.setSelecterChildListener(new GoodsSpecsDialog.IsSelecterChildListener() {
                    @Override
                    public void onPreProductResult(PreProductBody body) {
                        Intent intent=new Intent();
                        intent.setClass(StoreGoodsInfoActivity.this, DuihuanActivity.class);
                        intent.putExtra("body",body);
                        startActivity(intent);
                    }
                });
                break;
        }
    }
}
