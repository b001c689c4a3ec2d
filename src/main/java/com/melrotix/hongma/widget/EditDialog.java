/*
 * Builds a dialog in code: a vertical column holding a centred title, a single-line input, and a
 * row of two equal-width buttons, no on the left and yes on the right. setMessage prefills the
 * input. The two listener setters give each button its label and a click handler that only
 * forwards to the caller's listener. Nothing in this class calls dismiss, so closing is left to
 * the listener.
 */
package com.melrotix.hongma.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a title, one input and a yes and a no button. The listeners decide whether the
 * dialog closes; yes hands them the text typed.
 */
public class EditDialog extends Dialog {
    private final TextView titleView;
    private final EditText editText;
    private final Button yesButton;
    private final Button noButton;

    public EditDialog(Context context) {
        super(context);
        // 16 dp converted to pixels with the screen density, e.g. 48 px at density 3.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        editText = new EditText(context);
        editText.setSingleLine(true);
        LinearLayout buttons = new LinearLayout(context);
        noButton = new Button(context);
        yesButton = new Button(context);
        // Width 0 with weight 1 makes the two buttons split the row's width evenly. The yes button
        // gets its own copy of the params rather than sharing the same object.
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(noButton, half);
        buttons.addView(yesButton, new LinearLayout.LayoutParams(half));
        root.addView(titleView);
        root.addView(editText);
        root.addView(buttons);
        setContentView(root);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Prefills the input.
     */
    public void setMessage(String message) {
        editText.setText(message);
        // Puts the cursor after the prefilled text so typing adds to it.
        editText.setSelection(editText.getText().length());
    }

    public void setYesOnclickListener(String label, OnYesOnClickListener listener) {
        yesButton.setText(label);
        // The text is read at tap time, so the listener gets whatever the input holds then, which
        // is an empty string if it was cleared.
        yesButton.setOnClickListener(v -> listener.onYesClick(editText.getText().toString()));
    }

    public void setNoOnClickListener(String label, ONoOnClickListener listener) {
        noButton.setText(label);
        noButton.setOnClickListener(v -> listener.onNoClick());
    }

    public interface OnYesOnClickListener {
        void onYesClick(String input);
    }

    public interface ONoOnClickListener {
        void onNoClick();
    }
}
