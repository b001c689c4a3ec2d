/*
 * Lets the user set up and open a live room: pick a cover image, enter a title and brief, and pick
 * goods from a category-filtered list. Starting the activity fills the category and goods lists
 * through the presenter, whose results come back through the view callbacks. The start button
 * checks the inputs and then asks for an upload token. Once the token arrives, the compressed
 * cover is uploaded and the loading dialog is shown. After a successful upload, a room request is
 * built from the form, the chosen goods and the returned image key. The room reply opens a camera
 * or screen anchor activity and closes this one.
 */
package com.lorrilor.shortvideo.live;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrilor.shortvideo.live.screen.TCScreenAnchorActivity;
import com.lorrilor.shortvideo.utils.BitmapUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.common.utils.MatisseUtils;
import com.melrotix.hongma.common.utils.MySPUtils;
import com.melrotix.hongma.common.utils.PermissionUtils;
import com.melrotix.hongma.common.utils.QiniuUtils;
import com.melrotix.hongma.di.component.DaggerShortVideoComponent;
import com.melrotix.hongma.di.module.ShortVideoModule;
import com.melrotix.hongma.entity.Good;
import com.melrotix.hongma.entity.GoodType;
import com.melrotix.hongma.entity.QinuToken;
import com.melrotix.hongma.entity.StartRoom;
import com.melrotix.hongma.entity.StartRoomBody;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.ShortVideoContract;
import com.melrotix.hongma.mvp.presenter.ShortVideoPresenter;
import com.melrotix.hongma.widget.MyDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the presenter's view, receiving goods, token and room replies, and as the upload
 * callback, through which onSuccess or onError report the cover upload.
 */
public class StartLiveStramingActivity extends BaseMVPActivity<ShortVideoPresenter> implements ShortVideoContract.IShortVideoView, QiniuUtils.QiNiuCallback {
    private ImageView iv_back;
    private RecyclerView rv_shop_type;
    private RecyclerView rcv_shop;
    private RecyclerView rcv_select_shop;
    private ImageView iv_cover;
    private EditText et_title;
    private EditText et_brief;
    /**
     * Sets a new permission listener on each tap, then asks for permissions through
     * PermissionUtils.launchCamera; a grant opens the picker with the given type.
     */
    private void onAddPhotoClicked(int type) {

        requestPermissionListener = new PermissionUtils.RequestPermissionListener() {
            @Override
            public void onRequestPermissionSuccess() {
                addPhoto(type);
            }

            @Override
            public void onRequestPermissionFailure(List<String> deniedPermissions) {
                new AlertDialog.Builder(StartLiveStramingActivity.this)
                        .setTitle("权限被拒绝")
                        .setMessage("需要您授予权限，才能够提供图片选择服务")
                        .setCancelable(false)
                        .setPositiveButton("去授予", (d, i) -> {
                            // Reuses the same listener, so a second refusal shows this dialog
                            // again.
                            PermissionUtils.launchCamera(new RxPermissions(StartLiveStramingActivity.this), requestPermissionListener);
                        })
                        .setNegativeButton("取消", (d, i) -> {
                            ToastUtils.showLong("权限未授予，不能添加图片！");
                        })
                        .show();
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> deniedPermissions) {
                new AlertDialog.Builder(StartLiveStramingActivity.this)
                        .setTitle("添加图片失败")
                        .setMessage("权限被拒绝，需要您手动打开，是否前往？")
                        .setPositiveButton(R.string.confirm, (d, i) -> {
                            // Opens the system details page for this app's own package, where the
                            // user can grant the permission by hand.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        })
                        .setNegativeButton(R.string.cancel, (d, i) -> {
                            d.dismiss();
                        })
                        .show();
            }
        };
        PermissionUtils.launchCamera(new RxPermissions(this), requestPermissionListener);
    }

    /**
     * Set in onAddPhotoClicked and read back from inside its own failure dialog to retry the
     * request.
     */
    private PermissionUtils.RequestPermissionListener requestPermissionListener;

    private void addPhoto(int type) {
        // Asks MatisseUtils for one image, passing the type through; the cover click passes 162,
        // which is the only request code onActivityResult handles.
        MatisseUtils.selectPhoto(this, 1, type);
    }
    private Button bt_start_live;
    private CheckBox cbScreen;
    @Override
    protected void setupComponent() {
        // Builds the component from the app-wide component and a module given this view, then
        // injects this activity, which fills mPresenter.
        DaggerShortVideoComponent.builder()
                .appComponent(MyApp.sInstance.getAppComponent())
                .shortVideoModule(new ShortVideoModule(this))
                .build()
                .inject(this);
    }
    /**
     * Stays empty until a cover compresses successfully; the start button treats an empty path as
     * no cover chosen.
     */
    private String path= "";
    /**
     * Holds the loading dialog from the moment the upload starts until onSuccess or onError
     * dismisses it and clears it.
     */
    private MyDialog myDialog;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks, other request codes and null data, so the current cover is
        // kept.
        if (resultCode==RESULT_OK&&requestCode==162&&data!=null){
            if (Matisse.obtainPathResult(data).size() > 0) {
                try {

                   // Compresses the first picked URI with 800 and 800 as the size arguments; if
                   // this throws, path keeps its earlier value and the preview is not changed.
                   path= BitmapUtil.compressByUri(this,Matisse.obtainResult(data).get(0),800,800);
                   Log.e("path---",path);
                   Glide.with(this).load(path).into(iv_cover);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    @Override
    protected void initData() {
        iv_back = findViewById(R.id.iv_back);
        iv_cover=findViewById(R.id.iv_cover);
        rv_shop_type = findViewById(R.id.rv_shop_type);
        rcv_shop = findViewById(R.id.rcv_shop);
        rcv_select_shop = findViewById(R.id.rcv_select_shop);
        // Passes 162 through to the picker so the result lands in onActivityResult.
        iv_cover.setOnClickListener(v -> {
            onAddPhotoClicked(162);
        });
         bt_start_live=findViewById(R.id.bt_start_live);
        et_title= findViewById(R.id.et_title);
         et_brief=findViewById(R.id.et_brief);
         cbScreen = findViewById(R.id.cb_screen);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        bt_start_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks title, then brief, then cover, and stops at the first one missing, so
                // only one toast shows per tap.
                String title=et_title.getText().toString().trim();
                if (TextUtils.isEmpty(title)){
                    Toast.makeText(StartLiveStramingActivity.this,"请输入直播间名称",Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(et_brief.getText().toString().trim())){
                    Toast.makeText(StartLiveStramingActivity.this,"请输入直播间简介",Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(path)){
                    Toast.makeText(StartLiveStramingActivity.this,"请先选择封面",Toast.LENGTH_LONG).show();
                    return;
                }
                // Only asks for a token; the upload runs in onRequestQinuToken once the token
                // arrives.
                mPresenter.requestQiniuToken();
            }
        });
        initAdapter();
        initShopAdapter();
        initSelectAdapter();
        // Loads the categories and the first page of goods (current 1, size 100) with no category
        // filter, matching the default selected id "-1".
        mPresenter.getGoodType();
        Map<String,String>map=new HashMap<>();
        map.put("current","1");
        map.put("size","100");
        mPresenter.getGoodList(map);
    }

    @Override
    public void onRequestGetGoodTypes(List<GoodType> list) {
        // Puts a pseudo category with id "-1" at the head of the list so the user can clear the
        // filter; this needs a list that accepts add.
        GoodType kind=new GoodType();
        kind.setCategoryName("全部");
        kind.setId("-1");
        list.add(0,kind);
        adapter.setNewData(list);
    }

    /**
     * Highlights the category whose id equals selectId; it starts at "-1", so the inserted "all"
     * entry is shown selected before any tap.
     */
    public class MyAdapter extends BaseQuickAdapter<GoodType, BaseViewHolder>{
          private String selectId="-1";
          public void setSelectId(String sid){
              selectId=sid;
          }
        public MyAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoodType item) {
            TextView textView=helper.getView(R.id.tv_title);
            helper.setText(R.id.tv_title,item.getCategoryName());
            // Compares from selectId, which is never null, so a category with a null id simply
            // draws as unselected.
            if (selectId.equals(item.getId())){
                textView.setBackground(getDrawable(R.drawable.bg_red_7));
                textView.setTextColor(Color.WHITE);
            }else {
                textView.setBackground(getDrawable(R.drawable.bg_gray_7));
                textView.setTextColor(Color.BLACK);
            }
        }
    }

    private void initAdapter() {
        adapter = new MyAdapter(R.layout.item_good_type);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodType goodType= (GoodType) adapter.getItem(position);
                // Writes the selection into the outer adapter field, then redraws every row so the
                // old highlight clears as well.
                StartLiveStramingActivity.this.adapter.setSelectId(goodType.getId());
                StartLiveStramingActivity.this.adapter.notifyDataSetChanged();
                Map<String,String>map=new HashMap<>();
                // The "-1" entry sends no categoryId, so the request is the same unfiltered one
                // made at start.
                if (!goodType.getId().equals("-1")){
                    map.put("categoryId",goodType.getId());
                }
                map.put("current","1");
                map.put("size","100");
                mPresenter.getGoodList(map);

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_shop_type.setLayoutManager(layoutManager);

        adapter.bindToRecyclerView(rv_shop_type);
    }

    private MyAdapter adapter;
    BaseQuickAdapter<Good.RecordsBean, BaseViewHolder> goodAdapter;
    private void initShopAdapter() {
        // Shows one good per row; its image is loaded from a fixed host prefix joined with the
        // goodsImg key.
        goodAdapter=new BaseQuickAdapter<Good.RecordsBean, BaseViewHolder>(R.layout.item_shop) {
            @Override
            protected void convert(BaseViewHolder helper, Good.RecordsBean item) {
                ImageView img=helper.getView(R.id.img);
                helper.setText(R.id.tv_title,item.getGoodsName());
                helper.setText(R.id.tv_describe,item.getGoodsDetail());
                Glide.with(StartLiveStramingActivity.this).load("http://file.cdn.example/"+item.getGoodsImg()).into(img);
                  helper.setOnClickListener(R.id.tv_select, new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                          // Appends to the selected list with no duplicate check, so tapping twice
                          // adds the same good twice and sends its id twice.
                          selectAdapter.addData(item);
                      }
                  });
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv_shop.setLayoutManager(layoutManager);

        goodAdapter.bindToRecyclerView(rcv_shop);
    }
    BaseQuickAdapter<Good.RecordsBean, BaseViewHolder> selectAdapter;
    private void initSelectAdapter() {
        // Holds the goods chosen for the room; its data is read when the room request is built.
        selectAdapter=new BaseQuickAdapter<Good.RecordsBean, BaseViewHolder>(R.layout.item_select_shop) {
            @Override
            protected void convert(BaseViewHolder helper, Good.RecordsBean item) {
                helper.setText(R.id.tv_title,item.getGoodsName());

            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv_select_shop.setLayoutManager(layoutManager);

        selectAdapter.bindToRecyclerView(rcv_select_shop);
        selectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a chosen good removes it from the selection.
                adapter.remove(position);

            }
        });
    }

    @Override
    public void onRequestGetGoodList(Good good) {
          // Replaces the whole goods list with the returned page, so switching category drops the
          // previous rows.
          goodAdapter.setNewData(good.getRecords());
    }

    @Override
    public void onRequestQinuToken(QinuToken qinuToken) {
         // Shows the dialog on whatever activity is on top, then uploads the single cover path
         // with the token; the result comes back as onSuccess or onError.
         myDialog=MyDialog.showLoadingDialog((AppCompatActivity) ActivityUtils.getTopActivity());
        QiniuUtils.putCommentImgs(Arrays.asList(path),this,qinuToken.getToken());
    }

    @Override
    public void onSuccess(List<String> uriKeys) {
        if (myDialog!=null){
            myDialog.dismiss();
            myDialog=null;
        }
        StartRoomBody body=new StartRoomBody();
        // Joins the goods ids with commas and deletes the trailing one; for ids 7 and 9, "7,9,"
        // becomes "7,9". With no goods chosen, goodsId is left unset.
        if (selectAdapter.getData().size()>0){
            StringBuilder builder=new StringBuilder();
            for (Good.RecordsBean bean:selectAdapter.getData()){
                builder.append(bean.getGoodsId());
                builder.append(",");
            }
            builder.deleteCharAt(builder.length()-1);
            body.setGoodsId(builder.toString());
        }
        body.setRoomBrief(et_brief.getText().toString().trim());
        body.setRoomTitle(et_title.getText().toString().trim());
        // With no returned keys, the room image is left unset.
        if (uriKeys.size()>0)
            body.setRoomImg(uriKeys.get(0));
        mPresenter.startRoom(body);

    }

    @Override
    public void onError(String error) {
        if (myDialog!=null){
            myDialog.dismiss();
            myDialog=null;
        }
        // The room is not requested after a failed upload; the user can press start again, which
        // fetches a new token.
        Toast.makeText(StartLiveStramingActivity.this,"上传封面失败",Toast.LENGTH_LONG).show();

    }

    @Override
    public void onRequestStartRoom(StartRoom startRoom) {
        // Stores the room id in the default preferences under "roomid" before leaving this screen.
        MySPUtils.getDefaultSP().put("roomid",startRoom.getRoomId());
        Log.e("地址","推流"+startRoom.getStreamPushUrl());
        Log.e("地址","拉流"+startRoom.getStreamPullRtmpUrl());
         // Uses the camera anchor by default and replaces it with the screen anchor when the
         // screen checkbox is ticked.
         Intent intent = new Intent(StartLiveStramingActivity.this, TCCameraAnchorActivity.class);
         if (cbScreen.isChecked()){
             intent = new Intent(StartLiveStramingActivity.this, TCScreenAnchorActivity.class);
         }
        intent.putExtra("room_title", et_title.getText().toString().trim());
        // Copies user id, nickname and avatar from the user preferences so the anchor screen gets
        // them with the room data.
        intent.putExtra("user_id",MySPUtils.getUserSP().getString("userID"));
        intent.putExtra("user_nick", MySPUtils.getUserSP().getString("user_nick"));
        intent.putExtra("user_headpic",MySPUtils.getUserSP().getString("userAvatar"));
        // Builds the cover URL from the fixed host prefix and the room image key returned by the
        // server.
        intent.putExtra("cover_pic", "http://file.cdn.example/" + startRoom.getRoomImg());
        intent.putExtra("stream_pull", startRoom.getStreamPullRtmpUrl());
        intent.putExtra("stream_push", startRoom.getStreamPushUrl());
        intent.putExtra("room_id", startRoom.getRoomId());
        intent.putExtra("chart_room_id",startRoom.getChatroomId());
        startActivity(intent);
        // Closes this form so going back from the anchor screen does not return to it.
        finish();

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_start_live_straming;
    }
}
