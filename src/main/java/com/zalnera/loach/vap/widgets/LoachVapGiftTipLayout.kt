/*
 * Shows a gift-sent notice: a formatted tip line with the gift name highlighted, plus the gift
 * count in its own text view. setGiftTip measures the tip and count text together. It then has
 * rendLayout place the count either to the right of the tip or centred under it. Finally it pops
 * the count in with a rebound spring that scales it. initView must run first, from init, because
 * the text views, screen width and ConstraintSet it fills are used by every later call.
 */
package com.zalnera.loach.vap.widgets

import android.content.Context
import android.graphics.Color
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.zalnera.loach.svga.util.ScreenUtil as ScreenUtils
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.zalnera.loach.vap.R
import com.tencent.qgame.animplayer.util.ALog

/**
 * 送礼提醒的展示layout
 *
 */
class LoachVapGiftTipLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val TAG = "LoachVapGiftTipLayout"
    /**
     * Both text views are found in initView and later dereferenced with !!, so the inflated layout
     * must contain tv_gifttip and tv_giftnum.
     */
    var mGiftTip: TextView? = null
    var mGiftNum: TextView? = null
    private val springSystem: SpringSystem = SpringSystem.create()
    /**
     * Holds the spring from the latest setGiftTip call; each call destroys it and makes a new one.
     */
    private var viewAnimSpring: Spring? = null
    /**
     * Created empty in initView, not cloned from the inflated layout, so only the constraints set
     * in rendLayout are in it.
     */
    private var set: ConstraintSet? = null
    /**
     * Read once at construction; calLines uses it to work out the single-line limit.
     */
    private var mScreenWidth = 0

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        ViewGroup.inflate(context, R.layout.layout_loach_vap_gifttips, this)
        mGiftTip = findViewById(R.id.tv_gifttip)
        mGiftNum = findViewById(R.id.tv_giftnum)
        mScreenWidth = ScreenUtils.getScreenWidth(this.context)
        set = ConstraintSet()
    }

    fun setGiftTip(
        senderNamer: String?,
        receiverName: String?,
        giftName: String,
        number: String
    ) {
        ALog.e(
            TAG, String.format(
                "LiveSvgaLayout ======= senderNamer = %s, receiverName = %s,giftName = %s, number = %s",
                senderNamer, receiverName, giftName, number
            )
        )
        val format = context.getString(R.string.loach_vap_send_gift_tips)
        val tips = String.format(format, senderNamer, receiverName, giftName)
        // Measured on tip and number together, because in the single-line case the count sits
        // beside the tip on the same line.
        rendLayout("$tips$number")
        //内容里面的礼物名称变成特殊的颜色
        try {
            val contentSpannableString = SpannableString("$tips")
            // indexOf finds the first occurrence; if the gift name is not in the formatted text it
            // returns -1, setSpan throws, and the catch shows the tip uncoloured.
            val giftNameIndex = tips.indexOf(giftName)
            contentSpannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#ffef52")),
                giftNameIndex,
                giftNameIndex + giftName.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mGiftTip!!.text = contentSpannableString
        } catch (e: Exception) {
            mGiftTip!!.text = "$tips"
        }
        mGiftNum!!.text = number
        // Destroying the older spring stops it from still scaling mGiftNum when a new tip arrives
        // mid-animation.
        viewAnimSpring?.destroy()
        viewAnimSpring = springSystem.createSpring()
        // High tension with low friction makes the count overshoot and bounce before it settles at
        // full size.
        viewAnimSpring!!.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(100.0, 4.0))
        viewAnimSpring!!.addListener(object : SimpleSpringListener() {
            override fun onSpringActivate(spring: Spring) {
                super.onSpringActivate(spring)
            }

            override fun onSpringUpdate(spring: Spring) {
                // The same value drives both axes, so the count grows evenly.
                val value: Float = spring.getCurrentValue().toFloat()
                mGiftNum!!.scaleX = value
                mGiftNum!!.scaleY = value
            }

            override fun onSpringAtRest(spring: Spring) {
                super.onSpringAtRest(spring)
                // Once the spring is at rest it is unhooked and destroyed, so a finished animation
                // stops receiving updates.
                spring.removeListener(this)
                spring.destroy()
            }

            override fun onSpringEndStateChange(spring: Spring) {
                super.onSpringEndStateChange(spring)
            }
        })
        // Setting the end value is what starts the animation: a new spring runs from its starting
        // value toward 1, which is normal size.
        viewAnimSpring!!.setEndValue(1.0)
    }

    private fun calLines(string: String): Boolean {
        // Available width is the screen minus two 15dp margins and another 30dp; if those convert
        // to 45 and 90 px, a 1080-px screen allows 900 px.
        val maxLineWidth = (mScreenWidth - ScreenUtils.dp2px(context, 15f) * 2 - ScreenUtils.dp2px(
            context,
            30f
        ))
        val textPaint: TextPaint = mGiftTip!!.getPaint()
        // Gives the unwrapped width of the whole string using the tip's paint; it returns true
        // (multi-line) when that width reaches the limit.
        val staticLayout = Layout.getDesiredWidth(string, 0, string.length, textPaint)
        return staticLayout >= maxLineWidth
    }

    private fun rendLayout(string: String) {
        // The multi-line layout stretches the tip across the parent and centres the count below
        // it; the single-line layout puts the count just after the tip.
        if (calLines(string)) {
            //多行
            //@for tip
            //tip和父容器的左边对齐
            set!!.connect(mGiftTip!!.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            //tip和父容器的右边对齐
            set!!.connect(mGiftTip!!.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
            //tip和父容器的顶部对齐
            set!!.connect(mGiftTip!!.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            //tip和父容器的底部对齐
            set!!.connect(mGiftTip!!.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

            //设置宽高
            set!!.constrainHeight(mGiftTip!!.id, ConstraintSet.WRAP_CONTENT)
            set!!.constrainWidth(mGiftTip!!.id, ConstraintSet.WRAP_CONTENT)

            //@for giftNum
            //gift和父容器的左边对齐
            set!!.connect(mGiftNum!!.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            //gift和父容器的右边对齐
            set!!.connect(mGiftNum!!.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
            //gift在tip的下方
            set!!.connect(mGiftNum!!.id, ConstraintSet.TOP, mGiftTip!!.id, ConstraintSet.BOTTOM)
            // Clears the bottom link to the tip that an earlier single-line call may have left, so
            // the count hangs only from the tip's bottom.
            set!!.clear(mGiftNum!!.id, ConstraintSet.BOTTOM)

            //设置宽高
            set!!.constrainHeight(mGiftNum!!.id, ConstraintSet.WRAP_CONTENT)
            set!!.constrainWidth(mGiftNum!!.id, ConstraintSet.WRAP_CONTENT)
        } else {
            //单行
            //@for tip
            //tip和父容器的左边对齐
            set!!.connect(mGiftTip!!.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
            // Removes the right link left by a multi-line call so the tip keeps to the left at its
            // own width.
            set!!.clear(mGiftTip!!.id, ConstraintSet.RIGHT)
            //tip和父容器的顶部对齐
            set!!.connect(mGiftTip!!.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            //tip和父容器的底部对齐
            set!!.connect(mGiftTip!!.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            //设置宽高
            set!!.constrainHeight(mGiftTip!!.id, ConstraintSet.WRAP_CONTENT)
            set!!.constrainWidth(mGiftTip!!.id, ConstraintSet.WRAP_CONTENT)

            //@for giftNum
            //gift在tip的右边
            set!!.connect(mGiftNum!!.id, ConstraintSet.LEFT, mGiftTip!!.id, ConstraintSet.RIGHT)
            set!!.clear(mGiftNum!!.id, ConstraintSet.RIGHT)
            // These clears drop the right and top links from the multi-line branch, so the count
            // is placed only by the tip's right edge and bottom.
            set!!.clear(mGiftNum!!.id, ConstraintSet.TOP)
            //gift和tip的底部对齐
            set!!.connect(mGiftNum!!.id, ConstraintSet.BOTTOM, mGiftTip!!.id, ConstraintSet.BOTTOM)
            //设置宽高
            set!!.constrainHeight(mGiftNum!!.id, ConstraintSet.WRAP_CONTENT)
            set!!.constrainWidth(mGiftNum!!.id, ConstraintSet.WRAP_CONTENT)
        }
        // The same ConstraintSet is reused on every call, so connections from an earlier call stay
        // unless overwritten or cleared here.
        set!!.applyTo(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    companion object {
        const val LINE_LIMIT = 1
    }
}
