/*
 * Replays a custom event with the properties captured when it was recorded; a null properties is
 * passed on as it is.
 */
package com.dorvinia.lizhi.tracker.memento

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * 自定义事件备忘录
 */
internal class EventMemento(private val eventName: String, private val properties: JSONObject?) : IEventMemento {
  override fun event() {
    SensorsDataAPI.sharedInstance().track(eventName, properties)
  }
}
