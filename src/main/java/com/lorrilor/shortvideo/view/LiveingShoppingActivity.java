/*
 * A bottom-anchored sheet listing goods for one id received from the launching intent, with a
 * button on each row that opens a goods detail screen. Dagger supplies the presenter. initData
 * builds the list adapter and asks the presenter for the goods, and the presenter's callback
 * onRequestGetGoodList fills the adapter with the returned records.
 */
package com.lorrilor.shortvideo.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.di.component.DaggerShortVideoComponent;
import com.melrotix.hongma.di.module.ShortVideoModule;
import com.melrotix.hongma.entity.Good;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.ShortVideoContract;
import com.melrotix.hongma.mvp.presenter.ShortVideoPresenter;
import com.melrotix.hongma.mvp.ui.activities.GoodsInfoActivity;

import java.util.HashMap;

public class LiveingShoppingActivity extends BaseMVPActivity<ShortVideoPresenter> implements ShortVideoContract.IShortVideoView {

    /**
     * Created in initData and bound to rcv_shops there. Its rows are replaced each time
     * onRequestGetGoodList delivers a result.
     */
    private BaseQuickAdapter<Good.RecordsBean, BaseViewHolder> adapter;
    private RecyclerView rcv_shops;
    /**
     * Read as a String from the "goods" extra and sent unchanged as the "goodsId" request
     * parameter. If the extra is absent it stays null and null goes into the map.
     */
    private String goodsId;

    @Override
    protected void setupComponent() {
        // The injection sets the mPresenter that initData later calls. The presenter is built
        // through ShortVideoModule, which is given this activity as its view.
        DaggerShortVideoComponent.builder()
                .appComponent(MyApp.sInstance.getAppComponent())
                .shortVideoModule(new ShortVideoModule(this))
                .build().inject(this);

    }

    @Override
    protected void initStatus() {
        Window window = getWindow();
        // The status bar stops being translucent and the window draws its own system-bar
        // background.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The window sits at the bottom of the screen and closes when a touch lands outside it.
        getWindow().setGravity(Gravity.BOTTOM);
        setFinishOnTouchOutside(true);
    }

    @Override
    protected void setStatusTint() {
        // Full screen width, with a height that wraps the list content.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;  //布局的宽高设置
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
    }

    @Override
    protected void initData() {
        goodsId = getIntent().getStringExtra("goods");
        adapter = new BaseQuickAdapter<Good.RecordsBean, BaseViewHolder>(R.layout.item_liveing_shopping) {
            @Override
            protected void convert(BaseViewHolder helper, Good.RecordsBean item) {
                helper.setText(R.id.tv_title, item.getGoodsName());
                // Price is the record's value with a "$" prefix, so 12.5 shows as "$12.5".
                helper.setText(R.id.tv_price, "$" + item.getGoodsPrice());
                ImageView view = helper.getView(R.id.img);
                // The record holds only a relative image path, which is appended to a fixed base
                // URL.
                Glide.with(LiveingShoppingActivity.this).load("http://files.example/" + item.getGoodsImg()).into(view);
                TextView tv_go = helper.getView(R.id.tv_go);
                tv_go.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The detail screen gets this row's id as an int under "goodsId", while
                        // this screen received its own id as a String under "goods".
                        bundle.putInt("goodsId", item.getGoodsId());
                        Intent intent = new Intent(LiveingShoppingActivity.this, GoodsInfoActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });
            }
        };
        rcv_shops = findViewById(R.id.rcv_shops);
        rcv_shops.setLayoutManager(new LinearLayoutManager(this));
        // Sets this adapter on the RecyclerView. The layout manager is set first.
        adapter.bindToRecyclerView(rcv_shops);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("goodsId",goodsId);
        // The result comes back through onRequestGetGoodList, not as a return value.
        mPresenter.getGoodList(params);
    }

    @Override
    public void onRequestGetGoodList(Good goods) {
        // Replaces the adapter's whole data set rather than appending to it.
        adapter.setNewData(goods.getRecords());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the window's width and height again after the base onCreate has run.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_liveing_shopping;
    }

}
