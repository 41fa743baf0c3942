/*
 * Renders a live room's header row, with a 72dp cover image on the left and, to its right, a
 * column holding a one-line bold title above a band identifier. RoomInfoWidget passes the model's
 * prettyBandInfo and both click callbacks down to PrettyBandWidget. PrettyBandWidget then shows
 * either the VIP pretty band or a plain grey ID chip. Nothing is remembered between
 * recompositions; every value comes from the nullable model and the callbacks on each call.
 */
package com.zentezo.hy.live.component.roomInfo.main.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.common.compose.ext.getString
import com.zentezo.hy.common.compose.ext.noIndicationClickable
import com.zentezo.hy.common.compose.ui.ComposeGlideImage
import com.zentezo.hy.common.compose.ui.ComposeIconFontTextView
import com.zentezo.hy.live.component.roomInfo.main.network.model.LiveRoomInfoMainPrettyBandInfoBizModel
import com.zentezo.hy.live.component.roomInfo.main.network.model.LiveRoomInfoMainRoomInfoBizModel
import com.zentezo.spider.ui.util.SpiderUiUtil
import com.dorvinia.cylavik.livebusiness.R

/**
 *房间信息模块，封面，title，cp-Id
 *@param model [LiveRoomInfoMainRoomInfoBizModel]
 */
@Composable
fun RoomInfoWidget(
    model: LiveRoomInfoMainRoomInfoBizModel?,
    onClickBand: (String) -> Unit,
    onClickPrettyBand: (String, Long) -> Unit
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(
            modifier = Modifier.size(72.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The cover is center-cropped, then rounded with a 16dp radius converted to pixels,
            // and the same default drawable is shown while loading and on failure.
            ComposeGlideImage(model?.cover.toString()) {
                centerCrop()
                    .transform(RoundedCorners(SpiderUiUtil.dpToPx(16f)))
                    .placeholder(R.drawable.base_default_image).error(R.drawable.base_default_image)
            }
        }
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the text column the width left over after the 72dp cover and the 12dp
        // spacer, so a long title is cut to one line rather than widening the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = model?.title.string().toString(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
            Spacer(modifier = Modifier.height(10.dp))
            // onClickBand serves the plain chip and onClickPrettyBand the VIP band, so for a given
            // model only one of them can fire.
            PrettyBandWidget(model?.prettyBandInfo,onClickBand  ,onClickPrettyBand)
        }
    }
}

/**
 * Shows the VIP pretty band when the band is pretty, otherwise the plain band id chip.
 */
@Composable
fun PrettyBandWidget(
    model: LiveRoomInfoMainPrettyBandInfoBizModel?,
    onClickBand: (String) -> Unit = {},
    onClickPrettyBand: (String, Long) -> Unit
) {
    // Only an explicit true selects the VIP band; a null model or a false or null flag falls
    // through to the plain chip.
    if (model?.pretty == true) {
        VipPrettyBandWidget(prettyBandInfo = model, onClickPrettyBand = onClickPrettyBand)
    } else {
        // The chip is 24dp tall with 12dp corners, so its ends are fully rounded.
        Row(
            modifier = Modifier.height(24.dp)
                .background(
                    Color.Black.copy(alpha = 0.03f),
                    RoundedCornerShape(12.dp)
                )
                .padding(horizontal = 10.dp).noIndicationClickable {
                    // A null model or bandId sends 0 to the callback, matching the label below.
                    onClickBand((model?.bandId ?: 0L).toString())
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With bandId 12345 this reads "ID: 12345"; with no model or no bandId it reads "ID:
            // 0".
            Text(
                text = "ID: ${model?.bandId ?: 0L}",
                color = Color.Gray,
                fontSize = 12.sp
            )
            Spacer(modifier = Modifier.width(4.dp))
            // The glyph comes from a string resource and is drawn at the same 12sp as the ID text.
            ComposeIconFontTextView(
                iconChar = R.string.live_roomInfo_main_icon_bandId_cp.getString,
                fontSize = 12.sp,
                color = Color.Black.copy(0.4f)
            )
        }
    }
}

@Composable
@Preview
private fun RoomInfoWidgetPreView() {
     // The middle {} is onClickBand and the trailing lambda is onClickPrettyBand, both empty for
     // the preview.
     RoomInfoWidget(LiveRoomInfoMainRoomInfoBizModel.def(), {}) { _, _ ->

     }
}
