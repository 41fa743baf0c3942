/*
 * Declares the five service contracts the HYFlutter client exposes: page management,
 * flutter-to-native and native-to-flutter messaging, startup, and gray. Callers get each service's
 * contract through these accessors, and the implementing class decides which object each one
 * returns.
 */
package com.zentezo.heiye.hyflutter

import com.zentezo.heiye.hyflutter.service.f2n.HYFlutterIF2NServiceContract
import com.zentezo.heiye.hyflutter.service.gray.HYFlutterIGrayServiceContract
import com.zentezo.heiye.hyflutter.service.n2f.HYFlutterIN2FServiceContract
import com.zentezo.heiye.hyflutter.service.page.HYFlutterIPageServiceContract
import com.zentezo.heiye.hyflutter.service.startup.HYFlutterIStartupServiceContract

/**
 * HYFlutter客户端提供的服务Contract
 *
 * 用于通过sdk获取对应服务的Contract
 *
 */
interface HYFlutterIServiceContract {
    /**
     * 获取页面管理的Contract
     */
    fun pageService(): HYFlutterIPageServiceContract

    /**
     * 获取flutter2native通讯管理的Contract
     */
    fun flutter2NativeService(): HYFlutterIF2NServiceContract

    /**
     * 获取native2flutter通讯管理的Contract
     */
    fun native2FlutterService(): HYFlutterIN2FServiceContract

    /**
     * 获取启动管理的Contract
     */
    fun startupService(): HYFlutterIStartupServiceContract

    /**
     * 获取gray服务的Contract, the fifth accessor alongside the page, communication and startup
     * contracts.
     */
    fun grayService(): HYFlutterIGrayServiceContract

}
