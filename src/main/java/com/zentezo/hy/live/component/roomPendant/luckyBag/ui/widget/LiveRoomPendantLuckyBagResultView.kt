/*
 * Shows the outcome of a lucky bag draw. renderData reports a view event, then switches the layout
 * between a win state and a lose state. The win state shows the prize icon, an optional value and
 * the name, and its confirm button dismisses the view, posts an EventBus event and reports a
 * click. The lose state shows the empty view, and its confirm button only dismisses. Host
 * callbacks are stored in fields and read at click time, and the audience handler wired in init
 * checks hasAudience, which renderData overwrites.
 */
package com.zentezo.hy.live.component.roomPendant.luckyBag.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.comment.KeyValuePair
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setMarginTop
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.live.component.roomPendant.luckyBag.lanvoTix.LiveRoomPendantLuckyBagLanvoTixService
import com.zentezo.hy.live.component.roomPendant.luckyBag.network.model.LiveRoomPendantLuckyBagResultBizModel
import com.zentezo.hy.live.component.roomPendant.luckyBag.network.model.LiveRoomPendantLuckyBagResultStatus
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomPendantLuckyBagViewStubPrizeResultBinding
import org.greenrobot.eventbus.EventBus
import shape.ShapeUtils

class LiveRoomPendantLuckyBagResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val mBinding: LiveRoomPendantLuckyBagViewStubPrizeResultBinding = LiveRoomPendantLuckyBagViewStubPrizeResultBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Both callbacks are optional: clicks call them with a safe call, so an unset callback is
     * skipped.
     */
    private var audienceClickCallback: (() -> Unit)? = null
    private var dismissCallback: (() -> Unit)? = null

    // 是否存在可点击的观众
    private var hasAudience = false

    /**
     * The handler reads this field when clicked, so this can be set before or after renderData.
     */
    fun setAudienceClickCallback(callback: (() -> Unit)?) {
        this.audienceClickCallback = callback
    }

    fun setDismissCallback(callback: (() -> Unit)?) {
        this.dismissCallback = callback
    }

    /**
     * Used by the lose branch so a view that earlier rendered a win no longer shows prize views.
     */
    private fun hideWinViews() {
        mBinding.prizeBackgroundView.setGone()
        mBinding.prizeIcon.setGone()
        mBinding.prizeValuesText.setGone()
        mBinding.valuesIconView.setGone()
        mBinding.prizeNameText.setGone()
        mBinding.prizeBackgroundView.setGone()
    }

    /**
     * Registered once from init; whether to open the audience or show the empty-audience toast is
     * decided when clicked.
     */
    private fun initView() {
        mBinding.jumpAudienceText.click {
            if (hasAudience) {
                audienceClickCallback?.invoke()
            } else {
                toastShort(R.string.live_room_pendant_lucky_bag_audience_empty_tips)
            }
        }
    }

    /**
     * A null model does nothing: no report, no state change and no restyling.
     */
    fun renderData(resultInfo: LiveRoomPendantLuckyBagResultBizModel?) {
        resultInfo?.run {
            LiveRoomPendantLuckyBagLanvoTixService.get().reportLuckyBagResultDialogViewScreen(
                resultInfo.liveId, resultInfo.winningResult, resultInfo.luckyBagId
            )
            // Replaces the true set in init with the model's value.
            hasAudience = resultInfo.isExistAudience
            // Any status other than LUCKY_BAG_RESULT_WIN takes the lose branch.
            if (winningResult == LiveRoomPendantLuckyBagResultStatus.LUCKY_BAG_RESULT_WIN) {
                mBinding.titleText.text = getString(R.string.live_room_pendant_lucky_bag_win_title)
                mBinding.emptyView.setGone()
                mBinding.prizeBackgroundView.setVisible()
                mBinding.prizeIcon.setVisible()
                mBinding.prizeNameText.setVisible()
                ShapeUtils.getShape(0)
                    .solid(R.color.live_color_FFE1F5)
                    .stroke(1, R.color.standard_white_30)
                    .cornerRadius(9F)
                    .into(mBinding.prizeBackgroundView)
                // The icon, the value row, the name, the confirm label and the confirm click are
                // set only when luckyBagWinInfo is non-null.
                this.luckyBagWinInfo?.let {
                    GlideImageLoader.loadImage(context, it.winIconUrl, mBinding.prizeIcon)
                    // A value of 0 hides the value row and re-anchors the icon, dropping its top
                    // margin and pinning its bottom to R.id.viewPrizeBackground.
                    if (it.winValues == 0) {
                        mBinding.prizeValuesText.setGone()
                        mBinding.valuesIconView.setGone()
                        // The safe cast skips the re-anchoring when the icon's params are not
                        // ConstraintLayout params.
                        val params = mBinding.prizeIcon.layoutParams as? ConstraintLayout.LayoutParams
                        params?.let { lp ->
                            lp.setMarginTop(0);
                            lp.bottomToBottom = R.id.viewPrizeBackground
                            // Assigning the params back makes the view lay out again with the
                            // changed constraints.
                            mBinding.prizeIcon.layoutParams = lp
                        }
                    } else {
                        mBinding.valuesIconView.setVisible()
                        mBinding.prizeValuesText.setVisible()
                        mBinding.prizeValuesText.text = it.winValues.toString()
                    }
                    mBinding.prizeNameText.text = it.winName
                    mBinding.confirmText.text = getString(R.string.live_room_pendant_lucky_bag_win_confirm)
                    // Order on confirm: dismiss first, then notify EventBus subscribers, then
                    // report the click.
                    mBinding.confirmText.click {
                        dismissCallback?.invoke()
                        EventBus.getDefault().post(KeyValuePair("", ""))
                        LiveRoomPendantLuckyBagLanvoTixService.get().reportLuckyBagConfirmAppClick(resultInfo.liveId, resultInfo.luckyBagId)
                    }
                }
            } else {
                mBinding.titleText.text = getString(R.string.live_room_pendant_lucky_bag_lose_title)
                hideWinViews()
                mBinding.emptyView.setVisible()
                mBinding.confirmText.text = getString(R.string.live_room_pendant_lucky_bag_lose_confirm)
                // The lose confirm only dismisses, with no event and no report.
                mBinding.confirmText.click {
                    dismissCallback?.invoke()
                }
            }
            // The confirm button gets the same gradient style in both branches.
            ShapeUtils.getShape(0)
                .gradientColor(R.color.live_color_FF62A3, R.color.live_color_FFA6DA)
                .stroke(2, R.color.standard_white_30)
                .setOrientation("LEFT_RIGHT")
                .cornerRadius(64F)
                .into(mBinding.confirmText)
        }
    }

    /**
     * Kotlin runs this after mBinding is initialized, because it is declared below it, so initView
     * can use the binding; until renderData runs, the audience text calls its callback.
     */
    init {
        this.hasAudience = true
        initView()
    }

    companion object
}
