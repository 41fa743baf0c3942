package com.zentezo.hy.live.component.roomFramework.main.ui.widget

import rxlife.RxLifeManager

/**
 * Every call creates a new RxLifeManager, so callers never share one.
 */
internal object RxLifeManagerProvider : () -> RxLifeManager {
  override fun invoke(): RxLifeManager {
    return RxLifeManager()
  }
}
