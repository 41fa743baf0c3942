package com.dorvinia.cylavik.middleware.imagepicker.listener;

/**
 * 图片的预览pager 的一些交互的界面回调
 */
public interface ImagePickerPreviewStateListener {

    /**
     * 点击查看原图按钮的回调
     */
    void onLookOriginButtonClick();


    /**
     * 点击取消下载原图的回调
     */
    void onCancelDownloadOriginButtonClick();

    /**
     * 点击保存图片的回调
     */
    void onSaveImageButtonClick();


    /**
     * 选择的图片的位置变化的回调
     *
     * @param currentLook
     */
    void onImageSelectedPosition(int currentLook);
}
