/*
 * Draws a tappable rounded chip with a layered badge icon and the band id in gradient-filled bold
 * text. Tapping it passes the band id and its latest received time back to the caller, which
 * decides what happens next.
 */
package com.zentezo.hy.live.component.roomInfo.main.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zentezo.hy.common.compose.ext.getColor
import com.zentezo.hy.common.compose.ext.noIndicationClickable
import com.zentezo.hy.live.component.roomInfo.main.network.model.LiveRoomInfoMainPrettyBandInfoBizModel
import com.dorvinia.cylavik.livebusiness.R

/**
 * # VipPrettyBandWidget
 * 会员靓号
 */
@Composable
fun VipPrettyBandWidget(
    prettyBandInfo: LiveRoomInfoMainPrettyBandInfoBizModel,
    onClickPrettyBand: (prettyBandId: String, receivedTime: Long) -> Unit
) {
    // The background is painted before the padding, so the gradient covers the full chip. The
    // clickable comes after the padding, so it covers only the area inside the 5dp inset. A null
    // latelyReceivedTime is sent to the callback as 0.
    Row(
        modifier = Modifier
            .background(
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        R.color.color_1a5990ff.getColor,
                        R.color.color_1aaa33ff.getColor
                    )
                ),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(5.dp)
            .noIndicationClickable(
                onClick = {
                    onClickPrettyBand(prettyBandInfo.bandId.toString(), prettyBandInfo.latelyReceivedTime ?: 0)
                }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both children are centered in this 18dp-high box. They stack in declaration order, so
        // the second image is drawn on top of the first.
        Box(
            modifier = Modifier.height(18.dp),
            contentAlignment = Alignment.Center // 子项默认居中对齐
        ) {
            // Drawn first, so it sits underneath the icon. FillBounds stretches the drawable to
            // the box without keeping its aspect ratio.
            Box(
                modifier = Modifier
                    .width(20.dp)
                    .height(21.dp)
                    .paint(painter = painterResource(R.drawable.live_bg_pretty_bandid), contentScale = ContentScale.FillBounds)
            )
            // This smaller 10dp icon is drawn over the background image and centered by the
            // parent's contentAlignment.
            Box(
                modifier = Modifier
                    .width(10.dp)
                    .height(10.dp)
                    .paint(painter = painterResource(R.drawable.live_bg_pretty_band_icon), contentScale = ContentScale.FillBounds)
            )
        }
        // Fixed 4dp gap between the badge and the id text.
        Spacer(modifier = Modifier.width(4.dp))
        // The gradient brush in the TextStyle fills the glyphs themselves. A null bandId renders
        // as an empty string.
        Text(
            text = prettyBandInfo.bandId?.toString() ?: "",
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold,
            style = TextStyle(
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        R.color.color_5990FF.getColor,
                        R.color.color_aa33ff.getColor
                    )
                )
            )
        )
    }

}
