/*
 * Draws one entry of the buddy or relationship list as a rounded card, and renders a sample of it
 * for preview. MineProfileBuddyFollowerItemView reads everything from the bean and color bean, and
 * buddyInfo.isNormalState() picks the card's opacity, its second line and whether the more icon
 * shows. Taps reach the caller in two ways: a card tap goes to onItemClickCall with the
 * normal-state flag, and a tap on the more icon goes to onOffsetCall with that icon's last global
 * position. RecoveryRelationshipView fills the second line for entries that are not in normal
 * state, showing the countdown. Avatar taps are handled inside the item and open the user's page.
 */
package com.zentezo.heiye.mine.profile.buddy.ui.compose.composable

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

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.profile.buddy.bean.MineBuddyFollowerBean
import com.zentezo.heiye.mine.profile.buddy.bean.MineProfileBuddyColorBean
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.utils.TimeFormatUtils
import com.zentezo.hy.common.compose.ext.ViewPosition
import com.zentezo.hy.common.compose.ext.getGetColor
import com.zentezo.hy.common.compose.ext.getGetString
import com.zentezo.hy.common.compose.ext.getPosition
import com.zentezo.hy.common.compose.ext.noIndicationClickable
import com.zentezo.hy.common.compose.ui.ComposeGlideImage
import com.zentezo.hy.common.compose.ui.ComposeIconFontTextView

/**
 * Preview-only sample with isMine set to true, a no-op offset callback and no item click handler,
 * so tapping the card in the preview does nothing.
 */
@Preview
@Composable
fun BuddyItemPreview() {
    MethodTracer.i(26731)
    val buddyInfo = MineBuddyFollowerBean(-1, "亲密关系", "", -1, "示例用户", 3605, 1, 1, true, 1, 1, "https://cdn.example/payment/2021/02/08/2855137356937383475.png", "哈哈哈哈哈哈", null, true, "", 0, MineBuddyFollowerBean.ItemStyle.ITEM_RELATION_BUDDY)
    // Only these three colors are set here because they are the only fields of the color bean that
    // the item reads.
    val colorBean= MineProfileBuddyColorBean().apply {
        this.itemBgColor=Color(0xFFF3EFFF)
        this.dayBgColor=Color(0xFFE4DCFD)
        this.dayTextColor=Color(0xFFA789FF)
    }
    MineProfileBuddyFollowerItemView(buddyInfo,true,colorBean,{ _ ->}, null)
    MethodTracer.o(26731)
}

/**
 * 关系伴侣条目View
 * @param buddyInfo MineBuddyFollowerBean
 */
@Composable
fun MineProfileBuddyFollowerItemView(
    buddyInfo: MineBuddyFollowerBean,
    isMine:Boolean,
    colorBean: MineProfileBuddyColorBean,
    onOffsetCall:(Offset?)->Unit,
    onItemClickCall: ((Boolean) -> Unit)?
) {
    MethodTracer.i(26729)

    // pointerInput(Unit) starts its gesture coroutine once and never restarts it, so the tap
    // handler reads the callback through this updated state to always call the latest lambda
    // rather than the one captured at first composition.
    val onOffsetUpdated by rememberUpdatedState(onOffsetCall)
    // Holds the more icon's last reported position; it stays null until getPosition first reports,
    // and a tap before that passes null to the caller.
    var targetPosition by remember { mutableStateOf<ViewPosition?>(null) }
    // Card-wide tap with no indication; the caller gets the current isNormalState() result, and if
    // onItemClickCall is null the tap has no effect.
    Box(modifier = Modifier.noIndicationClickable {
        MethodTracer.i(26711)
        onItemClickCall?.invoke(buddyInfo.isNormalState())
        MethodTracer.o(26711)
    }, contentAlignment = Alignment.TopStart) {
        // Modifier order matters: the 12dp bottom padding comes before height and background, so
        // the row takes 92dp while the colored card covers only 80dp, leaving a gap below each
        // card.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp)
                .alpha(
                    if (buddyInfo.isNormalState()) {
                        1.0f
                    } else if (buddyInfo.editable == true) {
                        0.4f
                    } else {
                        0.3f
                    }
                )
                .height(80.dp)
                .background(colorBean.itemBgColor, RoundedCornerShape(12.dp)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Spacer(modifier = Modifier.width(12.dp))
            // The avatar, a 60dp circle, has its own clickable that opens the user page with
            // buddyInfo.userId and an empty second argument.
            Box(
                modifier = Modifier
                    .size(60.dp)
                    .clip(CircleShape)
                    .clickable {
                        MethodTracer.i(26713)
                        ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(
                            buddyInfo.userId,
                            ""
                        )
                        MethodTracer.o(26713)
                    },
                contentAlignment = Alignment.TopStart
            ) {
                // A null avatar becomes an empty URL; the same default drawable covers both the
                // loading and the failed states.
                ComposeGlideImage(
                    url = buddyInfo.avatar ?: "",
                    glide = {
                        MethodTracer.i(26715)
                        val f = centerCrop().placeholder(R.drawable.base_default_image)
                            .error(R.drawable.base_default_image)
                        MethodTracer.o(26715)
                        return@ComposeGlideImage f
                    }
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {

                Row(verticalAlignment = Alignment.CenterVertically) {
                    //是否冻结的
                    if (buddyInfo.isLock) {
                        Box(
                            modifier = Modifier
                                .size(20.dp)
                                .background(
                                    getGetColor(R.color.mine_color_0b051a),
                                    RoundedCornerShape(10.dp)
                                ), contentAlignment = Alignment.Center
                        ) {
                            ComposeIconFontTextView(
                                iconChar = getGetString(R.string.mine_profile_buddy_relation_lock),
                                color = Color(0x4D0B051A),
                                fontSize = 12.sp,
                            )
                        }
                        Spacer(modifier = Modifier.width(4.dp))
                    }
                    // A long name is cut to one line with an ellipsis at the width cap;
                    // wrapContentWidth keeps a short name aligned to the start.
                    Text(
                        text = buddyInfo.userName ?: "",
                        color = getGetColor(R.color.color_e6000000),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier
                            .sizeIn(maxWidth = if (buddyInfo.isLock) 130.dp else 150.dp)
                            .wrapContentWidth(Alignment.Start)
                    )

                    // The start padding comes before the background, so the 5dp gap after the name
                    // stays outside the day chip; the chip shows formDay followed by the day unit.
                    Box(
                        modifier = Modifier
                            .height(16.dp)
                            .padding(start = 5.dp)
                            .background(colorBean.dayBgColor, RoundedCornerShape(8.dp)),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "${buddyInfo.formDay}天",
                            modifier = Modifier.padding(horizontal = 8.dp),
                            color = colorBean.dayTextColor,
                            fontSize = 10.sp,
                            maxLines = 1,
                            fontWeight = FontWeight.W500,
                        )
                    }
                    Spacer(modifier = Modifier
                        .size(30.dp)
                        .weight(1f))


                }
                Spacer(modifier = Modifier.height(3.dp))
                // Normal entries show the declaration on one line with 30dp end padding; other
                // entries show the recovery countdown instead, with a null countDown shown as 0.
                if(buddyInfo.isNormalState()){
                    Text(
                        text = buddyInfo.declaration ?: "",
                        color = getGetColor(R.color.color_66000000),
                        fontSize = 12.sp,
                        maxLines = 1,
                        fontWeight = FontWeight.W400,
                        modifier = Modifier
                            .padding(top = 2.dp,end = 30.dp),
                    )
                }else{
                    RecoveryRelationshipView(buddyInfo.countDown ?: 0)
                }
            }

        }
        // A decorative icon is pinned to the outer Box's bottom-end corner. The Box bottom
        // includes the row's 12dp padding, so the -16dp offset places the icon's bottom 4dp above
        // the card's lower edge.
        ComposeIconFontTextView(
            iconChar = getGetString(R.string.mine_profile_buddy_attendant_declaration),
            color = getGetColor(R.color.color_0D000000),
            fontSize = 14.sp,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .offset(x = (-12).dp, y = (-16).dp)
        )
        // The more icon appears only for the owner's own list and only for entries in normal
        // state. getPosition refreshes targetPosition on layout, and a tap hands its global offset
        // to onOffsetCall.
        if (isMine  && buddyInfo.isNormalState()) {
            ComposeIconFontTextView(
                iconChar = getGetString(R.string.mine_profile_buddy_attendant_more),
                color = getGetColor(R.color.color_66000000),
                fontSize = 14.sp,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .offset(x = (-12).dp, y = 10.dp)
                    .getPosition {
                        MethodTracer.i(26717)
                        targetPosition = it
                        MethodTracer.o(26717)
                    }
                    .pointerInput(Unit) {
                        detectTapGestures {
                            MethodTracer.i(26719)
                            onOffsetUpdated(targetPosition?.global)
                            MethodTracer.o(26719)
                        }
                    },
            )
        }
    }

    MethodTracer.o(26729)
}

/**
 * Builds one line from three texts: a leading string, the countDown formatted by
 * TimeFormatUtils.formatDuration, and a trailing string. Only the middle value gets its own color,
 * single-line limit and 5dp horizontal padding on each side.
 */
@Composable
fun RecoveryRelationshipView(countDown:Long){
    MethodTracer.i(26730)
    Row(verticalAlignment = Alignment.Top) {
        Text(
            text = getGetString(R.string.mine_profile_buddy_other),
            color = getGetColor(R.color.color_66000000),
            fontSize = 12.sp,
            fontWeight = FontWeight.W400,
        )
        Text(
            text = TimeFormatUtils.formatDuration(countDown),
            color = getGetColor(R.color.mine_color_180630),
            fontSize = 12.sp,
            maxLines = 1,
            fontWeight = FontWeight.W400,
            modifier = Modifier.padding(horizontal = 5.dp),
        )
        Text(
            text = getGetString(R.string.mine_profile_buddy_count_down_text),
            color = getGetColor(R.color.color_66000000),
            fontSize = 12.sp,
            fontWeight = FontWeight.W400,
        )
    }
    MethodTracer.o(26730)
}
