/*
 * Tracks an event with properties built at replay time, then calls flushSync so it is sent at once
 * rather than left for a later batch.
 */
package com.dorvinia.lizhi.tracker.memento

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * 立即上传的动态属性事件备忘录：属性在重放时才计算
 */
internal class DynamicImmediateEventMemento(private val eventName: String, private val propertiesHandler: () -> JSONObject?) : IEventMemento {
  override fun event() {
    SensorsDataAPI.sharedInstance().track(eventName, propertiesHandler.invoke())
    SensorsDataAPI.sharedInstance().flushSync()
  }
}
