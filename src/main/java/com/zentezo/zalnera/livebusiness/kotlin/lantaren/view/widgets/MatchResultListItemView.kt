/*
 * Shows one match result row with an avatar, duration, start time, gender, name and a chat button.
 * The constructor inflates the layout into this view. setData fills it from a LantaRenMatchInfo
 * and may be called again on the same instance. Chat taps reach the listener as a user id.
 */
package com.zentezo.zalnera.livebusiness.kotlin.lantaren.view.widgets

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.zentezo.zalnera.livebusiness.kotlin.lantaren.models.bean.LantaRenMatchInfo
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.zentezo.hy.basic.utils.TimerUtil
import com.dorvinia.cylavik.common.base.views.widget.GenderAndAgeLayout
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.livebusiness.R
import de.hdodenhof.circleimageview.CircleImageView

class MatchResultListItemView : RelativeLayout {
    /**
     * Built on the first setData call with non-null data, then reused for every later avatar load.
     */
    var mImageLoaderOptions: ImageLoaderOptions? = null
    var mOnItemClickListenter: OnItemClickListenter? = null

    constructor(context: Context?) : super(context) {
        init(context)
    }

    private fun init(context: Context?) {
        View.inflate(context, R.layout.view_match_result_list_item, this)
        setPadding(DensityUtils.dpToPx(16f), 0, DensityUtils.dpToPx(16f), 0)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(76f))
    }

    fun setData(data: LantaRenMatchInfo?) {
        // Null data, or data without a user, leaves every child view showing whatever it held
        // before.
        data?.let { data ->
            if (mImageLoaderOptions == null) {
                mImageLoaderOptions = ImageLoaderOptions.Builder()
                        .centerCrop()
                        .placeHolder(com.dorvinia.cylavik.commonbusiness.R.drawable.default_user_cover)
                        .error(com.dorvinia.cylavik.commonbusiness.R.drawable.default_user_cover)
                        .circle()
                        .build()
            }

            data.user?.let {
                LZImageLoader.getInstance().displayImage(it.portrait, findViewById<CircleImageView>(R.id.matchResultAvatar), mImageLoaderOptions)
                // times are in milliseconds, shown in seconds
                findViewById<TextView>(R.id.matchResultTime).text = TimerUtil.formatDuration((data.matchTime / 1000).toInt())
                // startTime is cut to whole seconds the same way as the duration, so 1500 and 1999
                // both become 1 before formatting.
                findViewById<TextView>(R.id.matchStartTime).text = TimerUtil.formatTime(data.startTime / 1000)
                findViewById<GenderAndAgeLayout>(R.id.matchGender).setGenderAlone(data.user!!.gender)
                findViewById<TextView>(R.id.matchResultName).text = data.user?.name

                // A new click listener is set on every setData call. Both the listener field and
                // data.user are read when the tap happens, so a listener set after binding still
                // receives the click.
                findViewById<TextView>(R.id.matchResultChat).setOnClickListener {
                    mOnItemClickListenter?.onChatClick(data.user!!.id)
                }
            }
        }
    }

    interface OnItemClickListenter {
        fun onChatClick(userId: Long)
    }
}
