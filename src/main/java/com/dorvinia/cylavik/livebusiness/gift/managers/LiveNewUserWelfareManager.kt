/*
 * Shows a first-recharge entrance on the given view, as either a static image or a looping SVGA
 * animation, chosen from entrance data fetched through a shared view model. A request call stores
 * the exposure flag and asks the activity-scoped view model for data tagged with this instance's
 * hash code. The observer is bound when the view model is first touched. It ignores responses with
 * other tags, picks the first shown entry matching the entrance type, loads its image, wires the
 * click and reports analytics. Visibility combines the match result with the multi-gift flag,
 * which the observer or the setter may apply last.
 */
package com.dorvinia.cylavik.livebusiness.gift.managers

import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zentezo.zalnera.ZalneRaBusiness
import com.opensource.svgaplayer.SVGAImageView
import com.dorvinia.cylavik.common.base.utils.SVGAUtil
import com.dorvinia.cylavik.library.LZImageLoader
import com.zentezo.hy.live.component.roomGift.smallEffect.util.RoomGiftRechargeUtils
import com.dorvinia.cylavik.livebusiness.gift.mvvm.vm.LiveFirstRechargeInfoViewModel
import com.dorvinia.cylavik.lzlogan.Logz
import app.analytics2.AnalyticsReporter

/**
 * @Description 直播间新手福利入口
 */

class LiveNewUserWelfareManager(
    private val aty: FragmentActivity,
    private val entranceType: Int,
    private val svgaIv: SVGAImageView,
    private val liveId: Long,
    private val viewClickListener: (() -> Unit)? = null
) {
    private val logTag: String = "LiveNewUserWelfareManager"

    companion object {
        //入口来源 1 直播底部栏  2 礼物弹窗入口
        const val entranceTypeButton = 1
        const val entranceTypeFirstGift = 2
    }

    constructor(aty: FragmentActivity, entranceType: Int, svgaIv: SVGAImageView, liveId: Long) :
            this(aty, entranceType, svgaIv, liveId, null)

    /**
     * The view model is lazy, so the observer is bound only on first access, which the request
     * call triggers. It is scoped to the activity, so several managers share one LiveData and rely
     * on the tag check.
     */
    private val viewModel: LiveFirstRechargeInfoViewModel by lazy {
        ViewModelProviders.of(aty).get(LiveFirstRechargeInfoViewModel::class.java).apply {
            bindObserve(this)
        }
    }

    var isMatchEntranceInfo = false // 是否匹配到入口资源
    private var isNeedExposure = true
    private var isMultiGift = false

    // 设置首充可见性
    fun setEntranceViewVisibleWithMultiGift(multiGift: Boolean) {
        // Does not clear isMatchEntranceInfo; multiGift is kept so a later response still honours it.
        isMultiGift = multiGift
        // Example: multiGift true hides the view even after a match; false shows it only if the
        // last response matched.
        val userVisible = !multiGift && isMatchEntranceInfo
        svgaIv.visibility = if (userVisible) View.VISIBLE else View.GONE
        Logz.tag(logTag).i("svgaIv = $userVisible")
    }

    // 请求入口资源
    fun reqFirstRechargeEntranceInfo(isNeedExposure: Boolean = true) {
        this.isNeedExposure = isNeedExposure
        Logz.tag(logTag).i("liveId = $liveId")
        viewModel.reqFirstRechargeEntranceInfo(hashCode())
    }

    private fun bindObserve(viewModel: LiveFirstRechargeInfoViewModel) {
        viewModel.getEntranceInfoLiveData().observe(aty, Observer {
            // Responses requested by other managers on the same activity carry their own hash
            // codes and are skipped.
            if (it.tag != hashCode()) {
                return@Observer
            }
            // The flag is reset before parsing, so an empty list or an unmatched entry hides the
            // view.
            isMatchEntranceInfo = false
            var entranceInfo: ZalneRaBusiness.structHYRechargeEntrance? = null
            it.builder.entrancesList?.let {
                for (item in it) {
                    if (item.hasType() && item.hasShow() && item.show) {
                        // Type 1 pairs with the bottom-bar button and type 2 with the gift-dialog
                        // entrance. Entries lacking a type or not shown are skipped, and the first
                        // match wins.
                        if (item.type == 1 && entranceType == LiveNewUserWelfareManager.entranceTypeButton) {
                            entranceInfo = item
                            break
                        } else if (item.type == 2 && entranceType == LiveNewUserWelfareManager.entranceTypeFirstGift) {
                            entranceInfo = item
                            break
                        }
                    }
                }
            }
            if (entranceInfo?.hasImage() == true && !entranceInfo?.image.isNullOrEmpty()) {
                // 匹配入口图片资源
                var valid = false
                // Only .png, .jpg or .svga URLs count. Any other ending leaves valid false, so the
                // entrance stays hidden even though an image was given.
                entranceInfo?.image?.let {imageUrl->
                    if (imageUrl.endsWith(".png") || imageUrl.endsWith(".jpg")) {
                        LZImageLoader.getInstance().displayImage(imageUrl, svgaIv)
                        valid = true
                    } else if (imageUrl.endsWith(".svga")) {
                        // SVGA动画，需要循环播放
                        svgaIv.loops = 0
                        SVGAUtil.loadAnimation(svgaIv, imageUrl, true)
                        valid = true
                    }
                }
                isMatchEntranceInfo = valid
            }

            val stType = if (entranceType == entranceTypeFirstGift) "first_gift" else "button"
            Log.i("首充入口", "hashCode = ${hashCode()}")
            if (isMatchEntranceInfo) {
                // The listener is set only on a match. A later unmatched response keeps the old
                // listener but hides the view.
                svgaIv.setOnClickListener {
                    viewClickListener?.invoke()
                    RoomGiftRechargeUtils.handleRechargeAction(aty, entranceInfo?.clickAction, liveId)
                    // isNeedExposure is read at click time, so the value from the latest request
                    // applies.
                    if (isNeedExposure) {
                        AnalyticsReporter.trackAppClick(
                            "首充入口", "直播间",
                            pageBusinessType = stType, pageBusinessId = liveId.toString(),
                            occasionType = "29", encryptType = 1
                        )
                    }
                }
                if (isNeedExposure) {
                    AnalyticsReporter.trackElementExposure(
                        "首充入口", "直播间", "room",
                        stType, liveId.toString(), encryptType = 1
                    )
                }
            }
            // Example: a match with isMultiGift false gives VISIBLE; if either condition fails,
            // the view is GONE.
            svgaIv.visibility = if (isMatchEntranceInfo && !isMultiGift) View.VISIBLE else View.GONE
        })
    }
}
