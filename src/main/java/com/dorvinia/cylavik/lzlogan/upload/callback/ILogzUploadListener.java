package com.dorvinia.cylavik.lzlogan.upload.callback;

/**
 * All three callbacks take the same four values, so a start can be matched to its success or
 * failure; only failure adds a message.
 */
public interface ILogzUploadListener {
    /**
     * 开始上传日志
     *
     * @param oldPath       日志保存的目录
     * @param uploadType    上传的处理
     * @param uploadDay     上传的日志日期
     * @param requestUrl    请求的url
     */
    void onLogUploadStart(String oldPath, int uploadType,String uploadDay,String requestUrl);


    /**
     * 日志上传成功
     *
     * @param oldPath       日志保存的目录
     * @param uploadType    上传的处理
     * @param uploadDay     上传的日志日期
     * @param requestUrl    请求的url
     */
    void onLogUploadSuccess(String oldPath, int uploadType,String uploadDay,String requestUrl);


    /**
     * 日志上传失败
     *
     * @param oldPath       日志保存的目录
     * @param uploadType    上传的处理
     * @param uploadDay     上传的日志日期
     * @param requestUrl    请求的url
     * @param message       错误信息
     */
    void onLogUploadFailure(String oldPath, int uploadType, String uploadDay, String requestUrl, String message);
}
