/*
 * Binds UserAccountSecurityItemInfo rows to a SettingsButton in a multi-type list. convert casts
 * the holder and item, then bindSettingsButton applies a default title, arrow, subtitle and text
 * color. It then overrides that default by actionType: type 1 shows an identity-verification state
 * with a colored right icon, and type 5 shows a masked bound phone number. Clicks run super first
 * and then the optional onItemClick callback.
 */
package mine.accountsecurity

import android.content.Context

import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.bean.UserAccountSecurityItemInfo
import com.zentezo.hy.basic.ext.desensitizePhone
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.ui.widget.SettingsButton

import ui.adapter.ViewHolderProvider

/**
 * 账户安全 Adapter
 */
class AccountSecurityAdapter(
    var onItemClick: ((UserAccountSecurityItemInfo) -> Unit)? = null
) : ViewHolderProvider() {
    /**
     * Icon size passed to every setIconText and setRightIconText call; changes only affect rows
     * bound afterwards.
     */
    var iconSize = 16

    override fun convert(context: Context, holder: DevViewHolder, data: ItemBean, position: Int) {
        // The casts are unchecked; matchesItem accepts only UserAccountSecurityItemInfo, but a
        // holder that is not an LzViewHolder would throw.
        bindSettingsButton(context, holder as LzViewHolder<*>, data as UserAccountSecurityItemInfo, position)
    }

    fun bindSettingsButton(
        context: Context,
        helper: LzViewHolder<*>,
        data: UserAccountSecurityItemInfo,
        position: Int
    ) {
        helper.getView<SettingsButton>(R.id.settingButton).let {
            // actionType 1 needs the layout with a right icon for the verify badge, and all other
            // types use plain text.
            when (data.actionType) {
                1 -> {
                    it.setContentView(SettingsButton.SettingsBtnType.NORMAL_TEXT_PLUS_ICON)
                }
                else -> {
                    it.setContentView(SettingsButton.SettingsBtnType.NORMAL_TEXT)
                }
            }
            // A null title or subTitle is shown as an empty string rather than "null".
            it.setButtonTitle(data.title.orEmpty())
            it.setIconText(R.string.ic_pb_right_arrows, iconSize, R.color.black_40)
            it.setButtonText(data.subTitle.orEmpty())
            it.setButtonText2Color(getColor(R.color.black_60))

            // 根据条目类型展示认证状态或绑定的手机号
            when (data.actionType) {
                1 -> {
                    when (data.authState) {
                        // States 0, 1 and 3 share the darker text and arrow colors set after the
                        // branch. An authState outside 0 to 3 keeps the defaults set above.
                        0, 1, 3 -> {
                            if (data.authState == 1) {
                                it.setRightIconText(R.string.ic_un_verify, iconSize, R.color.color_fecc00)
                                it.setButtonText(R.string.account_identity_autherizeding)
                            } else if (data.authState == 3) {
                                it.setRightIconText(R.string.ic_un_verify, iconSize, R.color.color_fe2c55)
                                it.setButtonText(R.string.account_identity_autherized_failed)
                            }else{
                                it.setRightIconText(R.string.ic_un_verify, iconSize, R.color.black_20)
                                it.setButtonText(R.string.account_identity_unautherized)
                            }
                            it.setButtonText2Color(getColor(R.color.black_60))
                            it.setArrowColor(getColor(R.color.black_40))
                        }
                        // Verified state 2 dims both text and arrow, unlike the states still
                        // needing action.
                        2 -> {
                            it.setRightIconText(R.string.ic_verify, iconSize, R.color.color_00c853)
                            it.setButtonText(R.string.account_identity_autherized)
                            it.setButtonText2Color(getColor(R.color.black_40))
                            it.setArrowColor(getColor(R.color.black_20))
                        }
                    }
                }
                5 -> {
                    // The number is shown only when bindPhone exists and is positive. For example,
                    // areaCode 86 displays as "(+86 " followed by the desensitizePhone result and
                    // ")". Otherwise the default look stays.
                    data.bindPhone?.takeIf { phone -> phone.userBindPhone > 0L }?.let { phone ->
                        it.setSubTitle(
                            "(+${phone.areaCode} ${phone.userBindPhone.toString().desensitizePhone()})"
                        )
                        it.setButtonText2Color(getColor(R.color.black_40))
                        // Re-sets the arrow with the lighter black_20 color once a phone is bound.
                        it.setIconText(R.string.ic_pb_right_arrows, iconSize, R.color.black_20)
                    }
                }
            }
        }
    }

    /**
     * The view type reuses the layout id, so each layout maps to one type.
     */
    override fun getViewType(): Int {
        return R.layout.user_item_account_security
    }

    override fun getLayoutRes(): Int {
        return R.layout.user_item_account_security
    }

    override fun matchesItem(item: Any, position: Int): Boolean {
        return item is UserAccountSecurityItemInfo
    }

    override fun onItemClick(
        context: Context,
        helper: DevViewHolder,
        data: ItemBean,
        position: Int
    ) {
        // Runs the base handling before the caller's callback; a null callback is skipped.
        super.onItemClick(context, helper, data, position)
        onItemClick?.invoke(data as UserAccountSecurityItemInfo)
    }
}
