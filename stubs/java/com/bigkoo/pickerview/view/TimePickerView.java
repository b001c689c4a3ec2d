// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry): only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** A dialog with a date picker; "确定" reports the chosen day (at 00:00) to the listener. */
public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final String titleText;
    private final int titleColor;

    public TimePickerView(Context context, OnTimeSelectListener listener, String titleText, int titleColor) {
        this.context = context;
        this.listener = listener;
        this.titleText = titleText;
        this.titleColor = titleColor;
    }

    /**
     * withAnim is ignored in this stub, which always opens a plain AlertDialog; in
     * Android-PickerView the flag chooses whether the picker animates in.
     */
    public void show(boolean withAnim) {
        final DatePicker picker = new DatePicker(context);
        TextView title = new TextView(context);
        title.setText(titleText);
        title.setTextColor(titleColor);
        title.setPadding(32, 32, 32, 16);
        new AlertDialog.Builder(context)
                .setCustomTitle(title)
                .setView(picker)
                .setPositiveButton("确定", (dialog, which) -> {
                    Calendar calendar = Calendar.getInstance();
                    calendar.clear();
                    calendar.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                    listener.onTimeSelect(calendar.getTime(), null);
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
