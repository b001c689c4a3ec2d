/*
 * Shows a summary dialog when a live session ends, filled with the time, heart count and total
 * member count from the fragment's arguments. Its button closes both the dialog and the host
 * activity.
 */
package com.lorrilor.shortvideo.live;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melrotix.hongma.R;

/**
 * - 描述 : 直播结束
 */
public class FinishDetailDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog mDetailDialog = new Dialog(getActivity(), R.style.dialog);
        mDetailDialog.setContentView(R.layout.dialog_publish_detail);
        // Back presses and outside taps do not dismiss it, so the button is the way out.
        setCancelable(false);
        TextView btnOk = mDetailDialog.findViewById(R.id.anchor_btn_cancel);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDetailDialog.dismiss();
                getActivity().finish();
            }
        });
        TextView time = mDetailDialog.findViewById(R.id.tv_time);
        TextView favour = mDetailDialog.findViewById(R.id.tv_admires);
        TextView members = mDetailDialog.findViewById(R.id.tv_members);
        // Expects an arguments bundle with string values under time, heartCount and
        // totalMemberCount. Numbers must be stored as strings for getString to return them.
        time.setText(getArguments().getString("time"));
        favour.setText(getArguments().getString("heartCount"));
        members.setText(getArguments().getString("totalMemberCount"));
        return mDetailDialog;
    }
}
