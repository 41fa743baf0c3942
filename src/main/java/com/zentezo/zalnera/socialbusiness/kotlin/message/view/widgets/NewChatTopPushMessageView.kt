/*
 * Shows an incoming chat message as a banner that slides down from the top, counts down from five
 * seconds, and can be tapped to open the chat or swiped up to close. A caller passes the message
 * to showMessage, which renders it on the UI thread, and then calls show to play the enter
 * animation. currentMessage holds the message between rendering, the tap handlers and
 * openChatPage. When the exit animation ends, the view becomes GONE and every registered dismiss
 * listener runs once.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.visible
import com.zalnera.base.ext.visible
import com.zentezo.hy.common.notification.toppush.widgets.ITopPushView
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.chat_business.bean.im.UserIntimacyRelationshipMessage
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.activity.PrivateChatActivity
import com.dorvinia.cylavik.socialbusiness.databinding.SocialViewChatTopPushMsgLayoutBinding
import com.dorvinia.cylavik.socialbusiness.groupchat.ui.activity.SocialGroupChatActivity
import com.dorvinia.cylavik.socialbusiness.message.base.utils.RYMessageUtil
import com.dorvinia.cylavik.socialbusiness.message.base.utils.SocialLanvoTixTracker
import io.reactivex.disposables.Disposable
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.ceil
import org.json.JSONObject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Acts as the top-push widget: the top view is the frame itself, and the windowAnimStyle and
 * exitAnimDuration overrides give the host its animation settings.
 */
class NewChatTopPushMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), ITopPushView {
    /**
     * Sets how many ticks the countdown emits, so the tips text shows 5, 4, 3, 2 and then 1, one
     * second apart.
     */
    private val countdownSeconds = 5L

    private var binding: SocialViewChatTopPushMsgLayoutBinding =
        SocialViewChatTopPushMsgLayoutBinding.inflate(
            LayoutInflater.from(context), this, true
        )

    /**
     * INVISIBLE rather than GONE keeps the view in layout, so clContent has a measured height
     * before the first enter animation reads it.
     */
    init {
        visibility = INVISIBLE
    }

    private var countdownDisposable: Disposable? = null

    /**
     * Set by renderMessage before any render branch runs; the render branches and openChatPage
     * read the message from here rather than from a parameter.
     */
    private var currentMessage: Message? = null

    override fun getWidget(): Int = 0

    override fun getTopView(): View = this

    /**
     * Raw screen Y of the last ACTION_DOWN; drag offsets are measured from it.
     */
    var downY: Float = 0f

    private val options: ImageLoaderOptions by lazy {
        MethodTracer.i(20642)
        val option = ImageLoaderOptions.Builder()
            .setErrorResId(R.drawable.base_default_user_cover)
            .enableCrossFade()
            .setFallbackResId(R.drawable.base_default_user_cover)
            .build()
        MethodTracer.o(20642)
        option
    }
    /**
     * Stores listeners until the exit animation finishes; notifyDismissListeners empties it
     * afterwards.
     */
    private val dismissListener by lazy {
        MethodTracer.i(20637)
        val listeners = mutableListOf<(View) -> Unit>()
        MethodTracer.o(20637)
        listeners
    }

    override fun show() {
        MethodTracer.i(20652)
        startEnterAnimation()
        MethodTracer.o(20652)
    }

    override fun dismiss() {
        MethodTracer.i(20655)
        hideWithAnimation()
        MethodTracer.o(20655)
    }

    override fun addDismissListener(listener: (View) -> Unit) {
        MethodTracer.i(20662)
        // The duplicate check compares lambdas by equality, so passing the same instance twice
        // registers it only once.
        if (!dismissListener.contains(listener)) {
            dismissListener.add(listener)
        }
        MethodTracer.o(20662)
    }

    /**
     * Matches the 300 ms scale used by both slide animations for a full-height move.
     */
    override fun exitAnimDuration(): Long {
        return 300L
    }

    override fun windowAnimStyle(): Int {
        return R.style.spider_ui_top_dialog_anim_style
    }

    private fun startEnterAnimation(isActionUp: Boolean = false) {
        MethodTracer.i(20653)
        // Posting defers the slide until after layout, so clContent.height is known. The countdown
        // below restarts on every call, including the spring-back after a short drag, because the
        // previous subscription is disposed first.
        binding.clContent.post { runEnterAnimation(isActionUp) }

        countdownDisposable?.dispose()
        // Starts at 0 with no initial delay and ticks every second on the single scheduler; each
        // tick is delivered to the main thread so the TextView can be updated.
        countdownDisposable = Observable.intervalRange(0, countdownSeconds, 0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.single())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { second ->
                MethodTracer.i(20639)

                val text = (countdownSeconds - second).toString()
                val tips = context.getString(
                    R.string.social_chat_top_push_countdown_tips,
                    text
                )

                binding.tvCountdown.text = tips
                MethodTracer.o(20639)
            }

        MethodTracer.o(20653)
    }

    private fun runEnterAnimation(isActionUp: Boolean) {
        MethodTracer.i(20664)
        // A fresh show starts fully above the banner area. On spring-back (isActionUp) the slide
        // starts from wherever the drag left the view.
        if (!isActionUp) {
            binding.clContent.translationY = -(binding.clContent.height.toFloat())
        }
        binding.clContent.visibility = VISIBLE
        visibility = View.VISIBLE

        val view = binding.clContent
        val translationY =
            ObjectAnimator.ofFloat(view, "translationY", view.translationY, 0f)
        // Scales the duration to the remaining distance. For example, with a 200 px height, a
        // start at -200 gives 300 ms and a drag left at -50 gives 75 ms.
        translationY.duration = (abs(view.translationY) / view.height * 300f).toLong()
        val animatorSet = AnimatorSet()
        animatorSet.playSequentially(translationY)
        animatorSet.start()
        MethodTracer.o(20664)
    }

    /**
     * Runs only after the exit slide ends, so listeners are notified once the banner is out of
     * sight and the view is GONE.
     */
    private inner class HideAnimatorListener : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            MethodTracer.i(20641)
            super.onAnimationEnd(animation)
            visibility = GONE
            onHideFinished()
            MethodTracer.o(20641)
        }
    }

    private fun hideWithAnimation() {
        MethodTracer.i(20656)
        // The countdown stops on every dismiss request, even when the view is already hidden and
        // the early return below is taken.
        countdownDisposable?.dispose()
        if (visibility == GONE) {
            MethodTracer.o(20656)
            return
        }

        binding.clContent.post { runExitAnimation() }
        MethodTracer.o(20656)
    }

    private fun runExitAnimation() {
        MethodTracer.i(20666)
        val view = binding.clContent
        val translationY = ObjectAnimator.ofFloat(
            view, "translationY",
            view.translationY, -(view.height.toFloat())
        )
        // Distance left to -height, scaled to 300 ms. For example, with height 200 at translation
        // 0 it takes 300 ms; after a drag to -150 it takes 75 ms.
        translationY.duration = (abs(view.translationY + view.height) / view.height * 300f).toLong()
        translationY.addListener(HideAnimatorListener())
        val animatorSet = AnimatorSet()
        animatorSet.playSequentially(translationY)
        animatorSet.start()
        MethodTracer.o(20666)
    }

    private fun notifyDismissListeners() {
        MethodTracer.i(20657)
        // Iterates over a copy, so a listener that registers another listener does not change the
        // list being walked. Clearing afterwards means each listener fires for one dismissal only.
        dismissListener.toList().forEach { it.invoke(this) }
        dismissListener.clear()
        MethodTracer.o(20657)
    }

    private fun onGoToSeeClicked() {
        MethodTracer.i(20667)
        openChatPage()
        MethodTracer.o(20667)
    }

    private fun onHideFinished() {
        MethodTracer.i(20668)
        notifyDismissListeners()
        MethodTracer.o(20668)
    }

    private fun renderMessage(message: Message, messageText: String) {
        MethodTracer.i(20663)
        currentMessage = message

        // Only PRIVATE and GROUP conversations fill the banner; any other type leaves the earlier
        // content in place.
        when (message.conversationType) {
            Conversation.ConversationType.PRIVATE -> {
                renderPrivateMessage(message, messageText)
            }
            Conversation.ConversationType.GROUP -> {
                renderGroupMessage(messageText)
            }
            else -> {}
        }
        MethodTracer.o(20663)
    }

    private fun setHtmlText(desc: String) {
        MethodTracer.i(20659)
        try {
            // FROM_HTML_MODE_COMPACT exists from API 24 (N) on; older devices use the one-argument
            // form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val flag = Html.FROM_HTML_MODE_COMPACT
                binding.tvTitle.text = Html.fromHtml(desc, flag)
            } else {
                @Suppress("DEPRECATION")
                binding.tvTitle.text = Html.fromHtml(desc)
            }
        } catch (e: Throwable) {
            binding.tvTitle.text = desc
        }
        MethodTracer.o(20659)
    }

    /**
     * Does nothing until a message has been rendered. Group chats open only with a non-empty
     * targetId; other conversations pass targetId parsed as a Long to the private chat screen.
     * Both branches tag the launch with "push" and then dismiss the banner.
     */
    fun openChatPage() {
        MethodTracer.i(20660)
        currentMessage?.apply {
            if (conversationType == Conversation.ConversationType.GROUP) {
                val groupId = currentMessage?.targetId.orEmpty()
                if (groupId.isNotEmpty()) {
                    SocialGroupChatActivity.start(
                        context,
                        groupId,
                        true,
                        "push"
                    )
                }
            } else {
                context?.let {
                    val intent = PrivateChatActivity.intentFor(
                        it, targetId.toLong(),
                        "push"
                    )
                    it.startActivity(intent)
                }
            }
            dismiss()
        }
        MethodTracer.o(20660)
    }

    /**
     * Consumes every event by returning true, so taps and drags anywhere on the frame are handled
     * here.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        MethodTracer.i(20658)
        event?.apply {
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    downY = rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    // Only upward movement moves the banner; a downward drag leaves it where it
                    // is.
                    if (rawY - downY < 0) {
                        binding.clContent.translationY = rawY - downY
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // Closes once the banner has moved more than two-thirds of its height. For
                    // example, with a measured height of 300, a drag past 200 px dismisses it.
                    if (abs(binding.clContent.translationY) > binding.clContent.measuredHeight / 1.5) {
                        dismiss()
                    } else {
                        // An upward move of less than 5 px, or any downward move, counts as a tap.
                        // Otherwise the banner springs back and the countdown restarts.
                        if (downY - event.rawY < 5) { //点击
                            openChatPage()
                        } else {
                            startEnterAnimation(true)
                        }
                    }
                }
            }
        }
        MethodTracer.o(20658)
        return true
    }

    /**
     * 群聊消息展示
     */
    fun renderGroupMessage(messageText: String) {
        // With no extra JSON, the avatar and name come from the content's userInfo. With extra
        // JSON, they come from its "group" object, using "title" and "coverUrl", each defaulting
        // to an empty string. Any exception from JSON parsing or image loading is swallowed, and
        // the click handler is still attached afterwards.
        MethodTracer.i(20650)
        try {
            currentMessage?.apply {
                if (TextUtils.isEmpty(content.extra)) {
                    LZImageLoader.getInstance().displayImage(
                        this.content?.userInfo?.portraitUri.toString(),
                        binding.civAvatar,
                        options
                    )
                    val groupName = this.content?.userInfo?.name
                    binding.tvTitle.text = groupName.toString()
                    setHtmlText(messageText)
                } else { //直接从extra中取值
                    val group = JSONObject(this.content.extra).optJSONObject("group")
                    val groupName = group?.optString("title") ?: ""
                    val groupIcon = group?.optString("coverUrl") ?: ""
                    LZImageLoader.getInstance().displayImage(groupIcon, binding.civAvatar, options)
                    binding.tvTitle.text = groupName
                    setHtmlText(messageText)
                }
            }

        } catch (e: Throwable) {

        }
        binding.tvGoToSee.click {
            MethodTracer.i(20644)
            onGoToSeeClicked()
            MethodTracer.o(20644)
        }
        MethodTracer.o(20650)
    }

    /**
     * Posts the rendering to the view's message queue, so the caller may call this from any
     * thread.
     */
    fun showMessage(messageText: String, message: Message) {
        MethodTracer.i(20649)
        post { renderMessage(message, messageText) }
        MethodTracer.o(20649)
    }

    fun renderPrivateMessage(message: Message, messageText: String) {
        MethodTracer.i(20651)
        // Resolved from the parameter, while the avatar and user data below come from
        // currentMessage; renderMessage sets the two to the same object.
        val messageType = RYMessageUtil.resolveMessageType(message)
        currentMessage?.apply {
            this.content?.userInfo?.let {
                LZImageLoader.getInstance().displayImage(
                    it.portraitUri.toString(),
                    binding.civAvatar,
                    options
                )
                setHtmlText(messageText)
                // Type 30 shows the extra tvContent line, reads its bean from the message content,
                // and adds tracking calls keyed by the userId.
                val isRelation = 30 == messageType
                binding.tvContent.visibility = isRelation.visible()
                if (isRelation) {
                    val messageContent = message.content as UserIntimacyRelationshipMessage
                    val expireTime = messageContent.userIntimacyRelationshipBean.expireTime
                    val createTime = messageContent.userIntimacyRelationshipBean.createTime
                    val expireDuration = expireTime - createTime
                    val durationSeconds =
                        ceil(expireDuration * 1.0f / 86400000L).toInt()
                    binding.tvContent.text = context.getString(
                        R.string.social_chat_invite_not_reply_tips,
                        durationSeconds.toString()
                    )
                }
                // Replaces any earlier click handler, so the handler reflects the message rendered
                // last.
                binding.tvGoToSee.click { _ ->
                    MethodTracer.i(20646)
                    if (isRelation) {
                        SocialLanvoTixTracker.trackInviteRelationView(it.userId)
                    }
                    onGoToSeeClicked()
                    MethodTracer.o(20646)
                }
                if (isRelation) {
                    SocialLanvoTixTracker.trackInviteRelationPopup(it.userId)
                }
            }
        }
        MethodTracer.o(20651)
    }
}
