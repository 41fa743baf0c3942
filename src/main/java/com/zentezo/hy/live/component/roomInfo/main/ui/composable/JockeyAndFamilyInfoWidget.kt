/*
 * Draws a room-info row with a jockey block and, only when the model's family flag is true, a
 * family block placed before it. Each block shows a grey caption, a Glide-loaded avatar and bold
 * name text, and tapping a block calls that block's own callback. Both blocks take weight 1f in
 * the row. With a family they split the width evenly, and without one the jockey block fills it.
 * The preview feeds the widget the model's def() value.
 */
package com.zentezo.hy.live.component.roomInfo.main.ui.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.common.compose.ext.getGetString
import com.zentezo.hy.common.compose.ext.noIndicationClickable
import com.zentezo.hy.common.compose.ui.ComposeGlideImage
import com.zentezo.hy.live.component.roomInfo.main.network.model.LiveRoomInfoMainFamilyInfoBizModel
import com.dorvinia.cylavik.livebusiness.R

/**
 * The model may be null. In that case the family block is skipped and the jockey block still
 * renders, with its fields passed through toString on null values. Both callbacks default to
 * no-ops.
 */
@Composable
fun JockeyAndFamilyInfoWidget(
    model: LiveRoomInfoMainFamilyInfoBizModel?,
    onClickFamilyInfo: (action: String?) -> Unit = {},
    onClickJockeyInfo: () -> Unit = {},
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The comparison with true is needed because the chain is nullable. A null model, or a
        // flag that is false or null, skips the whole family column.
        if (model?.isFamily == true) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .noIndicationClickable {
                        // The model is a parameter, so it is smart-cast to non-null here after the
                        // check above. familyAction may still be null and is passed on unchanged
                        // for the caller to handle.
                        onClickFamilyInfo(model.familyAction)
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                Text(
                    text = getGetString(R.string.live_roomInfo_main_tip_belong_family),
                    color = Color.Black.copy(alpha = 0.4f),
                    fontSize = 14.sp,
                )
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(top = 8.dp)
                ) {
                    // The padding is applied after the size, so the image gets a 36dp by 44dp
                    // area. The remaining 8dp is a gap before the text column.
                    Box(
                        modifier = Modifier
                            .size(44.dp)
                            .padding(end = 8.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        ComposeGlideImage(
                            url = model.familyCover.toString(),
                            glide = {
                                centerInside().placeholder(R.drawable.common_default_user_avatar)
                                    .error(R.drawable.common_default_user_avatar)
                            }
                        )
                    }

                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = model.familyName.toString(),
                            color = Color.Black.copy(alpha = 0.9f),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            maxLines = 1
                        )
                        // The label and ID are joined with a space and colon. For example, a
                        // familyId of 42 makes the text end in " :42", and a null ID ends in "
                        // :null".
                        Text(
                            text = getGetString(R.string.live_roomInfo_main_tip_family_ID) + " :" + model.familyId,
                            color = Color.Black.copy(alpha = 0.4f),
                            fontSize = 12.sp,
                            maxLines = 1
                        )
                    }
                }

            }
        }

        // The jockey column is drawn on every call, whatever the family flag is. Its weight makes
        // it share the row with the family column, or fill the row alone.
        Column(
            modifier = Modifier
                .weight(1f)
                .noIndicationClickable {
                    onClickJockeyInfo()
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = getGetString(R.string.live_roomInfo_main_tip_jockey),
                color = Color.Black.copy(alpha = 0.4f),
                fontSize = 14.sp,
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(top = 8.dp)
            ) {
                Box(
                    modifier = Modifier
                        .size(44.dp)
                        .padding(end = 8.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    ComposeGlideImage(
                        url = model?.roomUserImg.toString(),
                        glide = {
                            centerInside().placeholder(R.drawable.base_default_image)
                                .error(R.drawable.base_default_image)
                        }
                    )
                }

                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = model?.roomUserName.string().toString(),
                        color = Color.Black.copy(alpha = 0.9f),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        maxLines = 2
                    )
                }
            }

        }
    }
}

@Preview
@Composable
private fun JockeyAndFamilyInfoWidgetPreView() {
    // Only the model is given here, so the default no-op click callbacks apply.
    JockeyAndFamilyInfoWidget(
        model = LiveRoomInfoMainFamilyInfoBizModel.def()
    )
}
