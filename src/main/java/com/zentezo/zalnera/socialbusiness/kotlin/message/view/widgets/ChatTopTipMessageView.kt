/*
 * Shows an incoming chat message as a top banner with an avatar, a name and HTML-formatted text,
 * plus a button that opens the matching conversation. postTip stores the message and then, on the
 * UI queue, routes it by conversation type: private chats go to renderPrivateMessage, group chats
 * to renderTip, and other types draw nothing new. Both renderers read the stored message field and
 * wire the see button to openConversation. openConversation launches the group or private chat
 * screen and then runs dismissBlock.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zentezo.hy.basic.ext.click
import com.zentezo.spider.top.banner.contract.SpiderTopBannerViewContract
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.chat_business.ui.activity.PrivateChatActivity
import com.dorvinia.cylavik.socialbusiness.databinding.SocialViewChatTopTipMsgLayoutBinding
import com.dorvinia.cylavik.socialbusiness.groupchat.ui.activity.SocialGroupChatActivity
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import org.json.JSONObject
import shape.ShapeUtils

class ChatTopTipMessageView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), SpiderTopBannerViewContract {


    /**
     * Passing this with attachToParent true adds the inflated layout as a child of this
     * FrameLayout at construction.
     */
    private val binding =
            SocialViewChatTopTipMsgLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    private fun getOptions(): ImageLoaderOptions = optionsLazy.value

    /**
     * Built once, on the first getOptions call, and shared by every avatar load; failed or missing
     * images show the default user cover.
     */
    private val optionsLazy = lazy {
        ImageLoaderOptions.Builder().setErrorResId(R.drawable.base_default_user_cover).enableCrossFade()
                .setFallbackResId(R.drawable.base_default_user_cover).build()
    }

    init {
        // Gives the message layout a rounded background with radius 12, once, when the view is
        // created.
        ShapeUtils.getShape(0).cornerRadius(12f).solidColor("#e7eaf0").into(binding.messageLayout)
    }

    /**
     * Set only inside postTip's posted block; while it is null, renderTip skips straight to its
     * finally block and openConversation does nothing.
     */
    private var message: Message? = null


    fun postTip(desc: String, message: Message, remark: String) {
        // The field is assigned inside the posted block, so the renderers, which read the field
        // and not their argument, see this message when they run on the UI thread.
        post {
            this.message = message
            dispatchMessage(message, desc, remark)
        }
    }


    /**
     * The remark reaches only the private branch; group tips ignore it.
     */
    private fun dispatchMessage(message: Message, desc: String, remark: String) {
        when (message.conversationType) {
            Conversation.ConversationType.PRIVATE -> renderPrivateMessage(desc, remark)
            Conversation.ConversationType.GROUP -> renderTip(desc)
            else -> {}
        }
    }

    /**
     * With an empty extra, the sender's user info is shown. Otherwise extra is parsed as JSON and
     * the name and image come from its "group" object; a missing object gives empty strings.
     * Example: {"group":{"title":"T","coverUrl":"u"}} shows name T and image u.
     */
    fun renderTip(desc: String) {
        try {
            message?.run {
                val messageContent = content
                if (TextUtils.isEmpty(messageContent.extra)) {
                    LZImageLoader.getInstance().displayImage(messageContent?.userInfo?.portraitUri.toString(), binding.msgUserAvatar, getOptions())
                    binding.msgUserName.text = messageContent?.userInfo?.name.toString()
                    setHtmlText(desc)
                } else {
                    val json = JSONObject(messageContent.extra)
                    val group = json.optJSONObject("group")
                    val name = group?.optString("title") ?: ""
                    val iconUrl = group?.optString("coverUrl") ?: ""
                    LZImageLoader.getInstance().displayImage(iconUrl, binding.msgUserAvatar, getOptions())
                    binding.msgUserName.text = name
                    setHtmlText(desc)
                }
            }
        } catch (e: Throwable) {
            Logz.e(e)
            LZImageLoader.getInstance().displayImage(message?.content?.userInfo?.portraitUri.toString(), binding.msgUserAvatar, getOptions())
            binding.msgUserName.text = message?.content?.userInfo?.name.toString()
            setHtmlText(desc)
        } finally {
            // Placed in finally so the button is wired whether parsing succeeds or fails.
            binding.msgSeeButton.setOnClickListener {
                openConversation()
            }
        }
    }


    /**
     * 私聊
     */
    fun renderPrivateMessage(desc: String, remark: String?) {
        // Nothing is drawn unless the message, its content and its user info are all non-null. The
        // name comes from the user info, and a non-empty remark replaces it.
        message?.run {
            val messageContent = content
            messageContent?.run {
                val userInfoContent = userInfo
                userInfoContent?.run {
                    LZImageLoader.getInstance().displayImage(userInfoContent.portraitUri.toString(), binding.msgUserAvatar, getOptions())
                    binding.msgUserName.text = name
                    // 备注名优先
                    if (!remark.isNullOrEmpty()) {
                        binding.msgUserName.text = remark
                    }
                    setHtmlText(desc)
                    // The gender and age badge is filled only when the JSON has "gender" and both
                    // values are non-negative; a missing age reads as -1. For example,
                    // {"gender":1,"age":20} sets the badge, but {"gender":1} leaves it untouched.
                    if (!TextUtils.isEmpty(extra)) {
                        try {
                            val extraJson = JSONObject(extra)
                            if (extraJson.has("gender")) {
                                val sex = extraJson.optInt("gender", -1)
                                val age = extraJson.optInt("age", -1)
                                if (sex >= 0 && age >= 0) {
                                    with(binding.msgUserGender) {
                                        setAge(age)
                                        setGenderIcon(sex)
                                        setGenderIconSize(12)
                                        setAgeSize(12)
                                        setContentMargin(2)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // A JSON error only skips the badge; the name and text are already
                            // set.
                            Logz.e(e)
                        }
                    }
                }
            }
        }
        // Outside the null checks, so the button is wired even when nothing was drawn.
        binding.msgSeeButton.click {
            openConversation()
        }
    }

    /**
     * Group chats open only when targetId is non-empty. The private branch converts targetId with
     * toLong, so it expects a numeric id.
     */
    fun openConversation() {
        message?.run {
            if (conversationType == Conversation.ConversationType.GROUP) {
                message?.let {
                    if (!it.targetId.isNullOrEmpty()) {
                        val groupId = it.targetId
                        if (!groupId.isNullOrEmpty()) {
                            SocialGroupChatActivity.start(context, groupId, true, "push")
                        }
                    }
                }
            } else {
                val intent = PrivateChatActivity.intentFor(context, targetId.toLong(), "push", true)
                context?.let {
                    // Starting an activity from a context that is not an Activity requires the
                    // new-task flag.
                    if (!(it is Activity)) {
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    it.startActivity(intent)
                }
            }
            // Runs after either launch, and only when a message is set.
            dismissBlock?.invoke()
        }
    }

    /**
     * API 24 and above use compact mode, while older versions use the single-argument overload. If
     * either call throws, the raw string is shown instead.
     */
    private fun setHtmlText(content: String) {
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                binding.msgUserContent.text = Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT)
            } else {
                binding.msgUserContent.text = Html.fromHtml(content)
            }
        } catch (e: Throwable) {
            binding.msgUserContent.text = content
        }
    }


    /**
     * Assigned through setDismissBlock and invoked at the end of openConversation.
     */
    internal var dismissBlock: (() -> Unit)? = null

    fun setDismissBlock(block: () -> Unit) {
        this.dismissBlock = block
    }

    /**
     * Nothing is released or reset on dismiss, whether it is manual or not.
     */
    override fun onDismiss(isManual: Boolean) {

    }


    /**
     * The contract's answers: not a single instance, the view itself, and a fixed priority of 2.
     */
    override fun isSingleInstance() = false

    override fun getView(): View = this

    override fun getPriority() = 2

}
