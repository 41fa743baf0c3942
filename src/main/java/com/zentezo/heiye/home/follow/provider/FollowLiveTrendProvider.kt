/*
 * Builds and binds the row for one followed user in the follow live-trend list, claiming
 * FollowLiveTrendPlayerBean items. createViewHolder, also reached through create, makes a
 * NormalFollowLiveTrendHolder carrying clickListener. convert then binds the relationship badge,
 * noble icon, room-state avatar, lock icon, description and nickname through bindPlayerView. The
 * avatar view gets two blocks: one runs handleContentClick, which parses the bean's action JSON,
 * dispatches it and posts a click event, and the other runs openUserProfile. onItemBound runs
 * bindPlayerItem, which invokes clickListener, opens the profile and stores a relation flag for
 * users not yet followed.
 */
package com.zentezo.heiye.home.follow.provider

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.bean.FollowLiveTrendPlayerBean
import com.zentezo.heiye.home.ui.adapter.holder.NormalFollowLiveTrendHolder
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.buried.utils.BasicBuriendPointUtils
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource
import com.zentezo.hy.basic.temp.user.bean.UsersRelation
import com.zentezo.hy.basic.ui.multiadapter.BaseViewHolder
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.view.roomStateAvatar.ui.widget.HYViewRoomStateAvatarView
import com.zentezo.spider.ui.textview.SpiderShiningTextView
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager
import app.common.AppContextHolder
import app.common.Logger2
import app.storage2.RelatedUsersStore
import follow.FollowUtil
import navigation.SocialNavigator
import org.json.JSONException
import org.json.JSONObject
import ui.adapter.ViewHolderProvider

/**
 * clickListener is a var that is read when each holder is created and again in every
 * bindPlayerItem call; null turns off both uses.
 */
class FollowLiveTrendProvider(var clickListener: ((FollowLiveTrendPlayerBean, Int) -> Unit)?) : ViewHolderProvider() {

    /**
     * Receives the relationship background image: a loaded bitmap becomes the llRelationship
     * background, and on failure the default relationship drawable is used instead.
     */
    class RelationBackgroundListener(private val holder: LzViewHolder<*>) : ImageLoadingListener {
        override fun onResourceReady(s: String, view: View, bitmap: Bitmap) {
            MethodTracer.i(30228)
            holder.setBackground2(R.id.llRelationship, BitmapDrawable(bitmap))
            MethodTracer.o(30228)
        }

        override fun onException(s: String, view: View, e: Exception) {
            MethodTracer.i(30227)
            holder.setBackgroundRes(R.id.llRelationship, R.drawable.home_bg_follow_relationship_default)
            MethodTracer.o(30227)
        }
    }

    /**
     * The tracer's closing call must run before the return, so the result is held in a local
     * first.
     */
    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.i(30234)
        val matches = item is FollowLiveTrendPlayerBean
        MethodTracer.o(30234)
        return matches
    }

    override fun getLayoutId(): Int = R.layout.home_view_item_normal_follow_player

    /**
     * The layout resource doubles as the view type, the same as in getLayoutId and getLayoutRes.
     */
    override fun getViewType(): Int = R.layout.home_view_item_normal_follow_player

    /**
     * Holders made here get the clickListener value current at creation.
     */
    override fun createViewHolder(view: View, parent: ViewGroup): LzViewHolder<*> {
        MethodTracer.i(30229)
        val homeFollowLiveTrendHolder = NormalFollowLiveTrendHolder(view)
        homeFollowLiveTrendHolder.setClickListener(clickListener)
        MethodTracer.o(30229)
        return homeFollowLiveTrendHolder
    }

    /**
     * The badge is hidden before the null check, so a reused row whose bean has no
     * userRelationInfo does not keep the previous user's badge.
     */
    fun bindRelationship(bean: FollowLiveTrendPlayerBean, holder: LzViewHolder<*>) {
        MethodTracer.i(30233)
        holder.getView<View>(R.id.llRelationship).setGone()
        bean.userRelationInfo?.let {
            holder.getView<View>(R.id.llRelationship).setVisible()
            holder.setText2(R.id.tvLevel, it.level.toString())
            // The level text is drawn in a font loaded from the app's assets, styled bold italic.
            holder.getView<TextView>(R.id.tvLevel).setTypeface(Typeface.createFromAsset(AppContextHolder.getContext().assets, "iconfont/pbTypefaceFont.ttf"), Typeface.BOLD_ITALIC)
            holder.setText2(R.id.tvRelation, it.relationName)

            // The background loads asynchronously, and the listener sets either the bitmap or the
            // default drawable on this holder's llRelationship.
            LZImageLoader.getInstance().loadImage(it.background, RelationBackgroundListener(holder))
        }
        MethodTracer.o(30233)
    }

    /**
     * Maps the bean's status code onto the avatar's state values. For example, 5 gives 2, 3 gives
     * 3, and any unlisted code such as 4 or -1 gives 0.
     */
    fun mapOnlineStatus(bean: FollowLiveTrendPlayerBean): Int {
        MethodTracer.i(30231)
        val mapOnlineStatus = when (bean.onlineStatusCode) {
            1 -> 1
            2, 5 -> 2
            3 -> 3
            else -> 0
        }
        MethodTracer.o(30231)
        return mapOnlineStatus
    }

    /**
     * The icon is shown only when the noble icon object exists, its url is non-empty, and
     * nobleStatus is 2 or 4. Any missing link in the noblePrivilege chain makes the status null,
     * which hides the icon.
     */
    fun bindNobleIcon(bean: FollowLiveTrendPlayerBean, holder: LzViewHolder<*>) {
        MethodTracer.i(30232)
        val ivNobleIcon: ImageView = holder.getView(R.id.ivNobleIcon)
        val nobleIcon = bean.simpleUser.noblePrivilege?.noble?.nobleIcon
        val nobleIconUrl = nobleIcon?.url
        val isNobleDisplay = bean.simpleUser.noblePrivilege?.noble?.nobleStatus == 2 || bean.simpleUser.noblePrivilege?.noble?.nobleStatus == 4
        // After the isNullOrEmpty check, nobleIconUrl is smart-cast to non-null in the else
        // branch.
        if (nobleIcon == null || nobleIconUrl.isNullOrEmpty() || !isNobleDisplay) {
            ivNobleIcon.visibility = View.GONE
        } else {
            ivNobleIcon.visibility = View.VISIBLE
            GlideImageLoader.loadUrlWithSize(ivNobleIcon.context, ivNobleIcon, nobleIconUrl)
            val layoutParams = ivNobleIcon.layoutParams
            // The width follows the icon's aspect ratio from the current layout height, which must
            // be a concrete pixel size. For example, height 40 and aspect 2.5 give width 100, and
            // height 41 with aspect 1.5 gives 61.5, which toInt truncates to 61.
            layoutParams.width = (layoutParams.height * nobleIcon.aspect).toInt()
            ivNobleIcon.layoutParams = layoutParams
        }
        MethodTracer.o(30232)
    }

    override fun convert(context: Context, viewHolder: DevViewHolder, data: ItemBean, position: Int) {
        MethodTracer.i(30240)
        bindPlayerView(context, viewHolder as LzViewHolder<*>, data as FollowLiveTrendPlayerBean, position)
        MethodTracer.o(30240)
    }

    /**
     * Delegates to createViewHolder so holders made through either entry point carry
     * clickListener.
     */
    override fun create(view: View, parent: ViewGroup): BaseViewHolder {
        MethodTracer.i(30239)
        val convert = createViewHolder(view, parent)
        MethodTracer.o(30239)
        return convert
    }

    fun bindPlayerView(context: Context, helper: LzViewHolder<*>, data: FollowLiveTrendPlayerBean, position: Int) {
        MethodTracer.i(30230)
        bindRelationship(data, helper)
        bindNobleIcon(data, helper)
        // The avatar state comes from mapOnlineStatus, and the image is the portrait thumbnail.
        helper.getView<HYViewRoomStateAvatarView>(R.id.roomStateAvatarViewHomeFollow).applyState(mapOnlineStatus(data), data.simpleUser.portrait.thumbUrl)
        helper.getView<HYViewRoomStateAvatarView>(R.id.roomStateAvatarViewHomeFollow).setJumpBlocks(
            {
                handleContentClick(context, data, position)
            },
            {
                openUserProfile(context, data)
            }
        )
        if (data.isLock) {
            helper.setVisibleOrInvisible(R.id.iconLock, true)
        } else {
            helper.setVisible(R.id.iconLock, false)
        }
        // TextUtils.isEmpty treats null and "" alike, so either shows the fallback signature
        // string.
        if (!TextUtils.isEmpty(data.desc)) {
            helper.setText2(R.id.tvDesc, data.desc)
        } else {
            helper.setTextRes(R.id.tvDesc, R.string.home_follow_live_trend_empty_signature)
        }
        val tvNickname = helper.getView<SpiderShiningTextView>(R.id.tvNickname)
        // Nickname binding is posted to the view's message queue and runs after the rest of this
        // bind.
        tvNickname.post {
            bindNickname(data, tvNickname)
        }
        MethodTracer.o(30230)
    }

    override fun onItemBound(context: Context, viewHolder: DevViewHolder, data: ItemBean, position: Int) {
        MethodTracer.i(30241)
        bindPlayerItem(context, viewHolder as LzViewHolder<*>, data as FollowLiveTrendPlayerBean, position)
        MethodTracer.o(30241)
    }

    override fun getLayoutRes(): Int = R.layout.home_view_item_normal_follow_player

    /**
     * Runs the base onItemBound first, then invokes clickListener with the bean and position, then
     * opens the user's profile, and finally records the relation.
     */
    fun bindPlayerItem(context: Context, helper: LzViewHolder<*>, data: FollowLiveTrendPlayerBean, position: Int) {
        MethodTracer.i(30235)
        super.onItemBound(context, helper, data, position)
        clickListener?.invoke(data, position)
        openUserProfile(context, data)
        //记录当前用户与该用户的关系标记
        runCatching {
            val sessionHelper = SessionManager.getSessionHelper()
            if (!FollowUtil.isFollowed(data.simpleUser.userId) && sessionHelper != null && sessionHelper.getUid() > 0) {
                val mergeFlag = UsersRelation.mergeFlag(sessionHelper.getUid(), data.simpleUser.userId, 1, 1)
                RelatedUsersStore.getInstance().saveRelation(mergeFlag)
            }
        }
        MethodTracer.o(30235)
    }

    fun handleContentClick(context: Context, bean: FollowLiveTrendPlayerBean, position: Int) {
        MethodTracer.i(30236)
        var action: Action? = null
        try {
            // A JSONException is only logged and leaves action null.
            action = Action.parseJson(JSONObject(bean.action), "")
        } catch (e: JSONException) {
            Logger2.d(e)
        }
        // Action type 16 first resets the live home report with source "home_follow" and the
        // target's userId. The action itself is then dispatched below.
        if (action?.type == 16) {
            ModuleServiceUtil.LiveService.liveCommonModuleService.resetLiveHomeReport("home_follow", LiveHomeExposureSource.ComeServerSource.get(4, mapOf<String, Any>("tgtUid" to bean.simpleUser.userId)))
        }
        when (action) {
            null -> {
            }
            else -> {
                ModuleServiceUtil.HostService.actionService?.action(action, context, "")
            }
        }
        // The click event is posted even when action is null. In that case action?.id.toString()
        // yields the string "null", and the position is sent as text, for example "3".
        BasicBuriendPointUtils.onContentClickEventPost(2, action?.id.toString(), null, null, null, position.toString())
        MethodTracer.o(30236)
    }

    /**
     * Shows the remark when it is non-empty, otherwise the user's name, using the font and shining
     * colors from textEffectConfig.
     */
    private fun bindNickname(bean: FollowLiveTrendPlayerBean, tvNickname: SpiderShiningTextView) {
        MethodTracer.i(30238)
        //备注名
        val finalName = if (!bean.simpleUser.remark.isNullOrEmpty()) bean.simpleUser.remark else bean.simpleUser.name
        tvNickname.withOption(tvNickname.configBuilder.setTexts(bean.simpleUser.textEffectConfig.fontColors).setLabels(bean.simpleUser.textEffectConfig.shiningColors).build()).setText(finalName)
        MethodTracer.o(30238)
    }

    fun openUserProfile(context: Context, bean: FollowLiveTrendPlayerBean) {
        MethodTracer.i(30237)
        // Opens the user's social detail page, passing "home_follow" as the source label.
        SocialNavigator.openSocialDetailWithTitle(context, bean.simpleUser.userId, "home_follow")
        MethodTracer.o(30237)
    }

    companion object
}
