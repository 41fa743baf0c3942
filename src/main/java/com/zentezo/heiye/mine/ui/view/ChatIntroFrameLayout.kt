/*
 * Custom frame layout that inflates the chat intro layout into itself on construction and exposes
 * its inner intro container.
 */
package com.zentezo.heiye.mine.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.compose.runtime.internal.StabilityInferred

import com.zentezo.heiye.mine.R

/**
 * 聊天个人简介
 */
@StabilityInferred(parameters = 0)
class ChatIntroFrameLayout : FrameLayout {

    val introLayout: FrameLayout

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.user_window_chat_intro, this, true)
        // The double bang throws at construction if the inflated layout has no fl_intro view.
        introLayout = findViewById<FrameLayout>(R.id.fl_intro)!!
    }
}
