package com.dorvinia.cylavik.sdk.platformtools;

/**
 * 后台任务接口
 *
 */
public interface BackgroundTask {
    /**
     * 后台执行操作
     *
     * @return 操作是否成功
     */
    public boolean doInBackground();

    /**
     * 后台任务结束事件
     *
     * @return 处理事件是否成功
     */
    public boolean onPostExecute();
}
