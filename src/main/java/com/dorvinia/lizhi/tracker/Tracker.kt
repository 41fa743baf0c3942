package com.dorvinia.lizhi.tracker

import android.content.Context
import android.view.View
import app.auth.TrackOptions
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import org.json.JSONObject

/**
 * 埋点 SDK 对外接口
 */
interface Tracker {
  /**
   * 是否允许采集数据
   */
  @Suppress("DeprecatedCallableAddReplaceWith")
  @Deprecated("建议同意隐私协议后再初始化")
  fun enableDataCollect(agree: Boolean)

  /**
   * 初始化 Tracker
   */
  fun init(context: Context, options: TrackOptions, saConfig: SAConfigOptions)

  /**
   * 注册公共属性
   */
  fun registerProperties(properties: JSONObject)

  /**
   * 注册动态公共属性
   */
  fun registerDynamicProperties(dynamic: () -> JSONObject)

  /**
   * 用户登入
   */
  fun login(uid: String)

  /**
   * 用户登入，且带有属性
   */
  fun login(uid: String, properties: JSONObject)

  /**
   * 用户注销
   */
  fun logout()

  /**
   * 数据立刻上传
   */
  fun flush()

  /**
   * 自定义事件以及其对应属性
   */
  fun trackImmediate(event: String)

  /**
   * 自定义事件以及其对应属性
   */
  fun track(event: String)

  /**
   * 自定义事件以及其对应属性
   */
  fun track(event: String, dynamicProperties: () -> JSONObject)

  /**
   * 自定义事件以及其对应属性
   */
  fun trackImmediate(event: String, properties: JSONObject)

  /**
   * 自定义事件以及其对应属性
   */
  fun track(event: String, properties: JSONObject)

  /**
   * 自定义事件以及其对应属性
   */
  fun trackImmediate(event: String, dynamicProperties: () -> JSONObject)

  /**
   * 自定义 View 点击 事件
   */
  fun trackClick(view: View)

  /**
   * 自定义 View 点击 事件
   */
  fun trackClick(view: View, properties: JSONObject)

  /**
   * 自定义 View 页面浏览 事件
   */
  fun trackViewScreen(view: Any)

  /**
   * 用户首次安装 App 事件
   */
  fun trackInstall()

  /**
   * 用户首次安装 App 事件，且带有属性
   */
  fun trackInstall(properties: JSONObject)

  /**
   * 用户属性设置
   */
  fun profileSet(property: String, value: Any)

  /**
   * 用户属性设置
   */
  fun profileSet(properties: JSONObject)

  /**
   * 仅限首次设置用户属性
   */
  fun profileSetOnce(property: String?, value: Any)

  /**
   * 仅限首次设置用户属性
   */
  fun profileSetOnce(properties: JSONObject)

  /**
   * 可变类型 用户属性设置
   */
  fun profileAppend(property: String, value: String)

  /**
   * 可变类型 用户属性设置
   */
  fun profileAppend(property: String, values: Set<String>)

  /**
   * 数字类型 用户属性设置
   */
  fun profileIncrement(property: String, value: Number)

  /**
   * 数字类型 用户属性设置
   */
  fun profileIncrement(properties: Map<String, Number>)

  /**
   * 删除用户属性
   */
  fun profileDelete()

  /**
   * 取消设置用户属性
   */
  fun profileUnset(property: String)
}
