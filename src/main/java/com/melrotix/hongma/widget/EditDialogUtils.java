/*
 * Shows an EditDialog asking for a phone number; confirm closes it only when the entered text is
 * non-empty, and cancel always closes it.
 */
package com.melrotix.hongma.widget;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

public class EditDialogUtils {
    public static void showRequestDialog(Context context) {
        EditDialog editDialog = new EditDialog(context);
        editDialog.setTitle("请输入电话号码");
        editDialog.setYesOnclickListener("确定", new EditDialog.OnYesOnClickListener() {
            @Override
            public void onYesClick(String phone) {
                // TextUtils.isEmpty treats null and "" alike, so both keep the dialog open and
                // show a toast.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入电话号码");
                } else {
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
    }

    public interface NoClick {
    }

    public interface YesClick {
    }
}
