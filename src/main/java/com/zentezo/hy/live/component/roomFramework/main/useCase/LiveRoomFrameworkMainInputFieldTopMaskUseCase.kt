/*
 * Shows a clickable mask over the root container, from its top down to the bottom of the input
 * field editor, inserted just beneath the editor in drawing order. bindViews must run first; until
 * then showMask returns early. Tapping the mask hides the editor's input panel and detaches the
 * mask, but the same mask view is kept and re-added by the next showMask.
 */
package com.zentezo.hy.live.component.roomFramework.main.useCase

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.live.component.roomOperation.inputField.ui.widget.LiveEmojiMsgEditor
import com.dorvinia.cylavik.livebusiness.R

class LiveRoomFrameworkMainInputFieldTopMaskUseCase {

    // 根容器
    private var rootView: ViewGroup? = null

    // 输入框视图
    private var inputFieldView: LiveEmojiMsgEditor? = null

    // 遮罩视图
    private var maskView: View? = null

    //  绑定视图
    fun bindViews(rootView: ViewGroup, inputFiledView: LiveEmojiMsgEditor) {
        this.rootView = rootView
        this.inputFieldView = inputFiledView
    }

    // 显示遮罩
    fun showMask(isTransparent: Boolean) {
        val rootView = this.rootView ?: return
        val inputFieldView = this.inputFieldView ?: return

        // The mask is built only once, so isTransparent takes effect only on the call that creates
        // it.
        if (maskView == null && rootView.context != null) {
            val view = View(rootView.context)
            view.setBackgroundResource(if (isTransparent) android.R.color.transparent else R.color.standard_black_20)
            view.setOnClickListener {
                onMaskClick(it)
            }
            maskView = view
        }

        // 将遮罩添加到根容器顶部（在输入框之下）
        val params = ConstraintLayout.LayoutParams(
            0,
            0
        )
        params.apply {
            topToTop = rootView.id
            leftToLeft = rootView.id
            bottomToBottom = inputFieldView.id
            rightToRight = rootView.id
        }
        run foreach@{
            rootView.apply {

                // 遍历子View 获取输入框位置
                for (i in 0 until childCount) {
                    val child = getChildAt(i)
                    if (child is LiveEmojiMsgEditor) {
                        // Inserting at the editor's index pushes the editor one slot up, so it
                        // draws above the mask. A mask that is already attached isn't added twice,
                        // and if there is no editor child nothing is added.
                        if (indexOfChild(maskView) < 0) {
                            addView(
                                maskView,
                                i,
                                params
                            )
                        }
                        return@foreach
                    }
                }
            }
        }
    }

    // 移除遮罩
    fun removeMask() {
        maskView?.let {
            rootView?.removeView(it)
        }
    }

    // 遮罩点击隐藏面板
    private fun onMaskClick(view: View) {
        inputFieldView?.hideInputPanel()
        removeMask()
    }

    companion object {
    }
}
