/*
 * Each invoke looks up the Application through SpiderCoreComponent.get() again, and nothing is
 * cached here.
 */
package com.zentezo.hy.live.component.roomFramework.main.ui.widget

import android.app.Application
import com.zentezo.spider.core.SpiderCoreComponent

internal object ApplicationProvider : () -> Application {
  override fun invoke(): Application {
    return SpiderCoreComponent.get().getApplication()
  }
}
