package com.zentezo.heiye.social.conversation.list.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.bean.Conversation
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.utils.ButtonPermissionChecker
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.socialbusiness.databinding.SocialConversationListFragmentStrangerBinding
import navigation.SocialNavigator

/**
 * 陌生人会话列表页面
 */
class SocialStrangerConversationListFragment :
    SocialConversationListBaseFragment<SocialConversationListFragmentStrangerBinding>() {

    private var fromLive = false

    companion object {
        private const val KEY_FROM_LIVE = "key_from_live"

        /**
         * Arguments are empty here, so fromLive stays false.
         */
        fun newInstance() = SocialStrangerConversationListFragment().apply {
            arguments = Bundle()
        }

        fun newInstance(isFromLive: Boolean) = SocialStrangerConversationListFragment().apply {
            arguments = Bundle().apply {
                putBoolean(KEY_FROM_LIVE, isFromLive)
            }
        }
    }

    // ============================================================
    // region 生命周期
    // ============================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        MethodTracer.i(20176)
        super.onCreate(savedInstanceState)
        // With null arguments or no key, fromLive stays false, so the item click uses the
        // "message" source.
        arguments?.let {
            fromLive = it.getBoolean(KEY_FROM_LIVE, false)
        }
        MethodTracer.o(20176)
    }

    override fun createBinding(): ViewBinding {
        MethodTracer.i(20184)
        val binding = inflateBinding()
        MethodTracer.o(20184)
        return binding
    }

    fun inflateBinding(): SocialConversationListFragmentStrangerBinding {
        MethodTracer.i(20177)
        val binding = SocialConversationListFragmentStrangerBinding
            .inflate(LayoutInflater.from(context))
        MethodTracer.o(20177)
        return binding
    }

    override fun initData3() {
        // 无额外操作
    }

    override fun initViews() {
        // 无额外操作
    }

    override fun getRecyclerView(): RecyclerView {
        MethodTracer.i(20178)
        val recyclerView = getBinding().rvStrangerConversationList
        MethodTracer.o(20178)
        return recyclerView
    }

    // endregion

    // ============================================================
    // region 数据加载
    // ============================================================

    override fun onBeforeCollect() {
        MethodTracer.i(20182)
        // This runs before collection starts, so the stranger list is loaded before results are
        // observed.
        getViewModel().loadStrangerConversations()
        MethodTracer.o(20182)
    }

    override fun submitConversations(conversations: List<Conversation>) {
        MethodTracer.i(20183)
        super.submitConversations(conversations)
        // Called after super, so the empty view follows the list just submitted. It is shown only
        // when that list has no items.
        getBinding().emptyConversationsView.quickVisible(conversations.isEmpty())
        MethodTracer.o(20183)
    }

    // endregion

    // ============================================================
    // region 列表交互（重写父类方法）
    // ============================================================

    override fun isSwipeEnabled(): Boolean = false

    override fun handleConversationClick(conversation: Conversation) {
        MethodTracer.i(20179)
        // A refused click does nothing, and the tracer exit is still called before returning.
        if (!ButtonPermissionChecker.check("btn_key_3")) {
            MethodTracer.o(20179)
            return
        }
        Logz.tag("SocialStrangerConversationListFragment")
            .d("stranger conversation item click, id=${conversation.id}")
        // The source tag is "roommessage" when opened from a live room and "message" otherwise.
        // fromLive is also passed on.
        SocialNavigator.openSocialDetailWithOptions(
            requireActivity(),
            conversation.id,
            if (fromLive) "roommessage" else "message",
            fromLive
        )
        MethodTracer.o(20179)
    }

    override fun handleTopConversation(conversation: Conversation) {
        MethodTracer.i(20180)
        // 陌生人列表不支持置顶
        MethodTracer.o(20180)
    }

    override fun handleHideConversation(conversation: Conversation) {
        MethodTracer.i(20181)
        // 陌生人列表不支持隐藏，默认 no-op
        MethodTracer.o(20181)
    }

    // endregion
}
