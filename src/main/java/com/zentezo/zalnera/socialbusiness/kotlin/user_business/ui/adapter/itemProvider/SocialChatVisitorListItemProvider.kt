/*
 * Renders one recent-visitor row in a multi-type list. matchesItem claims HYRecentVisitor items,
 * convert fills the name, noble badge, avatar and visit time and wires the chat button, and
 * onItemBound opens the visitor's user-plus page when a permission check passes. Both navigation
 * paths first read the current activity from ActivityStack and do nothing if there is none, then
 * report a click event tagged with an element label and a business type code.
 */
package com.zentezo.zalnera.socialbusiness.kotlin.user_business.ui.adapter.itemProvider

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import app.analytics2.AnalyticsReporter
import app.manager.ActivityStack
import com.zentezo.hy.basic.ext.getColor
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.user.bean.SimpleUser
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.utils.ButtonPermissionChecker
import com.zentezo.hy.basic.utils.TimeFormatUtils2
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.zalnera.socialbusiness.kotlin.user_business.bean.HYRecentVisitor
import com.zentezo.spider.ui.textview.SpiderShiningTextView
import com.dorvinia.cylavik.socialbusiness.R
import navigation.SocialNavigator
import ui.adapter.ViewHolderProvider

class SocialChatVisitorListItemProvider : ViewHolderProvider() {

    override fun matchesItem(item: Any, dataIndex: Int): Boolean {
        return item is HYRecentVisitor
    }

    override fun getLayoutRes(): Int = R.layout.social_view_chat_visitor_list_item

    /**
     * The layout id doubles as the view type, so one resource id identifies both the layout and
     * the row type.
     */
    override fun getViewType(): Int = R.layout.social_view_chat_visitor_list_item

    override fun onItemBound(
        context: Context,
        helper: DevViewHolder,
        data: ItemBean,
        position: Int,
    ) {
        super.onItemBound(context, helper, data, position)
        // The cast depends on matchesItem having sent only HYRecentVisitor items here; any other
        // ItemBean throws ClassCastException.
        data as HYRecentVisitor
        // If the check fails, the method returns right after super, so there is no navigation and
        // no tracking event.
        if (!ButtonPermissionChecker.check("btn_key_1")) return
        onChatClick(data)
    }

    override fun convert(
        context: Context,
        helper: DevViewHolder,
        data: ItemBean,
        position: Int,
    ) {
        data as HYRecentVisitor
        helper.getView<SpiderShiningTextView>(R.id.user_fans_user_name)
            .bindUserName(data.simpleUser, helper)

        helper.getView<AppCompatImageView>(R.id.ivNobleIcon)
            .bindNobleIcon(data.simpleUser)

        // If the user, portrait or thumbUrl is null, an empty string is passed to the loader.
        helper.getView<ImageView>(R.id.user_fans_user_head).let {
            GlideImageLoader.loadUrlWithSize(
                context, it, data.simpleUser?.portrait?.thumbUrl?.toString().orEmpty()
            )
        }
        helper.setText2(R.id.user_fans_user_fm, TimeFormatUtils2.formatChatTime(context, data.visitorTime))
        // The chat button opens the social detail page and reports code "26". It does nothing when
        // simpleUser is null.
        helper.getView<View>(R.id.llChat).limitClick {
            data.simpleUser?.let {
                openUserHome(it.userId)
                trackVisitorEvent("聊天", it.userId, "26")
            }
        }
    }

    /**
     * The styling is posted on llMiddleContent's queue, so it runs after pending layout with the
     * user captured at bind time.
     */
    private fun SpiderShiningTextView.bindUserName(user: SimpleUser?, holder: DevViewHolder) {
        // Styled after the middle content has been laid out
        holder.getView<View>(R.id.llMiddleContent).post {
            applyNameStyle(user, this)
        }
    }

    private fun AppCompatImageView.bindNobleIcon(user: SimpleUser?) {
        if (isNobleVisible(user)) {
            setVisible()
            user?.noblePrivilege?.noble?.nobleIcon?.let { nobleIcon ->
                layoutParams?.apply {
                    // Width follows the current height, scaled by the icon's aspect. For example,
                    // height 48 with aspect 2.5 gives width 120.
                    width = (height * nobleIcon.aspect).toInt()
                }?.let {
                    // Assigning layoutParams again makes the view apply the new width.
                    layoutParams = it
                }
                GlideImageLoader.loadUrlWithSize(context, this, nobleIcon.url)
            }
        } else {
            setGone()
        }
    }

    private fun isNobleVisible(user: SimpleUser?): Boolean {
        val noble = user?.noblePrivilege?.noble
        val nobleUrl = user?.noblePrivilege?.noble?.nobleIcon?.url
        // A null user or noble fails both status checks, so in that case only a non-empty icon URL
        // makes this true.
        return noble?.nobleStatus == 2 || noble?.nobleStatus == 4 ||
            !nobleUrl.isNullOrEmpty()
    }

    private fun onChatClick(visitor: HYRecentVisitor) {
        visitor.simpleUser?.let {
            startUserPlusPage(it.userId)
            trackVisitorEvent("头像昵称", it.userId, "25")
        }
    }

    private fun openUserHome(userId: Long) {
        val activity = ActivityStack.getInstance().currentActivity
        if (activity != null) {
            SocialNavigator.openSocialDetailWithTitle(
                activity,
                userId,
                "other"
            )
        }
    }

    private fun startUserPlusPage(userId: Long) {
        // The activity is only checked for null; the service call does not receive it.
        if (ActivityStack.getInstance().currentActivity == null) return
        ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(userId, "other")
    }

    private fun trackVisitorEvent(
        elementContent: String?,
        userId: Long,
        errorType: String?,
    ) {
        // elementBusinessType carries the code passed as errorType ("25" or "26"), and encryptType
        // is always 1.
        AnalyticsReporter.trackAppClick(
            elementName = elementContent,
            title = "最近访客",
            pageType = "im",
            toUserId = userId.toString(),
            elementBusinessType = errorType,
            encryptType = 1,
        )
    }

    companion object {

        private fun applyNameStyle(
            user: SimpleUser?,
            targetView: SpiderShiningTextView
        )
        {
            // A highlightStatus of 1 selects color_fe2c55. Any other value, or a null user,
            // selects black_90.
            val textColor = if (user?.noblePrivilege?.highlightStatus == 1) {
                R.color.color_fe2c55.getColor()
            } else {
                R.color.black_90.getColor()
            }
            targetView.withOption(
                targetView.configBuilder.setLineLimit(
                    textColor,
                ).setTexts(user?.textEffectConfig?.fontColors)
                    .setLabels(
                        user?.textEffectConfig?.shiningColors,
                    ).build()
            )
            // A non-empty remark wins over the name. For example, remark "" with name "A" shows
            // "A", and a null user shows an empty string.
            targetView.setText(user?.remark?.takeIf { it.isNotEmpty() } ?: user?.name.orEmpty())
        }
    }
}
