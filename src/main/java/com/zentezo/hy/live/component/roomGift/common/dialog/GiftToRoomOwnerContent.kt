/*
 * Supplies the body of a dialog that shows a message, a circle-cropped avatar, a nickname and a
 * fixed room-owner role tag. The nested builder holds the values, with the message defaulting to a
 * string resource. build copies those values into a new content object, and getView later binds
 * them into a freshly inflated layout. The dialog hook overrides only delegate to the interface
 * defaults.
 */
package com.zentezo.hy.live.component.roomGift.common.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.spider.dialog.common.bean.SpiderDialogExtData
import com.zentezo.spider.dialog.common.contract.iContent.SpiderDialogIContent
import com.zentezo.spider.dialog.common.contract.iFooter.SpiderDialogIFooter
import com.zentezo.spider.dialog.common.contract.iTitle.SpiderDialogITitle
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog
import com.dorvinia.cylavik.livebusiness.R

/**
 * 给房主赠送礼物弹窗内容实现
 */
class GiftToRoomOwnerContent: SpiderDialogIContent {

    /**
     * 弹窗内容
     */
    private var content: String = ""

    /**
     * 头像地址
     */
    private var avatarUrl: String = ""

    /**
     * 昵称
     */
    private var nickname: String = ""

    /**
     * attachToRoot is false so that the dialog framework adds the view itself, while the layout
     * params are still taken from parent.
     */
    override fun getView(ctx: Context, parent: ViewGroup): View {
        val view = LayoutInflater
            .from(ctx)
            .inflate(
                R.layout.live_room_gift_gift_dialog_gift_to_room_owner_content,
                parent,
                false
            )

        view.findViewById<TextView>(R.id.tvDialogContent).text = content
        view.findViewById<ImageView>(R.id.ivAvatar).let {
            GlideImageLoader.loadCircleCrop(
                context = view.context,
                url = avatarUrl,
                imageView = it
            )
        }
        view.findViewById<TextView>(R.id.tvNickname).text = nickname
        // The role tag always shows the room-owner string, whatever the builder was given.
        view.findViewById<TextView>(R.id.tvRoleTag).text =
            getString(R.string.live_room_gift_common_room_owner)

        return view
    }

    override fun getExtData(): SpiderDialogExtData {
        return super.getExtData()
    }

    override fun getDialog(dialog: SpiderDialog) {
        super.getDialog(dialog)
    }

    override fun getDialogFooter(footer: SpiderDialogIFooter?) {
        super.getDialogFooter(footer)
    }

    override fun getDialogTitle(title: SpiderDialogITitle?) {
        super.getDialogTitle(title)
    }

    /**
     * content has no setter, so it always keeps the resource default, which is read when the
     * builder is created.
     */
    class GiftToRoomOwnerContentBuilder {

        /**
         * 弹窗内容
         */
        private var content: String = getString(R.string.live_room_gift_common_effect_to_room_owner)

        /**
         * 头像地址
         */
        private var avatarUrl: String = ""

        /**
         * 昵称
         */
        private var nickname: String = ""

        /**
         * 构建弹窗实例
         */
        fun build(): GiftToRoomOwnerContent {
            // apply runs on the new instance, so the qualified this is needed to read the
            // builder's fields rather than the target's fields of the same name.
            return GiftToRoomOwnerContent().apply {
                content = this@GiftToRoomOwnerContentBuilder.content

                avatarUrl = this@GiftToRoomOwnerContentBuilder.avatarUrl

                nickname = this@GiftToRoomOwnerContentBuilder.nickname
            }
        }

        /**
         * 设置头像地址
         */
        fun setAvatarUrl(url: String) {
            this.avatarUrl = url
        }

        /**
         * 设置昵称
         */
        fun setNickname(nickname: String) {
            this.nickname = nickname
        }

    }


}
