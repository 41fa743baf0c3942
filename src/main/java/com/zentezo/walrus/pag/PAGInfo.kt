/*
 * Immutable value holder for a PAG animation's width, height, duration and frame rate.
 */
package com.zentezo.walrus.pag

data class PAGInfo(val width: Int, val height: Int, val duration: Long, val frameRate: Float)
