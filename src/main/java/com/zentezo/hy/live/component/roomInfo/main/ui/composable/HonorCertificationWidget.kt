/*
 * Draws an honor certification card: a rounded, full-width box with a horizontal gradient behind a
 * wrapping row. The row holds an icon-and-title group followed by one clickable effect view per
 * medal in the model's list. The model may be null, in which case no medals are drawn. A medal tap
 * passes that medal's action to the optional listener. The horizontalGradientColor extension at
 * the end supplies the card's width and background.
 */
package com.zentezo.hy.live.component.roomInfo.main.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.orNullEmpty
import com.zentezo.hy.common.compose.ext.getColor
import com.zentezo.hy.common.compose.ext.noIndicationClickable
import com.zentezo.hy.common.compose.ui.ComposeGlideImage
import com.zentezo.hy.effect.compose.ui.ComposeEffectView
import com.zentezo.hy.live.component.roomInfo.main.network.model.LiveRoomInfoMainHonorCertificationBizModel
import com.dorvinia.cylavik.livebusiness.R
import effect2.EffectState

/**
 * 荣耀认证
 *
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun HonorCertificationWidget(
    honorCertification: LiveRoomInfoMainHonorCertificationBizModel?,
    onClickMedalListener: ((action: String?) -> Unit)? = null
) {
    // The clip comes first so the gradient is painted inside the 8dp rounded corners. The padding
    // comes after the background so the gradient also fills the padded edge.
    // horizontalGradientColor also applies fillMaxWidth, so the card spans its parent.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(8.dp))
            .horizontalGradientColor(R.color.live_color_f5ecdf.getColor, R.color.live_color_b2fcf4eb.getColor)
            .padding(horizontal = 8.dp, vertical = 6.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Items wrap onto new lines once they overflow the width, with 5dp gaps on both axes. The
        // icon and title sit in their own Row, so they move as a single item and are never split.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            // 认证图标与标题
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Kotlin's toString on a nullable value yields the text "null", so a missing model
                // or icon still passes a non-null url string.
                ComposeGlideImage(
                    url = honorCertification?.certificationIcon.toString(),
                    modifier = Modifier.size(
                        width = 20.dp,
                        height = 15.dp
                    )
                )
                // The title goes through orNullEmpty with the default title resource, and the
                // result is then turned into a String.
                Text(
                    text = honorCertification?.certificationTitle.orNullEmpty(getString(R.string.live_roomInfo_main_honor_certification_title)).toString(),
                    color = R.color.live_color_c18262.getColor,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.W600
                )
            }

            // 勋章宽度按比例缩放，缺省比例为 1
            honorCertification?.certificationMedalList?.forEachIndexed { _, badgeImage ->
                ComposeEffectView(
                    modifier = Modifier
                        .size(
                            width = 15.dp * (badgeImage.badgeAspect ?: 1f),
                            height = 15.dp
                        ).noIndicationClickable {
                            // The medal width is 15dp times badgeAspect; for example, an aspect of
                            // 2 gives 30dp by 15dp. The tap shows no ripple, and a null action is
                            // forwarded unchanged. Nothing runs when no listener is given.
                            onClickMedalListener?.invoke(badgeImage.action)
                        },
                    params = EffectState(badgeImage.badgeUrl).apply { clearRepeatCount() }
                )
            }
        }
    }
}

/**
 * Only the title is set here; every other model field comes from its constructor defaults.
 */
@Preview
@Composable
private fun HonorCertificationWidgetPreView() {
    // No click listener is passed, so medal taps in the preview do nothing.
    HonorCertificationWidget(
        honorCertification = LiveRoomInfoMainHonorCertificationBizModel(
            certificationTitle = getString(R.string.live_roomInfo_main_honor_certification_title)
        )
    )
}

/**
 * Width is filled before the background, so the gradient runs from startColor at the left edge to
 * endColor at the right edge of the full width.
 */
fun Modifier.horizontalGradientColor(startColor: Color, endColor: Color): Modifier = fillMaxWidth().background(
    brush = Brush.horizontalGradient(
        colors = listOf(
            startColor,
            endColor
        )
    )
)
