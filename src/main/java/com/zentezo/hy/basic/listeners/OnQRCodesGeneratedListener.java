package com.zentezo.hy.basic.listeners;

import android.graphics.Bitmap;

/**
 * Receives the result of IQRCodesGeneratorService.generateQRCodes.
 */
public interface OnQRCodesGeneratedListener {
    /**
     * 二维码生成后回调
     * @param error 若该字段不为null，则代表生成失败，bitMap为null, 否则生成成功
     */
    void onQRCodesGenerated(String error, Bitmap bitMap);
}
