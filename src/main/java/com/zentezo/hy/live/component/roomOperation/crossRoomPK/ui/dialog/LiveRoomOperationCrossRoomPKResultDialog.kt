/*
 * Shows the end-of-match result of a cross-room PK as a centered dialog, styled by the local
 * room's result state, with both rooms' covers, names, scores, MVPs and ranked users. The data
 * model passed to setPkGroupData is the only input, and initViews reads it once to fill every
 * view. A missing model or side falls back to state 0, which the result switches map to defaults.
 * A screen event and a stat report are also sent from initViews each time it runs.
 */
package com.zentezo.hy.live.component.roomOperation.crossRoomPK.ui.dialog

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ui.dialogs.SimpleCenterDialog
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.live.component.roomFramework.main.manager.LiveRoomFrameworkMainPreShowDialogOperationManager
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.lanvoTix.LiveRoomOperationCrossRoomPKLanvoTixService
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.manager.LiveRoomOperationCrossRoomPKDataManager
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.model.LiveRoomOperationCrossRoomPKGroupDataPlayingBizModel
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.util.CrossRoomPkStatReporter
import com.zentezo.hy.live.component.lanmeBex.crossRoomPK.useCase.LiveLanmeBexCrossRoomPKSeatPkScoreUseCase
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomOperationCrossRoomPkDialogPkResultBinding
import app.text.JsonUtils2

/**
 * Calls to setPkGroupData must come before initViews runs, because every refresh method reads
 * pkGroupData and nothing re-renders when it changes later.
 */
class LiveRoomOperationCrossRoomPKResultDialog(private val activity: FragmentActivity) :
    SimpleCenterDialog(activity) {

    companion object {}

    /**
     * Assigned only in createContentView, so the setters and refresh methods throw
     * UninitializedPropertyAccessException if called before the content view is inflated.
     */
    lateinit var mBinding: LiveRoomOperationCrossRoomPkDialogPkResultBinding

    /**
     * Holds both sides of the PK: myPkLiveData drives the left views and the overall styling, and
     * targetPkLiveData drives the right views.
     */
    private var pkGroupData: LiveRoomOperationCrossRoomPKGroupDataPlayingBizModel? = null

    /**
     * The use case is built on first access, which happens in refreshPkScores.
     */
    private val seatPkScoreUseCaseLazy =
        lazy { LiveLanmeBexCrossRoomPKSeatPkScoreUseCase() }

    private fun getSeatPkScoreUseCase(): LiveLanmeBexCrossRoomPKSeatPkScoreUseCase {
        return seatPkScoreUseCaseLazy.value
    }

    /**
     * The dim layer behind the dialog uses the black_60 color resource.
     */
    override fun getMaskBackgroundRes(): Int {
        return R.color.black_60
    }

    override fun getHostActivity(): FragmentActivity {
        return activity
    }

    override fun createContentView(): View {
        mBinding =
            LiveRoomOperationCrossRoomPkDialogPkResultBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    /**
     * With back press and outside taps both disabled, the confirm button's dismiss is the only way
     * to close the dialog shown here.
     */
    override fun isBackCancelable(): Boolean {
        return false
    }

    override fun isOutsideCancelable(): Boolean {
        return false
    }

    /**
     * The local room's result state is read with a default of 0, so a null model still renders the
     * fallback images instead of failing.
     */
    override fun initViews() {
        LiveRoomFrameworkMainPreShowDialogOperationManager.get().showPreShowDialog(getHostActivity())
        mBinding.imgConfirm.setOnClickListener {
            this.dismiss()
        }
        // The screen event carries the same result state as the visuals, plus the player's channel
        // id.
        LiveRoomOperationCrossRoomPKLanvoTixService.get().onPkResultViewScreenEvent(
            pkGroupData?.myPkLiveData?.pkResultState ?: 0,
            LivePlayerHelper.getInstance().channelId,
        )
        setPkResultMedal(pkGroupData?.myPkLiveData?.pkResultState ?: 0)
        refreshPkScores()
        setPkResultButton(pkGroupData?.myPkLiveData?.pkResultState ?: 0)
        setPkResultBackground(pkGroupData?.myPkLiveData?.pkResultState ?: 0)
        setLeftCampBackground(pkGroupData?.myPkLiveData?.pkResultState ?: 0)
        setRightCampBackground(pkGroupData?.myPkLiveData?.pkResultState ?: 0)
        refreshLiveInfo()
        refreshMvpCovers()
        refreshRankAvatars()
        reportPkResultExposure()
    }

    override fun onBeforeShow() {
    }

    /**
     * Unknown states, including 0 from missing data, reuse the win background rather than leaving
     * the dialog without one.
     */
    fun setPkResultBackground(pkResult: Int) {
        val bgResId = when (pkResult) {
            // 结果状态 1:赢 2:输 3:平
            1 -> {
                R.drawable.live_room_operation_cross_room_pk_bg_pk_result_dialog_win
            }

            2 -> {
                R.drawable.live_room_operation_cross_room_pk_bg_pk_result_dialog_lose
            }

            3 -> {
                R.drawable.live_room_operation_cross_room_pk_bg_pk_result_dialog_deuce
            }

            else -> {
                R.drawable.live_room_operation_cross_room_pk_bg_pk_result_dialog_win
            }
        }
        mBinding.viewBg.setImageResource(bgResId)
    }

    /**
     * For states other than 1, 2 or 3 the id is 0, so ImageView.setImageResource leaves the medal
     * view with no drawable.
     */
    fun setPkResultMedal(pkResult: Int) {
        val bgResId = when (pkResult) {
            // 结果状态 1:赢 2:输 3:平
            1 -> {
                R.drawable.live_room_operation_cross_room_pk_icon_pk_result_dialog_win_medal
            }

            2 -> {
                R.drawable.live_room_operation_cross_room_pk_icon_pk_result_dialog_lose_medal
            }

            3 -> {
                R.drawable.live_room_operation_cross_room_pk_icon_pk_result_dialog_deuce_medal
            }

            else -> {
                0
            }
        }
        mBinding.imgPkMedal.setImageResource(bgResId)
    }

    /**
     * The left camp frame follows the local room's state, and like the medal it is cleared for
     * unknown states.
     */
    fun setLeftCampBackground(pkResult: Int) {
        val bgResId = when (pkResult) {
            // 结果状态 1:赢 2:输 3:平
            1 -> {
                R.drawable.live_room_operation_cross_room_pk_bg_pk_result_dialog_win_camp_left
            }

            2 -> {
                R.drawable.live_room_operation_cross_room_pk_bg_pk_result_dialog_lose_camp_left
            }

            3 -> {
                R.drawable.live_room_operation_cross_room_pk_bg_pk_result_dialog_deuce_camp_left
            }

            else -> {
                0
            }
        }
        mBinding.imgCampLeft.setImageResource(bgResId)
    }

    /**
     * This also uses the local room's state rather than the target's, so the right frame mirrors
     * the left one's outcome style.
     */
    fun setRightCampBackground(pkResult: Int) {
        val bgResId = when (pkResult) {
            // 结果状态 1:赢 2:输 3:平
            1 -> {
                R.drawable.live_room_operation_cross_room_pk_bg_pk_result_dialog_win_camp_right
            }

            2 -> {
                R.drawable.live_room_operation_cross_room_pk_bg_pk_result_dialog_lose_camp_right
            }

            3 -> {
                R.drawable.live_room_operation_cross_room_pk_bg_pk_result_dialog_deuce_camp_right
            }

            else -> {
                0
            }
        }
        mBinding.imgCampRight.setImageResource(bgResId)
    }

    /**
     * Unknown states fall back to the win button art, matching the background fallback.
     */
    fun setPkResultButton(pkResult: Int) {
        val bgResId = when (pkResult) {
            // 结果状态 1:赢 2:输 3:平
            1 -> {
                R.drawable.live_room_operation_cross_room_pk_btn_pk_result_dialog_win
            }

            2 -> {
                R.drawable.live_room_operation_cross_room_pk_btn_pk_result_dialog_lose
            }

            3 -> {
                R.drawable.live_room_operation_cross_room_pk_btn_pk_result_dialog_deuce
            }

            else -> {
                R.drawable.live_room_operation_cross_room_pk_btn_pk_result_dialog_win
            }
        }
        mBinding.imgConfirm?.setImageResource(bgResId)
    }

    /**
     * Cover images, names, win badges and cover stroke colors are set per side, each from that
     * side's own result state.
     */
    fun refreshLiveInfo() {
        GlideImageLoader.loadImage(
            context,
            pkGroupData?.myPkLiveData?.liveCover,
            mBinding.imgRoomCoverLeft,
        )
        GlideImageLoader.loadImage(
            context,
            pkGroupData?.targetPkLiveData?.liveCover,
            mBinding.imgRoomCoverRight,
        )
        mBinding.tvLeftRoomName.text = pkGroupData?.myPkLiveData?.liveName
        mBinding.tvRightRoomName.text = pkGroupData?.targetPkLiveData?.liveName
        // Only state 1 shows the win badge, so a draw (3) hides it on both sides.
        if (pkGroupData?.myPkLiveData?.pkResultState == 1) {
            mBinding.imgLeftWin.setVisible()
        } else {
            mBinding.imgLeftWin.setGone()
        }
        if (pkGroupData?.targetPkLiveData?.pkResultState == 1) {
            mBinding.imgRightWin.setVisible()
        } else {
            mBinding.imgRightWin.setGone()
        }
        // A stroke of eed280 marks a win and b9c1db a loss, while a draw and any unknown or null
        // state both use white_30.
        mBinding.imgRoomCoverLeft.strokeColor = when (
            pkGroupData?.myPkLiveData?.pkResultState
        ) {
            // 结果状态 1:赢 2:输 3:平
            1 -> {
                ColorStateList.valueOf(getColor(R.color.live_color_eed280))
            }

            2 -> {
                ColorStateList.valueOf(getColor(R.color.live_color_b9c1db))
            }

            3 -> {
                ColorStateList.valueOf(getColor(R.color.white_30))
            }

            else -> {
                ColorStateList.valueOf(getColor(R.color.white_30))
            }
        }
        mBinding.imgRoomCoverRight.strokeColor = when (
            pkGroupData?.targetPkLiveData?.pkResultState
        ) {
            // 结果状态 1:赢 2:输 3:平
            1 -> {
                ColorStateList.valueOf(getColor(R.color.live_color_eed280))
            }

            2 -> {
                ColorStateList.valueOf(getColor(R.color.live_color_b9c1db))
            }

            3 -> {
                ColorStateList.valueOf(getColor(R.color.white_30))
            }

            else -> {
                ColorStateList.valueOf(getColor(R.color.white_30))
            }
        }
    }

    /**
     * A null score shows as empty text, but the null is still passed on to the ratio calculation.
     */
    fun refreshPkScores() {
        mBinding.progressLayout.setLeftText(
            pkGroupData?.myPkLiveData?.pkScore?.toString() ?: "",
        )
        mBinding.progressLayout.setRightText(
            pkGroupData?.targetPkLiveData?.pkScore?.toString() ?: "",
        )
        // The bar's fill comes from the use case's ratio of the two scores; for example, scores
        // 300 and 100 yield whatever that use case returns for that pair.
        mBinding.progressLayout
            .setProgress(
                getSeatPkScoreUseCase().calculateScoreRatio(
                    pkGroupData?.myPkLiveData?.pkScore,
                    pkGroupData?.targetPkLiveData?.pkScore,
                ),
            )
    }

    /**
     * An MVP counts as present only when its userId is non-null and greater than 0; a userId of 0
     * hides both the avatar and the MVP tag on that side.
     */
    fun refreshMvpCovers() {
        if (pkGroupData?.myPkLiveData?.mvpUserInfo?.userId?.takeIf {
                it > 0L
            } != null
        ) {
            GlideImageLoader.loadImage(
                this.context,
                pkGroupData?.myPkLiveData?.mvpUserInfo?.avatarURL,
                mBinding.imgMvpLeftCover,
            )
            mBinding.imgMvpLeftCover.setVisible()
            mBinding.imgLeftMvp.setVisible()
        } else {
            mBinding.imgMvpLeftCover.setGone()
            mBinding.imgLeftMvp.setGone()
        }
        if (pkGroupData?.targetPkLiveData?.mvpUserInfo?.userId?.takeIf {
                it > 0L
            } != null
        ) {
            GlideImageLoader.loadImage(
                this.context,
                pkGroupData?.targetPkLiveData?.mvpUserInfo?.avatarURL,
                mBinding.imgMvpRightCover,
            )
            mBinding.imgMvpRightCover.setVisible()
            mBinding.imgRightMvp.setVisible()
        } else {
            mBinding.imgMvpRightCover.setGone()
            mBinding.imgRightMvp.setGone()
        }
    }

    /**
     * The rank lists are handed over as-is, nulls included, and the avatar group views handle
     * empty or missing lists themselves.
     */
    fun refreshRankAvatars() {
        mBinding.rankAvatarGroupViewLeft.bindRankUsers(
            pkGroupData?.myPkLiveData?.rankUserInfoList,
        )
        mBinding.rankAvatarGroupViewRight.bindRankUsers(
            pkGroupData?.targetPkLiveData?.rankUserInfoList,
        )
    }

    /**
     * Reports the result exposure with the current live id, the cached PK id and the whole group
     * model serialized to JSON.
     */
    fun reportPkResultExposure() {
        val liveId = LivePlayerHelper.getInstance().liveId
        // A live id with no cached PK id reports 0.
        val pkId = LiveRoomOperationCrossRoomPKDataManager
            .get()
            .pkIdDataCache
            .get(liveId) as Long? ?: 0L
        CrossRoomPkStatReporter.reportPkResult(
            liveId = liveId,
            pkId = pkId,
            pkDataJSON = JsonUtils2.toJson(
                pkGroupData,
            ),
        )
    }

    /**
     * This only stores the model without refreshing any view, so it is meant to be called before
     * the dialog builds its views.
     */
    fun setPkGroupData(pkResult: LiveRoomOperationCrossRoomPKGroupDataPlayingBizModel?) {
        this.pkGroupData = pkResult
    }
}
