/*
 * Compound view that inflates delete_view into itself and exposes its image, plus a delete icon
 * whose visibility and click listener callers control.
 */
package com.melrotix.hongma.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melrotix.hongma.R;

public class DeleteImageView extends RelativeLayout {

    private ImageView mImg;
    private ImageView mIv_delete;

    public DeleteImageView(Context context) {
        this(context, null);
    }

    public DeleteImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeleteImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Passing this as the root attaches the layout to this RelativeLayout, so the two lookups
        // below find its children.
        View view = LayoutInflater.from(context).inflate(R.layout.delete_view, this);
        mImg = view.findViewById(R.id.iv_img);
        mIv_delete = view.findViewById(R.id.iv_delete);
    }

    public ImageView getImg() {
        return mImg;
    }

    public void setDeleteInvisible() {
        // GONE rather than INVISIBLE, so the hidden icon takes no layout space.
        mIv_delete.setVisibility(GONE);
    }

    public void setDeleteVisible() {
        mIv_delete.setVisibility(VISIBLE);
    }

    public void setDeleteListener(View.OnClickListener listener) {
        mIv_delete.setOnClickListener(listener);
    }
}
