package com.dorvinia.cylavik.download;

/**
 * Description:下载任务完成时的监听
 */
public interface DownloadTaskFinishListener {

    /**
     * 下载任务完成
     *
     * @param key 任务唯一标识
     */
    void onDownloadTaskFinish(String key);
}
