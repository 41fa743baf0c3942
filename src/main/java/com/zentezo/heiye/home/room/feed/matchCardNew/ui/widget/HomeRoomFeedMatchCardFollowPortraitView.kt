/*
 * Shows the avatars of up to four followed users in a match card. One to three avatars go into
 * fixed image slots, and exactly four are handed to a looping view instead. bindPortraits chooses
 * the layout from the list size, switches slot visibility, sets this view's end margin and loads
 * each avatar through GlideImageLoader. Whether avatars load at a fixed size depends on a flag
 * read once at construction. setVisibleHint passes visibility changes to the looping view.
 */
package com.zentezo.heiye.home.room.feed.matchCardNew.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.databinding.HomeRoomFeedMatchCardFollowPortraitViewBinding
import com.zentezo.heiye.home.room.feed.matchCardNew.utils.HomeRoomFeedMatchCardNewLogUtil
import com.zentezo.hy.basic.bean.BasicUserInfo
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.common.glide.GlideImageLoader

class HomeRoomFeedMatchCardFollowPortraitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    companion object {}

    /**
     * Inflated on first access and attached to this view as parent, so the child views exist only
     * after setVisibleHint or bindPortraits has run once.
     */
    private val mBinding: HomeRoomFeedMatchCardFollowPortraitViewBinding by lazy {
        MethodTracer.i(31991)
        HomeRoomFeedMatchCardFollowPortraitViewBinding.inflate(LayoutInflater.from(context), this).apply {
            MethodTracer.o(31991)
        }
    }

    // When hit, avatars are loaded with a fixed 100dp target size
    private var imagePerformanceOptHit: Boolean =
        ModuleServiceUtil.LiveService.liveCommonModuleService.isHitGray4ImagePerformanceOpt()

    /**
     * Logs the change and always forwards it to loopView, even while loopView is gone because
     * fewer than four portraits are bound.
     */
    fun setVisibleHint(visibleToUser: Boolean) {
        MethodTracer.i(31995)
        HomeRoomFeedMatchCardNewLogUtil.getLogProvider().e(
            "HomeRoomFeedMatchCardFollowPortraitView",
            "onVisibleHint",
            "visibleToUser = $visibleToUser"
        )
        mBinding.loopView.onVisibleToUserChanged(visibleToUser)
        MethodTracer.o(31995)
    }

    /**
     * Avatars are read by index, so list order decides which slot each user fills. Sizes 0 or
     * above 4 match no branch, and the previous visibility, margin and images stay as they were.
     */
    fun bindPortraits(data: List<BasicUserInfo>) {
        MethodTracer.i(31994)
        // The end margin shrinks as more avatars show: 16dp, then 10dp, then 5dp. The cast
        // requires MarginLayoutParams from the parent, and a null layoutParams skips the margin
        // change.
        when (data.size) {
            in 1..2 -> {
                (layoutParams as ViewGroup.MarginLayoutParams?)?.setMarginEnd(16.dp)
                mBinding.portrait1.setVisible()
                // A single user hides portrait2, so an avatar left over from an earlier two- or
                // three-user bind is not shown.
                if (data.size == 2) mBinding.portrait2.setVisible() else mBinding.portrait2.setGone()
                mBinding.portrait3.setGone()
                mBinding.loopView.setGone()

                // Only visible slots get a load, and with the flag hit each one asks for 100dp by
                // 100dp.
                if (imagePerformanceOptHit) {
                    GlideImageLoader.loadUrlWithSize(
                        context, mBinding.portrait1, data[0].avatarURL, 100.dp, 100.dp
                    )
                    if (data.size == 2) {
                        GlideImageLoader.loadUrlWithSize(
                            context, mBinding.portrait2, data[1].avatarURL, 100.dp, 100.dp
                        )
                    }
                } else {
                    GlideImageLoader.loadUrlWithSize(
                        context, mBinding.portrait1, data[0].avatarURL
                    )
                    if (data.size == 2) {
                        GlideImageLoader.loadUrlWithSize(
                            context, mBinding.portrait2, data[1].avatarURL
                        )
                    }
                }
            }
            // Every fixed slot is filled, with data[0], data[1] and data[2] going to portrait1,
            // portrait2 and portrait3 in that order.
            3 -> {
                (layoutParams as ViewGroup.MarginLayoutParams?)?.setMarginEnd(10.dp)
                mBinding.portrait1.setVisible()
                mBinding.portrait2.setVisible()
                mBinding.portrait3.setVisible()
                mBinding.loopView.setGone()

                if (imagePerformanceOptHit) {
                    GlideImageLoader.loadUrlWithSize(
                        context, mBinding.portrait1, data[0].avatarURL, 100.dp, 100.dp
                    )
                    GlideImageLoader.loadUrlWithSize(
                        context, mBinding.portrait2, data[1].avatarURL, 100.dp, 100.dp
                    )
                    GlideImageLoader.loadUrlWithSize(
                        context, mBinding.portrait3, data[2].avatarURL, 100.dp, 100.dp
                    )
                } else {
                    GlideImageLoader.loadUrlWithSize(
                        context, mBinding.portrait1, data[0].avatarURL
                    )
                    GlideImageLoader.loadUrlWithSize(
                        context, mBinding.portrait2, data[1].avatarURL
                    )
                    GlideImageLoader.loadUrlWithSize(
                        context, mBinding.portrait3, data[2].avatarURL
                    )
                }
            }
            4 -> {
                // Four portraits are shown by the looping view instead of the single images
                (layoutParams as ViewGroup.MarginLayoutParams?)?.setMarginEnd(5.dp)
                mBinding.portrait1.setGone()
                mBinding.portrait2.setGone()
                mBinding.portrait3.setGone()
                // loopView renders the whole list itself, and the fixed slots are only hidden, not
                // cleared.
                mBinding.loopView.setVisible()
                mBinding.loopView.renderData(data)
            }
        }
        MethodTracer.o(31994)
    }
}
