/*
 * Shows a chat-screen strip of quick-reply phrases and quick emotion replies. Phrase lists come
 * from the activity-scoped QuickReplyViewModel into a shared mutable list that the horizontal
 * CustomPhraseAdapter renders, and a tapped phrase's text goes to the host's listener. Emotion
 * emissions fill the emotion layout unless the host has reported its emotion panel as open, and an
 * emotion tap hides the whole view before notifying the host. A dismiss event received through
 * EventBus while attached hides the emotions and keeps them hidden. The host sets the listeners
 * and user id, then calls loadQuickReplies to start a request.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.widget

import app.analytics2.AnalyticsReporter
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.heiye.social.chat.privacyChat.event.SocialPrivateChatQuickReplyEmotionDismissEvent
import com.zentezo.heiye.social.chat.privacyChat.ui.widget.SocialPrivateChatEmotionHorizontalLayout
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.spider.ui.emoji.bean.DynamicEmojiInfo
import com.dorvinia.cylavik.socialbusiness.databinding.SocialViewPrivateQuickReplyBinding
import com.dorvinia.cylavik.socialbusiness.quickreply.bean.QuickReplyBean
import com.dorvinia.cylavik.socialbusiness.quickreply.mvvm.viewmodel.QuickReplyViewModel
import com.dorvinia.cylavik.socialbusiness.quickreply.ui.activity.QuickReplyActivity
import com.dorvinia.cylavik.socialbusiness.quickreply.ui.activity.adapter.CustomPhraseAdapter
import app.event2.EventBusHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PrivateQuickReplyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: SocialViewPrivateQuickReplyBinding

    private var userId: Long = 0
    private val quickReplyList by lazy { mutableListOf<QuickReplyBean>() }
    private var phraseAdapter: CustomPhraseAdapter? = null
    private var quickReplyItemClickListener: ((String) -> Unit)? = null
    private var quickEmotionReplyItemClickListener: ((DynamicEmojiInfo) -> Unit)? = null

    private var emotionDismissed = false
    private var emotionPanelShow = false

    /**
     * The ViewModel is scoped to the hosting activity, so this cast needs the context to be a
     * FragmentActivity; initObservers checks that first, but loadQuickReplies reaches this lazy
     * value without a check.
     */
    private val quickReplyViewModelLazy = lazy {
        (context as FragmentActivity).run {
            ViewModelProviders.of(this).get(QuickReplyViewModel::class.java)
        }
    }
    private val quickReplyViewModel by quickReplyViewModelLazy

    init {
        // Inflation must happen before initView and initObservers, since both reach into binding's
        // children.
        binding = SocialViewPrivateQuickReplyBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        //添加view相关数据操作
        initView()
        initObservers()
    }

    val emotionView: SocialPrivateChatEmotionHorizontalLayout
        get() = binding.emotionLayout

    fun initObservers() {
        if (context is FragmentActivity) {
            quickReplyViewModel.mQuickReplyLiveData.observe(context as FragmentActivity) {
                // The list is refilled in place because the adapter holds this same instance; an
                // empty result hides the entire view instead of showing an empty row.
                quickReplyList.clear()
                if (it.isNotEmpty()) {
                    visibility = View.VISIBLE
                    quickReplyList.addAll(it)
                } else {
                    visibility = View.GONE
                }
                phraseAdapter?.notifyDataSetChanged()
                binding.svQuickReply.setVisible()
                binding.svQuickReply.postDelayed({
                    binding.svQuickReply.scrollTo(0, 0)
                }, 100)
            }

            quickReplyViewModel.mQuickReplyEmotionLiveData.observe(context as FragmentActivity) {
                // While the host's emotion panel is open the emission is dropped, not kept, so
                // those emotions appear only with a later emission.
                if (emotionPanelShow) {
                    return@observe
                }
                visibility = View.VISIBLE
                binding.emotionLayout.setVisible()
                binding.emotionLayout.setEmotions(it)
            }
        }

        // An emotion tap hides the whole view as well as the emotion layout, then passes the
        // chosen DynamicEmojiInfo to the host, if a listener is set.
        binding.emotionLayout.setOnEmotionClickListener {
            visibility = View.GONE
            binding.emotionLayout.setGone()
            quickEmotionReplyItemClickListener?.invoke(it)
        }
    }

    fun initView() {
        val manager = LinearLayoutManager(context)
        manager.orientation = RecyclerView.HORIZONTAL
        binding.rvCustomPhrase.layoutManager = manager
        // The adapter wraps quickReplyList directly, so changes to that list show after
        // notifyDataSetChanged.
        phraseAdapter = CustomPhraseAdapter(quickReplyList)
        binding.rvCustomPhrase.adapter = phraseAdapter
        binding.llCustomPhrase.setOnClickListener {
            openQuickReplyEditor()
        }
        // The adapter's first callback argument is ignored; the content is converted to a String,
        // and nothing happens until setQuickReplyItemClickListener has been called.
        phraseAdapter?.setReturnListener { _, content ->
            quickReplyItemClickListener?.invoke(content.toString())
        }
    }

    /**
     * Opens the phrase editor and logs the click with the current userId, which stays 0 if
     * setUserInfo was never called.
     */
    private fun openQuickReplyEditor() {
        // startTrace here and reportSafely after the launch and analytics call bracket the whole
        // click.
        CobraClickReport.startTrace(this)
        context.startActivity(Intent(context, QuickReplyActivity::class.java))
        AnalyticsReporter.trackAppClick(
            elementName = "\u81ea\u5b9a\u4e49\u7f16\u8f91\u7528\u8bed", //自定义编辑用语
            encryptType = 1,
            title = "\u79c1\u804a\u9875", //私聊页
            pageType = "im",
            toUserId = userId.toString()
        )
        CobraClickReport.reportSafely(0)
    }

    fun loadQuickReplies() {
        quickReplyViewModel.requestQuickReplyList()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered on each attach and unregistered in onDetachedFromWindow.
        EventBusHelper.register2(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusHelper.unregister2(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuickReplyEmotionDismissEvent(event: SocialPrivateChatQuickReplyEmotionDismissEvent) {
        // Nothing in this view resets the flag, so the dismissal outlasts later panel changes.
        emotionDismissed = true
        binding.emotionLayout.setGone()
    }

    fun setEmotionVisible(panelShow: Boolean) {
        emotionPanelShow = panelShow
        // Emotions show only when the panel is closed and no dismiss has arrived; for example,
        // after a dismiss event, setEmotionVisible(false) still leaves them gone.
        binding.emotionLayout.isVisible = !emotionPanelShow && !emotionDismissed
    }

    fun setQuickEmotionReplyItemClickListener(listener: (DynamicEmojiInfo) -> Unit) {
        quickEmotionReplyItemClickListener = listener
    }

    fun setQuickReplyItemClickListener(listener: (String) -> Unit) {
        quickReplyItemClickListener = listener
    }

    fun setUserInfo(userId: Long) {
        this.userId = userId
    }
}
