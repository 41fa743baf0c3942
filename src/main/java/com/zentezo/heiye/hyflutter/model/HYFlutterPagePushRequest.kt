/*
 * Describes a request to push a Flutter page: the page name, parameters, unique id, half-page,
 * status-bar and orientation flags, and the activity class that hosts it. Both create overloads
 * fill in defaults, so a request from create starts with a non-null parameter map and activity
 * class. Direct construction leaves both of them null.
 */
package com.zentezo.heiye.hyflutter.model

import com.zentezo.navigator_lzflutter.router.view.custom.LZFlutterNavFragmentActivity
import java.util.HashMap

class HYFlutterPagePushRequest {

    /**
     * 是否是打开半页面
     */
    private var halfPage = false

    /**
     * Empty until set; isPageNameBlank reports true for it and for whitespace-only names.
     */
    private var pageName = ""

    private var params: HashMap<String, Any>? = null

    private var uniqueId: String? = null

    /**
     * Like configOrientation, defaults to false both here and in create.
     */
    private var transparentStatusBar = false

    private var configOrientation = false

    /**
     * Stored untyped: only the generic create limits it to LZFlutterNavFragmentActivity
     * subclasses, while setActivityClass accepts any class.
     */
    private var activityClass: Class<*>? = null

    fun getActivityClass(): Class<*>? {
        return activityClass
    }

    fun getPageName(): String {
        return pageName
    }

    fun getParams(): HashMap<String, Any>? {
        return params
    }

    fun getUniqueId(): String? {
        return uniqueId
    }

    fun isConfigOrientation(): Boolean {
        return configOrientation
    }

    fun isHalfPage(): Boolean {
        return halfPage
    }

    fun isTransparentStatusBar(): Boolean {
        return transparentStatusBar
    }

    fun isPageNameBlank(): Boolean {
        return pageName.isBlank()
    }

    fun setActivityClass(activityClass: Class<*>?) {
        this.activityClass = activityClass
    }

    fun setConfigOrientation(configOrientation: Boolean) {
        this.configOrientation = configOrientation
    }

    fun setHalfPage(halfPage: Boolean) {
        this.halfPage = halfPage
    }

    fun setPageName(pageName: String) {
        this.pageName = pageName
    }

    fun setParams(params: HashMap<String, Any>?) {
        this.params = params
    }

    fun setTransparentStatusBar(transparentStatusBar: Boolean) {
        this.transparentStatusBar = transparentStatusBar
    }

    fun setUniqueId(uniqueId: String?) {
        this.uniqueId = uniqueId
    }

    companion object {

        fun create(
            pageName: String,
            isHalfPage: Boolean = false,
            params: HashMap<String, Any>? = null,
            uniqueId: String? = null,
            isTransparentStatusBar: Boolean = false,
            isConfigOrientation: Boolean = false,
        ): HYFlutterPagePushRequest {
            // Delegates with LZFlutterNavFragmentActivity as the host class and forwards the other
            // arguments in order.
            return HYFlutterPagePushRequest.create(
                pageName,
                LZFlutterNavFragmentActivity::class.java,
                isHalfPage,
                params,
                uniqueId,
                isTransparentStatusBar,
                isConfigOrientation
            )
        }


        fun <T : LZFlutterNavFragmentActivity> create(
            pageName: String,
            activityClass: Class<T>? = null,
            isHalfPage: Boolean = false,
            params: HashMap<String, Any>? = null,
            uniqueId: String? = null,
            isTransparentStatusBar: Boolean = false,
            isConfigOrientation: Boolean = false
        ): HYFlutterPagePushRequest {
            return HYFlutterPagePushRequest().apply {
                setPageName(pageName)
                setHalfPage(isHalfPage)
                // A null map becomes a new empty HashMap, so for example create("home") yields
                // params of size 0 rather than null.
                setParams(params ?: HashMap())
                setUniqueId(uniqueId)
                setTransparentStatusBar(isTransparentStatusBar)
                setConfigOrientation(isConfigOrientation)
                // Null falls back to LZFlutterNavFragmentActivity, so both overloads give the same
                // class when none is passed.
                setActivityClass(activityClass ?: LZFlutterNavFragmentActivity::class.java)
            }
        }
    }
}
