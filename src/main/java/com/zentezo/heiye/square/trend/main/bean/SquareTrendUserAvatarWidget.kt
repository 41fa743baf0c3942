/*
 * Holds an avatar widget's static and dynamic image URLs, copied from the protocol object, and
 * picks which one to show.
 */
package com.zentezo.heiye.square.trend.main.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

import fm.lizhi.hy.asset.protocol.UserAvatarWidget

import java.io.Serializable

class SquareTrendUserAvatarWidget : Serializable {

    companion object {

        const val TAG = "SquareTrendUserAvatarWidget"


        /**
         * Always returns a new instance; with null data both URLs stay null, and getWidgetUrl then
         * yields an empty string.
         */
        fun from(data: UserAvatarWidget?): SquareTrendUserAvatarWidget? {
            MethodTracer.i(37151)
            val bean = SquareTrendUserAvatarWidget()
            data?.let {
                bean.staticWidgetURL = it.staticWidgetURL
                bean.dynamicWidgetURL = it.dynamicWidgetURL
            }
            MethodTracer.o(37151)
            return bean
        }

    }

    var staticWidgetURL: String? = null

    /**
     * 动态挂件。
     * */
    var dynamicWidgetURL: String? = null

    /**
     * 获取外显挂件。
     * @return 若 dynamicWidgetURL 不为空，返回 dynamicWidgetURL，否则返回 staticWidgetURL。
     * */
    fun getWidgetUrl(): String {
        MethodTracer.i(37152)
        // isNullOrEmpty treats an empty dynamic URL like a missing one, so it falls back to the
        // static URL, or to an empty string if that is null too.
        val result = if (dynamicWidgetURL.isNullOrEmpty()) {
            staticWidgetURL ?: ""
        } else dynamicWidgetURL.toString()
        MethodTracer.o(37152)
        return result
    }
}
