/*
 * Shows either an empty card or a CP card, depending on the userId of the buddy passed to bind. A
 * null or zero userId selects the empty card; any other value selects the CP card. Each card is
 * created and added once, then only shown or hidden. bind stores the buddy, and shouldSkip and
 * showsRelation read that stored buddy, so they reflect the last bind.
 */
package com.zentezo.heiye.accompany.buddy.main.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zentezo.heiye.accompany.buddy.main.bean.AccompanyBuddMainBuddyInfo
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible

/**
 * CP卡片容器：没有CP时展示空卡片，有CP时展示CP卡片，每种卡片只在第一次需要时创建
 */
class AccompanyBuddyMainCpContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var cpItemView: AccompanyBuddyMainCpItemView? = null
    var emptyItemView: AccompanyBuddyMainCpEmptyItemView? = null
    var buddyInfo: AccompanyBuddMainBuddyInfo? = null
    var jumpOnClick: Boolean = false

    /**
     * @param hidden 拖动排序编辑中，卡片上的点击都不可用
     */
    fun bind(buddyInfo: AccompanyBuddMainBuddyInfo, hidden: Boolean, jumpOnClick: Boolean, source: String) {
        this.buddyInfo = buddyInfo
        this.jumpOnClick = jumpOnClick
        // A null userId counts as 0, so both null and 0 mean there is no CP.
        if ((buddyInfo.userId ?: 0L) == 0L) {
            if (emptyItemView == null) {
                // The card is created on the first bind that needs it; later binds reuse it.
                emptyItemView = AccompanyBuddyMainCpEmptyItemView(context).also { addView(it) }
            }
            emptyItemView?.setVisible()
            // The other card is hidden so only one shows at a time; it may still be null if it was
            // never needed.
            cpItemView?.setGone()
            emptyItemView?.bindData(buddyInfo, hidden, source)
        } else {
            if (cpItemView == null) {
                cpItemView = AccompanyBuddyMainCpItemView(context).also { addView(it) }
            }
            cpItemView?.setVisible()
            emptyItemView?.setGone()
            cpItemView?.bindBuddyInfo(buddyInfo, hidden)
        }
    }

    /**
     * 收起CP卡片的操作面板
     */
    fun release() {
        // If no CP card was ever created, this does nothing.
        cpItemView?.hideActionButtons()
    }

    /**
     * 有CP且操作面板展开时，这次点击只用来收起面板
     */
    fun shouldSkip(): Boolean {
        // This needs a CP buddy and an existing CP card. Without both it returns false, so the
        // click is handled normally.
        if ((buddyInfo?.userId ?: 0L) != 0L && cpItemView != null) {
            return cpItemView?.isMoreMenuVisible() ?: false
        }
        return false
    }

    /**
     * 检测是否需要弹恢复关系确认弹窗，弹出时返回true
     */
    fun showsRelation(closeFriendRelationId: Long): Boolean {
        // Uses the same guard as shouldSkip. When the guard passes, the CP card decides whether
        // the confirm dialog appears.
        if ((buddyInfo?.userId ?: 0L) != 0L && cpItemView != null) {
            return cpItemView?.tryShowRecoverConfirm(closeFriendRelationId) ?: false
        }
        return false
    }
}
