/*
 * Renders one row of a buddy/follower list as a rounded card with an avatar, a name line with an
 * optional lock badge and a day-count tag, and a status line, plus corner icons overlaid on the
 * card. MineProfileBuddyFollowerItemView reads every displayed value from one
 * MineBuddyFollowerBean and reports user actions through two callbacks: the item tap, and the
 * global position of the "more" icon when that icon is tapped. The status line either shows the
 * relation description or delegates to RecoveryRelationshipView for a countdown. BuddyItemPreview
 * feeds a sample bean and ColorBean through the same item for the design preview.
 */
package com.zentezo.heiye.mine.profile.buddy.ui.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.profile.buddy.bean.MineBuddyFollowerBean
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.utils.TimeFormatUtil
import com.zentezo.hy.common.compose.ext.getGetColor
import com.zentezo.hy.common.compose.ext.getGetString
import com.zentezo.hy.common.compose.ext.getPosition
import com.zentezo.hy.common.compose.ext.ViewPosition
import com.zentezo.hy.common.compose.ext.noIndicationClickable
import com.zentezo.hy.common.compose.ui.GlideImage
import com.zentezo.hy.basic.ui.widget.IconFontTextView

import theme.ColorBean

/**
 * Takes its colours from colorBean and its content from buddyInfo; isMine together with an active
 * relation decides whether the top-end icon appears, and a null onItemClickCall makes the card tap
 * do nothing.
 */
@Composable
fun MineProfileBuddyFollowerItemView(
    buddyInfo: MineBuddyFollowerBean,
    isMine: Boolean,
    colorBean: ColorBean,
    onOffsetCall: (Offset?) -> Unit,
    onItemClickCall: ((Boolean) -> Unit)?
) {
    // pointerInput(Unit) below is never restarted, so its tap handler reads the callback through
    // this updated state to call the latest lambda passed by the caller.
    val onOffsetUpdated by rememberUpdatedState(onOffsetCall)
    // Filled in by the getPosition callback once the icon is laid out; a tap that lands before
    // then reports null.
    var targetPosition by remember {
        mutableStateOf<ViewPosition?>(null)
    }
    // The outer Box has no fixed size, so it wraps the card plus its 12dp bottom padding; the
    // overlaid icons are aligned against this whole area.
    Box(
        modifier = Modifier.noIndicationClickable {
            onItemClickCall?.invoke(buddyInfo.isRelationActive)
        },
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp)
                // Inactive relations are dimmed
                .alpha(
                    when {
                        // Active relations are fully opaque; an inactive but recoverable one is
                        // drawn at 0.4 and anything else at 0.3. The alpha sits on the Row only,
                        // so the corner icons drawn later in the Box are not dimmed.
                        buddyInfo.isRelationActive == true -> 1f
                        buddyInfo.isRecoverable == true -> 0.4f
                        else -> 0.3f
                    }
                )
                .height(80.dp)
                .background(color = colorBean.backgroundColor, RoundedCornerShape(12.dp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(modifier = Modifier.width(12.dp))
            // Tapping the avatar opens the user's page by userId; this clickable consumes the tap,
            // so the card-level click does not fire for it.
            Box(
                Modifier
                    .size(60.dp)
                    .clip(shape = CircleShape)
                    .clickable {
                        ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(
                            buddyInfo.userId,
                            ""
                        )
                    },
                contentAlignment = Alignment.TopStart
            ) {
                // A null avatar URL becomes an empty string, and the request builder falls back on
                // the default drawable.
                GlideImage(url = buddyInfo.avatar ?: "") {
                    return@GlideImage c()
                        .a0(R.drawable.base_default_image)
                        .error(R.drawable.base_default_image)
                }
            }
            Spacer(modifier = Modifier.width(8.dp))
            Column(
                Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The 20dp lock badge and its 4dp spacer appear only for locked relations.
                    if (buddyInfo.isRelationLocked) {
                        Box(
                            modifier = Modifier
                                .size(20.dp)
                                .background(
                                    getGetColor(R.color.mine_color_0b051a),
                                    RoundedCornerShape(10.dp)
                                ),
                            contentAlignment = Alignment.Center
                        ) {
                            IconFontTextView(
                                text = getGetString(R.string.mine_profile_buddy_relation_lock),
                                fontSize = 12.sp,
                                color = Color(0x4D0B051A),
                            )
                        }
                        Spacer(Modifier.width(4.dp))
                    }
                    Text(
                        text = buddyInfo.nickName ?: "",
                        modifier = Modifier
                            .sizeIn(
                                maxWidth = if (buddyInfo.isRelationLocked) {
                                    130.dp
                                } else {
                                    150.dp
                                }
                            )
                            .wrapContentWidth(Alignment.Start),
                        color = getGetColor(R.color.color_e6000000),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // The tag's padding comes before its background, so the coloured pill starts
                    // 5dp after the name rather than touching it.
                    Box(
                        Modifier
                            .height(16.dp)
                            .padding(start = 5.dp)
                            .background(
                                color = colorBean.tagBackgroundColor,
                                shape = RoundedCornerShape(8.dp)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // The tag text is the day count followed by a fixed suffix character.
                        Text(
                            text = "${buddyInfo.relationDays}\u5929",
                            modifier = Modifier.padding(horizontal = 8.dp),
                            color = colorBean.tagTextColor,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.W500,
                            maxLines = 1
                        )
                    }
                    // The weighted spacer takes whatever width is left in the row, pushing nothing
                    // after it but keeping the name and tag packed to the start.
                    Spacer(modifier = Modifier.size(30.dp).weight(1f))
                }
                Spacer(modifier = Modifier.height(3.dp))
                // An active relation shows its description with 30dp of end padding to stay clear
                // of the top-end icon; otherwise the countdown view is shown, with a null
                // countdown treated as 0.
                if (buddyInfo.isRelationActive) {
                    Text(
                        text = buddyInfo.relationDesc ?: "",
                        modifier = Modifier.padding(
                            top = 2.dp,
                            end = 30.dp
                        ),
                        color = getGetColor(R.color.color_66000000),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.W400,
                        maxLines = 1
                    )
                } else {
                    RecoveryRelationshipView(
                        countDown = buddyInfo.recoveryCountDown ?: 0L
                    )
                }
            }
        }
        // Drawn on every item regardless of state. The Box is 92dp tall, 80dp of card plus 12dp of
        // padding, so with a -16dp offset the icon's bottom sits at 76dp, just inside the card's
        // bottom edge.
        IconFontTextView(
            text = getGetString(R.string.mine_profile_buddy_attendant_declaration),
            fontSize = 14.sp,
            color = getGetColor(R.color.color_0D000000),
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .offset(x = (-12).dp, y = (-16).dp)
        )
        // Only the current user's own list, and only for active relations, shows this icon.
        if (isMine && buddyInfo.isRelationActive) {
            IconFontTextView(
                text = getGetString(R.string.mine_profile_buddy_attendant_more),
                fontSize = 14.sp,
                color = getGetColor(R.color.color_66000000),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = (-12).dp, y = 10.dp)
                    .getPosition {
                        // getPosition comes before pointerInput in the chain, and the stored
                        // position is read only when a tap happens, not when this runs.
                        targetPosition = it
                    }
                    // On tap, report the icon's global position
                    .pointerInput(Unit) {
                        // The tap reports the last recorded global offset, or null if no layout
                        // position has been stored yet.
                        detectTapGestures(onTap = {
                            onOffsetUpdated(targetPosition?.global)
                        })
                    },
            )
        }
    }
}

/**
 * Lays out three texts in a row: a leading string, the formatted countdown in an accent colour
 * with 5dp on each side, and a trailing string.
 */
@Composable
fun RecoveryRelationshipView(countDown: Long) {
    Row {
        Text(
            text = getGetString(R.string.mine_profile_buddy_other),
            color = getGetColor(R.color.color_66000000),
            fontSize = 12.sp,
            fontWeight = FontWeight.W400
        )
        // The formatting of countDown, including its unit and the meaning of 0, is left entirely
        // to TimeFormatUtil.formatCountDown.
        Text(
            text = TimeFormatUtil.formatCountDown(countDown),
            modifier = Modifier.padding(horizontal = 5.dp),
            color = getGetColor(R.color.mine_color_180630),
            fontSize = 12.sp,
            fontWeight = FontWeight.W400,
            maxLines = 1
        )
        Text(
            text = getGetString(R.string.mine_profile_buddy_count_down_text),
            color = getGetColor(R.color.color_66000000),
            fontSize = 12.sp,
            fontWeight = FontWeight.W400
        )
    }
}

@Preview
@Composable
fun BuddyItemPreview() {
    // The bean is built positionally, so these values must follow the constructor's parameter
    // order exactly; a reordered constructor would silently shift them into other fields.
    val bean = MineBuddyFollowerBean(
        -1L,
        "\u4eb2\u5bc6\u5173\u7cfb",
        "",
        -1L,
        "\u5229\u843d\u7684\u56db\u5b63\u8c46",
        3605,
        1,
        1L,
        true,
        1,
        1,
        "https://cdn.example/payment/2021/02/08/2855137356937383475.png",
        "\u54c8\u54c8\u54c8\u54c8\u54c8\u54c8",
        null,
        true,
        "",
        0,
        MineBuddyFollowerBean.ItemStyle.ITEM_RELATION_BUDDY
    )
    // The preview sets only the three colours the item reads: the card background, the tag
    // background and the tag text.
    val colorBean = ColorBean()
    colorBean.backgroundColor = Color(0xFFF3EFFF)
    colorBean.tagBackgroundColor = Color(0xFFE4DCFD)
    colorBean.tagTextColor = Color(0xFFA789FF)
    // An empty offset callback and a null item callback mean taps in the preview have no effect
    // beyond the avatar's own navigation call.
    MineProfileBuddyFollowerItemView(
        buddyInfo = bean,
        isMine = true,
        colorBean = colorBean,
        {},
        null
    )
}
