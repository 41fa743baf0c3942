package com.dorvinia.cylavik.middleware;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * An interface will be used when plugin start containerActivity.
 */
public interface IHostActivityEngine {
    /**
     * start containerActivity to display the plugin AppClient.
     *
     * @param context    A context
     * @param bundle     extra data to pass to the containerActivity.
     * @param pluginName The name of plugin.
     */
    void onStartActivity(Context context, Intent bundle, String pluginName);

    /**
     * get listener 's stub from plugin engine.
     */
    IBinder getListenerBinder(String pluginName, String name);

    /**
     * <p>
     * 检测更新。
     *
     * @param context 上下文
     * @return true 已更新，不安装、否则进行安装。<br/>
     * false 未更新，走之前的安装流程。<br/>
     */
    boolean checkPluginUpdate(Context context, String pluginName);
}
