/*
 * Shows a room-info card anchored to the bottom of the screen. It draws each section from the view
 * model's `uiState` and sends every tap back to the view model as a UI-event call. On first
 * composition it starts one data fetch, and each new state emission recomposes the card. A
 * full-screen transparent layer closes the page when tapped. The card layer consumes its own taps,
 * so taps inside the card never reach that close handler. Sections are stacked in a column, and a
 * report button is overlaid on the card's top-right corner.
 */
package com.zentezo.hy.live.component.roomInfo.main.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zentezo.hy.common.compose.ext.getColor
import com.zentezo.hy.common.compose.ext.getString
import com.zentezo.hy.common.compose.ext.noIndicationClickable
import com.zentezo.hy.common.compose.ui.ComposeIconFontTextView
import com.zentezo.hy.live.component.roomInfo.main.mvvm.viewModel.LiveRoomInfoMainComposeViewModel
import com.zentezo.hy.live.component.roomInfo.main.ui.composable.AnnouncementInfoWidget
import com.zentezo.hy.live.component.roomInfo.main.ui.composable.BottomButtonLayoutWidget
import com.zentezo.hy.live.component.roomInfo.main.ui.composable.HonorCertificationWidget
import com.zentezo.hy.live.component.roomInfo.main.ui.composable.JockeyAndFamilyInfoWidget
import com.zentezo.hy.live.component.roomInfo.main.ui.composable.RankInfoWidget
import com.zentezo.hy.live.component.roomInfo.main.ui.composable.RoomInfoWidget
import com.dorvinia.cylavik.livebusiness.R

/**
 * 直播间信息主界面屏幕组件
 * @param viewModel 直播间信息ViewModel
 */
@Composable
fun LiveRoomInfoMainScreen(
    viewModel: LiveRoomInfoMainComposeViewModel
) {
    // `collectAsState` subscribes to the flow and recomposes on each emission; the `by` delegate
    // always reads the latest value.
    val state by viewModel.uiState.collectAsState()

    //首次显示启动请求数据
    LaunchedEffect(Unit) {
        // Because the effect key is `Unit`, this runs only once while the screen stays in
        // composition. Any exception from the fetch is caught and dropped, so the card keeps
        // showing the current state.
        kotlin.runCatching {
            viewModel.fetchLiveRoomInfo()
        }
    }
    // The outer box fills the screen and aligns its content to the bottom centre. Its click
    // handler therefore catches taps on the transparent area above and around the card.
    Box(
        Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .noIndicationClickable {
                //点击外部透明区域关闭页面
                viewModel.toUiEventByFinishPage()
            },
        contentAlignment = Alignment.BottomCenter
    ) {
        // The card's height wraps its content. The empty click handler consumes taps here so they
        // are not passed on to the outer box and do not finish the page.
        Box(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .noIndicationClickable {
                    //拦截点击透传
                },
            contentAlignment = Alignment.TopStart
        ) {
            // `matchParentSize` sizes the background to the card after the column is measured,
            // without changing the card's own size. `FillBounds` stretches the image to that size,
            // ignoring its aspect ratio.
            Box(
                Modifier
                    .matchParentSize()
                    .paint(
                        painterResource(R.drawable.live_bg_room_card_img),
                        contentScale = ContentScale.FillBounds
                    )
            )
            // The 20dp padding on all sides insets every section from the background edge.
            Column(
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp, top = 20.dp, bottom = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                //房间相关信息
                RoomInfoWidget(
                    state.roomInfo,
                    onClickBand = {
                        viewModel.toUiEventByClickUserBandId(it)
                    },
                    onClickPrettyBand = { bandId, id ->
                        viewModel.toUiEventByClickPrettyBandId(bandId, id)
                    }
                )
                // A 12dp gap follows each section; conditional sections add their gap only when
                // they are shown.
                Spacer(modifier = Modifier.height(12.dp))
                //主播信息与跳转家族信息页
                JockeyAndFamilyInfoWidget(
                    state.familyInfo,
                    onClickFamilyInfo = {
                        viewModel.toUiEventByJumpFamilyInfo(it)
                    },
                    onClickJockeyInfo = {
                        viewModel.toUiEventByJumpLiveUserCard()
                    }
                )
                Spacer(modifier = Modifier.height(12.dp))
                //跳转荣耀认证
                state.honorCertification?.let {
                    // This is drawn only when `honorCertification` is non-null. On null, both the
                    // widget and its spacer are skipped, so no extra gap is left behind.
                    HonorCertificationWidget(
                        it,
                        onClickMedalListener = {
                            viewModel.toUiEventByJumpMedalActionStr(it)
                        }
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                }
                //榜上信息
                if (state.isShowRankInfo) {
                    // This is gated by `isShowRankInfo`; when false, the rank section and its
                    // spacer are both omitted.
                    RankInfoWidget(
                        state.rankAction,
                        onClickAction = {
                            viewModel.toUiEventByJumpRankActionStr(it)
                        },
                        onClickOnlinePage = {
                            viewModel.toUiEventByJumpOnlineUserPage()
                        },
                    )
                Spacer(modifier = Modifier.height(12.dp))
                }
                //房间公告
                AnnouncementInfoWidget(
                    state.roomInfo,
                    state.hasManagerPermission,
                    onClickEditAnnouncement = {
                        viewModel.toUiEventByClickAnnouncementInfoEditPage()
                    }
                )
                Spacer(modifier = Modifier.height(12.dp))
                // `isTargetCrossPkRoom` comes from a method call, not from `state`, so its value
                // is read again on each recomposition of this screen.
                BottomButtonLayoutWidget(
                    isTargetCrossPkRoom = viewModel.getIsTargetCrossPkRoom(),
                    isFollowRoom = state.isFollowRoom,
                    hasManagerPermission = state.hasManagerPermission,
                    onClickFollow = { nowIsFollow ->
                        if (nowIsFollow) {
                            //直接请求接口
                            viewModel.fetchFollowUser(true)
                        } else {
                            // When `nowIsFollow` is false, no request is sent from here; a
                            // confirm-dialog event is emitted instead. A true value calls
                            // `fetchFollowUser(true)` straight away.
                            viewModel.toUiEventByJumpUpFollowConfirmDialog()
                        }
                    },
                    onClickFindHim = {
                        viewModel.toUiEventByJumpGotoFindHim()
                    },
                    onClickShareRoom = {
                        viewModel.toUiEventByJumpShare()
                    },
                    onClickRoomManager = {
                        viewModel.toUiEventByJumpRoomManager()
                    }
                )
            }
            // Declared after the column, so it is drawn on top of it. Padding is applied before
            // `size`, which insets the 26dp button 20dp from the top-right corner. A 13dp corner
            // radius on a 26dp box gives a circle filled with black at 3% alpha.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(start = 20.dp, end = 20.dp, top = 20.dp, bottom = 20.dp)
                    .size(26.dp)
                    .background(
                        R.color.black.getColor.copy(alpha = 0.03f),
                        RoundedCornerShape(13.dp)
                    )
                    .noIndicationClickable {
                        // Its own clickable consumes the tap, so reporting does not also trigger
                        // the card or outer handlers.
                        viewModel.toUiEventByReportRoom()
                    }, contentAlignment = Alignment.Center
            ) {
                // The glyph is an icon-font character loaded from a string resource, not an image.
                ComposeIconFontTextView(
                    iconChar = R.string.live_roomInfo_main_icon_report.getString,
                    fontSize = 14.sp,
                    color = R.color.black_50.getColor
                )
            }
        }
    }
}

/**
 * The preview builds the view model with its no-argument constructor, so the fetch in the effect
 * runs against that instance.
 */
@Preview
@Composable
private fun LiveRoomInfoMainScreenPreView() {
    LiveRoomInfoMainScreen(
        LiveRoomInfoMainComposeViewModel()
    )
}
