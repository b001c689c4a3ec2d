/*
 * Builds its view in code, with no layout resource: a horizontal row of an expanding EditText and
 * a send Button, with the dialog window placed at the bottom of the screen.
 */
package com.melrotix.hongma.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A bottom input line with a send button. Send hands the text to the listener; text that isn't
 * empty is then cleared and the dialog closes.
 */
public class InputTextMsgDialog extends Dialog {
    private OnTextSendListener mOnTextSendListener;

    public InputTextMsgDialog(Context context, int themeResId) {
        super(context, themeResId);
        LinearLayout root = new LinearLayout(context);
        root.setBackgroundColor(Color.WHITE);
        root.setGravity(Gravity.CENTER_VERTICAL);
        EditText input = new EditText(context);
        input.setHint("说点什么...");
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String msg = input.getText().toString().trim();
            // The listener runs on every press, even when the trimmed text is empty, and always
            // gets false as the tag. It is skipped while no listener has been set.
            if (mOnTextSendListener != null) {
                mOnTextSendListener.onTextSend(msg, false);
            }
            // Empty text leaves the field and the dialog as they are, so the user can keep typing.
            if (!msg.isEmpty()) {
                input.setText("");
                dismiss();
            }
        });
        // A width of 0 with weight 1 makes the field take all the width the button leaves.
        root.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(send);
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        this.mOnTextSendListener = onTextSendListener;
    }

    public interface OnTextSendListener {
        void onTextSend(String msg, boolean tag);
    }
}
