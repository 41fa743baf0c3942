/*
 * Switches between an empty-state card and a CP card, depending on whether the bound BuddyInfo has
 * a nonzero userId. Each card is inflated the first time it is needed, kept in a field and then
 * shown or hidden by visibility. isCpActive and hasCloseFriendRelation check the most recently
 * bound info and pass the question to the CP card. Both return false before any bind and while the
 * empty card is showing.
 */
package com.zentezo.heiye.mine.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.bean.BuddyInfo
import com.zentezo.hy.basic.ext.gone
import com.zentezo.hy.basic.ext.visible
import kotlinx.android.synthetic.main.user_view_buddy_cp_container.view.*

/**
 * Buddy CP 容器视图，内部持有空态卡片和正常 CP 卡片的实例
 */
class UserBuddyCpContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /** 最近一次绑定的数据 */
    private var buddyInfo: BuddyInfo? = null
    // Null until the first bind with a nonzero userId; the cast is as?, so if the inflated view
    // has another type this stays null and every call on it is skipped.
    private var cpItemView: UserBuddyCpItemView? = null
    private var cpEmptyItemView: UserBuddyCpEmptyItemView? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.user_view_buddy_cp_container, this)
    }

    /** 收起 CP 卡片的操作面板 */
    fun refresh() {
        // Does nothing if the CP card has not been inflated yet.
        cpItemView?.hideOperationPanel()
    }

    /** 有 CP 时由 CP 卡片判断，没有 CP 时返回 false */
    fun isCpActive(): Boolean {
        // A null userId counts as 0, which means no CP.
        return (buddyInfo?.userId ?: 0L) != 0L && cpItemView?.isOperationShown == true
    }

    /**
     * 有 CP 时交给 CP 卡片处理，没有 CP 时返回 false
     * @param closeFriendRelationId 亲密关系id
     */
    fun hasCloseFriendRelation(closeFriendRelationId: Long): Boolean {
        // Short-circuit: showReversoConfirm is called only when a CP is bound, and its result
        // becomes the answer.
        return (buddyInfo?.userId ?: 0L) != 0L && cpItemView?.showReversoConfirm(closeFriendRelationId) == true
    }

    /**
     * 绑定数据，按是否有 CP 在两种卡片之间切换
     * @param animate 是否需要动画
     */
    fun bindBuddyInfo(buddyInfo: BuddyInfo, animate: Boolean) {
        this.buddyInfo = buddyInfo
        // Example: a userId of null or 0 selects the empty card; any other value selects the CP
        // card.
        if ((buddyInfo.userId ?: 0L) == 0L) {
            // 空态卡片首次使用时才 inflate
            if (cpEmptyItemView == null) {
                // Inflated once; later binds reuse the cached card rather than inflating again.
                cpEmptyItemView =
                    vsCpEmptyCard.inflate() as? UserBuddyCpEmptyItemView
            }
            cpEmptyItemView?.visible()
            // The other card is hidden so that only one is visible at a time.
            cpItemView?.gone()
            cpEmptyItemView?.setData(buddyInfo)
        } else {
            if (cpItemView == null) {
                cpItemView =
                    vsCpCard.inflate() as? UserBuddyCpItemView
            }
            cpItemView?.visible()
            cpEmptyItemView?.gone()
            cpItemView?.bindBuddyInfo(buddyInfo, animate)
        }
    }

}
