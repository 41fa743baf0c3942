/*
 * Binds UserNobleExclusiveItemInfo entries in a multi-type list to a SettingsButton row and passes
 * taps on to a listener the caller sets. The provider takes any item of that type through
 * matchesItem and uses one layout id as both its layout and its view type. convert fills in the
 * title, the remark and the switch state. onItemClick goes through a time gate that drops taps
 * arriving too soon after the last accepted one. The gate's timestamp lives on the provider
 * instance, so every row this instance handles shares it.
 */
package com.zentezo.heiye.user.ui.adapter

import android.content.Context

import androidx.core.content.ContextCompat

import com.zentezo.heiye.user.R
import com.zentezo.heiye.mine.bean.UserNobleExclusiveItemInfo
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import ui.adapter.ViewHolderProvider
import com.zentezo.hy.basic.ui.widget.SettingsButton

/**
 * 贵族专属 条目View
 */
class UserNobleSettingsItemProvider : ViewHolderProvider() {
    private var noblePrivilegeOnClickListener: ((data: UserNobleExclusiveItemInfo) -> Unit)? = null
    /**
     * Time in milliseconds of the last accepted click; starting at 0 lets the first click pass.
     */
    private var preTimes: Long = 0
    /**
     * Minimum gap in milliseconds that a click must exceed to be accepted.
     */
    private val interval = 800L

    /**
     * 获取布局ID
     */
    override fun getLayoutRes(): Int {
        return R.layout.user_item_noble_exclusive
    }

    /**
     * 获取条目类型（使用布局ID）
     */
    override fun getViewType(): Int {
        // Returning the layout id as the view type ties this row type to its layout.
        return R.layout.user_item_noble_exclusive
    }

    /**
     * 条目点击事件
     * @param listener 回调函数，点击条目时回调该条目数据
     */
    fun setOnClickListener(listener: (data: UserNobleExclusiveItemInfo) -> Unit) {
        noblePrivilegeOnClickListener = listener
    }

    /**
     * 条目实例
     */
    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is UserNobleExclusiveItemInfo
    }

    /**
     * 绑定数据
     */
    override fun convert(context: Context, helper: DevViewHolder, item: ItemBean, position: Int) {
        val data = item as UserNobleExclusiveItemInfo
        val nobleSettingButton = helper.getView(R.id.nobleSettingButton) as SettingsButton
        nobleSettingButton.setContentView(SettingsButton.SettingsBtnType.NORMAL_SWITCH_NEW)
        nobleSettingButton.setButtonTitle(data.name)
        nobleSettingButton.setButtonTitleTextSize(16)
        nobleSettingButton.setButtonTitleColor(
            ContextCompat.getColor(
                context,
                R.color.color_ec9837
            )
        )
        nobleSettingButton.setButtonText2(data.remark)
        nobleSettingButton.setButtonText2TextSize(12)
        nobleSettingButton.setButtonText2Color(
            ContextCompat.getColor(
                context,
                R.color.black_60
            )
        )
        // Only switchState 1 turns the switch on; every other value, including 0, leaves it off.
        nobleSettingButton.setSwitchStyles(if (data.switchState == 1) true else false)
    }

    /**
     * 条目点击处理，回调点击监听
     */
    override fun onItemClick(context: Context, helper: DevViewHolder, item: ItemBean, position: Int) {
        super.onItemClick(context, helper, item, position)
        val data = item as UserNobleExclusiveItemInfo
        // The listener is read only after the gate passes, so a tap with no listener set still
        // moves the timestamp and blocks further taps for the interval.
        limitCallback({ noblePrivilegeOnClickListener?.let { it(data) } })
    }

    /**
     * 条目防抖处理函数
     * PS：防止功能被快速点击
     */
    private fun limitCallback(block: (() -> Unit)?) {
        // Example: with the last accepted tap at 1000, a tap at 1700 gives 700, which is not above
        // 800, so it is ignored. A tap at exactly 1800 is also ignored, and one at 1801 passes.
        if (System.currentTimeMillis() - preTimes > interval) {
            preTimes = System.currentTimeMillis()
            block?.invoke()
        }
    }
}
