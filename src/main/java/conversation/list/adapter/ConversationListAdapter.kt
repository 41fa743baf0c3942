/*
 * Binds conversation rows in a multi-type list. It claims SocialConversationListItemBean items and
 * uses one layout id as both view type and layout. A full bind resets the row's swipe, allows
 * swiping only when swipeEnabled is set and the id is not locked, then binds data and listener. A
 * payload bind updates only the parts named in the payloads.
 */
package conversation.list.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.social.conversation.list.bean.SocialConversationListItemBean
import com.zentezo.heiye.social.conversation.list.util.ConversationListIdChecker
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.dorvinia.cylavik.socialbusiness.R
import com.dorvinia.cylavik.socialbusiness.message.views.widget.ConversationSlideItem
import ui.adapter.ViewHolderProvider

/**
 *会话列表条目适配器
 *
 */
class ConversationListAdapter(private val clickListener: ConversationSlideItem.OnConversationClickListener?) :
    ViewHolderProvider() {

    /**
     * This flag is read during every full bind, so rows already shown keep their old swipe setting
     * until they are rebound.
     */
    var swipeEnabled: Boolean = true

    /**
     * The position is ignored; matching depends only on the item's type.
     */
    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.i(20185)
        val matches = item is SocialConversationListItemBean
        MethodTracer.o(20185)
        return matches
    }

    /**
     * 获取条目类型
     */
    override fun getViewType(): Int = R.layout.social_conversation_list_item_normal_panel


    /**
     * 条目对应的xml
     */
    override fun getLayoutRes(): Int {
        // This returns the same id as getViewType, so changing one without the other would break
        // the match between view type and layout.
        return R.layout.social_conversation_list_item_normal_panel
    }

    /**
     * 创建ViewHolder
     */
    override fun createViewHolder(view: View, parent: ViewGroup): LzViewHolder<*> {
        MethodTracer.i(20186)
        val viewHolder = LzViewHolder<SocialConversationListItemBean>(view)
        MethodTracer.o(20186)
        return viewHolder
    }

    override fun convert(
        context: Context,
        helper: DevViewHolder,
        data: ItemBean,
        position: Int
    ) {
        MethodTracer.i(20187)
        // Rows whose view is not a ConversationSlideItem are left unbound, and the exit call is
        // made before returning so tracer calls stay paired.
        val slideItem = (helper.itemView as? ConversationSlideItem) ?: run {
            MethodTracer.o(20187)
            return
        }
        // This is an unchecked cast, so any other ItemBean type throws ClassCastException here.
        val itemData = (data as SocialConversationListItemBean).conversation
        // A conversation whose id is locked cannot be swiped. For example, with swipeEnabled true
        // and a locked id, the row gets false.
        val lock = ConversationListIdChecker.containsId(itemData.id)
        // Closing first keeps a recycled view from showing a swipe left open on a previous row.
        slideItem.closeSwipe()
        slideItem.setItemSwipeEnabled(swipeEnabled && !lock)
        slideItem.bindConversation(itemData)
        slideItem.setOnConversationClickListener(clickListener)
        MethodTracer.o(20187)
    }

    override fun convertWithPayloads(
        context: Context,
        helper: DevViewHolder,
        data: ItemBean,
        position: Int,
        payloads: List<*>
    ) {
        MethodTracer.i(20188)
        // Empty payloads mean a full rebind, which includes the swipe and listener setup that the
        // partial path skips.
        if (payloads.isEmpty()) {
            convert(context, helper, data, position)
            MethodTracer.o(20188)
            return
        }
        val slideItem = (helper.itemView as? ConversationSlideItem) ?: run {
            MethodTracer.o(20188)
            return
        }
        val itemData = (data as SocialConversationListItemBean).conversation
        slideItem.setConversationData(itemData)
        // Each payload must be a Set; entries that are not Strings, and payloads that are not
        // Sets, are dropped. For example, {"payload_time"} and {"payload_time","payload_unread"}
        // become {"payload_time","payload_unread"}, so each update runs once.
        val payloadTypes = payloads.flatMap { payload ->
            (payload as? Set<*>)?.mapNotNull { it as? String }?.toSet().orEmpty()
        }.toSet()
        // Unknown payload strings match no branch and are ignored.
        payloadTypes.forEach { payloadType ->
            when (payloadType) {
                "payload_portrait" -> slideItem.updateAvatarUrl(itemData.portrait)
                "payload_title",
                "payload_remark" -> {
                    val remark = itemData.remark
                    // The remark wins when it is non-empty. A null or empty remark falls back to
                    // the title.
                    slideItem.setTitleText(if (remark.isNullOrEmpty()) itemData.title else itemData.remark)
                }
                "payload_time" -> slideItem.updateTime(itemData.time)
                "payload_content" -> slideItem.setContentText(itemData.content)
                "payload_send_state" -> slideItem.updateSendState(itemData.sendState)
                "payload_unread" -> slideItem.updateUnreadCount(itemData.unreadCount)
            }
        }
        MethodTracer.o(20188)
    }
}
