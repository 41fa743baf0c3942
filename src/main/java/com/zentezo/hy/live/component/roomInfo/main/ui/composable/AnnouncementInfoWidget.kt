/*
 * Renders the room-announcement block of the room-info panel: a header row with the title and, for
 * managers only, an edit action, then a fixed-height box that shows the announcement text. The
 * composable holds no state of its own besides the scroll position. Edits are handed to the caller
 * through the callback, and the text box is display-only.
 */
package com.zentezo.hy.live.component.roomInfo.main.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.common.compose.ext.getColor
import com.zentezo.hy.common.compose.ext.getString
import com.zentezo.hy.common.compose.ext.noIndicationClickable
import com.zentezo.hy.common.compose.ui.ComposeIconFontTextView
import com.zentezo.hy.live.component.roomInfo.main.network.model.LiveRoomInfoMainRoomInfoBizModel
import com.dorvinia.cylavik.livebusiness.R

/**
 * The model may be null, so the text comes from a null-safe read. A null permission flag is
 * treated the same as false.
 */
@Composable
fun AnnouncementInfoWidget(
    model: LiveRoomInfoMainRoomInfoBizModel?,
    hasManagerPermission: Boolean? = false,
    onClickEditAnnouncement: (() -> Unit)? = null
) {
    Column(verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // The header has a fixed 20dp height. SpaceBetween pushes the title to the start and the
        // edit action to the end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(20.dp)
                .align(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = R.string.live_roomInfo_main_title_announcement.getString,
                color = R.color.black_40.getColor,
                fontSize = 14.sp,
            )
            // The check is written as an explicit comparison with true because the parameter is a
            // nullable Boolean, so null hides the edit action.
            if(hasManagerPermission == true) {
                // The click has no ripple indication. If no callback was passed, tapping the edit
                // action does nothing.
                Row(
                    modifier = Modifier.noIndicationClickable(
                        onClick = {
                            onClickEditAnnouncement?.invoke()
                        }
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The 1dp top padding nudges the icon down so it lines up with the text beside
                    // it.
                    ComposeIconFontTextView(
                        iconChar = R.string.live_roomInfo_main_icon_announcement_edit.getString,
                        fontSize = 14.sp,
                        color = R.color.black_40.getColor,
                        modifier = Modifier
                            .fillMaxHeight()
                            .align(Alignment.CenterVertically) // 垂直居中
                            .padding(top = 1.dp)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = R.string.live_roomInfo_main_title_edit.getString,
                        color = R.color.black_40.getColor,
                        fontSize = 14.sp,
                    )
                }
            }
        }
        Spacer(modifier =Modifier.height(8.dp))
        // The scroll state is remembered, so the scroll offset survives recomposition when the
        // model changes.
        val scrollState = rememberScrollState()
        // The string template always yields a non-null String for the field's value.
        val text = "${model?.roomAnnouncement.string()}"
        // The field is disabled, read-only and has an empty change handler, so it only displays
        // text. Its height is fixed at 93dp, and longer text scrolls. The background comes before
        // verticalScroll so it stays in place, and the padding comes after it so the insets scroll
        // with the content.
        BasicTextField(
            value = text,
            modifier = Modifier
                .fillMaxWidth()
                .height(93.dp)
                .background(
                    color = R.color.color_08000000.getColor,
                    shape = RoundedCornerShape(12.dp)
                ).verticalScroll(scrollState)
                .padding(start = 16.dp, top = 14.dp, end = 16.dp, bottom = 14.dp)
                .pointerInput(Unit) {},
            onValueChange = {},
            enabled = false,
            readOnly = true,
            textStyle = TextStyle(
                color = R.color.color_0d0d0d.getColor,
                fontSize = 14.sp,
                lineHeight = 1.5.em
            )
        )
    }
}

/**
 * The preview uses the model's default instance and the default permission, so the edit action is
 * hidden.
 */
@Preview
@Composable
private fun AnnouncementInfoWidgetPreView() {
    AnnouncementInfoWidget(
        model = LiveRoomInfoMainRoomInfoBizModel.def()
    )
}
