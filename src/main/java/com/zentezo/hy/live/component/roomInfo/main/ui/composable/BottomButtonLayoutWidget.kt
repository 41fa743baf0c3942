/*
 * Draws a full-width row of two pill-shaped buttons, choosing the pair from the flags passed in. A
 * cross-PK target room gets a follow toggle and a find-him button. Any other room gets a share
 * button plus either a manager button, when permission is true, or a follow toggle.
 * BottomButtonLayoutWidget only picks the strings, colors and callbacks, while BottomButtonWidget
 * draws each button and forwards its click. No follow state is kept here, so the caller must pass
 * an updated isFollowRoom before the label changes.
 */
package com.zentezo.hy.live.component.roomInfo.main.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.compose.ext.getGetColor
import com.zentezo.hy.common.compose.ext.getGetString
import com.zentezo.hy.common.compose.ext.noIndicationClickable
import com.zentezo.hy.common.compose.ui.ComposeIconFontTextView
import com.dorvinia.cylavik.livebusiness.R

/**
 *Describe: 底部操作栏
 */
@Composable
fun BottomButtonLayoutWidget(
    isTargetCrossPkRoom: Boolean = false,
    isFollowRoom: Boolean? = false,
    hasManagerPermission: Boolean? = false,
    onClickFollow: ((Boolean) -> Unit)? = null,
    onClickFindHim: (() -> Unit)? = null,
    onClickShareRoom: (() -> Unit)? = null,
    onClickRoomManager: (() -> Unit)? = null,
) {
    MethodTracer.i(3546)
    // In a cross-PK target room, share and manager buttons are never shown, whatever
    // hasManagerPermission holds.
    if (isTargetCrossPkRoom) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The nullable flags are tested with == true, so null displays like false: the
            // unfollow icon and the to-follow text.
            BottomButtonWidget(
                modifier = Modifier.weight(1f),
                backgroundColor = getGetColor(R.color.color_875aff_10),
                iconFontText = if (isFollowRoom == true) {
                    getGetString(R.string.live_roomInfo_main_icon_follow)
                } else {
                    getGetString(R.string.live_roomInfo_main_icon_unfollow)
                },
                text = if (isFollowRoom == true) {
                    getGetString(R.string.live_roomInfo_main_tip_followed)
                } else {
                    getGetString(R.string.live_roomInfo_main_tip_to_follow)
                },
                textColor = getGetColor(R.color.color_875aff),
                onClick = {
                    isFollowRoom?.let {
                        // The click passes the negated current state, so a true isFollowRoom calls
                        // onClickFollow(false). When isFollowRoom is null the let block is
                        // skipped, and the tap does nothing even though the button reads as not
                        // followed.
                        onClickFollow?.invoke(it.not())
                    }
                }
            )
            // Both buttons carry weight(1f), so they split equally whatever width remains after
            // this fixed 11.dp gap.
            Spacer(modifier = Modifier.width(11.dp))
            // Passing a null icon makes BottomButtonWidget draw the label alone, with no icon and
            // no 4.dp spacer.
            BottomButtonWidget(
                modifier = Modifier.weight(1f),
                backgroundColor = getGetColor(R.color.color_875aff_10),
                iconFontText = null,
                text = getGetString(R.string.live_roomInfo_main_tip_find_him),
                textColor = getGetColor(R.color.color_875aff),
                onClick = {
                    onClickFindHim?.invoke()
                }
            )
        }
    } else {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            BottomButtonWidget(
                modifier = Modifier.weight(1f),
                backgroundColor = getGetColor(R.color.color_875aff_10),
                iconFontText = getGetString(R.string.live_roomInfo_main_icon_share),
                text = getGetString(R.string.live_roomInfo_main_tip_share_room),
                textColor = getGetColor(R.color.color_875aff),
                onClick = {
                    onClickShareRoom?.invoke()
                }
            )
            Spacer(modifier = Modifier.width(11.dp))
            // A null permission counts as none, so the follow toggle is shown in its place.
            if (hasManagerPermission == true) {
                BottomButtonWidget(
                    modifier = Modifier.weight(1f),
                    backgroundColor = getGetColor(R.color.common_color_884DFF),
                    iconFontText = getGetString(R.string.live_roomInfo_main_icon_manager),
                    text = getGetString(R.string.live_roomInfo_main_tip_manager_room),
                    textColor = getGetColor(R.color.white),
                    onClick = {
                        onClickRoomManager?.invoke()
                    }
                )
            } else {
                // The colors invert with the follow state. Followed uses a 10% alpha background
                // with purple text, and unfollowed uses an opaque background with white text. Its
                // unfollowed label is a different string resource from the cross-PK button's.
                BottomButtonWidget(
                    modifier = Modifier.weight(1f),
                    backgroundColor = getGetColor(R.color.common_color_884DFF)
                        .copy(alpha = if (isFollowRoom == true) 0.1f else 1.0f),
                    iconFontText = if (isFollowRoom == true) {
                        getGetString(R.string.live_roomInfo_main_icon_follow)
                    } else {
                        getGetString(R.string.live_roomInfo_main_icon_unfollow)
                    },
                    text = if (isFollowRoom == true) {
                        getGetString(R.string.live_roomInfo_main_tip_followed)
                    } else {
                        getGetString(R.string.live_roomInfo_main_tip_to_follow_room)
                    },
                    textColor = if (isFollowRoom == true) {
                        getGetColor(R.color.color_875aff)
                    } else {
                        getGetColor(R.color.white)
                    },
                    onClick = {
                        isFollowRoom?.let {
                            // This follows the same toggle rule as the cross-PK follow button,
                            // including ignoring the tap when the state is null.
                            onClickFollow?.invoke(it.not())
                        }
                    }
                )
            }
        }
    }
    // This runs after whichever branch composed, pairing the entry call that uses id 3546.
    MethodTracer.o(3546)
}

@Composable
@Preview
private fun BottomButtonLayoutWidgetPreview() {
    MethodTracer.i(3548)
    // With every default in place (not cross-PK, not followed, no permission), the preview shows
    // share plus the to-follow-room button. Its taps do nothing because every callback is null.
    BottomButtonLayoutWidget()
    MethodTracer.o(3548)
}

/**
 * The default textColor is resolved through getGetColor at each call during composition, not once.
 */
@Composable
fun BottomButtonWidget(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    iconFontText: String? = null,
    text: String,
    textColor: Color = getGetColor(R.color.color_875aff),
    onClick: () -> Unit,
) {
    MethodTracer.i(3547)
    // The caller's modifier comes first, so a Row-scope weight is applied before the fixed 44.dp
    // height. The 23.dp corner radius is more than half of 44.dp, so both ends draw fully round.
    Row(
        modifier = modifier
            .height(44.dp)
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(23.dp)
            )
            .noIndicationClickable {
                onClick()
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon reuses the label's size and color, so the two always change together.
        iconFontText?.let {
            ComposeIconFontTextView(it, 14.sp, textColor)
            Spacer(modifier = Modifier.width(4.dp))
        }
        Text(text = text, color = textColor, fontSize = 14.sp)
    }
    MethodTracer.o(3547)
}
