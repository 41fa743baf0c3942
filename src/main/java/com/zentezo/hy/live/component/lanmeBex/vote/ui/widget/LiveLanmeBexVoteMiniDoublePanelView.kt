/*
 * Draggable mini panel for a two-player vote that shows a PK mark, two avatars with scores and a
 * split progress bar. bindData caches the model, fills the left slot from playerList[0] and the
 * right slot from playerList[1], then sets the progress bar from doubleVotesProgress. For the
 * linkage animation, the caller gets the background view and a four-view element list.
 * linkageAnimStart hides six children and linkageAnimEnd shows them again, so the two must be
 * called as a pair. Countdown text and the maximize listener are both set from outside.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.live.component.roomPendant.ui.widget.DraggableViewGroup
import com.zentezo.hy.live.component.lanmeBex.vote.network.model.LiveLanmeBexVoteMultipleInfoBizModel
import com.zentezo.hy.live.component.lanmeBex.vote.util.LiveLanmeBexVoteFormatUtil
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexVoteMiniDoublePanelViewBinding
import de.hdodenhof.circleimageview.CircleImageView
import java.util.regex.Pattern

/**
 * 双人迷你投票面板视图。
 *
 * 展示 PK 标识、双方头像、双方票数与进度条，可拖动，并参与与主面板之间的联动动画。
 *
 * 视图组成：
 * - `DraggableViewGroup`：复用父类的拖动能力。
 * - 联动动画：背景由 [getBackgroundAnimView] 提供，
 *   PK 标识 + 两侧头像 + 进度条共 4 项由 [getLinkageAnimElement] 提供。
 *
 * @param context 视图宿主上下文。
 * @param attrs   XML 属性集合。
 */
class LiveLanmeBexVoteMiniDoublePanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : DraggableViewGroup(context, attrs), LiveLanmeBexVoteBasePanelView,
    LiveLanmeBexVoteIMiniPanelView {
    companion object {}

    // 头像地址中尺寸后缀的匹配正则
    private val sizePattern: Pattern = Pattern.compile("_(\\d+)x(\\d+)")

    /** 默认的正方形头像尺寸（48 dp）。 */
    private val defaultWidth = getDp(48)
    private val defaultHeight = getDp(48)

    // ViewBinding 实例：在构造时即时初始化。
    private var binding: LiveLanmeBexVoteMiniDoublePanelViewBinding =
        LiveLanmeBexVoteMiniDoublePanelViewBinding.inflate(LayoutInflater.from(context), this)

    /** 「最大化」回调。 */
    private var maximizeListener: ((View) -> Unit)? = null

    // 双人投票汇总数据；初始 null 表示「未准备好」。
    private var multipleInfo: LiveLanmeBexVoteMultipleInfoBizModel? = null

    init {
        initViews()
    }

    private fun initViews() {
    }

    /**
     * 清除缓存的双人投票数据。
     */
    fun clearData() {
        // Only the cached model is dropped; avatars, scores and progress already drawn stay on
        // screen until bindData runs again.
        multipleInfo = null
    }

    /**
     * 加载头像图像（按 100 dp 尺寸请求）。
     *
     * @param url    头像地址。
     * @param avatar 承接头像的 ImageView。
     */
    fun loadAvatar(url: String?, avatar: CircleImageView) {
        // For a null url, toString() passes the text "null" to the loader. The request size is
        // fixed at 100 dp per side, whatever the size of the target view.
        GlideImageLoader.loadImageSized(
            context,
            url.toString(),
            avatar,
            getDp(100),
            getDp(100)
        )
    }

    /**
     * 把双人投票汇总信息绑定到 UI，并同步刷新进度条。
     *
     * @param multipleInfo 双人投票数据；头像、票数、进度条均由此展开。
     */
    fun bindData(multipleInfo: LiveLanmeBexVoteMultipleInfoBizModel) {
        this.multipleInfo = multipleInfo

        // 左侧选手（playerList[0]）：填头像 + 票数；
        multipleInfo.playerList?.takeIf { it.isNotEmpty() }?.get(0)?.apply {
            // A null playerUserInfo skips only the avatar load; the left score below is still
            // written.
            playerUserInfo?.apply {
                loadAvatar(
                    avatarURL,
                    binding.leftPortrait
                )
            }
            binding.leftPlayerScore.text =
                LiveLanmeBexVoteFormatUtil.get()
                    .formatInTenThousands(votes)
        }
        // 右侧选手（playerList[1]）：同左侧；同时根据性别切换头像描边颜色。
        multipleInfo.playerList?.takeIf { it.size > 1 }?.get(1)?.apply {
            playerUserInfo?.let {
                // 右侧头像描边颜色随性别变化
                binding.rightPortrait.setBorderColor(
                    if (it.gender == 0)
                        getColor(R.color.live_color_ccd1ff)
                    else
                        getColor(R.color.live_color_ffccf1)
                )
                loadAvatar(it.avatarURL, binding.rightPortrait)
            }
            // This line is outside the let, so the right score updates even when playerUserInfo is
            // null.
            binding.rightPlayerScore.text =
                LiveLanmeBexVoteFormatUtil.get()
                    .formatInTenThousands(votes)
        }

        // 进度条按 [doubleVotesProgress] 重绘左右两侧比例
        binding.progressLayout.setProgress(multipleInfo.doubleVotesProgress)
    }

    /**
     * 暴露「背景动画承载视图」。
     *
     * @return 迷你态的背景图 ivMiniBackground。
     */
    override fun getBackgroundAnimView(): View {
        return binding.miniBackground
    }

    /**
     * 提供联动动画要处理的元素 — PK 标识 + 双方头像 + 进度条。
     *
     * @return 4 个子元素 [miniVs, leftPortrait, rightPortrait, progressLayout]。
     */
    override fun getLinkageAnimElement(): List<View> {
        // Each call builds a new list in a fixed order. The countdown and mini icon are not in it,
        // although the start and end methods toggle them.
        return mutableListOf(
            binding.miniVs,
            binding.leftPortrait,
            binding.rightPortrait,
            binding.progressLayout
        )
    }

    /**
     * @return 自身 — 与 [getRootPanelAnimView] 一致。
     */
    override fun getRealRootPanelView(): View {
        return this
    }

    /**
     * @return 自身。
     */
    override fun getRootPanelAnimView(): View {
        return this
    }

    /**
     * 联动动画 — 「结束」状态：把视图内所有子元素重新可见。
     *
     * @param fold 迷你态不区分方向。
     */
    override fun linkageAnimEnd(fold: Boolean) {
        // fold is ignored. This shows six children: the four linkage elements plus the countdown
        // and the mini icon.
        binding.run {
            countdown.setVisible()
            miniIcon.setVisible()
            miniVs.setVisible()
            leftPortrait.setVisible()
            rightPortrait.setVisible()
            progressLayout.setVisible()
        }
    }

    /**
     * 联动动画 — 「起始」状态：子元素全部隐藏。
     *
     * @param fold 同上，迷你态不需要区分。
     */
    override fun linkageAnimStart(fold: Boolean) {
        // Hides the same six children that linkageAnimEnd shows. The background view is not
        // touched, so it stays as it is while the rest is hidden.
        binding.run {
            countdown.setInVisible()
            miniIcon.setInVisible()
            miniVs.setInVisible()
            leftPortrait.setInVisible()
            rightPortrait.setInVisible()
            progressLayout.setInVisible()
        }
    }

    /**
     * 设置迷你态的倒计时文案。
     *
     * @param countdownTxt 已经格式化好的倒计时文本。
     */
    override fun setDownCountText(countdownTxt: String) {
        // The text is shown exactly as passed; no formatting happens here.
        binding.countdown.text = countdownTxt
    }

    /**
     * 绑定「最大化」回调。
     *
     * @param listener 宿主的最大化响应函数引用或 null。
     */
    override fun setMaximizeListener(listener: ((View) -> Unit)?) {
        // A new listener replaces any earlier one, and passing null clears the stored reference.
        maximizeListener = listener
    }
}
