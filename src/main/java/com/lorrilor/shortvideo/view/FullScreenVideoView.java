/*
 * A video view that skips the superclass measuring and sizes itself to whatever width and height
 * its parent allows.
 */
package com.lorrilor.shortvideo.view;

import android.content.Context;
import android.util.AttributeSet;

import com.pili.pldroid.player.widget.PLVideoView;

public class FullScreenVideoView extends PLVideoView {
    public FullScreenVideoView(Context context) {
        super(context);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * getDefaultSize(0, spec) returns the spec's size for EXACTLY or AT_MOST and 0 for
     * UNSPECIFIED, so the view fills its bounds without keeping any aspect ratio.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                getDefaultSize(0, heightMeasureSpec));
    }
}
