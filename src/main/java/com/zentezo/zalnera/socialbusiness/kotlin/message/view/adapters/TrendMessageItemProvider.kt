package com.zentezo.zalnera.socialbusiness.kotlin.message.view.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.social.bean.PPMessage
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.zalnera.socialbusiness.kotlin.message.view.widgets.TrendMessageItemView
import com.dorvinia.cylavik.socialbusiness.R
import ui.adapter.ViewHolderProvider

/**
 * Rows of the comment and like message lists; a row opens its sender's user page.
 */
class TrendMessageItemProvider : ViewHolderProvider() {

  override fun getLayoutRes(): Int {
    return R.layout.social_view_trend_comment_message_item
  }

  /**
   * The layout id doubles as the view type, as in the other providers.
   */
  override fun getViewType(): Int {
    return R.layout.social_view_trend_comment_message_item
  }

  override fun matchesItem(item: Any, position: Int): Boolean {
    return item is PPMessage
  }

  /**
   * The row is the code-built TrendMessageItemView, not the inflated layout.
   */
  override fun createViewHolder(view: View, parent: ViewGroup): LzViewHolder<*> {
    return LzViewHolder<ItemBean>(TrendMessageItemView(parent.context))
  }

  override fun convert(context: Context, holder: DevViewHolder, bean: ItemBean, positionInGroup: Int) {
    ((holder as LzViewHolder<*>).itemView as TrendMessageItemView?)?.bind(bean as PPMessage)
  }

  override fun onItemClick(context: Context, holder: DevViewHolder, bean: ItemBean, positionInGroup: Int) {
    (bean as PPMessage).user?.userId?.apply {
      ModuleServiceUtil.HostService.service.startUserPlusActivity(this)
    }
  }
}
