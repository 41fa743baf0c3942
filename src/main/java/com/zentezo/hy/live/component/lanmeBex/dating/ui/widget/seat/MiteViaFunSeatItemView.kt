/*
 * Renders one seat of the dating room. onSeatDataUpdated is the entry point: it clears per-seat
 * markers, then shows either the empty-seat look or the user's nickname, heart-choice status,
 * chosen-user frame and cap effect, and applies team-war borders and colours last. What is shown
 * depends on the dating phase from MiteViaHelper (choice, finished or neither), on whether the
 * viewer is the host, and on the seat status 1, 2 or 3. The binding is created in attachPresenter
 * and must exist before any other method touches it. The cap effect starts on bind and attach, and
 * stops on detach or when the seat is empty.
 */
package com.zentezo.hy.live.component.lanmeBex.dating.ui.widget.seat

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.temp.live.bean.LiveUser
import com.zentezo.hy.live.component.lanmeBex.ui.widget.seat.LiveBaseFunSeatItemView
import com.zentezo.hy.live.service.roomDating.manager.MiteViaHelper
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.zentezo.hy.live.service.lanmeBex.bean.LiveLanmeBexCharmBean
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.MiteViaRoomFunModeSeatViewBinding
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import app.common.ResourceStrings
import effect2.EffectState
import ui.util.ScreenUtils

/**
 * 相亲房座位UI
 */
class MiteViaFunSeatItemView : LiveBaseFunSeatItemView {
    /**
     * 视图绑定
     */
    private lateinit var mBinding: MiteViaRoomFunModeSeatViewBinding

    /**
     * Seat indices returned to the base class for the two team-war sides; the two sets do not
     * overlap and together cover 1 to 8.
     */
    override fun getLeftTeamIndexWithTeamWar(): IntArray = intArrayOf(1, 6, 7, 8)
    override fun getRightTeamIndexWithTeamWar(): IntArray = intArrayOf(2, 3, 4, 5)

    /**
     * Gradient endpoints for the avatar border in team war; they are lazy, so each colour resource
     * is resolved only on first use inside updateBorderAndText.
     */
    private val leftTeamStrokeStartColor by lazy {
        ResourceStrings.getColor(R.color.live_f1caff_alpha_50)
    }
    private val leftTeamStrokeEndColor by lazy {
        ResourceStrings.getColor(R.color.live_00ca807f_alpha_50)
    }
    private val rightTeamStrokeStartColor by lazy {
        ResourceStrings.getColor(R.color.live_bdfbe8_alpha_50)
    }
    private val rightTeamStrokeEndColor by lazy {
        ResourceStrings.getColor(R.color.live_91faff_alpha_20)
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {

    }

    /**
     * 绑定数据
     */
    fun updateChoiceStatus(
        data: LiveFunSeat
    ) {
        // Only the choice and finished phases are handled; in any other phase this method leaves
        // the view untouched.
        if (MiteViaHelper.get().isDatingChoice()) {
            // 显示选心中，未选择，已选择，放弃状态UI
            mBinding.selectStatusView.setVisible()
            val status = data.miteViaSeat?.status
            // Status 1 shows the selecting text over a mask, 2 a gender mark with the selected
            // icon-font glyph, 3 depends on the viewer; any other value, including null, changes
            // nothing.
            when (status) {
                1 -> {
                    // 显示选心状态UI
                    mBinding.selectStatusView.setText(R.string.live_dating_seat_heart_selecting)
                    mBinding.selectStatusView.showMark(markRes = R.drawable.live_dating_masking_choiceing)

                }

                2 -> {
                    // 显示选择状态UI
                    mBinding.selectStatusView.showMark(data.liveUser?.gender ?: 0)
                    // 16sp replaces the 8sp that updateHeartProgress set just before calling this
                    // method.
                    mBinding.selectStatusView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    mBinding.selectStatusView.setText(R.string.live_icon_font_selected)
                    // Only the seat's own user sees which seat they chose, as the selected text
                    // formatted with the seat index of choiceUserId; other viewers keep the
                    // nickname from bindUserName.
                    if (isSelfUser(data.userId)) {
                        nicknameView.setText(ResourceStrings.getString(
                            R.string.live_dating_seat_heart_selected,
                            MiteViaHelper.get().getSeatIndex(data.miteViaSeat.choiceUserId)
                        ))
                    }
                }

                // For any viewer other than the seat owner, a give-up renders exactly like status
                // 2, so only the owner sees that they gave up.
                3 -> {
                    // 显示放弃心状态UI
                    if (isSelfUser(data.userId)) {
                        mBinding.selectStatusView.setGone()
                        nicknameView.setText(getString(R.string.live_dating_seat_heart_give_up))
                    } else {
                        mBinding.selectStatusView.showMark(data.liveUser?.gender ?: 0)
                        mBinding.selectStatusView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                        mBinding.selectStatusView.setText(R.string.live_icon_font_selected)
                    }
                }
            }
        } else if (MiteViaHelper.get().isDatingFinished()) {
            // 隐藏所有选择状态UI
            mBinding.selectStatusView.setGone()
            // 显示选择未选择，放弃状态的文案
            if (data.miteViaSeat?.publishChoice == true || isSelfUser(data.userId)) {
                // Result text shows only when the choice is published or the seat is the viewer's
                // own; status 1 then leaves the nickname as bound.
                if (data.miteViaSeat?.status == 3) {
                    nicknameView.setText(getString(R.string.live_dating_seat_heart_give_up))
                } else if (data.miteViaSeat?.status == 2) {
                    nicknameView.setText(ResourceStrings.getString(
                        R.string.live_dating_seat_heart_selected,
                        MiteViaHelper.get().getSeatIndex(data.miteViaSeat.choiceUserId)
                    ))
                }
            } else {
                // Another user's unpublished choice is masked with a not-published text in place
                // of the nickname.
                nicknameView.setText(getString(R.string.live_dating_heart_not_publish))

            }
        }
    }

    override fun isJockeyEnabled(): Boolean {
        return false
    }

    /**
     * 座位空闲状态显示
     */
    private fun showEmptySeat() {
        nicknameLayout.setVisible()
        // 隐藏选心状态
        mBinding.selectStatusView.setGone()
        // 停止动效
        stopDatingAnim()
        // 设置昵称
        nicknameView.setText(getString(R.string.live_dating_seat_empty_up))
        // Alphas are reset because the give-up style dims both views to 0.4, and the view may be
        // rebound from an occupied seat.
        nicknameView.alpha = 1f
        mBinding.tvSeatNumber.alpha = 1f
        // 设置背景
        nicknameLayout.setBackgroundResource(
            R.drawable.live_bg_dating_seat_empty
        )
    }

    /**
     * 正常状态背景设置
     */
    private fun setNormalNicknameBg(user: LiveUser) {
        // Gender 0 picks the male drawable; any other value picks the female one.
        nicknameLayout.setBackgroundResource(
            if (user.gender == 0) R.drawable.live_bg_dating_seat_gender_male_normal else R.drawable.live_bg_dating_seat_gender_female_normal
        )
    }

    /**
     * 选中状态背景设置
     */
    private fun setSelectingNicknameBg(user: LiveUser) {
        nicknameLayout.setBackgroundResource(
            if (user.gender == 0) R.drawable.live_bg_dating_seat_gender_male_selecting else R.drawable.live_bg_dating_seat_gender_female_selecting
        )
    }

    /**
     * 加载用户昵称和背景
     */
    private fun bindUserName(data: LiveFunSeat) {
        // This nickname is provisional: updateHeartProgress, called next, may replace it with a
        // status text. The layout is hidden when the seat has no user.
        nicknameView.text = seat.liveUser?.name.toString()
        // 显示用户昵称
        nicknameLayout.visibility = if (data.liveUser == null) View.GONE else View.VISIBLE
        // 应用样式
        applyUserStyle(data)
    }

    /**
     * 显示已选中心的用户图标
     */
    fun showSelectedUserIcon(data: LiveFunSeat) {
        // The frame is only made visible here; onSeatDataUpdated hides it before every bind, so
        // rebinding to a seat the viewer did not choose clears it. A choice id of 0 never matches.
        if (MiteViaHelper.get().isDatingChoice() || MiteViaHelper.get().isDatingFinished()) {
            val seatChoiceUserId: Long = MiteViaHelper.get().getMyChoiceUserId()
            if (seatChoiceUserId != 0L && seatChoiceUserId == data.userId) {
                mBinding.ivHeartSelectedFrame.setVisible()
                // A null gender is not 0, so it falls to the female image.
                mBinding.ivHeartSelectedFrame.setImageResource(
                    if (data.liveUser?.gender == 0) R.drawable.live_dating_seat_user_selected_male else R.drawable.live_dating_seat_user_selected_female
                )
            }
        }
    }

    /**
     * 开始相亲cap
     */
    private fun startDatingCapAnim() {
        // The cap URL is read from the base class's seat rather than a parameter, which lets
        // onAttachedToWindow call this too. A null or blank URL stops and hides the effect.
        val capUrl = seat?.miteViaSeat?.datingCap
        if (capUrl.isNullOrBlank()) {
            stopDatingAnim()
            return
        }
        // 如果正在执行动画，无需重新执行
        if (!mBinding.effectViewSeatCap.isRunning()) {
            // Skipped while running, so repeated binds or reattaches do not restart the effect.
            mBinding.effectViewSeatCap.setVisible()
            val effects = EffectState(capUrl)
            effects.isPending = true
            effects.clearRepeatCount()
            effects.isEnabled = false
            effects.isVisible = false
            mBinding.effectViewSeatCap.playAnim(effects)
        }
    }

    /**
     * 设置用户信息的样式，比如透明度，背景图，心形选择的背景框，ui标签
     */
    fun applyUserStyle(data: LiveFunSeat) {
        // 恢复透明度
        nicknameView.alpha = 1f
        // Both alphas are reset first so an earlier 0.4 give-up dim does not carry over; without a
        // live user nothing else changes.
        mBinding.tvSeatNumber.alpha = 1f
        // Choice phase uses updateNicknameBg, finished phase updateSelectingBg, any other phase
        // the normal gender background.
        data.liveUser?.let { user ->
            if (MiteViaHelper.get().isDatingChoice()) {
                // 正常状态
                updateNicknameBg(user, data)
            } else if (MiteViaHelper.get().isDatingFinished()) {
                // 已选择，放弃状态显示
                updateSelectingBg(user, data)
            } else {
                // 恢复原状
                setNormalNicknameBg(user)
            }
        }
    }

    /**
     * 选中状态，显示放弃状态背景设置
     */
    fun updateSelectingBg(user: LiveUser, data: LiveFunSeat) {
        // In the finished phase the give-up style is shown to the host, for published choices and
        // for the viewer's own seat; all other viewers see the selecting background whatever the
        // status.
        if (MiteViaHelper.get().isDatingHost() // 主持端（用户端隐藏）
            || data.miteViaSeat?.publishChoice == true // 自己或对方选择了
            || isSelfUser(data.userId)
        ) {
            updateGiveUpStyleBg(user, data)
        } else {
            setSelectingNicknameBg(user)
        }
    }

    /**
     * 心形选择背景框显示
     */
    fun updateHeartProgress(data: LiveFunSeat) {
        val datingFinish = MiteViaHelper.get().isDatingFinished()
        if (datingFinish || MiteViaHelper.get().isDatingChoice()) {
            // 显示心形选择框
            mBinding.selectStatusView.hideMark()
            // 8sp is the base size for status text; updateChoiceStatus raises it to 16sp for the
            // selected glyph.
            mBinding.selectStatusView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
            // The host sees every seat's result via updateSelectingStatus; other viewers get the
            // masked rules of updateChoiceStatus.
            if (MiteViaHelper.get().isDatingHost()) {
                // 显示主持端状态UI
                updateSelectingStatus(data)
            } else {
                // 显示用户端状态UI
                updateChoiceStatus(data)
            }
        } else {
            // 隐藏心形选择所有UI和文案
            mBinding.selectStatusView.setGone()
        }
    }

    /**
     * UI标签文案显示
     */
    fun updateSelectingStatus(data: LiveFunSeat) {
        // Hidden first and shown again only for status 1; for status 2 and 3 the host reads the
        // result in the nickname text.
        mBinding.selectStatusView.setGone()

        val status = data.miteViaSeat?.status
        when (status) {
            1 -> {
                // 显示未选择状态UI
                mBinding.selectStatusView.setVisible()
                mBinding.selectStatusView.setText(R.string.live_dating_seat_heart_selecting)
                mBinding.selectStatusView.showMark(markRes = R.drawable.live_dating_masking_choiceing)

            }

            2 -> {
                // 显示选择状态UI
                nicknameView.setText(ResourceStrings.getString(
                    R.string.live_dating_seat_heart_selected,
                    MiteViaHelper.get().getSeatIndex(
                        data.miteViaSeat.choiceUserId
                    )
                ))
            }

            3 -> {
                // 显示放弃心状态UI
                nicknameView.setText(getString(R.string.live_dating_seat_heart_give_up))

            }
        }
    }

    /**
     * 放弃状态背景设置
     */
    fun updateGiveUpStyleBg(user: LiveUser, data: LiveFunSeat) {
        // Only status 3 gets the give-up background and dims nickname and seat number to 0.4; any
        // other status gets the normal background.
        if (data.miteViaSeat?.status == 3) {
            nicknameLayout.setBackgroundResource(R.drawable.live_bg_dating_seat_select_give_up)
            nicknameView.alpha = 0.4f
            mBinding.tvSeatNumber.alpha = 0.4f
        } else {
            setNormalNicknameBg(user)
        }
    }

    /**
     * 设置正常状态下座位背景框
     */
    fun updateNicknameBg(user: LiveUser, data: LiveFunSeat) {
        val status = data.miteViaSeat?.status
        // In the choice phase status 2 and null both fall to else and keep the normal background.
        when (status) {
            1 -> {
                // 显示选择中背景
                setSelectingNicknameBg(user)
            }

            3 -> {
                // 显示放弃填充背景
                updateGiveUpStatusBg(user, data)
            }

            else -> {
                setNormalNicknameBg(user)
            }
        }
    }

    /**
     * 判断是否是自己
     */
    fun isSelfUser(userId: Long) = userId == SessionManager.getSessionHelper()?.uid

    /**
     * 回显示显示放弃状态背景
     */
    fun updateGiveUpStatusBg(user: LiveUser, data: LiveFunSeat) {
        // The give-up look is limited to the host and the seat owner. isSelfUser returns false
        // without a session, because the uid is then null and never equals the id.
        if (MiteViaHelper.get().isDatingHost() // 主持端（用户端隐藏）
            || isSelfUser(data.userId) // 我自己
        ) {
            nicknameLayout.setBackgroundResource(R.drawable.live_bg_dating_seat_select_give_up)
            nicknameView.alpha = 0.4f
            mBinding.tvSeatNumber.alpha = 0.4f
        } else {
            setNormalNicknameBg(user)
        }
    }

    override fun attachPresenter(context: Context?, parentView: LiveBaseFunSeatItemView) {
        // attachToRoot is true, so the layout is added straight to parentView; mBinding is
        // lateinit, so any binding access before this call throws.
        mBinding = MiteViaRoomFunModeSeatViewBinding.inflate(
            LayoutInflater.from(context),
            parentView,
            true
        )
    }

    override fun initPresenter() {
    }

    /**
     * 绑定座位数据
     */
    override fun onSeatDataUpdated(position: Int, data: LiveFunSeat) {
        // Cleared on every bind; only showSelectedUserIcon makes it visible again.
        mBinding.ivHeartSelectedFrame.setGone()
        // Shows the position as passed, so position 3 displays "3".
        mBinding.tvSeatNumber.text = "$position"
        if (data.userId == 0L) {
            showEmptySeat()
        } else {
            bindUserName(data)
            // 加载心形选择高亮外框
            updateHeartProgress(data)
            // 加载心形选择图标
            showSelectedUserIcon(data)
            // 显示拍cp标识
            startDatingCapAnim()
        }
        // Runs for empty and occupied seats and runs last, so team-war backgrounds replace the
        // dating backgrounds set above.
        updateBorderAndText(data)
    }

    /**
     * 停止相亲的cap动效
     */
    private fun stopDatingAnim() {
        // stopAnim is called only while running; the view is hidden either way.
        if (mBinding.effectViewSeatCap.isRunning()) {
            mBinding.effectViewSeatCap.stopAnim()
        }
        mBinding.effectViewSeatCap.setGone()
    }

    override fun isSpeakAnimEnabled(): Boolean {
        return true
    }

    override fun getSeatEmptyIcon(): Int = R.drawable.live_icon_fun_dating_empty_seat

    override fun getSeatEmptyBgRes(): Int = R.drawable.live_bg_dating_room_seat_empty

    override fun getSeatLockIcon(): Int = R.drawable.live_icon_fun_dating_lock_seat

    override fun getLikeIconRes(): Int = R.drawable.live_icon_dating_fun_seat_like

    override fun onViewInflated() {
        // 手动设置布局宽高
        layoutParams = (layoutParams ?: generateDefaultLayoutParams()).apply {
            // Fixed 72 by 83 dp; existing layout params are reused when present so their other
            // fields are kept.
            width = 72.dp
            height = 83.dp
        }
    }

    /**
     * 不同担任处理边框和文案颜色设置
     */
    fun updateBorderAndText(data: LiveFunSeat) {
        // inTeamWar drives the text colour below; the border branch queries the manager again.
        val inTeamWar = LiveRoomSeatManager.getInstance().isTeamWarActive()
        val hasUser = data.userId != 0L

        if (LiveRoomSeatManager.getInstance().isTeamWarActive()) {
            avatarBorder?.setBorderWidth(ScreenUtils.dpToPx(2f))
            // A seat in neither team still gets the 2dp width but no gradient or background. An
            // empty seat keeps its empty background and gets only the border gradient.
            if (isLeftTeamSeat()) {
                if (hasUser) {
                    nicknameLayout?.setBackgroundResource(R.drawable.live_shape_50dp_stroke_1dp_4cffffff_gradient_fcc34c_f7ec81)
                }
                avatarBorder?.setVerticalGradient(leftTeamStrokeStartColor, leftTeamStrokeEndColor)

            } else if (isRightTeamSeat()) {
                if (hasUser) {
                    nicknameLayout?.setBackgroundResource(R.drawable.live_shape_50dp_stroke_1dp_4cffffff_gradient_33ccb3_7cf7df)
                }
                avatarBorder?.setVerticalGradient(rightTeamStrokeStartColor, rightTeamStrokeEndColor)
            }
        } else {
            // Outside team war the border width is set to 0.
            avatarBorder?.setBorderWidth(ScreenUtils.dpToPx(0f))
        }

        if (inTeamWar && hasUser) {
            // ARGB string with alpha E5; the else branch uses -1, which is opaque white
            // 0xFFFFFFFF.
            nicknameView?.setTextColor(Color.parseColor("#E51E043A"))
        } else {
            nicknameView?.setTextColor(-1)
        }


        val charmBean: LiveLanmeBexCharmBean? = data.mLiveLanmeBexCharmBean
        // The MVP icon is hidden whenever charm data exists; otherwise teamWarMvp decides its
        // visibility.
        if (charmBean != null) {
            mBinding.ivMvp.setGone()
        } else {
            mBinding.ivMvp.quickVisible(data.teamWarMvp)
        }
        // Copies the nickname's colour state so the seat number matches it in both branches above.
        mBinding.tvSeatNumber.setTextColor(nicknameView?.textColors)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Restarts the cap effect after reattachment, since onDetachedFromWindow stops it; a blank
        // URL keeps it hidden.
        startDatingCapAnim()
    }

    override fun onDetachedFromWindow() {
        // Stops and hides the cap effect; onAttachedToWindow starts it again if the seat still has
        // a cap URL.
        stopDatingAnim()
        super.onDetachedFromWindow()
    }

    companion object
}
