/*
 * Holds the view layer's cloud config: gray-release user lists for dialog and toast adaptation,
 * plus WebView file-chooser settings that HYViewMiddlewareCloudConfigManager reads.
 */
package com.zentezo.hy.view.middleware.cloudConfig.bean

import com.zentezo.hy.cloud.config.bean.HYCloudConfigBaseGrayBean
import com.zentezo.hy.cloud.config.bean.HYCloudConfigProviderBeanContract

class HYViewMiddlewareCloudConfigBean: HYCloudConfigProviderBeanContract {

    /**
     * 对话框适配
     */
    val dialogCompat = HYCloudConfigBaseGrayBean()

    /**
     * toast适配
     */
    val toastCompat = HYCloudConfigBaseGrayBean()

    /**
     * webView
     */
    val webview = HYViewMiddlewareCloudConfigWebViewBean()

}
