// Stand-in for LayoutManager-FlowLayout (com.library.flowlayout, not served by any registry): only the members this app calls.
package com.library.flowlayout;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Lays all items left to right, starting a new line when the next one doesn't fit the width. */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    /**
     * This stub binds and places every item on each pass and doesn't override canScrollVertically,
     * so it never scrolls; the library's manager scrolls vertically and recycles rows that leave
     * the screen.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            if (x > left && right > left && x + w > right) {
                x = left;
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y, x + w, y + h);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
