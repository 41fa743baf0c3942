/*
 * Adapts third-party account rows for a multi-type list. Any item that is a
 * MineSettingPrivacyThirdAccountBizModel is matched to this provider, which uses one layout
 * resource as both its view type and its layout. On binding, the row view renders the model, and a
 * tap is forwarded to the bindClick callback given at construction with the account type and bind
 * flag.
 */
package com.zentezo.heiye.mine.setting.privacy.ui.adapter.itemProvider

import android.content.Context
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.setting.privacy.network.model.MineSettingPrivacyThirdAccountBizModel
import com.zentezo.heiye.mine.setting.privacy.ui.adapter.itemView.MineSettingPrivacyThirdAccountItemView
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import ui.adapter.ViewHolderProvider

/**
 * 隐私设置-隐私授权-关联第三方账号视图
 */
class MineSettingPrivacyThirdAccountItemProvider(val bindClick: ((Int, Boolean) -> Unit)? = null) :
    ViewHolderProvider() {

    override fun matchesItem(item: Any, position: Int): Boolean = item is MineSettingPrivacyThirdAccountBizModel

    override fun getViewType(): Int = R.layout.mine_setting_privacy_third_account_item_provider

    override fun getLayoutRes(): Int = R.layout.mine_setting_privacy_third_account_item_provider

    override fun convert(context: Context, helper: DevViewHolder, bean: ItemBean, position: Int) {
        // The cast relies on matchesItem having admitted only this model type; any other item
        // reaching here would throw ClassCastException.
        val data = bean as MineSettingPrivacyThirdAccountBizModel
        val itemView = helper.itemView
        // If the inflated root is not this view class, the row is left unbound and taps do
        // nothing.
        if (itemView is MineSettingPrivacyThirdAccountItemView) {
            itemView.renderView(data)
            // The listener is set again on every bind, and a null bindClick turns taps into
            // no-ops.
            itemView.setOnThirdAccountBindClick {bindType, isBind ->
                bindClick?.invoke(bindType,isBind)
            }
        }
    }
}
