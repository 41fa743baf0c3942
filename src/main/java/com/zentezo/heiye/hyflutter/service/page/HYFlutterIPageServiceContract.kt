package com.zentezo.heiye.hyflutter.service.page

import com.zentezo.heiye.hyflutter.model.HYFlutterPagePushRequest

/**
 * flutter 页面路由contract
 */
interface HYFlutterIPageServiceContract {
    /**
     * 跳转一个页面
     */
    fun pushPage(requestObject: HYFlutterPagePushRequest)

    /**
     * 跳转到透明的页面
     */
    fun pushTransparentPage(requestObject: HYFlutterPagePushRequest)

    /**
     * 监听flutter侧页面路由的事件
     */
    fun addSubscribeNativePageRouteEvent(observer: HYFlutterNativePageRouteObserver)
}
