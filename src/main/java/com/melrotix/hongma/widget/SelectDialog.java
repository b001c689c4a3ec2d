/*
 * Builds a dialog in code from a list of names, shown one per row in a ListView with a centred
 * cancel row underneath, and docks its window to the bottom of the screen. A choice's handler
 * dismisses the dialog, then calls the listener with the list's own click arguments. The cancel
 * row and a touch outside only dismiss, so the listener hears nothing in those cases.
 */
package com.melrotix.hongma.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * A bottom sheet of choices with a cancel row. A tap on a choice closes the sheet and tells the
 * listener which choice (its index in names) was taken.
 */
public class SelectDialog extends Dialog {

    public SelectDialog(Activity activity, int themeResId, SelectDialogListener listener, List<String> names) {
        super(activity, themeResId);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        ListView listView = new ListView(activity);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            // Dismissal happens before the callback, so the sheet is already closing even if the
            // listener throws.
            dismiss();
            listener.onItemClick(parent, view, position, id);
        });
        // Inflating the platform's simple list row gives the cancel row the same look as the
        // choices. Passing root with false takes its layout params without attaching the view,
        // which addView does below.
        TextView cancel = (TextView) activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, root, false);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setOnClickListener(v -> dismiss());
        root.addView(listView);
        root.addView(cancel);
        setContentView(root);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // Full width with content height lets the sheet span the screen and grow with the list.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
    }

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }
}
