/*
 * Renders a Compose page listing a user's buddy relations, driven by the state of
 * MineProfileBuddyFollowerViewModel. BuddyFollowerListPage collects the view model's state and
 * passes it down to BuddyFollowerListPageContent. That content draws a header, a sub-header when
 * viewing another user, the lazy list and, while state.isExpand is true, a popup menu. Clicks
 * never change state here; they become MineProfileBuddyFollowerIntentAction values handed to the
 * view model's goIntentAction, and the next emitted state redraws the page. The status bar height
 * is applied twice: it pads the page top and is subtracted from tap coordinates, so both must use
 * the same value.
 */
package com.zentezo.heiye.mine.profile.buddy.ui.compose.ui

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
import com.zentezo.heiye.mine.profile.buddy.mvvm.compose.intent.MineProfileBuddyFollowerIntentAction
import com.zentezo.heiye.mine.profile.buddy.mvvm.compose.uistate.MineProfileBuddyFollowerUiState
import com.zentezo.heiye.mine.profile.buddy.mvvm.viewModel.MineProfileBuddyFollowerViewModel
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.common.compose.ext.getGetColor
import com.zentezo.hy.common.compose.ext.getGetString
import com.zentezo.hy.common.compose.ext.getString
import com.zentezo.hy.common.compose.ext.toDp
import com.zentezo.hy.common.compose.ui.Header
import com.zentezo.hy.common.compose.ui.PopupWindow
import theme.BuddyItemColor


/**
 * Builds one row per bean and turns each row's tap-position and checked callbacks into intents;
 * the row's color comes from colorBeanCall with the row's index, so it depends on position rather
 * than on the bean.
 */
@Composable
fun BuddyFollowerListContent(
    buddyInfoList: List<MineBuddyFollowerBean>,
    statusBarHeight: Int,
    isMine: Boolean,
    colorBeanCall: (Int) -> BuddyItemColor,
    actionHandle: (MineProfileBuddyFollowerIntentAction) -> Unit
) {
    LazyColumn(
            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        // The key joins userId and buddyId so rows keep their identity when the list changes; each
        // pair must be unique in the list, since LazyColumn rejects duplicate keys.
        items(buddyInfoList.size,
            key = { index ->
                val bean = buddyInfoList[index]
                return@items "${bean.userId}_${bean.buddyId}"
            }) { index ->
            val bean = buddyInfoList[index]
            MineProfileBuddyFollowerItemView(
                bean,
                isMine,
                colorBeanCall(index),
                { offset -> //点击Item弹出操作框
                    offset?.let {
                        //因Compose点击获取到坐标没有减状态栏高度
                        val mOffset = IntOffset(
                            it.x.toInt(),
                            it.y.toInt() - statusBarHeight
                        )
                        // For example, with statusBarHeight 72 and a tap at (40.6, 300), the
                        // action carries (40, 228): x is truncated by toInt and y is moved into
                        // page coordinates. A null offset dispatches nothing.
                        actionHandle(
                            MineProfileBuddyFollowerIntentAction.BuddyItemClickAction(
                                mOffset,
                                bean
                            )
                        )
                    }
                },
                { checked ->
                    if (isMine) { //当前用户为自己才让执行操作
                        // Outcomes: checked true opens the buddy; checked false opens the
                        // release-or-recover dialog only when hasRelation is exactly true, so a
                        // null or false hasRelation does nothing. When isMine is false, no action
                        // is sent either way.
                        if (checked) //为true 则跳转
                            actionHandle(
                                MineProfileBuddyFollowerIntentAction.JumpBuddyAction(
                                    bean
                                )
                            )
                        else if (bean.hasRelation == true) //仅有关系时才弹框
                            actionHandle(
                                MineProfileBuddyFollowerIntentAction.ShowReleaseOrRecoverRelationDialogAction(
                                    bean
                                )
                            )
                    }
                })
        }
    }
}

/**
 * The state flow must emit MineProfileBuddyFollowerUiState, because its value is cast to that type
 * on every recomposition triggered by collectAsState.
 */
@Composable
fun BuddyFollowerListPage(viewModel: MineProfileBuddyFollowerViewModel) {
    val state = viewModel.uiState.collectAsState().apply {
        // The popup labels are rebuilt from mClickBuddyInfo on each state. Colors cycle by modulo:
        // with 3 colors, row 7 gets color 7 % 3 = 1. buddyItemColors must not be empty, or the
        // modulo throws.
        BuddyFollowerListPageContent(
            value as MineProfileBuddyFollowerUiState,
            viewModel.isMine(), viewModel.userName,
            viewModel.getPopTipItemList(value.mClickBuddyInfo),
            { index ->
                return@BuddyFollowerListPageContent viewModel.buddyItemColors[index % viewModel.buddyItemColors.size]
            }, viewModel::goIntentAction
        )
    }
}

/**
 * Stateless page body: everything it shows comes from its parameters, and every user action leaves
 * through actionHandle.
 */
@Composable
private fun BuddyFollowerListPageContent(
    state: MineProfileBuddyFollowerUiState,
    isMine: Boolean,
    userName: String,
    popTipsList: List<String>,
    colorBeanCall: (Int) -> BuddyItemColor,
    actionHandle: (MineProfileBuddyFollowerIntentAction) -> Unit
) {
    val context = LocalContext.current
    // This height is used in pixels for the tap-offset correction in the list and converted with
    // toDp for the top padding.
    val statusBarHeight = StatusBarUtils.getStatusBarHeight(context)//状态栏高度
    // The page starts below the status bar. That is why tap y values, which still include the bar,
    // are reduced by the same height before they reach the view model.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(top = (statusBarHeight).toDp()),
        contentAlignment = Alignment.TopStart
    ) {
        // The column stacks the header, the optional sub-header and the list. The popup is its
        // sibling in the Box, so it is drawn on top of them.
        Column {
            //大标题头部
            Header(
                title = getString(
                    R.string.mine_profile_buddy_followers,
                    if (isMine) getGetString(R.string.mine_profile_buddy_mine) else userName
                ),
                backClick = { actionHandle(MineProfileBuddyFollowerIntentAction.FinishPageAction) },
                titleStyle = MaterialTheme.typography.headlineMedium.copy(
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
            )
            //小标题头部-非自己
            if (isMine.not()) NavSubHeaderView(userName = userName)
            //用于显示好友关系列表
            BuddyFollowerListContent(
                state.userBuddyList,
                statusBarHeight,
                isMine,
                colorBeanCall,
                actionHandle
            )
        }
        //弹出框 用于展示可操作信息
        if (state.isExpand) {
            // The popup is placed at state.offset. A selected index maps to an action: 0 release
            // or recover, 1 edit, 2 hide relation. popTipsList must list its labels in that same
            // order, and any other index does nothing. When mClickBuddyInfo is null, a selection
            // sends nothing.
            PopupWindow(
                state.offset,
                popTipsList,
                { index, _ ->
                    state.mClickBuddyInfo?.let {
                        when (index) {
                            0 -> actionHandle(
                                MineProfileBuddyFollowerIntentAction.ShowReleaseOrRecoverRelationDialogAction(
                                    it
                                )
                            )
                            1 -> actionHandle(
                                MineProfileBuddyFollowerIntentAction.ShowBuddyEditDialogAction(
                                    it
                                )
                            )
                            2 -> actionHandle(
                                MineProfileBuddyFollowerIntentAction.ShowHideRelationDialogAction(
                                    it
                                )
                            )
                        }
                    }
                },
                onDismiss = { actionHandle(MineProfileBuddyFollowerIntentAction.PopDismissAction) }
            )
        }
    }
}

/**
 * Shows the viewed user's name followed by a fixed label, with an icon pushed to the right edge.
 */
@Composable
fun NavSubHeaderView(userName: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The name is capped at 230dp and one line, with an ellipsis, so a long name cannot push
        // the label and icon off the row.
        Text(
            text = userName,
            modifier = Modifier.widthIn(max = 230.dp),
            color = getGetColor(R.color.color_e6000000),
            fontSize = 14.sp,
            fontWeight = FontWeight.W500,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Text(
            text = getGetString(R.string.mine_profile_buddy_follower),
            color = getGetColor(R.color.color_e6000000),
            fontSize = 14.sp,
            fontWeight = FontWeight.W500
        )
        // The spacer takes all remaining width, which keeps the image at the end of the row
        // whatever the text length.
        Spacer(Modifier.weight(1f))
        Image(
            painter = painterResource(id = R.drawable.mine_profile_buddy_img_attendant_stars),
            contentDescription = "",
            modifier = Modifier.size(24.dp)
        )
    }
}
