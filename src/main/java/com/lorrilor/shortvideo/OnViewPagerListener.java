package com.lorrilor.shortvideo;

/**
 * Callbacks from a paging view as pages finish setup, are selected or are released.
 */
public interface OnViewPagerListener {
    /**
     * 初始化完成
     */
    void onInitComplete();

    /**
     * 释放视图
     * @param isNext 是否是下一页
     * @param position 当前索引
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 视图选中
     * @param position 当前索引
     * @param isBottom 是否是滑到底部
     */
    void onPageSelected(int position, boolean isBottom);

}
