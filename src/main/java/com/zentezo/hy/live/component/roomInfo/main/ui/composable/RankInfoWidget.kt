/*
 * Draws the live room's ranking strip: one 48dp-high row with three equal-width gradient tiles,
 * each showing an icon and a bold label. The first two tiles send an action string from the model
 * through the shared onClickAction callback. The third tile ignores the model and calls
 * onClickOnlinePage through a remembered lambda. A null model or null callbacks are accepted: a
 * tap then passes null or does nothing, and rendering is unchanged.
 */
package com.zentezo.hy.live.component.roomInfo.main.ui.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zentezo.hy.common.compose.ext.getColor
import com.zentezo.hy.common.compose.ext.getString
import com.zentezo.hy.common.compose.ext.noIndicationClickable
import com.zentezo.hy.live.component.roomInfo.main.network.model.LiveRoomInfoMainRankActionBizModel
import kotlin.collections.listOf

/**
 * 直播间榜单区域
 */
@Composable
fun RankInfoWidget(
    model: LiveRoomInfoMainRankActionBizModel?,
    onClickAction: ((String?) -> Unit)? = null,
    onClickOnlinePage: (() -> Unit)? = null,
) {

    // The outer height is fixed at 48dp and every tile uses fillMaxHeight, so the Top alignment
    // has no visible effect; changing the height resizes all three tiles together.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // 魅力王
        val popularColors = listOf(
            com.dorvinia.cylavik.livebusiness.R.color.color_98d4ff.getColor,
            com.dorvinia.cylavik.livebusiness.R.color.color_9479ff.getColor
        )

        // Each tile has weight 1f, so the three split whatever width the two fixed 10dp spacers
        // leave; for example, a 320dp row leaves 300dp, giving each tile 100dp.
        Row(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .let {
                    // The background is applied with the same rounded shape before the click
                    // modifier; the horizontal gradient runs from the first listed colour on the
                    // left to the second on the right.
                    it.background(
                        Brush.horizontalGradient(popularColors),
                        shape = RoundedCornerShape(8.dp)
                    )
                }
                .noIndicationClickable {
                    // Sends model?.popularityAction, which is null when the model is null; when
                    // onClickAction is null, the safe call makes the tap a no-op.
                    onClickAction?.invoke(model?.popularityAction)
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The empty contentDescription gives the icon no spoken label, and FillBounds
            // stretches the drawable to exactly 30dp square whatever its aspect ratio.
            Image(
                painter = painterResource(id = com.dorvinia.cylavik.livebusiness.R.drawable.live_icon_img_rank_popular),
                contentDescription = "",
                modifier = Modifier.size(30.dp),
                contentScale = ContentScale.FillBounds
            )
            // 间隔
            Spacer(modifier = Modifier.width(4.dp))

            // The label is read from a string resource and drawn in white at 90% opacity, the same
            // style as the other two tiles.
            Text(
                text = com.dorvinia.cylavik.livebusiness.R.string.live_roomInfo_main_rank_tag_charm_kings.getString,
                color = Color.White.copy(alpha = 0.9f),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }

        // A fixed 10dp gap that is subtracted before the weighted tiles share the remaining width.
        Spacer(modifier = Modifier.width(10.dp))

        // 贡献榜
        val contributeColors = listOf(
            com.dorvinia.cylavik.livebusiness.R.color.color_c8a1ff.getColor,
            com.dorvinia.cylavik.livebusiness.R.color.color_8b6df1.getColor
        )

        Row(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .let {
                    it.background(
                        Brush.horizontalGradient(contributeColors),
                        shape = RoundedCornerShape(8.dp)
                    )
                }
                .noIndicationClickable {
                    // Uses the same onClickAction as the first tile, so the caller can only tell
                    // the two tiles apart by the action string each one passes.
                    onClickAction?.invoke(model?.contributeAction)
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = com.dorvinia.cylavik.livebusiness.R.drawable.live_icon_img_rank_contribute),
                contentDescription = "",
                modifier = Modifier.size(30.dp),
                contentScale = ContentScale.FillBounds
            )
            // 间隔
            Spacer(modifier = Modifier.width(4.dp))

            Text(
                text = com.dorvinia.cylavik.livebusiness.R.string.live_roomInfo_main_rank_tag_flow_kings.getString,
                color = Color.White.copy(alpha = 0.9f),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }

        Spacer(modifier = Modifier.width(10.dp))

        // 在线用户列表
        val onlineColors = listOf(
            com.dorvinia.cylavik.livebusiness.R.color.color_e8a8ff.getColor,
            com.dorvinia.cylavik.livebusiness.R.color.color_b04bff.getColor
        )

        // The lambda is remembered and keyed on onClickOnlinePage, so the clickable gets the same
        // instance across recompositions and a new one only when the callback reference changes; a
        // null callback still produces a lambda that does nothing.
        val onClickOnlinePageState = remember<() -> Unit>(onClickOnlinePage) {
            {
                onClickOnlinePage?.invoke()
            }
        }

        // Unlike the first two tiles, this one reads nothing from the model, so it shows and
        // responds the same way even when the model is null.
        Row(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .let {
                    it.background(
                        Brush.horizontalGradient(onlineColors),
                        shape = RoundedCornerShape(8.dp)
                    )
                }
                .noIndicationClickable(onClick = onClickOnlinePageState),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = com.dorvinia.cylavik.livebusiness.R.drawable.live_icon_img_online_list),
                contentDescription = "",
                modifier = Modifier.size(30.dp),
                contentScale = ContentScale.FillBounds
            )
            // 间隔
            Spacer(modifier = Modifier.width(4.dp))

            Text(
                text = com.dorvinia.cylavik.livebusiness.R.string.live_roomInfo_main_rank_tag_online_user_list.getString,
                color = Color.White.copy(alpha = 0.9f),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * The preview passes the model's def() value and no callbacks, so the tiles render but taps do
 * nothing.
 */
@Preview
@Composable
private fun RankInfoWidgetPreView() {
    RankInfoWidget(
        LiveRoomInfoMainRankActionBizModel.def(),
    )
}
