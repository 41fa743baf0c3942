/*
 * Each invoke returns a new empty CopyOnWriteArrayList of AnimatorSet, so callers never share a
 * list.
 */
package com.zentezo.hy.live.component.roomFramework.main.ui.widget

import android.animation.AnimatorSet
import java.util.concurrent.CopyOnWriteArrayList

internal object AnimatorSetListFactory : () -> CopyOnWriteArrayList<AnimatorSet> {
  override fun invoke(): CopyOnWriteArrayList<AnimatorSet> {
    return CopyOnWriteArrayList()
  }
}
