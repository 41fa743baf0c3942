/*
 * Shows a certification panel: the constructor inflates its layout into this frame, and bindData
 * fills it and wires the ways of closing it. Each image loads only when its URL is non-null, so a
 * null leaves that view as the layout set it. The finish view, a tap on the panel and the back key
 * each pass this view to the given ViewAnimationHelper's dismiss. Once attached to a window the
 * view takes focus so the back key reaches its key listener.
 */
package zalnera.kotlin.profile.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.zentezo.heiye.R
import com.zalnera.base.widgets.ViewAnimationHelper
import com.dorvinia.cylavik.LiveVipPanelHelper
import com.dorvinia.cylavik.library.LZImageLoader

class CertificationFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Found once in init; the other child views are looked up again on each bindData call.
     */
    private val finishView: View

    init {
        LayoutInflater.from(context).inflate(R.layout.pop_window_certification, this, true)
        finishView = findViewById(R.id.tv_finish)
    }

    fun bindData(
        arrangeUtil: ViewAnimationHelper,
        bgImg:String?,
        levelIcon:String?,
        levelNamePic:String?,
        serviceCount:Int,
        spendDay:Int,
        mask:String?,
        userId: Long
    ){
        LiveVipPanelHelper.setUserId(userId)
        bgImg?.let {
            val bgIv = findViewById<ImageView>(R.id.bgImg)
            LZImageLoader.getInstance().displayImage(it,bgIv );
        }
        levelIcon?.let {
            val levelIv = findViewById<ImageView>(R.id.levelIcon) ;
            LZImageLoader.getInstance().displayImage(levelIcon,levelIv );
        }
        levelNamePic?.let {
            val levelNamePic = findViewById<ImageView>(R.id.levelNamePic);
            LZImageLoader.getInstance().displayImage(it,levelNamePic )
        }
        val serviceDt = findViewById<TextView>(R.id.tv_service_detail)
        val textDt:String = serviceDt.context.resources.getString(R.string.str_service_detail)
        // String.format gets serviceCount then spendDay, so the resource pattern's placeholders
        // are filled in that order.
        serviceDt.setText(String.format(textDt,serviceCount,spendDay))
        mask?.let {
            val maskIv = findViewById<ImageView>(R.id.mask)
            LZImageLoader.getInstance().displayImage(it, maskIv)
        }
        finishView.setOnClickListener(object : View.OnClickListener{

            override fun onClick(v: View?) {
                arrangeUtil?.let {
                    arrangeUtil.dismiss(this@CertificationFrameLayout)
                }
            }
        })
        // A tap anywhere on the panel that no child consumes also dismisses it.
        setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                arrangeUtil.dismiss(this@CertificationFrameLayout)
            }
        })
        setOnKeyListener(object : OnKeyListener{
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
                // Only the down event of the back key dismisses and consumes; its up event and
                // every other key return false.
                if (event.action == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_BACK -> {
                            arrangeUtil.dismiss(this@CertificationFrameLayout)
                            return true
                        }

                    }
                }
                return false
            }

        })

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Key events reach the listener only while this view holds focus, so both focusable flags
        // are set before requesting it.
        isFocusable = true
        isFocusableInTouchMode = true
        this.requestFocus()
    }
}
