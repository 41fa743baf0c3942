/*
 * Wires the private chat screen's quick-reply view and its more-options panel to a provider
 * supplied by the host screen. Construction first gives the quick-reply view the peer's user id
 * and makes it forward text and emoji taps to the provider. It then makes the activity's
 * message-panel board toggle the quick-reply emoji area. Each resume reloads the quick replies.
 * More-option clicks of type 0 that have an action model are reported as an entrance together with
 * the peer's user id.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.block

import androidx.lifecycle.LifecycleOwner

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.utils.BasicBlock
import com.zentezo.spider.ui.emoji.bean.DynamicEmojiInfo
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.activity.PrivateChatActivity
import com.dorvinia.cylavik.socialbusiness.chat_business.widget.ChatMsgEditorView
import com.dorvinia.cylavik.socialbusiness.common.base.utils.WerewolfEntranceTracker
import com.dorvinia.cylavik.socialbusiness.databinding.SocialActivityPrivateChatNewBinding

/**
 * @Description 私聊输入栏
 *
 */
class PrivateChatInputBarBlock(val activity: BaseActivity,
                               private val mBinding: SocialActivityPrivateChatNewBinding,
                               private val provider: IProvider) : BasicBlock(activity) {

    /**
     * Supplied by the host; userId is read once during construction for the quick-reply view and
     * again on each reported more-option click.
     */
    interface IProvider {
        /**
         * 获取对方用户id
         */
        val userId: Long

        /**
         * 快捷回复文字点击
         * @param content 文字内容
         */
        fun onSendQuickReplyClick(content: String?)

        /**
         * 快捷回复表情点击
         * @param emojiInfo 动态表情
         */
        fun onSendQuickEmotionReplyClick(emojiInfo: DynamicEmojiInfo)
    }

    /**
     * setupInputBar runs first so that the quick-reply view already has its user id and click
     * listeners before the panel listener starts toggling its emoji area.
     */
    init {
        setupInputBar()
        initLayout()
        bindMsgPanelListener()
    }

    private fun initLayout() {
    }

    /**
     * 初始化输入栏
     */
    private fun setupInputBar() {
        MethodTracer.i(21196)
        initQuickReply()
        MethodTracer.o(21196)
    }

    /**
     * 更多操作弹出面板层的监听
     */
    private fun bindMsgPanelListener() {
            MethodTracer.i(21197)
        (activity as PrivateChatActivity).chatMsgEditorView.setOnMsgPanelBoardListener { visibility -> onMsgPanelBoardChanged(visibility) }
            MethodTracer.o(21197)
    }

    /**
     * 更多操作弹出面板层的监听
     */
    private fun onMsgPanelBoardChanged(visibility: Boolean) {
        MethodTracer.i(21201)
        // The panel's visibility flag is passed straight through to the emoji area of the
        // quick-reply view.
        mBinding.quickReplyView.setEmotionVisible(visibility)
        MethodTracer.o(21201)
    }

    /**
     * 快捷回复
     */
    fun initQuickReply() {
            MethodTracer.i(21198)
        mBinding.quickReplyView.setUserInfo(provider.userId)
        mBinding.quickReplyView.setQuickReplyItemClickListener { s ->
            MethodTracer.i(21192)
            provider.onSendQuickReplyClick(s)
            MethodTracer.o(21192)
        }
        mBinding.quickReplyView.setQuickEmotionReplyItemClickListener { emojiInfo ->
            MethodTracer.i(21194)
            provider.onSendQuickEmotionReplyClick(emojiInfo)
            MethodTracer.o(21194)
        }
            MethodTracer.o(21198)
    }

    /**
     * 更多操作弹窗点击
     */
    fun onMoreOptionItemClick(item: ChatMsgEditorView.MoreOptionItem) {
            MethodTracer.i(21199)
        val extendedFunction = item.extendedFunction
        // Only type 0 items with a non-null action model are reported; any other item does nothing
        // here.
        if (extendedFunction.type == 0 && extendedFunction.actionModel != null) {
            WerewolfEntranceTracker.reportEntrance(activity, 5, 0, provider.userId)
        }
            MethodTracer.o(21199)
    }

    override fun onResume(source: LifecycleOwner) {
        MethodTracer.i(21200)
        super.onResume(source)
        // Quick replies are reloaded on every resume, not only on the first one, and only after
        // the base class has handled the resume.
        mBinding.quickReplyView.loadQuickReplies()
        MethodTracer.o(21200)
    }
}
