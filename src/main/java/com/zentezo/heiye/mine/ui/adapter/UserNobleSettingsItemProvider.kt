/*
 * Supplies the multi-type adapter with the row for UserNobleExclusiveItemInfo entries. matchesItem
 * selects those entries, and getViewType and getLayoutRes both return the same layout. convert
 * fills the row's SettingsButton, and onItemClick hands the tapped entry to the listener stored by
 * setClickListener. All rows served by one provider instance share lastClickTime, so two quick
 * taps on different rows count as one click.
 */
package com.zentezo.heiye.mine.ui.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.bean.UserNobleExclusiveItemInfo
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.widget.SettingsButton
import ui.adapter.ViewHolderProvider

/**
 * 个人中心贵族专属item adapter
 */
class UserNobleSettingsItemProvider : ViewHolderProvider(){

    /**
     * Stays null until setClickListener is called; taps before that still pass the throttle but
     * call nothing.
     */
    private var clickListener: ((UserNobleExclusiveItemInfo) -> Unit)? = null
    private var lastClickTime = 0L
    /**
     * Minimum gap, in milliseconds, that must pass between two accepted clicks.
     */
    private val CLICK_INTERVAL = 800L

    fun setClickListener(listener: (UserNobleExclusiveItemInfo) -> Unit) {
        MethodTracer.begin(108734)
        clickListener = listener
        MethodTracer.end(108734)
    }

    /**
     * The adapter uses this to route items: only UserNobleExclusiveItemInfo instances match, and
     * the position is ignored.
     */
    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.begin(108735)
        val value = item is UserNobleExclusiveItemInfo
        MethodTracer.end(108735)
        return value
    }

    override fun getViewType(): Int {
        return R.layout.user_item_noble_exclusive
    }

    fun bindExclusiveItem(
        context: Context,
        holder: LzViewHolder<*>,
        item: UserNobleExclusiveItemInfo,
        position: Int
    ) {
        MethodTracer.begin(108736)
        (holder.getView(R.id.nobleSettingButton) as SettingsButton).apply {
            // Holds the black_60 colour, which is used for the subtitle text below.
            val ffffff = ContextCompat.getColor(context, R.color.black_60)

            // Uses the switch style of the button. Further down, the switch shows on only when
            // switchState is exactly 1, so 0 or any other value shows it off.
            setContentView(SettingsButton.SettingsBtnType.NORMAL_SWITCH_NEW)
            // 设置标题相关属性
            setButtonTitle(item.name)
            setButtonTitleTextSize(16)
            setButtonTitleColor(ContextCompat.getColor(context, R.color.color_ec9837))
            // 设置副标题相关属性
            setButtonText2(item.remark)
            setButtonText2TextSize(12)
            setButtonText2Color(ffffff)
            // 设置开关状态
            setSwitchStyles(item.switchState == 1)
        }
        MethodTracer.end(108736)
    }

    /**
     * Runs the action only when more than CLICK_INTERVAL ms have passed since the last accepted
     * click. For example, with lastClickTime 1000, a tap at 1700 is dropped and a tap at 1801
     * runs. Dropped taps leave lastClickTime unchanged, so the window counts from the last
     * accepted tap. The first tap passes because lastClickTime starts at 0.
     */
    fun throttleClick(action: (() -> Unit)?) {
        MethodTracer.begin(108737)
        if (System.currentTimeMillis() - lastClickTime > CLICK_INTERVAL) {
            lastClickTime = System.currentTimeMillis()
            action?.invoke()
        }
        MethodTracer.end(108737)
    }

    override fun onItemClick(
        context: Context,
        itemView: DevViewHolder,
        item: ItemBean,
        position: Int
    ) {
        MethodTracer.begin(108738)
        super.onItemClick(context, itemView, item, position)
        // The cast succeeds only for UserNobleExclusiveItemInfo, the type that matchesItem
        // accepts; any other item throws ClassCastException.
        val bean = item as UserNobleExclusiveItemInfo
        throttleClick {
            MethodTracer.begin(108723)
            clickListener?.invoke(bean)
            MethodTracer.end(108723)
        }
        MethodTracer.end(108738)
    }

    override fun convert(
        context: Context,
        holder: DevViewHolder,
        item: ItemBean,
        position: Int
    ) {
        MethodTracer.begin(108739)
        // Both casts throw if the holder is not an LzViewHolder or the item is not a
        // UserNobleExclusiveItemInfo.
        bindExclusiveItem(context,holder as LzViewHolder<*>,item as UserNobleExclusiveItemInfo,position)
        MethodTracer.end(108739)
    }

    /**
     * Same layout as getViewType.
     */
    override fun getLayoutRes(): Int {
        val layoutId = R.layout.user_item_noble_exclusive
        return layoutId
    }
}
