/*
 * Binds PPMessage items of a multi-type list to SocialChatTrendFanListItemView rows. convert casts
 * the holder and bean and hands them to bindTrendFanItem, which fills the row and gives it the
 * optional follow callback. onItemBound routes to handleItemClick, which runs the base bind step
 * and then passes the item's user id, when present, to the host service's startUserPlusActivity.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.user_business.ui.adapter.itemProvider

import android.content.Context
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.social.bean.PPMessage
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.ui.adapter.widget.SocialChatTrendFanListItemView
import com.dorvinia.cylavik.socialbusiness.R
import ui.adapter.ViewHolderProvider

/**
 * Optional; when null, each bound row gets a null follow callback.
 */
class SocialChatTrendFanListItemProvider(
  private val followCallback: ((position: Int, userId: Long, isFollow: Boolean) -> Unit)? = null
) :
    ViewHolderProvider() {

  companion object {}

  override fun getLayoutRes(): Int {
    return R.layout.social_chat_trend_fan_list_item_provider
  }

  /**
   * The layout id doubles as the view type, keeping it distinct from providers that use other
   * layouts.
   */
  override fun getViewType(): Int {
    return R.layout.social_chat_trend_fan_list_item_provider
  }

  /**
   * Any PPMessage matches, and convert and onItemBound cast the bean to PPMessage on the strength
   * of this check.
   */
  override fun matchesItem(item: Any, position: Int): Boolean {
    return item is PPMessage
  }

  override fun convert(
    context: Context,
    holder: DevViewHolder,
    bean: ItemBean,
    positionInGroup: Int
  ) {
    bindTrendFanItem(context, holder as LzViewHolder<*>, bean as PPMessage, positionInGroup)
  }

  override fun onItemBound(
    context: Context,
    holder: DevViewHolder,
    bean: ItemBean,
    positionInGroup: Int
  ) {
    handleItemClick(context, holder as LzViewHolder<*>, bean as PPMessage, positionInGroup)
  }

  fun bindTrendFanItem(
    context: Context,
    helper: LzViewHolder<*>,
    data: PPMessage,
    position: Int
  ) {
    (helper.itemView as SocialChatTrendFanListItemView?)?.bind(data, position)

    (helper.itemView as SocialChatTrendFanListItemView?)?.followCallback = followCallback
  }

  fun handleItemClick(
    context: Context,
    helper: LzViewHolder<*>,
    data: PPMessage,
    positionInGroup: Int
  ) {
    super.onItemBound(context, helper, data, positionInGroup)
    // Nothing happens when the user or its userId is null.
    data.user?.userId?.apply {
      ModuleServiceUtil.HostService.service.startUserPlusActivity(this)
    }
  }

}
