/*
 * Extends BaseActivity with an injected presenter, handled as in BaseMVPActivity, and an image
 * picker that ends in onPhotoCallback with a file path. showDialogMenu shows a subclass dialog or
 * a bottom-sheet default whose buttons start either a camera capture into a new file or a gallery
 * pick. onActivityResult then reports the camera file if it exists, or resolves the picked Uri to
 * a path through the content resolver. Only RESULT_OK results carrying one of the two request
 * codes here are handled.
 */
package com.melrotix.hongma.mvp;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.melrotix.hongma.R;
import com.melrotix.hongma.mvp.presenter.BasePresenter;

import java.io.File;

import javax.inject.Inject;

/**
 * Activity 基类，初始化 Model|View|Presenter
 */

public abstract class BasePhotoActivity<P extends BasePresenter> extends BaseActivity {

    /**
     * Codes 0 and 1 tell camera and gallery results apart. A subclass that starts other activities
     * for results with these codes will have those results treated as photo results.
     */
    private static final int REQUEST_CODE_CAMERA = 0;
    private static final int REQUEST_CODE_LOCAL = 1;
    /**
     * Built once by showDialogMenu and then reused. The default dialog's buttons also close it
     * through this field.
     */
    private Dialog mDialog;

    @Inject
    protected P mPresenter;

    @Override
    protected void init(Bundle savedInstanceState) {
        // 初始化Component
        this.setupComponent();
        super.init(savedInstanceState);
    }


    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }

        super.onDestroy();
    }
    /**
     * Set by selectPicFromCamera before the camera starts and read when the result arrives. The
     * camera writes into this file, so its existence is what shows a capture happened.
     */
    private File cameraFile = null;
    public abstract void onPhotoCallback(String path);

    private boolean isGranted = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CAMERA:
                    // A cancelled or failed capture leaves the file missing, so no callback fires.
                    if (cameraFile != null && cameraFile.exists()){
                        onPhotoCallback(cameraFile.getAbsolutePath());
                    }
                    break;
                case REQUEST_CODE_LOCAL:
                    if (data != null) {
                        Uri selectedImage = data.getData();
                        if (selectedImage != null) {
                            sendPicByUri(selectedImage);
                        }
                    }
                    break;
            }
        }
    }

    protected abstract void setupComponent();

    /**
     * 从相机选择
     */
    protected void selectPicFromCamera() {
        // The name is the current time in milliseconds plus ".png", so two captures within the
        // same millisecond would share one file.
        cameraFile = new File(Environment.getExternalStorageDirectory().getPath(),
                System.currentTimeMillis() + ".png");
        cameraFile.getParentFile().mkdirs();
        startActivityForResult(
                new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)),
                REQUEST_CODE_CAMERA);
    }

    /**
     * 从图库获取图片
     */
    protected void selectPicFromLocal() {
        startActivityForResult(new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_CODE_LOCAL);
    }

    /**
     * 显示菜单对话框
     */
    protected void showDialogMenu() {
        // A subclass dialog from onCreateDialogMenu wins, and the default is built only when that
        // returns null. Either one is cached, so the hook runs only once.
        if(mDialog == null){
            if((mDialog = onCreateDialogMenu()) == null){
                mDialog = defaultDialog();
            }
        }
        mDialog.show();
    }

    /**
     * 缺省菜单对话框
     */
    private Dialog defaultDialog() {

        // The layout must contain btn_cancel, btn_camera and btn_album; a missing id makes
        // findViewById return null and setOnClickListener throw.
        View contentView = getLayoutInflater().inflate(R.layout.base_dialog_photo, null);
        Button btn_cancel = (Button) contentView.findViewById(R.id.btn_cancel);
        Button btn_camera = (Button) contentView.findViewById(R.id.btn_camera);
        Button btn_album = (Button) contentView.findViewById(R.id.btn_album);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mDialog is assigned from this method's return value before any button can be
                // clicked, so it is non-null by the time a listener runs.
                mDialog.dismiss();
            }
        });
        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPicFromCamera();
                mDialog.dismiss();
            }
        });
        btn_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPicFromLocal();
                mDialog.dismiss();
            }
        });
        // Full width and anchored to the bottom, so the dialog opens as a sheet along the lower
        // edge.
        Dialog dlg = new Dialog(this, R.style.MaterialDialogSheet);
        dlg.setContentView(contentView);
        dlg.setCancelable(true); // 用户可以点击后退键关闭Dialog
        dlg.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dlg.getWindow().setGravity(Gravity.BOTTOM);
        return dlg;
    }
    public abstract Dialog onCreateDialogMenu();

    /**
     * 根据图库图片uri发送图片
     */
    private void sendPicByUri(Uri selectedImage) {
        // Querying with a null projection returns all columns; the path is then read from
        // MediaStore's DATA column.
        Cursor cursor = getContentResolver().query(selectedImage, null, null, null, null);
        if (cursor != null) {
            String picturePath = null;
            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // An empty cursor, or a provider without a DATA column (getColumnIndex gives -1),
            // leaves picturePath null.
            if (cursor.moveToFirst() && columnIndex >= 0) {
                picturePath = cursor.getString(columnIndex);
            }
            // The cursor is closed before any callback, whatever was found.
            cursor.close();

            // Both a real null and the literal text "null" end quietly with no callback.
            if (picturePath == null || "null".equals(picturePath)) {
                return;
            }
            onPhotoCallback(picturePath);
        } else {
            // With no cursor, the Uri's own path is treated as a file path, and a callback is made
            // only if that file exists.
            if (TextUtils.isEmpty(selectedImage.getPath())) {
                return;
            }
            File file = new File(selectedImage.getPath());
            if(!file.exists()){
                return;
            }
            onPhotoCallback(file.getAbsolutePath());
        }


    }
}
