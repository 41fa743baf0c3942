/*
 * Replays a recorded page view for an Activity or any other screen object.
 */
package com.dorvinia.lizhi.tracker.memento

import android.app.Activity
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

/**
 * 页面浏览事件备忘录
 */
internal class ScreenMemento(private val screen: Any) : IEventMemento {
  override fun event() {
    // The smart cast sends an Activity to its own overload; anything else takes the one for Any.
    when (screen) {
      is Activity -> SensorsDataAPI.sharedInstance().trackViewScreen(screen)
      else -> SensorsDataAPI.sharedInstance().trackViewScreen(screen)
    }
  }
}
