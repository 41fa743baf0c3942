/*
 * Binds a LiveBulletScreenBean to a bullet-screen item view: portrait image, shortened content and
 * nickname, and a noble badge shown only for one status value. The list machinery calls isInstance
 * to pick this provider and bindData to fill the view. Both cast the untyped data to
 * LiveBulletScreenBean?, so a non-null value of any other type makes the cast throw. viewType and
 * layoutId return the same layout resource.
 */
package live.bullet

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.live.component.roomGift.smallEffect.base.contract.LiveIBulletScreenProvider
import com.zentezo.hy.live.component.roomGift.smallEffect.bean.LiveBulletScreenBean
import com.dorvinia.cylavik.livebusiness.R

class BulletScreenViewProvider:LiveIBulletScreenProvider<Any> {
    override val viewType: Int
        get() = R.layout.live_view_item_bullet_screen
    override val layoutId: Int
        get() = R.layout.live_view_item_bullet_screen

    override fun isInstance(data: Any?): Boolean {
        // Any non-null bean is accepted and null is rejected.
        return isValid(data as LiveBulletScreenBean?)
    }

    override fun bindData(view: View, data: Any?) {
        fillBulletScreen(view, data as LiveBulletScreenBean?)
    }

    fun fillBulletScreen(view: View, data: LiveBulletScreenBean?) {
        data?.let { bean ->
            val aivPortrait = view.findViewById<ImageView>(R.id.ivPortrait)
            val atvContent = view.findViewById<TextView>(R.id.tvContent)
            val atvNickname = view.findViewById<TextView>(R.id.tvNickname)
            val aivNobleIcon = view.findViewById<ImageView>(R.id.ivNobleIcon)
            // A missing user or portrait reaches the loader as the text "null", because of
            // Kotlin's toString on a null receiver.
            GlideImageLoader.loadImage(view.context,bean.user?.portrait.toString(),aivPortrait)
            // 内容超过 12 个字符时截断并补省略号
            atvContent.text = bean.content?.let {
                // Only content longer than 12 characters is cut. A 15-character text becomes its
                // first 12 characters plus "..." (15 characters), while a 12-character text is
                // shown whole. Null content leaves the text null.
                if (it.length > 0 && it.length > 12) {
                    val sub = it.substring(0,12)
                    val temp = StringBuilder(sub)
                    temp.append("...")
                    temp
                }else bean.content
            }?:bean.content
            // 昵称超过 8 个字符时截断并补省略号
            atvNickname.text = bean.user?.name?.let {
                // The same rule with a limit of 8: a 10-character nickname becomes its first 8
                // characters plus "...".
                if (it.length > 0 && it.length > 8) {
                    val sub = it.substring(0,8)
                    val temp = StringBuilder(sub)
                    temp.append("...")
                    temp
                }else bean.user?.name
            }?:bean.user?.name
            val noble = bean.user?.noble
            // The badge is hidden when the user, the noble data or status 2 is missing, so a
            // reused view does not keep a badge from earlier data.
            if (noble == null || noble.nobleStatus != 2) {
                aivNobleIcon.setGone()
            } else {
                aivNobleIcon.setVisible()
                var layoutParams = aivNobleIcon.layoutParams as LinearLayout.LayoutParams
                // Width follows the icon's aspect ratio at the layout height: height 40 with
                // aspect 1.5 gives width 60, and a missing aspect keeps the icon square. The
                // params must be LinearLayout.LayoutParams.
                layoutParams.width = (layoutParams.height * (bean.user?.noble?.nobleIcon?.aspect
                    ?: 1f)).toInt()
                aivNobleIcon.layoutParams = layoutParams
                GlideImageLoader.loadImage(aivNobleIcon.context, bean.user?.noble?.nobleIcon?.url.toString(),aivNobleIcon)
            }

        }
    }

    fun isValid(bullet: LiveBulletScreenBean?): Boolean {
        return bullet?.let {
            return true
        } ?: false
    }
}
