/*
 * Draggable mini panel for a multi-player vote that shows up to three players' avatars and scores,
 * a PK mark, an icon and a countdown. bindData caches the model and fills three fixed slots from
 * the first three playerList entries, each slot on its own. For the linkage animation, the caller
 * gets the background and four views. linkageAnimStart hides six children and linkageAnimEnd
 * restores them. Countdown text and the maximize listener are set from outside.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.live.component.roomPendant.ui.widget.DraggableViewGroup
import com.zentezo.hy.live.component.lanmeBex.vote.network.model.LiveLanmeBexVoteMultipleInfoBizModel
import com.zentezo.hy.live.component.lanmeBex.vote.util.LiveLanmeBexVoteFormatUtil
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexVoteMiniMultiplePanelViewBinding
import de.hdodenhof.circleimageview.CircleImageView

/**
 * 多人迷你投票面板视图。
 *
 * 展示前三位选手的头像与票数以及倒计时，可拖动，并参与与主面板之间的联动动画。
 *
 * 视图组成：
 * - `DraggableViewGroup`：复用父类的拖动能力。
 * - 联动动画：背景由 [getBackgroundAnimView] 提供，
 *   PK 标识 + 三个选手容器共 4 项由 [getLinkageAnimElement] 提供。
 *
 * @param context 视图宿主上下文。
 * @param attrs   XML 属性集合。
 */
class LiveLanmeBexVoteMiniMultiplePanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : DraggableViewGroup(context, attrs), LiveLanmeBexVoteBasePanelView,
    LiveLanmeBexVoteIMiniPanelView {
    companion object {}

    /**
     * Inflated into this view during construction, so the slots can be bound as soon as the object
     * exists.
     */
    private var binding: LiveLanmeBexVoteMiniMultiplePanelViewBinding =
        LiveLanmeBexVoteMiniMultiplePanelViewBinding.inflate(LayoutInflater.from(context), this)

    /** 多人投票汇总数据；初始 null 表示「未准备好」。 */
    private var multipleInfo: LiveLanmeBexVoteMultipleInfoBizModel? = null
    /** 「最大化」回调。 */
    private var maximizeListener: ((View) -> Unit)? = null

    init {
        initViews()
    }

    private fun initViews() {
    }



    /**
     * 清除缓存的多人投票数据。
     */
    fun clearData() {
        // Views keep the last bound avatars and scores; only the cached model is reset.
        multipleInfo = null
    }

    /**
     * 加载头像图像（按 100 dp 尺寸请求）。
     *
     * @param url          头像地址。
     * @param avatar       承接视图。
     */
    private fun loadAvatar(url: String?, avatar: CircleImageView) {
        // The size is fixed at 100 dp per side for all three slots, whatever the actual size of
        // each portrait view.
        val destWidth = getDp(100)
        val destHeight = getDp(100)

        GlideImageLoader.loadImageSized(context, url.toString(), avatar, destWidth, destHeight)
    }

    /**
     * 将多人投票汇总信息绑定到 UI：
     *  - 第 1 位 → [rivFirstSupporterPortrait] + [tvFirstScore]
     *  - 第 2 位 → [rivSecondSupporterPortrait] + [tvSecondScore]
     *  - 第 3 位 → [rivThirdSupporterPortrait] + [tvThirdScore]
     *
     * @param multipleInfo 多人投票汇总数据。
     */
    fun bindData(multipleInfo: LiveLanmeBexVoteMultipleInfoBizModel) {
        this.multipleInfo = multipleInfo

        // 把第 1 位、第 2 位、第 3 位按顺序绑定到指定三个头像。
        multipleInfo.playerList?.takeIf { it.isNotEmpty() }?.get(0)?.apply {
            // The null-safe chain plus toString() turns a missing user info or avatar URL into the
            // text "null" before loadAvatar is called.
            val url = playerUserInfo?.avatarURL.toString()
            loadAvatar(url, binding.rivFirstSupporterPortrait)
            binding.tvFirstScore.text =
                LiveLanmeBexVoteFormatUtil.get()
                    .formatInTenThousands(votes)
        }
        multipleInfo.playerList?.takeIf { it.size > 1 }?.get(1)?.apply {
            val url = playerUserInfo?.avatarURL.toString()
            loadAvatar(url, binding.rivSecondSupporterPortrait)
            binding.tvSecondScore.text =
                LiveLanmeBexVoteFormatUtil.get()
                    .formatInTenThousands(votes)
        }
        // Players past index 2 are never shown, because only the first three entries are read.
        multipleInfo.playerList?.takeIf { it.size > 2 }?.get(2)?.apply {
            val url = playerUserInfo?.avatarURL.toString()
            loadAvatar(url, binding.rivThirdSupporterPortrait)
            binding.tvThirdScore.text =
                LiveLanmeBexVoteFormatUtil.get()
                    .formatInTenThousands(votes)
        }
    }

    /**
     * 背景动画承载视图：背景图 ivBackground。
     */
    override fun getBackgroundAnimView(): View = binding.ivBackground

    /**
     * 提供联动动画要处理的 4 个元素：PK 标识 + 三个选手容器。
     */
    override fun getLinkageAnimElement(): List<View> {
        // Each call returns a new list ordered as PK mark, then the first, second and third player
        // containers.
        return mutableListOf(
            binding.ivMiniVs,
            binding.flFirstPlayer, binding.flSecondPlayer, binding.flThirdPlayer
        )
    }

    override fun getRealRootPanelView(): View = this
    override fun getRootPanelAnimView(): View = this

    /**
     * 联动动画 — 「结束」状态：所有元素重新可见。
     */
    override fun linkageAnimEnd(fold: Boolean) {
        // fold is ignored. Besides the four linkage elements, this also shows the mini icon and
        // the countdown.
        binding.run {
            ivMiniVs.setVisible()
            ivMiniIcon.setVisible()
            tvCountdown.setVisible()
            flFirstPlayer.setVisible()
            flSecondPlayer.setVisible()
            flThirdPlayer.setVisible()
        }
    }

    /**
     * 联动动画 — 「起始」状态：所有元素先隐藏。
     */
    override fun linkageAnimStart(fold: Boolean) {
        // Mirrors linkageAnimEnd by hiding the same six views, so the two should be called as a
        // pair. The background is left as it is.
        binding.run {
            ivMiniVs.setInVisible()
            ivMiniIcon.setInVisible()
            tvCountdown.setInVisible()
            flFirstPlayer.setInVisible()
            flSecondPlayer.setInVisible()
            flThirdPlayer.setInVisible()
        }
    }

    /**
     * The text is used as given; no formatting happens here.
     */
    override fun setDownCountText(countdownTxt: String) {
        binding.tvCountdown.text = countdownTxt
    }

    /**
     * Replaces any earlier listener; null clears it.
     */
    override fun setMaximizeListener(listener: ((View) -> Unit)?) {
        maximizeListener = listener
    }
}
