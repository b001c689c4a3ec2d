package com.lorrilor.shortvideo.view;

/**
 * 操作贴纸的一些方法
 */
public interface OnStickerOperateListener {
    /**
     * 删除贴纸
     */
    void onDeleteClicked();

    /**
     * 编辑贴纸
     */
    void onEditClicked();

    /**
     * 选中贴纸
     */
    void onStickerSelected();

}
