/*
 * Shows a top push card announcing that a followed host went on mic. bindMessage fills in the
 * name, age, gender badge, portrait and description. show() slides the inner card down from one
 * card-height above, and dismiss() slides it back up and then hides the whole view. The view
 * starts INVISIBLE, and both animations are posted to the inner card so they run after it has a
 * measured height. Touches drag the card upward only; on release it dismisses, counts as a click,
 * or snaps back, and at the end of the hide animation the dismiss listeners fire once and are
 * cleared.
 */
package com.zentezo.hy.common.common.social.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.common.common.live.bean.LiveTrendMessageBean
import com.zentezo.hy.common.notification.toppush.widgets.ITopPushView
import com.dorvinia.cylavik.commonbusiness.R
import com.dorvinia.cylavik.commonbusiness.databinding.CommonViewMessagePushPlayerUpMicBinding
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import kotlin.math.abs
import ui.util.ScreenUtils

/**
 * 关注主播上麦的顶部推送消息卡片
 */
class FollowPlayerUpMicPushMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1,
) : FrameLayout(context, attrs, defStyleAttr), ITopPushView {

    /**
     * Created on first use; entries run once at the end of a hide animation and are then cleared,
     * so a listener has to be added again for each showing.
     */
    private val dismissListeners: Lazy<ArrayList<(View) -> Unit>> = lazy {
        arrayListOf()
    }

    /**
     * Portrait loading options: a shared default drawable stands in for missing or failed images,
     * and RGB_565 decoding drops alpha to halve memory per pixel.
     */
    val imageOptions = ImageLoaderOptions.Builder()
        .enableCrossFade()
        .setFallbackResId(R.drawable.base_default_image)
        .setErrorResId(R.drawable.base_default_image)
        .setDecodeFormat(ImageLoaderOptions.DecodeFormat.RGB_565)
        .build()

    private var customClickListener: ((View) -> Unit)? = null

    lateinit var mBinding: CommonViewMessagePushPlayerUpMicBinding

    /**
     * Raw screen Y of the last ACTION_DOWN, used to measure drag distance on later MOVE and UP
     * events.
     */
    var downY = 0f

    private fun getDismissListener() = dismissListeners.value

    private fun invokeDismissListeners() {
        // Iterates over a copy so a listener may add or remove listeners during its callback
        // without a concurrent-modification error; the clear afterwards drops every entry,
        // including any added during the loop.
        ArrayList(getDismissListener()).forEach {
            it.invoke(this)
        }
        getDismissListener().clear()
    }

    init {
        // Starts INVISIBLE rather than GONE so it still takes part in layout and the card gets a
        // height before the slide-in.
        visibility = INVISIBLE
        mBinding = CommonViewMessagePushPlayerUpMicBinding.inflate(LayoutInflater.from(context), this)
        // Card width is the screen width minus 32dp; for example, 1080px at density 3 gives 1080 −
        // 96 = 984px, centred with an 8dp top margin.
        val layoutParams = LayoutParams(
            ScreenUtils.getScreenWidth(context) - ScreenUtils.dpToPxWithContext(context,32f),
            LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity =  Gravity.CENTER_HORIZONTAL
        layoutParams.topMargin = 8.dp
        mBinding.flMessageView.layoutParams = layoutParams
    }

    override fun addDismissListener(listener: (View) -> Unit) {
        // Duplicates are skipped by equality, so the same lambda instance registered twice fires
        // only once.
        if (!getDismissListener().contains(listener)) {
            getDismissListener().add(listener)
        }
    }

    override fun getTopView(): View {
        return this
    }

    override fun getWidget(): Int {
        return 0
    }

    /**
     * No window animation: the card slides itself in and out (runShowAnimation/runHideAnimation).
     */
    override fun windowAnimStyle(): Int = 0

    fun postShowAnimation() {
        // Posted to the card so the animation reads its height after layout; before layout the
        // height can be 0, and the slide would start from no offset.
        mBinding.flMessageView.post { runShowAnimation(this) }
    }

    override fun dismiss() {
        postHideAnimation()
    }

    override fun exitAnimDuration(): Long = ANIMATION_DURATION

    fun setCustomClickListener(listener: (View) -> Unit) {
        customClickListener = listener
    }

    override fun show() {
        postShowAnimation()
    }

    fun bindMessage(liveTrendMessage: LiveTrendMessageBean){
        // Without a user, only the description changes; gender 0 picks the blue badge and male
        // icon, and any other value picks the pink badge and female icon.
        liveTrendMessage.getSimpleUser()?.let {
            mBinding.tvNickname.text  = it.name
            mBinding.tvAge.text = it.age.toString()
            if(it.gender == 0 ) {//男
                mBinding.llAge.setBackgroundResource(R.drawable.common_bg_raduis_3dbeff)
                mBinding.iconGender.text = context.getString(R.string.common_icon_gender_male)
                mBinding.tvGender.text = "找他"
            }else {
                mBinding.llAge.setBackgroundResource(R.drawable.common_bg_raduis_ff528b)
                mBinding.iconGender.text = context.getString(R.string.common_icon_gender_female)
                mBinding.tvGender.text = "找她"
            }
            LZImageLoader.getInstance().displayImage(it.portrait.thumbUrl,mBinding.ivUserPortrait,imageOptions)
        }
        mBinding.tvDes.text = liveTrendMessage.getDesc()
    }

    private fun postHideAnimation() {
        // Once the hide animation has finished the view is GONE, so a later dismiss does nothing.
        if (visibility == GONE) return
        mBinding.flMessageView.post { runHideAnimation(this) }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event?.let {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    downY = event.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    // Negative when the finger has moved up; only then is the card moved, so it
                    // follows the finger upward and never drops below its resting place.
                    val moveDistance = event.rawY - downY
                    // 只允许向上滑动，不允许向下滑动
                    if (moveDistance < 0) {
                        mBinding.flMessageView.translationY = moveDistance
                    }

                }
                MotionEvent.ACTION_UP -> {
                    val distance = abs(mBinding.flMessageView.translationY)
                    // A release dismisses once the card has moved past two thirds of its height;
                    // for example, with measuredHeight 120, a drag of more than 80px.
                    if (distance > mBinding.flMessageView.measuredHeight / 1.5) {
                        dismiss()
                    } else {
                        // 向上滑动小于五个像素触发点击事件
                        if (downY - event.rawY < 5f ) {
                            handleCustomClick()
                        } else {
                            mBinding.flMessageView.translationY = 0f
                        }
                    }
                }
            }
        }
        // Consuming every event keeps the MOVE and UP events coming to this view after DOWN.
        return true
    }

    fun handleCustomClick() {
        // Runs the caller's handler first, then slides the card away.
        customClickListener?.invoke(this)
        dismiss()
    }
    companion object {
        private const val ANIMATION_DURATION = 300L

        private fun runShowAnimation(view: FollowPlayerUpMicPushMessageView) {
            // Places the card exactly one card-height above its resting spot, so the slide from
            // −height to 0 brings it fully into view.
            view.mBinding.flMessageView.translationY = - view.mBinding.flMessageView.height.toFloat()
            view.mBinding.flMessageView.visibility = View.VISIBLE
            view.visibility = View.VISIBLE
            val animator = ObjectAnimator.ofFloat(view.mBinding.flMessageView, "translationY", -view.mBinding.flMessageView.height.toFloat(), 0f)
            animator.duration = ANIMATION_DURATION
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                }
            })
            AnimatorSet().apply {
                playSequentially(animator)
                start()
            }
        }

        private fun runHideAnimation(view: FollowPlayerUpMicPushMessageView) {
            // Starts from the current translation, so a card already dragged up continues from
            // where the finger left it.
            val animator = ObjectAnimator.ofFloat(view.mBinding.flMessageView, "translationY", view.mBinding.flMessageView.translationY, -view.mBinding.flMessageView.height.toFloat())
            val distance = kotlin.math.abs(view.mBinding.flMessageView.translationY + view.mBinding.flMessageView.height)
            // 按剩余的滑出距离折算动画时长
            animator.duration = (distance / view.mBinding.flMessageView.height * ANIMATION_DURATION).toLong()
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Setting the whole view to GONE is what makes later dismiss calls return
                    // early, so the listeners run once.
                    view.visibility = View.GONE
                    view.notifyDismissed()
                }
            })
            AnimatorSet().apply {
                playSequentially(animator)
                start()
            }
        }

        private fun FollowPlayerUpMicPushMessageView.notifyDismissed() {
            invokeDismissListeners()
        }
    }
}
