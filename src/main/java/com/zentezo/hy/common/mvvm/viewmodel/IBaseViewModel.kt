/*
 * Lets a view model ask its view for loading and toast feedback.
 */
package com.zentezo.hy.common.mvvm.viewmodel

interface IBaseViewModel {
    /**
     * 通知view展示loadingbar
     */
    fun showLoading(tips: String)

    /**
     * 通知view关闭loadingbar
     */
    fun stopLoading()

    /**
     * 通知view显示toast
     */
    fun showToast(msg: String)
}
