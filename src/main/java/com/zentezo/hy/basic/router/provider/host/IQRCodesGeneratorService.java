package com.zentezo.hy.basic.router.provider.host;

import com.zentezo.hy.basic.listeners.OnQRCodesGeneratedListener;

/**
 * The result comes only through the listener, so check its error before using the bitmap.
 */
public interface IQRCodesGeneratorService {
    /**
     * 根据url生成一个二维码，并将生成的二维码保存到filePath路径
     * @param url 二维码url
     * @param filePath 二维码保存路径
     * @param size 二维码尺寸
     * @param listener 生成二维码后的回调
     */
    public void generateQRCodes(String url, String filePath, int size, OnQRCodesGeneratedListener listener);


}
