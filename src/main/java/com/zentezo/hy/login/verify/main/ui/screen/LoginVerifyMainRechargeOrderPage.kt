/*
 * Shows a Compose page where the user fills in two recharge orders, each with a time and an order
 * number, and submits them for account verification. The page reads `viewModel.uiState` as Compose
 * state. Each order card reads its entry from `rechargeOrderList` by position and sends edits back
 * to the view model with the same position. An outer `Box` stacks a scrolling content column under
 * a bottom-aligned action column. Button clicks are first reported through
 * `LoginVerifyMainLanvoTixService` and then passed to the view model.
 */
package com.zentezo.hy.login.verify.main.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.common.compose.ext.getGetColor
import com.zentezo.hy.common.compose.ext.getGetString
import com.zentezo.hy.common.compose.ext.noIndicationClickable
import com.zentezo.hy.common.compose.ext.toDp
import com.zentezo.hy.common.compose.ui.ComposeHeader
import com.zentezo.hy.login.verify.main.lanvoTix.LoginVerifyMainLanvoTixService
import com.zentezo.hy.login.verify.main.mvvm.viewModel.LoginVerifyMainOrderViewModel
import com.zentezo.hy.login.verify.main.ui.composable.LoginVerifyMainRechargeOrderCard
import com.zalnera.login.R

@Composable
fun LoginVerifyMainRechargeOrderPage(viewModel: LoginVerifyMainOrderViewModel) {
    // Collecting the flow as state makes the page recompose on every emission. The click lambdas
    // read `uiState.value` when they run, so they see the latest orders rather than the ones
    // present at composition.
    val uiState = viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // The system status bar height is converted to dp and used as a top spacer, so the header
    // starts below the status bar.
    val statusBarHeight = toDp(StatusBarUtils.getSystemStatusBarHeight(context))

    // Children of a `Box` are drawn in order. The bottom action column comes after the scroll
    // column, so it draws over the lower part of the scrolling content.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(getGetColor(R.color.login_color_f7f7f7))
    ) {
        // 主要内容区域
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // 状态栏占位
            Spacer(modifier = Modifier.height(statusBarHeight))
            
            // 标题栏
            ComposeHeader(
                title = getGetString(R.string.login_verify_main_recharge_order_verify),
                leftOnClick = { viewModel.finishPage() },
                backgroundColor = getGetColor(R.color.login_color_f7f7f7)
            )

            // This is a fixed 58dp banner. Its `contentAlignment` is `TopStart`, but the inner
            // column overrides that with `align(Alignment.Center)`.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(58.dp)
                    .background(getGetColor(R.color.login_color_4DDACCFF)),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = getGetString(R.string.login_verify_main_last_six_month_order_info),
                        color = getGetColor(R.color.login_color_875AFF),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                    Text(
                        text = getGetString(R.string.login_verify_main_last_six_month_order_info_sub_desc),
                        color = getGetColor(R.color.black_40),
                        fontSize = 12.sp
                    )
                }
            }
            
            // The order at each index comes from `getOrNull`, so a list shorter than the index
            // gives the card a null order. In that case the time dialog opens with 0L. Typed order
            // numbers keep only letters and digits, so "AB-12 3" is stored as "AB123".
            Spacer(modifier = Modifier.height(16.dp))
            
            // 充值订单卡片1
            LoginVerifyMainRechargeOrderCard(
                orderIndex = 0,
                title = getGetString(R.string.login_verify_main_recharge_order_1),
                order = uiState.value.rechargeOrderList.getOrNull(0),
                onTimeClick = { viewModel.showTimeDialog(uiState.value.rechargeOrderList.getOrNull(0)?.rechargeTime ?: 0L, 0) },
                onOrderNoChange = { viewModel.updateOrderNo(0, it.filter { c -> c.isLetterOrDigit() }) },
                onOrderHelpClick = { viewModel.goChargeHelpAction() }
            )
            
            // The second card uses index 1 in all three places: the list lookup, `showTimeDialog`
            // and `updateOrderNo`. Changing one without the others would edit a different order
            // than the one shown.
            Spacer(modifier = Modifier.height(16.dp))
            
            // 充值订单卡片2
            LoginVerifyMainRechargeOrderCard(
                orderIndex = 1,
                title = getGetString(R.string.login_verify_main_recharge_order_2),
                order = uiState.value.rechargeOrderList.getOrNull(1),
                onTimeClick = { viewModel.showTimeDialog(uiState.value.rechargeOrderList.getOrNull(1)?.rechargeTime ?: 0L, 1) },
                onOrderNoChange = { viewModel.updateOrderNo(1, it.filter { c -> c.isLetterOrDigit() }) },
                onOrderHelpClick = { viewModel.goChargeHelpAction() }
            )

            // This 150dp tail gives the scroll column extra height, so the second card can scroll
            // clear of the bottom action column that overlays it.
            Spacer(modifier = Modifier.height(150.dp))
        }

        // 底部按钮和文本
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(getGetColor(R.color.login_color_f7f7f7))
                .padding(horizontal = 16.dp, vertical = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 提交验证按钮
            Box(
                modifier = Modifier
                    .height(48.dp)
                    .fillMaxWidth()
                    .background(
                        color = getGetColor(R.color.login_color_875AFF).copy(if (uiState.value.isOrderInfoFull()) 1f else 0.4f),
                        shape = RoundedCornerShape(30.dp)
                    )
                    .noIndicationClickable(
                        onClick = {
                            if (uiState.value.isOrderInfoFull()) {
                                // This branch runs only when `isOrderInfoFull()` is true. That is
                                // the same check that draws the button at full opacity instead of
                                // 0.4. The click is reported before verification starts.
                                LoginVerifyMainLanvoTixService.get().reportRechargeOrderSubmitAppClick("提交验证")
                                viewModel.checkAccountOrderInfo()
                            }else{
                                // The button stays clickable while faded. Tapping it with
                                // incomplete orders shows a toast and submits nothing.
                                viewModel.showToast(getString(R.string.login_verify_main_recharge_order_submit_full_tip))
                            }
                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The label is always shown in white, so the faded background alone tells the user
                // whether the orders are complete.
                Text(
                    text = getGetString(R.string.login_verify_main_recharge_order_submit),
                    color = getGetColor(R.color.white),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            }

            // Below the button is the underlined "no recharge record" link. It skips the
            // `isOrderInfoFull()` check, reports its own label, and then calls `goAction()`
            // whatever the orders contain.
            Spacer(modifier = Modifier.height(16.dp))

            // 没有充值记录文本
            Text(
                text = getGetString(R.string.login_verify_main_last_six_month_no_order),
                color = getGetColor(R.color.black_40).copy(alpha = 0.6f),
                fontSize = 12.sp,
                style = androidx.compose.ui.text.TextStyle(
                    textDecoration = TextDecoration.Underline
                ),
                modifier = Modifier.noIndicationClickable(
                    onClick = {
                        LoginVerifyMainLanvoTixService.get().reportRechargeOrderSubmitAppClick("没有充值记录")
                        viewModel.goAction()
                    }
                )
            )
        }
    }
}
