/*
 * A singleton provider parses the "view" cloud-config section into HYViewMiddlewareCloudConfigBean
 * and answers feature checks from it. Each gray check passes a label and that feature's user ID
 * list to the inherited isHitGray. The WebView check hands off to the bean's own mode rule.
 */
package com.zentezo.hy.view.middleware.cloudConfig.manager

import com.zentezo.hy.cloud.config.provider.HYCloudConfigBaseProvider
import com.zentezo.hy.view.middleware.cloudConfig.bean.HYViewMiddlewareCloudConfigBean

class HYViewMiddlewareCloudConfigManager private constructor(): HYCloudConfigBaseProvider<HYViewMiddlewareCloudConfigBean>() {

    override fun getParseKey(): String {
        return "view"
    }

    /**
     * Nothing reacts to config updates here; each check below calls getObj() when it runs instead
     * of caching a result.
     */
    override fun onConfigChange(
        oldConfig: HYViewMiddlewareCloudConfigBean?,
        newConfig: HYViewMiddlewareCloudConfigBean?
    ) {

    }

    companion object {

        /**
         * The private constructor plus lazy leave get() as the only way to reach the instance,
         * which is created once.
         */
        private val instance by lazy {
            HYViewMiddlewareCloudConfigManager()
        }

        @JvmStatic
        fun get(): HYViewMiddlewareCloudConfigManager {
            return instance
        }

        private const val TAG = "HYViewMiddlewareCloudConfigManager"

    }

    /**
     * 是否命中对话框适配灰度
     */
    fun isHitGray4DialogCompat(): Boolean {
        return isHitGray("isHitGray4DialogCompat", getObj().dialogCompat.userIds)
    }

    /**
     * 是否命中toast适配灰度
     */
    fun isHitGray4ToastCompat(): Boolean {
        return isHitGray("isHitGray4ToastCompat", getObj().toastCompat.userIds)
    }

    /**
     * 是否使用 PhotoPicker 打开 WebView 文件选择框
     */
    fun usePhotoPicker4WebView(): Boolean {
        return getObj().webview.usePhotoPickerMode()
    }

}
