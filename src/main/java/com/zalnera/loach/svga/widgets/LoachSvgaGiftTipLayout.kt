/*
 * Shows a gift-sending tip line followed by a gift count, with both text views inflated once at
 * construction. setGiftTip builds the tip text from a string resource, then measures the tip plus
 * the count against the screen width minus fixed dp padding. Based on that, it rebuilds one shared
 * ConstraintSet so the count sits either to the right of the tip or centered below it. Finally it
 * colors the gift name inside the tip and starts a spring whose value scales the count view toward
 * 1.0.
 */
package com.zalnera.loach.svga.widgets

import android.content.Context
import android.graphics.Color
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.zalnera.loach.svga.R
import com.zalnera.loach.svga.log.LoachSvgaLog
import com.zalnera.loach.svga.util.ScreenUtil

class LoachSvgaGiftTipLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val TAG = "LoachSvgaGiftTipLayout"

    /**
     * One spring system serves every call; each setGiftTip creates a fresh spring from it.
     */
    private val springSystem: SpringSystem = SpringSystem.create()
    private var viewAnimSpring: Spring? = null

    var mGiftTip: TextView? = null
    var mGiftNum: TextView? = null
    /**
     * Created in initView and reused by every rendLayout call. Each branch there sets or clears
     * all four sides of both views, so constraints left over from the other branch never carry
     * over.
     */
    private var set: ConstraintSet? = null
    /**
     * Read once during construction and used as the width budget in calLines.
     */
    private var mScreenWidth: Int = 0

    companion object {
        const val DEFAULT_MODE = 1
    }


    init {
        initView(context)
    }


    private fun initView(context: Context) {
        View.inflate(context, R.layout.layout_loach_svga_gifttips, this)
        mGiftTip = findViewById(R.id.tv_gifttip)
        mGiftNum = findViewById(R.id.tv_giftnum)

        mScreenWidth = ScreenUtil.getScreenWidth(this.context)
        set = ConstraintSet()


    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    fun setGiftTip(
        senderNamer: String?,
        receiverName: String?,
        giftName: String,
        number: String
    ) {

        LoachSvgaLog.debug(
            TAG,
            "LiveSvgaLayout =======" +
                    " senderNamer = $senderNamer, receiverName = $receiverName,giftName = $giftName, number = $number"
        )

        val fullContent = String.format(
            context.getString(R.string.loach_svga_send_gift_tips),
            senderNamer, receiverName, giftName
        )

        // The layout decision uses the tip plus the count, so a long count can push the layout
        // into the stacked arrangement even when the tip alone would fit.
        rendLayout(fullContent + number)

        try {
            val spanContent = SpannableString(fullContent)
            // Only the first occurrence is colored. If the sender name contains the gift name, the
            // earlier match gets the color. For "A sent B Rose" with giftName "Rose", the span
            // covers 9 until 13. A missing name gives -1, setSpan throws, and the catch shows the
            // uncolored text.
            val giftNameStartIndex = fullContent.indexOf(giftName)
            spanContent.setSpan(
                ForegroundColorSpan(Color.parseColor("#ffef52")), giftNameStartIndex,
                giftNameStartIndex + (giftName.length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            mGiftTip!!.text = spanContent
        } catch (e: Exception) {
            mGiftTip!!.text = fullContent
        }

        mGiftNum!!.text = number

        // Stops any earlier spring so it can no longer write scale values to mGiftNum alongside
        // the new one.
        viewAnimSpring?.destroy()
        viewAnimSpring = springSystem.createSpring()
        //设置弹性系数
        viewAnimSpring!!.springConfig = SpringConfig.fromOrigamiTensionAndFriction(
            100.0,
            4.0
        )
        // Only the rest and update callbacks add behavior; the others just call the superclass.
        viewAnimSpring!!.addListener(object : SimpleSpringListener() {
            override fun onSpringActivate(spring: Spring) {
                super.onSpringActivate(spring)
            }

            // Once the count has settled, the spring unhooks this listener and releases itself
            // from the system.
            override fun onSpringAtRest(spring: Spring) {
                super.onSpringAtRest(spring)
                //停止动画后，移除监听
                spring.removeListener(this)
                spring.destroy()
            }

            override fun onSpringEndStateChange(spring: Spring) {
                super.onSpringEndStateChange(spring)
            }

            // The spring starts at its default current value of 0, so the count grows from nothing
            // toward full size. It may overshoot 1.0 on the way, given the low friction.
            override fun onSpringUpdate(spring: Spring) {
                val scale = spring.currentValue.toFloat()
                mGiftNum!!.scaleX = scale
                mGiftNum!!.scaleY = scale
            }
        })
        // Setting the end value is what starts the animation.
        viewAnimSpring!!.setEndValue(1.0)

    }


    /**
     * Returns true when the text would not fit on one line. Suppose the screen is 1080px and the
     * padding works out to 180px. The budget is then 900px, so text measuring 950px returns true
     * and the views stack.
     */
    private fun calLines(string: String): Boolean {

        val padding = (ScreenUtil.dp2px(context, 15f) * 2 + ScreenUtil.dp2px(context, 30f))
        val canvasWidth = mScreenWidth - padding
        val textViewPaint = mGiftTip!!.paint
        // Measures with the tip's paint, so the appended count is sized at the tip's text
        // settings, not those of mGiftNum.
        val size = Layout.getDesiredWidth(string, 0, string.length, textViewPaint)
        return size >= canvasWidth

    }


    private fun rendLayout(s: String) {
        //文字超出则分行
        if (calLines(s)) {
            // Stacked arrangement: the tip is centered horizontally and pinned top and bottom. The
            // count is centered horizontally under the tip, with its bottom cleared so it hangs
            // from the tip.
            set!!.run {
                //左
                connect(mGiftTip!!.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                //右
                connect(
                    mGiftTip!!.id,
                    ConstraintSet.RIGHT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT
                )
                //上
                connect(mGiftTip!!.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                //下
                connect(
                    mGiftTip!!.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
                constrainHeight(mGiftTip!!.id, ConstraintSet.WRAP_CONTENT)
                constrainWidth(mGiftTip!!.id, ConstraintSet.WRAP_CONTENT)


                connect(mGiftNum!!.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                connect(mGiftNum!!.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)
                connect(mGiftNum!!.id, ConstraintSet.TOP, mGiftTip!!.id, ConstraintSet.BOTTOM)
                clear(mGiftNum!!.id, ConstraintSet.BOTTOM)
                constrainHeight(mGiftNum!!.id, ConstraintSet.WRAP_CONTENT)
                constrainWidth(mGiftNum!!.id, ConstraintSet.WRAP_CONTENT)
            }
        } else {
            // Single-line arrangement: the tip is pinned left and its right is cleared. The count
            // starts at the tip's right edge with its bottom aligned to the tip's bottom.
            set!!.run {
                connect(mGiftTip!!.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT)
                clear(mGiftTip!!.id, ConstraintSet.RIGHT)
                connect(mGiftTip!!.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                connect(mGiftTip!!.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                constrainHeight(mGiftTip!!.id, ConstraintSet.WRAP_CONTENT)
                constrainWidth(mGiftTip!!.id, ConstraintSet.WRAP_CONTENT)

                connect(mGiftNum!!.id, ConstraintSet.LEFT, mGiftTip!!.id, ConstraintSet.RIGHT)
                clear(mGiftNum!!.id, ConstraintSet.RIGHT)
                clear(mGiftNum!!.id, ConstraintSet.TOP)
                connect(mGiftNum!!.id, ConstraintSet.BOTTOM, mGiftTip!!.id, ConstraintSet.BOTTOM)
                constrainHeight(mGiftNum!!.id, ConstraintSet.WRAP_CONTENT)
                constrainWidth(mGiftNum!!.id, ConstraintSet.WRAP_CONTENT)

            }
        }

        // Pushes the constraints onto the children. It must run after the chosen branch has
        // finished filling the set.
        set!!.applyTo(this)
    }


}
