package com.zentezo.hy.live.component.roomFramework.main.ui.widget

import app.disposable.DisposableGroup

/**
 * Every call creates a new DisposableGroup, so callers never share one.
 */
internal object RxLifeManagerProvider : () -> DisposableGroup {
  override fun invoke(): DisposableGroup {
    return DisposableGroup()
  }
}
