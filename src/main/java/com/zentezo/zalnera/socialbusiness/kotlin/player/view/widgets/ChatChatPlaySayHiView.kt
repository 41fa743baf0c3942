/*
 * Shows a greeting card for a PlaySayHiToPlayerMsg and, on tap, passes one randomly chosen
 * greeting to a listener. bindMessage parses the message's JSON content into a title, body text
 * and hiTexts, wires the click, then starts or skips a bouncing bubble animation based on an
 * animPlayed flag in the message's extra. When the animation ends, saveAnimPlayedState writes that
 * flag back through RongYunManager, so the animation plays once per message. Callers set the
 * listener with setOnSayHiClickListener; without one, a tap only stops the animation.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.player.view.widgets

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import com.zentezo.hy.basic.ext.setPaddingBottom
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.socialbusiness.message.models.bean.PlaySayHiToPlayerMsg
import com.dorvinia.cylavik.socialbusiness.common.managers.RongYunManager
import com.dorvinia.cylavik.socialbusiness.databinding.SocialViewChatPlayerSayHiItemBinding
import app.common.AppContextHolder
import io.rong.imlib.model.Message
import org.json.JSONArray
import org.json.JSONObject
import ui.util.ScreenUtils

/**
 * 打招呼消息卡片，点击后随机发送一条招呼语
 */
class ChatChatPlaySayHiView(context: Context?) : LinearLayout(context) {
    /**
     * Greetings read from the message's hiList; each bindMessage call replaces this list.
     */
    private var hiTexts = mutableListOf<String>()
    /**
     * Reused across startAnimation calls while it exists; stopAnimation clears it only when it was
     * running.
     */
    private var animator: ObjectAnimator? = null
    private var message: Message? = null
    private var extraJson: String = ""
    private var binding: SocialViewChatPlayerSayHiItemBinding
    private var sayHiClickListener: OnSayHiClickListener? = null

    init {
        val inflater = LayoutInflater.from(context)
        binding = SocialViewChatPlayerSayHiItemBinding.inflate(inflater, this, true)
        initView()
    }

    /**
     * Math.random() is in [0,1), so for 3 greetings 0..2.99 truncates to 0, 1 or 2, and the clamps
     * keep the result inside the list. With an empty list it would return -1, so callers check the
     * size first.
     */
    private fun getRandonIndex(): Int {
        var index = (Math.random() * hiTexts.size).toInt()
        index = if (index < 0) {
            0
        } else index
        index = if (index >= hiTexts.size) {
            hiTexts.size - 1
        } else index
        return index
    }

    fun sendRandomSayHi() {
        // Does nothing on an empty list; otherwise the listener gets the text and any running
        // bubble animation is cancelled.
        if (hiTexts != null && hiTexts.size > 0) {
            val randomContent = hiTexts[getRandonIndex()]
            sayHiClickListener?.onClick(randomContent)
            stopAnimation()
        }
    }


    private fun initView() {
        orientation = LinearLayout.VERTICAL
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        setPaddingBottom(ScreenUtils.dpToPx(16f))
    }


    /**
     * 绑定消息
     */
    fun bindMessage(message: Message) {
        // Any other content type leaves the view unchanged, and empty content returns before
        // anything is parsed.
        if (message.content != null && message.content is PlaySayHiToPlayerMsg) {
            this.message = message
            val msg = message.content as PlaySayHiToPlayerMsg
            msg?.content?.let {
                if (it.isNullOrEmpty()) return
                try {
                    var jsonObject = JSONObject(it)
                    var title = jsonObject.optString("title", "")
                    var chatContent = jsonObject.optString("content", "")
                    var chatTip = jsonObject.optString("hiTip", "")
                    // Old greetings are dropped before hiList is parsed; if hiList is missing,
                    // getJSONArray throws, the catch only logs, and the list stays empty so taps
                    // send nothing.
                    hiTexts.clear()
                    val hiList: JSONArray = jsonObject.getJSONArray("hiList")
                    for (i in 0..hiList.length() - 1) {
                        val content = hiList.get(i)
                        // Only string entries are kept; numbers or objects in hiList are skipped.
                        if (content != null && content is String) {
                            hiTexts.add(content)
                        }
                    }

                    binding.chatTitle?.let { title.apply { it.text = this } }
                    binding.chatContent?.let { title.apply { it.text = chatContent } }

                    binding.chatSay?.setOnClickListener { sendRandomSayHi() }
                    binding.chatBubble?.visibility = View.GONE
                    binding.emptyView?.visibility = View.GONE
                    //判断是否播放过动画：播放过则不再播放，没有播放过则播放动画
                    if (TextUtils.isEmpty(message.extra)) {
                        startAnimation()
                    } else {
                        // An extra that parses but lacks animPlayed=true starts the animation; an
                        // extra that is not JSON throws into the catch, so no animation starts.
                        val jsonObject = JSONObject(message.extra)
                        if (jsonObject.has("animPlayed") && jsonObject.getBoolean("animPlayed")) {
                            stopAnimation()
                        } else {
                            startAnimation()
                        }
                    }
                } catch (e: Exception) {
                    Logz.e(e)
                }
            }
        }
    }

    /**
     * Replaces the whole extra with {"animPlayed":true} and hands it to RongYunManager under the
     * message id; bindMessage reads this flag back to skip the animation.
     */
    private fun saveAnimPlayedState() {
        if (message != null) {
            val animPlayed = JSONObject()
            animPlayed.put("animPlayed", true)
            extraJson = animPlayed.toString()
            message!!.extra = extraJson
            val message = message
            RongYunManager.getInstance()
                .setMessageExtra2(message!!.messageId, extraJson, null)
        }
    }

    /**
     * Stops any running animation first, then bounces the bubble from 0 to 10dp and back. At 600
     * ms with repeatCount 8 it runs 9 times, about 5.4 s.
     */
    private fun startAnimation() {
        stopAnimation()
        if (null == animator) {
            animator = ObjectAnimator.ofFloat(
                binding.chatBubble,
                "translationY", 0f,
                ScreenUtils.dpToPxWithContext(AppContextHolder.getContext(), 10f).toFloat(), 0f
            )
        }
        binding.emptyView?.visibility = View.VISIBLE
        binding.chatBubble?.visibility = View.VISIBLE
        animator?.setDuration(600)
        animator?.repeatCount = 8
        animator?.interpolator = LinearInterpolator()
        animator?.removeAllListeners()
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                Logz.e("ChatChatPlaySayHiView onAnimationStart")
            }

            // On Android, cancel() also calls onAnimationEnd after onAnimationCancel, so a tap
            // that stops the animation marks it as played too.
            override fun onAnimationEnd(animation: Animator) {
                Logz.e("ChatChatPlaySayHiView onAnimationEnd")
                // 保存animator动画状态，保证下次进入界面不会再播
                saveAnimPlayedState()
                binding.chatBubble?.visibility = View.GONE
                binding.emptyView?.visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {
                Logz.e("ChatChatPlaySayHiView onAnimationCancel")
            }

            override fun onAnimationRepeat(animation: Animator) {
                Logz.e("ChatChatPlaySayHiView onAnimationRepeat")
            }

        })

        animator?.start()
    }

    /**
     * Acts only while running: an animator that has finished is kept and reused by the next
     * startAnimation.
     */
    private fun stopAnimation() {
        if (animator != null && animator!!.isRunning) {
            Logz.e("ChatChatPlaySayHiView stopAnim")
            animator?.let {
                it.cancel()
            }
            if (animator != null) {
                animator = null
            }
            binding.chatBubble?.visibility = View.GONE
            binding.emptyView?.visibility = View.GONE
        }
    }

    /**
     * Cancels a running animation when the view leaves the window; through onAnimationEnd this
     * also records it as played.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (animator != null && animator!!.isRunning) {
            Logz.d("onDetachedFromWindow stopAnimation")
            stopAnimation()
        }
    }

    fun setOnSayHiClickListener(listener: OnSayHiClickListener) {
        this.sayHiClickListener = listener
    }

    interface OnSayHiClickListener {
        fun onClick(content: String)
    }


}
