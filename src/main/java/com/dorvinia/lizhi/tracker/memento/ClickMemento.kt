/*
 * Replays a recorded view click through the Sensors Data tracker, passing properties only when
 * some were recorded.
 */
package com.dorvinia.lizhi.tracker.memento

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * View 点击事件备忘录
 */
internal class ClickMemento(private val view: View, private val properties: JSONObject?) : IEventMemento {
  override fun event() {
    // A null properties picks the overload that takes the view alone.
    if (properties == null) {
      SensorsDataAPI.sharedInstance().trackViewAppClick(view)
    } else {
      SensorsDataAPI.sharedInstance().trackViewAppClick(view, properties)
    }
  }
}
