/*
 * A RecyclerView whose height can be capped by a layout attribute. The constructors that receive
 * attributes read the cap. onMeasure turns it into an AT_MOST height spec, so the list grows with
 * its content up to that limit. With no positive cap, measuring is left as the parent asked.
 */
package com.melrotix.hongma.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.melrotix.hongma.R;

public class MaxHeightRecyclerView extends RecyclerView {
    /**
     * Integer maximum height (pixels) that this view can be.
     */
    private int mMaxHeight;

    /**
     * Without attributes no cap is read, so mMaxHeight stays 0 and measuring is unchanged.
     */
    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // Index 0 of the styleable; the default is the current value, 0. MATCH_PARENT and
        // WRAP_CONTENT come back negative and so set no cap.
        mMaxHeight = arr.getLayoutDimension(0, mMaxHeight);
        arr.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpec;
        if (mMaxHeight > 0) {
            // The parent's height spec is replaced entirely. Example: a 600 px cap yields AT_MOST
            // 600 whatever the parent offered.
            heightSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        } else {
            heightSpec = heightMeasureSpec;
        }
        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
