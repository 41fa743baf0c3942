/*
 * A frame layout that inflates the live-trend state layout into itself and, through renderData,
 * shows one of three child groups chosen by a status code: the live panel (llLiveing), the idle
 * panel (llLiveFree) or the recently-online text. Codes 1 and 2 both show the live panel but give
 * it different text colours, background and wave animation asset, while 3 and 4 only set
 * visibility and the description text. Each handled code sets the visibility of all three groups,
 * so renderData can be called repeatedly with changing codes. A code outside 1 to 4 matches no
 * branch and leaves the view as it was.
 */
package zalnera.kotlin.livetrend.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.opensource.svgaplayer.SVGAImageView
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.visible
import com.dorvinia.cylavik.R
import com.dorvinia.cylavik.common.base.utils.SVGAUtil
import com.dorvinia.cylavik.common.base.views.widget.FontTextView

class LiveTrendStateView : FrameLayout {
    /**
     * Every constructor chains to the three-argument one, so the layout is inflated exactly once
     * per instance whichever constructor the framework uses.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // Inflating with this as the root attaches the layout's children to this view, which is
        // what lets the findViewById calls in renderData find them.
        LayoutInflater.from(context).inflate(com.zentezo.heiye.R.layout.layout_live_trend_state, this)
    }

    /**
     * @param onlineStatusCode 在线状态：1、2 显示直播中视图，3 显示空闲视图，4 显示最近在线
     * @param onlineStatusDesc 当前状态下显示的文案
     */
    fun renderData(onlineStatusCode: Int, onlineStatusDesc: String) {
        // Codes outside 1 to 4, such as 0 or 5, fall through the when without touching any view,
        // so earlier visibility, text and animation stay on screen.
        when (onlineStatusCode) {
            1 -> {
                findViewById<TextView>(R.id.tvRecentlyOnline).gone()
                findViewById<LinearLayout>(R.id.llLiveFree).gone()
                findViewById<LinearLayout>(R.id.llLiveing).visible()
                findViewById<TextView>(R.id.tvLiveing)!!.text =
                    context.getString(com.zentezo.heiye.R.string.live_trend_status_desc_liveing)
                // This assignment comes after the resource string, so the label ends up showing
                // onlineStatusDesc.
                findViewById<TextView>(R.id.tvLiveing)!!.text = onlineStatusDesc

                // Code 1 uses white for both the more label and the status text, matching the
                // gradient background set below.
                findViewById<FontTextView>(R.id.ftMore)!!.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.zentezo.heiye.R.color.white
                    )
                )
                findViewById<TextView>(R.id.tvLiveing)!!.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.zentezo.heiye.R.color.white
                    )
                )
                findViewById<LinearLayout>(R.id.llLiveing)!!.setBackgroundResource(com.zentezo.heiye.R.drawable.bg_raduis_liveing_538aff_ad33ff)
                // Code 1 loads the white wave asset so it stays visible on the gradient
                // background, while code 2 loads a different asset on its white background.
                SVGAUtil.loadAnimation(
                    findViewById<SVGAImageView>(R.id.svgaLoading),
                    "svga/anim_wave_white.svga",
                    true
                )
            }
            // Same visibility as code 1; only the colours, background drawable and animation asset
            // differ.
            2 -> {
                findViewById<TextView>(R.id.tvRecentlyOnline).gone()
                findViewById<LinearLayout>(R.id.llLiveFree).gone()
                findViewById<LinearLayout>(R.id.llLiveing).visible()
                findViewById<TextView>(R.id.tvLiveing)!!.text =
                    context.getString(com.zentezo.heiye.R.string.live_trend_status_desc_playing)
                findViewById<TextView>(R.id.tvLiveing)!!.text = onlineStatusDesc
                findViewById<FontTextView>(R.id.ftMore)!!.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.zentezo.heiye.R.color.color_8858ff
                    )
                )
                findViewById<TextView>(R.id.tvLiveing)!!.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.zentezo.heiye.R.color.color_8858ff
                    )
                )
                findViewById<LinearLayout>(R.id.llLiveing)!!.setBackgroundResource(com.zentezo.heiye.R.drawable.bg_radius_white_border_8858ff)
                SVGAUtil.loadAnimation(findViewById<SVGAImageView>(R.id.svgaLoading), "svga/room_state_wave.svga", true)
            }
            // Only tvFree's text is set here, since the live panel is hidden and its colours and
            // animation are left as they were.
            3 -> {
                findViewById<TextView>(R.id.tvRecentlyOnline).gone()
                findViewById<LinearLayout>(R.id.llLiveFree).visible()
                findViewById<LinearLayout>(R.id.llLiveing).gone()
                findViewById<TextView>(R.id.tvFree)!!.text = onlineStatusDesc
            }
            4 -> {
                // The text view is made visible before its text is set, and the other two groups
                // are hidden so only this line shows.
                findViewById<TextView>(R.id.tvRecentlyOnline).visible()
                findViewById<LinearLayout>(R.id.llLiveFree).gone()
                findViewById<LinearLayout>(R.id.llLiveing).gone()
                findViewById<TextView>(R.id.tvRecentlyOnline)!!.text = onlineStatusDesc
            }
        }
    }
}
