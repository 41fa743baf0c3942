/*
 * Renders a buddy follower list page whose data comes from the view model. BuddyFollowerListScreen
 * collects the view model's UI state and passes it, with the view model's getters and its intent
 * handler, to the page content. The page content draws a header, a sub-header that appears only on
 * another user's list, the lazy list and a popup menu. Item clicks become intent actions carrying
 * a status-bar-corrected offset. The view model's resulting state then decides whether the popup
 * shows, where it appears and which buddy it acts on. Every callback defined in this file reports
 * only through actionHandle.
 */
package com.zentezo.heiye.mine.profile.buddy.ui.compose.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zentezo.heiye.mine.R
import com.zentezo.heiye.mine.profile.buddy.bean.MineBuddyFollowerBean
import com.zentezo.heiye.mine.profile.buddy.bean.MineProfileBuddyColorBean
import com.zentezo.heiye.mine.profile.buddy.mvvm.intent.MineProfileBuddyFollowerIntentAction
import com.zentezo.heiye.mine.profile.buddy.mvvm.intent.MineProfileBuddyFollowerIntentAction.BuddyBeanAction
import com.zentezo.heiye.mine.profile.buddy.mvvm.intent.MineProfileBuddyFollowerIntentAction.BuddyItemClickAction
import com.zentezo.heiye.mine.profile.buddy.mvvm.intent.MineProfileBuddyFollowerIntentAction.FinishPageAction
import com.zentezo.heiye.mine.profile.buddy.mvvm.intent.MineProfileBuddyFollowerIntentAction.JumpBuddyAction
import com.zentezo.heiye.mine.profile.buddy.mvvm.intent.MineProfileBuddyFollowerIntentAction.PopDismissAction
import com.zentezo.heiye.mine.profile.buddy.mvvm.intent.MineProfileBuddyFollowerIntentAction.ShowBuddyEditDialogAction
import com.zentezo.heiye.mine.profile.buddy.mvvm.intent.MineProfileBuddyFollowerIntentAction.ShowHideRelationDialogAction
import com.zentezo.heiye.mine.profile.buddy.mvvm.viewModel.MineProfileBuddyFollowerViewModel
import com.zentezo.heiye.mine.profile.buddy.uiState.MineProfileBuddyFollowerUiState
import com.zentezo.heiye.mine.profile.buddy.ui.compose.composable.MineProfileBuddyFollowerItemView
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.common.compose.ext.getGetColor
import com.zentezo.hy.common.compose.ext.getGetString
import com.zentezo.hy.common.compose.ext.getString
import com.zentezo.hy.common.compose.ext.toDp
import com.zentezo.hy.common.compose.ui.ComposeHeader
import com.zentezo.hy.common.compose.ui.ComposePopupWindow


/**
 * Takes all data as parameters and sends every event out through actionHandle, so the page itself
 * holds no state.
 */
@Composable
private fun BuddyFollowerListPageContent(
    state: MineProfileBuddyFollowerUiState,
    isMine: Boolean,
    userName: String,
    popTipsList: List<String>,
    colorBeanCall: (Int) -> MineProfileBuddyColorBean,
    actionHandle: (action: MineProfileBuddyFollowerIntentAction) -> Unit,
) {
    // The raw height goes two places: converted with toDp for the top padding, and passed
    // unchanged to the list to correct click offsets.
    val statusHeight = StatusBarUtils.getSystemStatusBarHeight(LocalContext.current)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(top = toDp(statusHeight))
    ) {

        Column(
            modifier = Modifier, verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // On the user's own page the title is formatted with the "mine" string; otherwise it
            // uses userName.
            val headerTitle =
                getString(R.string.mine_profile_buddy_followers,
                    if (isMine) getGetString(R.string.mine_profile_buddy_mine) else userName
                )
            ComposeHeader(title = headerTitle,
                titleStyle = MaterialTheme.typography.headlineMedium.copy(
                    color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Bold
                ),
                leftOnClick = {
                    actionHandle(FinishPageAction)
                })

            // The sub-header shows only when viewing someone else's followers.
            if (!isMine) {
                NavSubHeaderView(userName)
            }

            // 列表
            BuddyFollowerListContent(
                state.userBuddyList,
                statusBarHeight = statusHeight, isMine, colorBeanCall,
                actionHandle
            )
        }

        // The popup is declared after the Column inside the Box, so it draws above the list. A
        // click is ignored when mClickBuddyInfo is null. Otherwise rows 0, 1 and 2 map to
        // BuddyBeanAction, the edit dialog and the hide-relation dialog, and any other index does
        // nothing. The order of popTipsList therefore decides which action each row triggers.
        ComposePopupWindow(
            visible = state.isExpand,
            offset = state.offset,
            list = popTipsList,
            onItemClick = { index, _ ->
                state.mClickBuddyInfo?.let {
                    when (index) {
                        0 -> { actionHandle(BuddyBeanAction(it)) }
                        1 -> { actionHandle(ShowBuddyEditDialogAction(it)) }
                        2 -> { actionHandle(ShowHideRelationDialogAction(it)) }
                        else -> {}
                    }
                }
            },
            onDismissRequest = {
                actionHandle(PopDismissAction)
            })
    }
}

@Composable
fun NavSubHeaderView(userName: String) {
    // The name is capped at 230dp and ellipsized so the label and the icon stay visible. The
    // weighted Spacer pushes the icon to the right edge.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = userName,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.widthIn(max = 230.dp),
            fontSize = 14.sp,
            color = getGetColor(R.color.color_e6000000),
            fontWeight = FontWeight.W500
        )

        Text(
            text = getGetString(R.string.mine_profile_buddy_follower),
            fontSize = 14.sp, color = getGetColor(R.color.color_e6000000),
            fontWeight = FontWeight.W500
        )

        Spacer(Modifier.weight(1f))
        Image(
            painter = painterResource(id = R.drawable.mine_profile_buddy_img_attendant_stars),
            contentDescription = "",
            modifier = Modifier.size(24.dp)
        )
    }
}

@Composable
fun BuddyFollowerListScreen(viewModel: MineProfileBuddyFollowerViewModel) {
    // Each state emission recomposes the page, and the popup item list is rebuilt from the
    // currently clicked buddy.
    val state = viewModel.uiState.collectAsState()

    BuddyFollowerListPageContent(
        state.value,
        viewModel.isMine(),
        viewModel.userName,
        viewModel.getPopTipItemList(state.value.mClickBuddyInfo),
        {
            // Colors cycle by list position: with 3 colors, index 4 gets color 1.
            viewModel.buddyItemColors[it % viewModel.buddyItemColors.size]
        },
        viewModel::goIntentAction
    )
}


/**
 * Colors come from colorBeanCall by position, not by user, so inserting an item shifts the colors
 * of every item after it.
 */
@Composable
fun BuddyFollowerListContent(
    buddyInfoList: List<MineBuddyFollowerBean>,
    statusBarHeight: Int,
    isMine: Boolean,
    colorBeanCall: (Int) -> MineProfileBuddyColorBean,
    actionHandle: (action: MineProfileBuddyFollowerIntentAction) -> Unit,
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
    ) {
        // The key joins userId and closeFriendRelationId, so one user with two relations gets two
        // distinct rows. Compose requires each pair to be unique within the list.
        itemsIndexed(buddyInfoList, key = { _, t ->
            "${t.userId}_${t.closeFriendRelationId}"
        }) { index, item ->
            MineProfileBuddyFollowerItemView(
                item,
                isMine,
                colorBeanCall(index),
                {
                    // A null position produces no action. The y value is reduced by the status bar
                    // height because the page is padded by that amount: a click at y=500 with an
                    // 80px bar gives an offset y of 420. The x value is truncated to Int.
                    it?.let {
                        val mOffset = IntOffset(
                            it.x.toInt(),
                            it.y.toInt() - statusBarHeight
                        )
                        actionHandle(BuddyItemClickAction(mOffset, item))
                    }
                }
            ) {
                // This callback acts only on the user's own list. When the flag is true it opens
                // the buddy. When it is false it sends BuddyBeanAction, but only if editable is
                // exactly true; a null value counts as not editable.
                if (isMine) {
                    if (it) {
                        actionHandle(JumpBuddyAction(item))
                    } else {
                        if (item.editable == true) {
                            actionHandle(BuddyBeanAction(item))
                        }
                    }
                }
            }
        }
    }
}
