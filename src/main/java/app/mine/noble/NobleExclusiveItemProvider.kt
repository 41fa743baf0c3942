/*
 * Binds setting options to switch rows in a multi-type list adapter. matchesItem claims
 * NobleSettingOptionUiState items whose maxCount is not 2, and one layout id serves as both view
 * type and layout. convert fills the row's SettingsButton from the option. onItemBound runs the
 * base binding, then passes position and option to the optional clickListener only when the
 * ButtonPermissionChecker tag check passes. Both entry points cast holder and item, so they rely
 * on matchesItem having accepted the item first.
 */
package app.mine.noble

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.widget.SettingsButton
import com.zentezo.hy.basic.utils.ButtonPermissionChecker

import app.ui2.NobleSettingOptionUiState
import ui.adapter.ViewHolderProvider

class NobleExclusiveItemProvider(
    private val clickListener: ((Int, NobleSettingOptionUiState) -> Unit)? = null
) : ViewHolderProvider() {

    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.i(28352)
        // An option with maxCount 2 yields false, so this provider does not render it; any other
        // maxCount on the right type matches.
        val result = item is NobleSettingOptionUiState && item.maxCount != 2
        MethodTracer.o(28352)
        return result
    }

    override fun getViewType(): Int = R.layout.user_item_noble_exclusive

    override fun getLayoutRes(): Int = R.layout.user_item_noble_exclusive

    override fun onItemBound(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        MethodTracer.i(28356)
        bindItemWithListener(context, holder as LzViewHolder<*>, item as NobleSettingOptionUiState, position)
        MethodTracer.o(28356)
    }

    override fun convert(context: Context, holder: DevViewHolder, item: ItemBean, position: Int) {
        MethodTracer.i(28355)
        bindItem(context, holder as LzViewHolder<*>, item as NobleSettingOptionUiState, position)
        MethodTracer.o(28355)
    }

    fun bindItem(
        context: Context,
        holder: LzViewHolder<*>,
        option: NobleSettingOptionUiState,
        position: Int
    ) {
        MethodTracer.i(28353)
        val singleSelectButton = holder.getView<View>(R.id.nobleSettingButton) as SettingsButton

        singleSelectButton.apply {
            setContentView(SettingsButton.SettingsBtnType.NORMAL_SWITCH_NEW)
            setButtonTitle(option.title)
            setButtonTitleTextSize(16)
            setButtonTitleColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_ec9837
                )
            )
            setButtonText2(option.subtitle)
            setButtonText2TextSize(12)
            setButtonText2Color(
                ContextCompat.getColor(
                    context,
                    R.color.black_60
                )
            )
            // The switch is on only for selectedValue 1; values such as 0 or 2 leave it off.
            setSwitchStyles(option.selectedValue == 1)
            setShowDivider(option.enabled)
        }


        MethodTracer.o(28353)
    }

    fun bindItemWithListener(
        context: Context,
        holder: LzViewHolder<*>,
        option: NobleSettingOptionUiState,
        position: Int
    ) {
        MethodTracer.i(28354)
        // This calls the base class's onItemBound, not the override above, so control does not
        // loop back into bindItemWithListener.
        super.onItemBound(context, holder, option, position)

        // the listener only runs when the check for this provider's tag passes
        if (ButtonPermissionChecker.check("MineNobleSettingsSingleSelectItemProvider")) {
            // With no clickListener given to the constructor, the ?. call skips it and binding
            // still completes.
            clickListener?.invoke(position, option)
        }
        MethodTracer.o(28354)
    }
}
