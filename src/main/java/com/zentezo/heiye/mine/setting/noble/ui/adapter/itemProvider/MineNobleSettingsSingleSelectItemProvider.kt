/*
 * Displays setting options whose maxCount is 2 in a multi-type list by binding each
 * NobleSettingOptionUiState to a MineNobleSettingsSingleSelectItemView, and reports the bound
 * position and item through an optional callback. MineNobleSettingsUseCase fills maxCount from an
 * option's styleType, so options with styleType 2 are routed here.
 */
package com.zentezo.heiye.mine.setting.noble.ui.adapter.itemProvider

import ui.adapter.ViewHolderProvider
import android.content.Context
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.setting.noble.ui.widget.MineNobleSettingsSingleSelectItemView
import android.view.View
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.utils.ButtonPermissionChecker
import app.ui2.NobleSettingOptionUiState

class MineNobleSettingsSingleSelectItemProvider(private val onItemSelected: ((Int, NobleSettingOptionUiState) -> Unit)? = null) :
    ViewHolderProvider(){
    /**
     * The layout resource id also serves as the view type, which keeps it apart from providers
     * that use other layouts.
     */
    override fun getViewType(): Int {
        return R.layout.mine_noble_settings_single_select_item_provider
    }

    override fun getLayoutRes(): Int {
        return R.layout.mine_noble_settings_single_select_item_provider
    }

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is NobleSettingOptionUiState && item.maxCount == 2
    }

    override fun convert(
        context: Context,
        helper: DevViewHolder,
        data: ItemBean,
        position: Int
    ) {
        (helper.getView<View>(R.id.nobleSettingSingleSelectItemView) as MineNobleSettingsSingleSelectItemView).bindData(data as NobleSettingOptionUiState)
    }

    override fun onItemBound(
        context: Context,
        helper: DevViewHolder,
        data: ItemBean,
        position: Int
    ) {
        super.onItemBound(context, helper, data, position)
        // The callback gets the position and item only when ButtonPermissionChecker.check passes
        // for the key naming this provider; with a null onItemSelected nothing is invoked either
        // way.
        if (ButtonPermissionChecker.check("MineNobleSettingsSingleSelectItemProvider")) {
            onItemSelected?.invoke(position, data as NobleSettingOptionUiState)
        }
    }

    companion object
}
