/*
 * Lets callers supply the FrameLayout used as the chat-state container.
 */
package com.hy.component.telroto.render

import android.content.Context
import android.widget.FrameLayout

interface HYTelroToContainerDecorator {

    fun createContainer(context: Context): FrameLayout
}
