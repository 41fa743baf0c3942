/*
 * Turns the configured file-chooser mode into a yes-or-no PhotoPicker decision.
 */
package com.zentezo.hy.view.middleware.cloudConfig.bean

class HYViewMiddlewareCloudConfigWebViewBean {

    /**
     * 文件选择模式
     */
    private var fileChooseMode: Int = 0

    private fun getFileChooseMode(): Int {
        // Zero or a negative value counts as unset and becomes 1, so a bean left at 0 reports
        // PhotoPicker mode.
        return if (fileChooseMode <= 0) {//默认值是PhotoPicker模式
            1
        } else {
            fileChooseMode
        }
    }

    /**
     * 是否使用PhotoPicker打开文件选择框
     */
    fun usePhotoPickerMode(): Boolean {
        return getFileChooseMode() == 1
    }

}
