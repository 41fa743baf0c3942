/*
 * A ConstraintLayout card that previews a text top comment. It inflates its binding and paints a
 * rounded background at construction. renderData accepts only type 1 info: it sets the text, hides
 * the detail button, then calls adjustPaddingLater. adjustPaddingLater waits until the text has
 * been laid out, then shows the button and widens the right padding when the text runs to three or
 * more lines. Clicking the card opens the detail activity with the comment's user name, avatar and
 * content.
 */
package com.zentezo.hy.live.component.roomChat.topComment.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setPaddingRight
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.live.component.roomChat.topComment.ui.activity.LiveRoomChatTopCommentDetailActivity
import com.zentezo.hy.live.component.roomChat.topComment.uiState.LiveRoomChatTopCommentInfoUiState
import com.zentezo.hy.live.component.roomChat.topComment.util.LiveRoomChatTopCommentLogUtil
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomChatTopCommentViewThumbTextBinding
import shape.ShapeUtils

class LiveRoomChatTopCommentTextThumbView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    companion object {}


    /**
     * attachToParent is true, so the layout's children become children of this view. This property
     * is declared before the init block, so it is assigned before setupBackground uses it.
     */
    private val binding: LiveRoomChatTopCommentViewThumbTextBinding =
        LiveRoomChatTopCommentViewThumbTextBinding.inflate(LayoutInflater.from(context), this, true)


    private fun setupBackground() {
        MethodTracer.i(318)
        // This sets the viewBackground child's background, not this view's.
        binding.viewBackground.background = ShapeUtils.getShape(0).setCornerRadius(10f).solidColorRes(R.color.color_D92F2D58).build()
        MethodTracer.o(318)
    }

    fun adjustPaddingLater() {
        MethodTracer.i(319)
        // runCatching only guards scheduling the post; exceptions thrown later inside the posted
        // block are not caught here. If scheduling fails, the detail button is made visible.
        runCatching {
            // Deferring to the text view's queue lets lineCount reflect the wrapped layout. Before
            // layout, TextView reports 0 lines.
            binding.contentText.post {
                MethodTracer.i(320)
                // 布局不是附加在 window 窗口中的视图不排版
                if (!isAttachedToWindow) {
                    MethodTracer.o(320)
                    return@post
                }
                val lineCount = binding.contentText.lineCount
                // For example, two lines hides the button and sets padding to 10.dp; three or more
                // shows it and sets 20.dp.
                if (lineCount >= 3) {
                    binding.viewDetail.setVisible()
                    binding.contentText.layoutParams.run {
                        // If the params are not ConstraintLayout.LayoutParams, return@run skips
                        // the padding change. The padding is applied to this card, not to
                        // contentText.
                        this is ConstraintLayout.LayoutParams || return@run
                        // 按钮可见时,加大右边间距
                        this@LiveRoomChatTopCommentTextThumbView.setPaddingRight(20.dp)
                    }
                } else {
                    binding.viewDetail.setGone()
                    binding.contentText.layoutParams.run {
                        this is ConstraintLayout.LayoutParams || return@run
                        // 按钮不可见时,减小右边间距
                        this@LiveRoomChatTopCommentTextThumbView.setPaddingRight(10.dp)
                    }
                }
                MethodTracer.o(320)
            }
        }.onFailure { binding.viewDetail.setVisible() }
        MethodTracer.o(319)
    }

    fun renderData(info: LiveRoomChatTopCommentInfoUiState?) {
        MethodTracer.i(317)
        // A null info returns early and leaves the previously rendered content in place.
        info ?: run {
            MethodTracer.o(317)
            return
        }
        if (info.type != 1) {
            // view 不匹配对应的数据
            LiveRoomChatTopCommentLogUtil.logProvider()
                .logInfoWithArgs("LiveRoomChatTopCommentTextThumbView", "renderData", "type is not match ," + info.type)
            MethodTracer.o(317)
            return
        }
        // Hiding the button first stops a reused view from showing the previous data's button
        // until the posted check runs.
        binding.viewDetail.setGone()
        binding.contentText.text = info.content
        // 动态显隐详情按钮
        adjustPaddingLater()
        // 防误点
        limitClick {
            // The listener is replaced on every render and captures this info, so a click always
            // opens the latest rendered comment.
            info.run {
                LiveRoomChatTopCommentDetailActivity.launchDetailText(context, userName, userAvatar, info.content)
            }
        }
        MethodTracer.o(317)
    }

    init {
        // 初始化背景
        setupBackground()
    }
}
