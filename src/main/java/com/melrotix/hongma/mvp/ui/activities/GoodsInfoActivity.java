/*
 * Shows one goods item, taken by the "goodsId" intent extra, and a one-comment preview. initData
 * asks the presenter for the goods details and for page 1 of comments with size 1. The details
 * fill a banner, name, price, sales count and an HTML description, while the comment reply shows
 * the first comment and the total or hides the preview. "View all" opens CommentListActivity with
 * the id and displayed name. Exchange opens a spec dialog whose result, if in stock, goes to
 * DuihuanActivity.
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

import com.blankj.utilcode.util.ToastUtils;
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

public class GoodsInfoActivity extends BaseMVPActivity<CommonPresenter> implements CommonContract.ICommonView {
    @BindView(R.id.img_back_prev_level)
    ImageView imgBackPrevLevel;
    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;
    @BindView(R.id.goodsImagesBanner)
    Banner goodsImagesBanner;
    @BindView(R.id.goodsName)
    TextView goodsName;
    @BindView(R.id.goodsjf)
    TextView goodsjf;
    @BindView(R.id.tv_salesvolumevirtual)
    TextView tvSalesvolumeVirtual;
    @BindView(R.id.txt_duihuan)
    TextView txtDuihuan;
    @BindView(R.id.goodsDetail)
    WebView goodsDetailWebView;
    @BindView(R.id.userAvatar)
    ImageView userAvatar;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.comment)
    TextView txtComment;
    @BindView(R.id.goodsComment)
    TextView goodsComment;
    @BindView(R.id.scanAll)
    TextView scanAll;

    /**
     * Null until onRequestGoodsInfoSuccess runs; the spec dialog receives whatever is held at tap
     * time.
     */
    private GoodsInfo mGoodsInfo;
    /**
     * Full image URLs fed to the banner.
     */
    private List<String> imageUrls = new ArrayList<>();
    private int goodsID;
    private int current = 1;
    /**
     * Only one comment is previewed, so one record is enough; the count comes from
     * comment.getTotal().
     */
    private int size = 1;
    GoodsSpecsDialog goodsSpecsDialog;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // txtCenterTitle must already be bound when this runs.
        txtCenterTitle.setText(R.string.goodsDetail);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_goodsinfo;
    }

    @Override
    protected void initData() {
        goodsID = getIntent().getIntExtra("goodsId", MyConstant.UNFOUND_ID);
        // Both requests go out at once and their replies may arrive in either order, since they
        // fill separate views.
        mPresenter.requestGoodsInfo(goodsID);
        mPresenter.requestComments(current, goodsID, size);
    }

    @Override
    protected void setupComponent() {
        DaggerCommonComponent.builder().appComponent(MyApp.sInstance.getAppComponent()).commonModule(new CommonModule(this)).build().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestGoodsInfoSuccess(GoodsInfo goodsInfo) {
        mGoodsInfo = goodsInfo;
        String goodsImg = goodsInfo.getGoodsImgList();
        // Each comma-separated name becomes a host-prefixed URL, e.g. "a.jpg,b.jpg" gives two
        // banner images.
        String[] goodsImgs = goodsImg.split(",");
        for (int i = 0; i < goodsImgs.length; i++) {
            imageUrls.add("http://img.shop.example/" + goodsImgs[i]);
        }
        initBannerStyle();
        //设置图片集合
        goodsImagesBanner.setImages(imageUrls);
        goodsImagesBanner.start();
        goodsName.setText(goodsInfo.getGoodsName());
        // Concatenating "" passes a String, so the text overload runs; an int alone would be read
        // as a string resource id.
        goodsjf.setText(goodsInfo.getGoodsPrice()+"");
        tvSalesvolumeVirtual.setText(goodsInfo.getSalesVolume()+"兑换");
        // Adds an inline style to every img tag so pictures shrink to the WebView width, e.g.
        // "<img src=…" becomes "<img style=max-width:100%;height:auto src=…".
        String content = mGoodsInfo.getGoodsDetail().replace("<img", "<img style=max-width:100%;height:auto");
        // Loaded as UTF-8 HTML with no base URL.
        goodsDetailWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    private void initBannerStyle() {
        //设置图片加载器
        goodsImagesBanner.setImageLoader(new GlideImageLoader());
        //设置轮播间隔和动画效果
        goodsImagesBanner.setDelayTime(2000);
        goodsImagesBanner.setBannerAnimation(Transformer.FlipHorizontal);

        //设置指示器位置（当banner模式中有指示器时）
        goodsImagesBanner.setIndicatorGravity(BannerConfig.CENTER);

    }

    @Override
    public void onRequestComments(Comment comment) {
        // A positive total assumes the first page holds at least one record.
        if (comment.getTotal() > 0) {
            Comment.RecordsBean record = comment.getRecords().get(0);
            String avatar = record.getAvatar();
            // Same rule as the comment list: absolute URLs load unchanged, others get the
            // image-host prefix.
            if (avatar != null && avatar.startsWith("http")) {
                Glide.with(this).load(avatar).override(100).circleCrop().into(userAvatar);
            } else {
                Glide.with(this).load("http://img.shop.example/" + avatar).override(100).circleCrop().into(userAvatar);
            }
            userName.setText(record.getNickName());
            txtComment.setText(record.getContent());
            // Shows the server's total, not the one record fetched; e.g. total 37 gives "商品评价
            // :(37)".
            goodsComment.setText("商品评价 :(" + comment.getTotal() + ")");
        } else {
            // With no comments the preview's text, name and avatar are hidden and the count reads
            // zero.
            txtComment.setVisibility(View.GONE);
            goodsComment.setText("商品评价 :(0) ");
            userName.setVisibility(View.GONE);
            userAvatar.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.img_back_prev_level, R.id.scanAll, R.id.txt_duihuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_prev_level:
                finish();
                break;
            case R.id.scanAll:
                Intent intent = new Intent(this, CommentListActivity.class);
                intent.putExtra("goodsId", goodsID);
                // The trimmed displayed name is what CommentListActivity shows on every row.
                intent.putExtra("goodsName", goodsName.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.txt_duihuan:
                // A new dialog is built on each tap from the current mGoodsInfo.
                goodsSpecsDialog = new GoodsSpecsDialog(GoodsInfoActivity.this, mGoodsInfo);
                goodsSpecsDialog.showPopupWindow();
                goodsSpecsDialog.setSelecterChildListener(new GoodsSpecsDialog.IsSelecterChildListener() {
                    @Override
                    public void onPreProductResult(PreProductBody body) {
                        //判断库存
                        if (body.getStock() <= 0) {
                            ToastUtils.showShort("库存不足");
                            return;
                        }
                        Intent intent = new Intent();
                        intent.setClass(GoodsInfoActivity.this, DuihuanActivity.class);
                        // putExtra accepts this only because PreProductBody is Serializable or
                        // Parcelable.
                        intent.putExtra("body", body);
                        startActivity(intent);
                    }
                });
                break;
        }
    }
}
