/*
 * Binds one row of a list of users who can be invited into a live room. matchesItem claims
 * LiveInviteUserItemBean items, and convert casts them and hands them to bindUserView, which fills
 * in the portrait, name, gender badge and band ID. When mode is 1, bindUserView also styles the
 * invite button. Two click paths leave the row: tapping the portrait opens the social detail page
 * for the user id stored in the portrait's tag, and tapping viewInvite passes the bound bean to
 * the constructor's onUserClick callback. Both paths wrap their action in a CobraClickReport
 * trace.
 */
package live.invite

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ui.multiadapter.ItemBean
import com.zentezo.hy.basic.ui.multiadapter.holder.DevViewHolder
import com.zentezo.hy.basic.ui.multiadapter.holder.LzViewHolder
import com.zentezo.hy.basic.utils.ObjectUtils
import com.zentezo.hy.live.service.roomMember.bean.LiveInviteUserItemBean
import com.makeramen.roundedimageview.RoundedImageView
import com.dorvinia.cylavik.library.ImageLoaderOptions
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.livebusiness.R
import navigation.SocialNavigator
import shape.ShapeUtils
import ui.adapter.ViewHolderProvider

class LiveInviteUserItemProvider(private val mode: Int, private val onUserClick: ((user: LiveInviteUserItemBean) -> Unit)?) : ViewHolderProvider() {

    /**
     * Returns the same layout id as getLayoutRes, so the view type and the inflated layout always
     * match.
     */
    override fun getViewType(): Int {
        return R.layout.live_item_invite_user_enter_room
    }

    override fun getLayoutRes(): Int {
        return R.layout.live_item_invite_user_enter_room
    }

    /**
     * Only the item's class decides the match; position is ignored.
     */
    override fun matchesItem(item: Any, position: Int): Boolean {
        MethodTracer.i(3808)
        val matches = item is LiveInviteUserItemBean
        MethodTracer.o(3808)
        return matches
    }

    /**
     * The casts throw ClassCastException unless the holder is an LzViewHolder and the item a
     * LiveInviteUserItemBean, so this relies on matchesItem having routed the item here.
     */
    override fun convert(context: Context, holder: DevViewHolder, itemBean: ItemBean, position: Int) {
        MethodTracer.i(3813)
        bindUserView(context, holder as LzViewHolder<*>, itemBean as LiveInviteUserItemBean, position)
        MethodTracer.o(3813)
    }

    /**
     * One listener instance is shared by every bound portrait; it carries no row data and depends
     * on the user id that bindUserView stores in the view's tag.
     */
    private val itemClickListener8 = View.OnClickListener {
        onPortraitClicked(
            it as View
        )
    }

    /**
     * v.tag must hold a Long. bindUserView sets it to the user id before attaching this listener,
     * and removes the listener when the row has no user, so a cleared null tag is not reached
     * through this path.
     */
    private fun onPortraitClicked(v: View) {
        MethodTracer.i(3811)
        CobraClickReport.startTrace(v)
        SocialNavigator.openSocialDetail(
            v.context,
            v.tag as Long
        )
        CobraClickReport.reportSafely(0)
        MethodTracer.o(3811)
    }

    private var clickCallback: ((liveInviteUserItemBean: LiveInviteUserItemBean) -> Unit)? = onUserClick

    /**
     * The user branch and the null-user branch each write the name, portrait tag, portrait
     * listener and badge visibility, so exactly one set of values applies per call.
     */
    fun bindUserView(context: Context, holder: LzViewHolder<*>, bean: LiveInviteUserItemBean, position: Int) {
        MethodTracer.i(3809)
        val portraitView: RoundedImageView = holder.getView(R.id.live_iue_user_portrait) as RoundedImageView
        val nameView: TextView = holder.getView(R.id.live_iue_user_name) as TextView
        val bandView: TextView = holder.getView(R.id.live_iue_user_band) as TextView
        val inviteBtn: TextView = holder.getView(R.id.live_iue_invite_btn) as TextView
        val viewInvite: View = holder.getView(R.id.viewInvite)
        // Invite button styling depends on whether the invitation was sent
        if (mode == 1) {
            // Outside mode 1 the button's fill, text colour and text are never set here. With
            // sentSuccess true the button gets a color_19875aff fill, color_875aff text and
            // live_sent; with false it gets a color_875aff fill, white text and live_send.
            ShapeUtils.getShape(0)
                .setSolidColorRes(
                    if (bean.sentSuccess) {
                        R.color.color_19875aff
                    } else {
                        R.color.color_875aff
                    }
                )
                .setCornerRadius(15f)
                .into(inviteBtn)
            inviteBtn.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (bean.sentSuccess) {
                        R.color.color_875aff
                    } else {
                        R.color.white
                    }
                )
            )
            inviteBtn.text = getString(
                if (bean.sentSuccess) {
                    R.string.live_sent
                } else {
                    R.string.live_send
                }
            )
        }
        // The let block runs only for a non-null user; the null case is handled separately further
        // down.
        bean.user?.let {
            // 显示用户信息
            val imageLoaderOptions = ImageLoaderOptions.Builder()
                .setPlaceholderResId(R.anim.base_anim_load_img)
                .enableCrossFade()
                .enableFitCenter()
                .setErrorResId(R.drawable.base_default_user_cover)
                .setFallbackResId(R.drawable.base_default_user_cover)
                .build()
            // A null image becomes an empty string, and both the error and fallback options point
            // at base_default_user_cover.
            LZImageLoader.getInstance().displayImage(
                it.image ?: "",
                portraitView,
                imageLoaderOptions
            )


            nameView.text = it.name
            // The user id stored here is what onPortraitClicked later reads back as a Long.
            portraitView.tag = it.userId
            portraitView.setOnClickListener(itemClickListener8)
            // Gender 0 takes this branch; every other value falls to the female branch below.
            if (it.gender == 0) { // 男
                // The ring colour follows presence: color_8858ff when isOnlineStatus accepts
                // onlineStatus, transparent otherwise.
                portraitView.borderColor =
                    ContextCompat.getColor(
                        context, if (isOnlineStatus(bean.onlineStatus)) {
                            R.color.color_8858ff
                        } else {
                            R.color.transparent
                        }
                    )
                holder.setBackgroundRes(R.id.llAge, R.drawable.base_bg_userhome_gender_and_age)
                holder.setTextRes(
                    R.id.iconGender,
                    R.string.live_user_gender_male
                )
            } else {
                // 女
                portraitView.borderColor =
                    ContextCompat.getColor(
                        context, if (isOnlineStatus(bean.onlineStatus)) {
                            R.color.color_ff51c7
                        } else {
                            R.color.transparent
                        }
                    )
                // This is the same pattern for every non-zero gender, with color_ff51c7 as the
                // online ring colour and the girl background.
                holder.setBackgroundRes(R.id.llAge, R.drawable.base_bg_user_gender_and_age_girl)
                holder.setTextRes(
                    R.id.iconGender,
                    R.string.live_user_gender_female
                )
            }

            // The badge shows only for genders 0 and 1. A gender of 2 still gets the female
            // background and text above, but the badge stays hidden.
            holder.setVisible(
                R.id.llAge, it.gender == 0 || 1 == it.gender
            )
        }
        // Clears everything the user branch would have set, so a view bound earlier to another
        // user keeps no old name, tag or click target.
        if (bean.user == null) {
            nameView.text = ""
            portraitView.tag = null
            portraitView.setOnClickListener(null)
            // Uses a fresh options object with only the fallback drawable set.
            LZImageLoader.getInstance().displayImage(
                "",
                portraitView,
                ImageLoaderOptions.Builder().setFallbackResId(R.drawable.base_default_user_cover).build()
            )
            holder.setVisible(R.id.llAge, false)
        }
        // ObjectUtils.isEmpty2 decides emptiness. Otherwise the band gets an ID prefix with a
        // full-width colon, so band 1234 shows as ID：1234.
        if (ObjectUtils.isEmpty2(bean.band)) {
            bandView.text = ""
        } else {
            bandView.text =
                "ID：" + bean.band
        }
        // A new click lambda is made on every bind and captures this bean, so a tap always reports
        // the item the row currently shows.
        viewInvite.tag = bean
        viewInvite.setOnClickListener {
            onInviteClicked(bean, it)
        }
        MethodTracer.o(3809)
    }

    /**
     * With no onUserClick given, a tap still starts and ends the click trace but notifies nobody.
     */
    private fun onInviteClicked(bean: LiveInviteUserItemBean, v: View) {
        MethodTracer.i(3812)
        CobraClickReport.startTrace(v)
        onUserClick?.invoke(bean)
        CobraClickReport.reportSafely(0)
        MethodTracer.o(3812)
    }

    /**
     * Statuses 1, 2 and 5 count as online; any other value, and null, count as offline, so 3 gives
     * false.
     */
    fun isOnlineStatus(status: Int?): Boolean {
        MethodTracer.i(3810)
        val online = status == 1 || status == 2 || status == 5
        MethodTracer.o(3810)
        return online
    }
}
