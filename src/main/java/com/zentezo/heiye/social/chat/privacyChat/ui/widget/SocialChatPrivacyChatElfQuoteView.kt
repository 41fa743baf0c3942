/*
 * Shows quotes in two stacked text views and cross-fades between them. getElfQuoteList fetches the
 * quotes through the accompany module service and then starts the count-time provider. On each
 * callback whose timeL is a multiple of mIntervalSecond, a random quote goes into the next view in
 * turn, which fades in while the other fades out. Running animator sets are kept in a shared list
 * so that detaching can cancel them. Tapping the quote area or detaching stops the provider.
 */
package com.zentezo.heiye.social.chat.privacyChat.ui.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.ext.addListener
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.hideKeyboard
import com.zentezo.hy.basic.maven.provider.BasicCountTimeProvider
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.dorvinia.cylavik.socialbusiness.databinding.SocialChatPrivacyChatViewElfQuoteBinding
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.random.Random

class SocialChatPrivacyChatElfQuoteView(
    context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    companion object {}

    private val mViewBinding by lazy {
        SocialChatPrivacyChatViewElfQuoteBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }

    private val mAnimList by lazy {
        // Iteration works on a snapshot, so listeners can remove entries while
        // onDetachedFromWindow loops over the list and cancels each set.
        CopyOnWriteArrayList<AnimatorSet>();
    }

    init {
        // A tap stops the rotation, and only another getElfQuoteList call starts it again.
        mViewBinding.viewQuote.click {
            mViewBinding.root.hideKeyboard()
            removeCountTimeTask()
        }
    }

    private var mElfQuoteList: List<String>? = null

    /**
     * The parity of this count picks the view to show. At 0 the first view fades in, at 1 the
     * second fades in and the first fades out, and at 2 the first fades in and the second fades
     * out.
     */
    private var mCountDownCount = 0
    // 定时器间隔时间
    private val mIntervalSecond = 6
    private val mBasicCountTimeProvider by lazy {
        BasicCountTimeProvider { timeL ->
            mElfQuoteList?.let { list ->
                if (list.isNotEmpty() && timeL % mIntervalSecond == 0L) {
                    // The upper bound is exclusive, so a list of 3 gives an index from 0 to 2, and
                    // the same quote may show twice in a row.
                    val nextQuote = list[Random.nextInt(0, list.size)]
                    if (mCountDownCount % 2 == 0) {
                        mViewBinding.tvFirstQuote.text = nextQuote
                        playAnim4View(mViewBinding.tvFirstQuote, true)
                        // On the very first tick the second view has shown nothing yet, so there
                        // is nothing to fade out.
                        if (mCountDownCount > 0) {
                            playAnim4View(mViewBinding.tvSecondQuote, false)
                        }
                    } else {
                        mViewBinding.tvSecondQuote.text = nextQuote
                        playAnim4View(mViewBinding.tvSecondQuote, true)
                        playAnim4View(mViewBinding.tvFirstQuote, false)
                    }
                    mCountDownCount++
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        mAnimList.forEach {
            it.cancel()
        }
        mAnimList.clear()
        super.onDetachedFromWindow()
        removeCountTimeTask()
    }

    fun removeCountTimeTask() {
        mBasicCountTimeProvider.stop()
    }

    fun getElfQuoteList(isPositiveQuoteType: Boolean) {
        ModuleServiceUtil.AccompanyService.accompanyModuleService.getElfQuoteList(true) { negativeQuoteList, positiveQuoteList ->
            @Suppress("UNCHECKED_CAST")
            mElfQuoteList = (if (isPositiveQuoteType) positiveQuoteList else negativeQuoteList) as List<String>?
            mBasicCountTimeProvider.start()
        }
    }

    private fun playAnim4View(view: View, isEnter: Boolean) {
        val animatorSet = AnimatorSet().apply {
            if (isEnter) {
                val animator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f)
                play(animator)
            } else {
                val animator = ObjectAnimator.ofFloat(view, "alpha", 1.0f, 0.0f)
                play(animator)
            }
            // keep running animations so they can be cancelled on detach
            addListener({
                mAnimList.add(this)
            }, {
                mAnimList.remove(this)
            })
        }
        animatorSet.apply {
            duration = 800
            start()
        }
    }
}
