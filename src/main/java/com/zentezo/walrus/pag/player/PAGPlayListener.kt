/*
 * Callbacks for playback lifecycle events, where onAnimationEnd also receives an error message
 * string.
 */
package com.zentezo.walrus.pag.player

interface PAGPlayListener {
  fun onAnimationCancel()

  fun onAnimationEnd(errMsg: String)

  fun onAnimationRepeat()

  fun onAnimationStart()

  fun onAnimationUpdate()
}
