/*
 * Builds and shows a confirm-style dialog asking the user to send a gift that benefits the room
 * owner. The SpiderDialog builder is configured step by step with a style, an animation, a styled
 * title, footer padding, the content from giftToRoomOwnerDialogContent, and a footer whose confirm
 * and cancel buttons invoke the optional callbacks. The dialog is shown only while the activity is
 * neither finishing nor destroyed, and it is tagged with the string from formatNow.
 */
package com.zentezo.hy.live.component.roomGift.common.dialog

import androidx.fragment.app.FragmentActivity
import com.zentezo.hy.basic.ext.dp
import com.zentezo.spider.dialog.common.bean.SpiderDialogDirectionRect
import com.zentezo.spider.dialog.common.bean.SpiderDialogTextStyleBeanBuilder
import com.zentezo.spider.dialog.common.ui.dialog.SpiderDialog
import com.zentezo.spider.dialog.common.util.SpiderDialogCommonUtil
import com.zentezo.spider.dialog.common.util.SpiderDialogUtil
import com.zentezo.spider.dialog.confirmDialog.provider.SpiderDialogConfirmDialogFooter
import com.zentezo.spider.dialog.confirmDialog.provider.SpiderDialogConfirmDialogTitle
import com.dorvinia.cylavik.livebusiness.R
import com.zentezo.spider.dialog.R as SpiderDialogR
import com.dorvinia.cylavik.commonbusiness.R as CommonBusinessR

/**
 * 显示给房主增加数值效果弹窗
 *
 * @param avatarUrl 被赠送礼物的用户头像地址
 * @param nickname 被赠送礼物的用户昵称
 */
fun FragmentActivity.showGiftToRoomOwnerDialog(
    avatarUrl: String,
    nickname: String,
    onGiftClick: (() -> Unit)? = null,
    onCancelClick: (() -> Unit)? = null
) {

    val spiderDialogUtil = SpiderDialogUtil
    // The tag is taken before building and later identifies this dialog in the fragment manager.
    val dialogTag = spiderDialogUtil.formatNow()
    val spiderDialogCommonUtil = SpiderDialogCommonUtil

    // Each setter below only records configuration; nothing appears on screen until build and the
    // guarded show at the end.
    val spiderDialog = SpiderDialog.Builder().apply {

        /*************** 弹窗样式配置 Start **************/

        setDialogStyle(SpiderDialogR.style.SpiderDialogCommonDialogStyle)

        setWindowAnimation(SpiderDialogR.style.spider_dialog_center_dialog_anim_style)

        /*************** 弹窗样式配置 End **************/


        /*************** 弹窗标题配置 Start **************/

        setTitle(
            item = SpiderDialogConfirmDialogTitle.Builder()
                .setTitleText(
                    text = com.zentezo.hy.basic.ext.getString(R.string.live_room_gift_common_effect_to_room_owner_title)
                )
                .setTitleStyle(
                    style = SpiderDialogTextStyleBeanBuilder()
                        .withColor(
                            color = spiderDialogUtil.getColor(
                                color = CommonBusinessR.color.black_90
                            )
                        )
                        .withSize(
                            size = 18F
                        )
                        .build()
                )
                .build()
        )

        /*************** 弹窗标题配置 End **************/


        /*************** 弹窗脚部配置 Start **************/

        setFooterPadding(
            padding = SpiderDialogDirectionRect(
                20.dp,
                20.dp,
                10.dp,
                20.dp
            )
        )

        /*************** 弹窗脚部配置 End **************/


        /*************** 弹窗内容配置 Start **************/

        setContent(
            item = giftToRoomOwnerDialogContent {
                // These calls run with the content builder as receiver, so they set that builder's
                // avatar and nickname while the message keeps its default.
                setAvatarUrl(url = avatarUrl)
                setNickname(nickname = nickname)
            }
        )

        /*************** 弹窗内容配置 End **************/


        /*************** 弹窗脚部配置 Start **************/

        setFooter(
            item = SpiderDialogConfirmDialogFooter.Builder()
                .setConfirmText(
                    text = com.zentezo.hy.basic.ext.getString(R.string.live_room_gift_common_send_gift)
                )
                .setCancelCallback {
                    // A null onCancelClick is skipped by ?.invoke, so cancel then adds no action
                    // of its own.
                    onCancelClick?.invoke()
                }
                .setConfirmCallback {
                    // The same null handling applies to onGiftClick on confirm.
                    onGiftClick?.invoke()
                }
                .build()
        )

        /*************** 弹窗脚部配置 End **************/

    }.build()

    // Showing on a finishing or destroyed activity can fail in the fragment manager, so in that
    // case the dialog is built but never shown.
    if (!isFinishing && !isDestroyed) {
        spiderDialog.show(supportFragmentManager, dialogTag)
    }

}
