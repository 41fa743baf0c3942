/*
 * Shows one of two cards for a buddy: a filled CP card when the buddy has a non-zero user id,
 * otherwise an empty card, and hides whichever is not in use. bindBuddyInfo must run first,
 * because it stores the BuddyInfo that the query methods check, and until it runs both card fields
 * stay null, so those methods return false.
 */
package com.zentezo.heiye.mine.profile.buddy.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zentezo.heiye.mine.bean.BuddyInfo
import com.zentezo.heiye.mine.databinding.MineProfileBuddyViewCpContainerBinding
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible

class MineProfileBuddyCpContainerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var binding: MineProfileBuddyViewCpContainerBinding
    var cpItemView: MineProfileBuddyCpItemView? = null
    var emptyItemView: MineProfileBuddyCpEmptyItemView? = null
    var buddyInfo: BuddyInfo? = null

    init {
        binding = MineProfileBuddyViewCpContainerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindBuddyInfo(buddyInfo: BuddyInfo, isSelf: Boolean) {
        this.buddyInfo = buddyInfo
        // A null userId counts as 0, so both null and 0 select the empty card.
        if ((buddyInfo.userId ?: 0L) == 0L) {
            if (emptyItemView == null) {
                // Each card is inflated only on first use and kept in its field, so later binds
                // reuse it; the safe cast leaves the field null if the inflated view has another
                // type.
                emptyItemView = binding.vsCpEmptyCard.inflate() as? MineProfileBuddyCpEmptyItemView
            }
            emptyItemView?.setVisible()
            cpItemView?.setGone()
            emptyItemView?.setData(buddyInfo)
        } else {
            if (cpItemView == null) {
                cpItemView = binding.vsCpCard.inflate() as? MineProfileBuddyCpItemView
            }
            cpItemView?.setVisible()
            emptyItemView?.setGone()
            cpItemView?.bindBuddyInfo(buddyInfo, isSelf)
        }
    }

    /**
     * 通知需要刷新头像赛CP相关状态
     */
    fun notifyNeedRefreshCpStateWhenReminder() {
        // Does nothing while the filled card has not been inflated.
        cpItemView?.hideOperatePanel()
    }

    /**
     * 当前是否显示有cp关系
     */
    fun hasCpRelation(): Boolean {
        // This and checkCloseFriendRelation return false unless a non-zero buddy is bound and the
        // filled card exists; otherwise they return the filled card's answer, with null treated as
        // false.
        if ((buddyInfo?.userId ?: 0L) != 0L && cpItemView != null) {
            return cpItemView?.getOperatePanelVisible() ?: false
        }
        return false
    }

    /**
     * 检测是否需要弹对方冲突弹窗
     */
    fun checkCloseFriendRelation(closeFriendRelationId: Long) : Boolean {
        if ((buddyInfo?.userId ?: 0L) != 0L && cpItemView != null) {
            return cpItemView?.tryShowReverseRelationDialog(closeFriendRelationId) ?: false
        }
        return false
    }

}
