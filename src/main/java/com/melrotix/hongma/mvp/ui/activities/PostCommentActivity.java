/*
 * Lets a user write a review for one order item with up to five photos and submit it. initData
 * reads the goods id, order number and order item id from the launching intent, configures the
 * shared ImagePicker singleton and sets up a four-column grid whose adapter is given selImageList.
 * Picks and preview edits come back through onActivityResult and update that list. On post, a
 * review without photos is sent at once with an empty image string. Otherwise the presenter first
 * fetches an upload token, onRequestPicToken uploads the photos, and onSuccess joins the returned
 * URLs and sends the review; a success reply closes the screen.
 */
package com.melrotix.hongma.mvp.ui.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.melrotix.hongma.MyApp;
import com.melrotix.hongma.R;
import com.melrotix.hongma.adapter.ImagePickerAdapter;
import com.melrotix.hongma.common.ApiRequestParam;
import com.melrotix.hongma.common.MyConstant;
import com.melrotix.hongma.common.utils.QiniuUtils;
import com.melrotix.hongma.di.component.DaggerCommonComponent;
import com.melrotix.hongma.di.module.CommonModule;
import com.melrotix.hongma.entity.OrderDetailComment;
import com.melrotix.hongma.entity.QinuToken;
import com.melrotix.hongma.mvp.BaseMVPActivity;
import com.melrotix.hongma.mvp.contract.CommonContract;
import com.melrotix.hongma.mvp.presenter.CommonPresenter;
import com.melrotix.hongma.widget.ImagePickerLoader;
import com.melrotix.hongma.widget.SelectDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class PostCommentActivity
        extends BaseMVPActivity<CommonPresenter>
        implements CommonContract.ICommonView, ImagePickerAdapter.OnRecyclerViewItemClickListener, QiniuUtils.QiNiuCallback {
    /**
     * Upper bound on photos per review, and the base from which the remaining per-pick limit is
     * worked out.
     */
    private int maxImgCount = 5;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.txt_center_title)
    TextView txtCenterTitle;

    @BindView(R.id.txt_comment_content)
    EditText txtCommentContent;

    /**
     * A click position equal to this is treated as the add action in onItemClick; any other
     * position opens the preview at that index.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    /**
     * Tells picker results apart from preview results in onActivityResult.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;

    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    private ImagePickerAdapter adapter;
    private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    //订单编号
    private String orderNo;
    //商品ID
    private int goodsId;
    //订单子项ID
    private int orderDetailId;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_post_comment;
    }

    @Override
    protected void setupComponent() {
        // Builds the Dagger component from the app component and a module given this view, and
        // injects mPresenter, which the post and token calls rely on.
        DaggerCommonComponent.builder()
                .appComponent(MyApp.sInstance.getAppComponent())
                .commonModule(new CommonModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData() {
        txtCenterTitle.setText("发布评价");

        Intent intent = getIntent();
        // Missing int extras fall back to MyConstant.UNFOUND_ID and a missing order number stays
        // null; none of them is checked before being sent with the review.
        goodsId = intent.getIntExtra("goodsId", MyConstant.UNFOUND_ID);
        orderNo = intent.getStringExtra("orderNo");
        orderDetailId = intent.getIntExtra("orderDetailId", MyConstant.UNFOUND_ID);

        initImagePicker();
        initWidget();
    }

    private void initImagePicker() {
        // ImagePicker is a process-wide singleton, so these settings also apply to any other
        // screen that uses it until changed.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new ImagePickerLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setSaveRectangle(true);
        // Starts at the full five; each launch from the chooser lowers it to the number of photos
        // still allowed.
        imagePicker.setSelectLimit(maxImgCount);
        imagePicker.setMultiMode(true);
        // Crop frame of 800 by 800 and saved output of 1000 by 1000 pixels, used when the picker
        // crops.
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }

    private void initWidget() {
        // This local variable hides the bound recyclerView field but finds the same view by id.
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        selImageList = new ArrayList<>();
        // The adapter receives the same list instance that onActivityResult later edits and passes
        // back through setImages.
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        // Showing the dialog is skipped while the activity is finishing; the dialog is still built
        // and returned.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results arrive with result code 1004 and preview results with 1005; any other
        // code, including a cancel, leaves the selection unchanged, and the request code check
        // rejects a result coming from the other screen.
        if (resultCode == 1004) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null) {
                    // Picks are appended; because the limit was set to the remaining count, with 2
                    // photos already chosen the picker allows 3 more and the total stays at 5.
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        } else if (resultCode == 1005) {
            if (data != null && requestCode == REQUEST_CODE_PREVIEW) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (images != null) {
                    // The preview returns the whole list left after deletions, so it replaces the
                    // selection instead of being appended.
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
    }

    @Override
    public void onSuccess(List<String> imgResutUrls) {
        //组装多图用到字符串
        StringBuilder sb = new StringBuilder();
        // Joins the uploaded URLs with commas and no trailing separator: a, b, c gives "a,b,c",
        // and an empty list gives an empty string.
        for (int i = 0; i < imgResutUrls.size(); i++) {
            sb.append(imgResutUrls.get(i));
            if (i + 1 < imgResutUrls.size()) {
                sb.append(",");
            }
        }

        postComments(sb.toString());
    }

    @Override
    public void onError(String message) {
        // An upload failure only shows a toast; no review is sent, and tapping post again restarts
        // from the token request.
        ToastUtils.showShort("很抱歉，上传图片失败！");
    }

    /**
     * Wraps a single OrderDetailComment in a list inside a request keyed by the order number and
     * hands it to the presenter; the comment carries the text, the image string, the order item id
     * and the goods id. The text is sent as typed, without trimming or an empty check.
     */
    public void postComments(String imgString) {
        //--------订单评价API调用---------
        ApiRequestParam ord = new ApiRequestParam();
        ord.setOrderNo(orderNo);

        OrderDetailComment odc = new OrderDetailComment();
        odc.setContent(txtCommentContent.getText().toString());
        odc.setImg(imgString);
        odc.setOrderDetailId(orderDetailId);
        odc.setGoodsId(goodsId);
        ArrayList<OrderDetailComment> commentList = new ArrayList<>();
        commentList.add(odc);

        ord.setOrderComponentList(commentList);

        mPresenter.requestPostComments(ord);
    }

    @Override
    public void onItemClick(View view, int pos) {

        // Opens the preview on the current images at the tapped position; its result comes back
        // under REQUEST_CODE_PREVIEW.
        if (pos != IMAGE_ITEM_ADD) {
            Intent intent = new Intent(this, ImagePreviewDelActivity.class);
            intent.putExtra("extra_image_items", (ArrayList<ImageItem>) adapter.getImages());
            intent.putExtra("selected_image_position", pos);
            intent.putExtra("extra_from_items", true);
            startActivityForResult(intent, REQUEST_CODE_PREVIEW);
        } else {
            final List<String> names = new ArrayList<>();
            names.add("拍照");
            names.add("相册");
            showDialog(new SelectDialog.SelectDialogListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                    // Choice 0 opens the picker in camera mode and choice 1 opens the album; both
                    // return under REQUEST_CODE_SELECT.
                    switch (pos) {
                        case 0:
                            // 直接调起相机
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            //打开选择,本次允许选择的数量
                            Intent intent = new Intent(PostCommentActivity.this, ImageGridActivity.class);
                            intent.putExtra("TAKE", true);
                            startActivityForResult(intent, REQUEST_CODE_SELECT);
                            break;
                        case 1:
                            //打开选择,本次允许选择的数量
                            ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                            // As in the camera case, the limit set just above is five minus the
                            // current count, for example 1 when 4 photos are already chosen.
                            Intent intent1 = new Intent(PostCommentActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent1, REQUEST_CODE_SELECT);
                            break;
                        default:
                            break;
                    }
                }

            }, names);
        }
    }

    @Override
    public void onRequestPicToken(QinuToken picToken) {
        //获取上传图片的列表
        List<String> list = new ArrayList<>();
        // Collects the local file paths of the images the adapter currently holds, in display
        // order, for upload.
        for (ImageItem item : adapter.getImages()) {
            list.add(item.path);
        }
        // Uploads with the fetched token and reports back through this activity's onSuccess or
        // onError.
        QiniuUtils.putCommentImgs(list, this, picToken.getToken());
    }

    @Override
    public void onRequestPostCommentSuccess(String message) {
        ToastUtils.showShort(message);
        finish();
    }


    @OnClick({R.id.post, R.id.img_back_prev_level})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.post:
                // Without photos the review is posted straight away with an empty image string;
                // with photos it waits for the token and upload chain.
                if (selImageList.isEmpty()) {
                    postComments("");
                } else {
                    mPresenter.requestQiniuToken();
                }
                break;
            case R.id.img_back_prev_level:
                finish();
                break;
        }
    }
}
