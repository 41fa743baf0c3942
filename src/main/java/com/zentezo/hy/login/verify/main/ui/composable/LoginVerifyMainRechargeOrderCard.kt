/*
 * Renders a white rounded card for one recharge order in the login verification flow. It has a
 * purple title row, a tappable row showing the recharge date or a grey prompt, and a row with an
 * order-number label, a help icon and a right-aligned text field. The card keeps no state of its
 * own: it reads the nullable order and reports taps and edits through three callbacks, so the
 * caller must pass changes back in through order to see them. formatTime turns the recharge time
 * into a date string, and Divider draws the thin lines between rows.
 */
package com.zentezo.hy.login.verify.main.ui.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zentezo.hy.common.compose.ext.getGetColor
import com.zentezo.hy.common.compose.ext.getGetString
import com.zentezo.hy.common.compose.ext.noIndicationClickable
import com.zentezo.hy.common.compose.ui.ComposeIconFontTextView
import com.zentezo.hy.login.verify.main.network.model.LoginVerifyMainRechargeOrder
import com.zalnera.login.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A null order gives the empty look: the grey date prompt and an empty order-number field.
 */
@Composable
fun LoginVerifyMainRechargeOrderCard(
    orderIndex: Int,
    title: String,
    order: LoginVerifyMainRechargeOrder?,
    onTimeClick: () -> Unit,
    onOrderNoChange: (String) -> Unit,
    onOrderHelpClick: () -> Unit
) {
    // Padding comes before background, so the 16dp horizontal margin stays outside the white
    // rounded area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(getGetColor(R.color.white), RoundedCornerShape(12.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(horizontal = 24.dp)
        ) {
            Box(
                modifier = Modifier
                    .height(54.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    text = title,
                    color = getGetColor(R.color.login_color_875AFF),
                    fontSize = 14.sp, fontWeight = FontWeight.SemiBold
                )
            }
            Divider()
            // A null order and a zero rechargeTime both become 0L, which formatTime turns into an
            // empty string; that empty string is what switches the row below to its prompt.
            val time = formatTime(order?.rechargeTime ?: 0L)
            // The whole 54dp row, label and arrow included, forwards taps to onTimeClick; choosing
            // the date is left to the caller, which must update order for the new time to appear.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(54.dp)
                    .noIndicationClickable(onClick = { onTimeClick() }),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    text = getGetString(R.string.login_verify_main_select_time),
                    color = getGetColor(R.color.black_90),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier.weight(1f)
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // An empty time shows the select-time prompt in black_20; any other value
                    // shows the formatted date in black_90, such as a string in yyyy.MM.dd form.
                    Text(
                        text = time.ifEmpty { getGetString(R.string.login_verify_main_select_time_click) },
                        color = getGetColor(if (time.isEmpty()) R.color.black_20 else R.color.black_90),
                        fontSize = 14.sp,
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    ComposeIconFontTextView(
                        getGetString(R.string.login_verify_main_more),
                        12.sp,
                        getGetColor(R.color.black_20)
                    )
                }
            }
            Divider()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(54.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = getGetString(R.string.login_verify_main_order_number),
                        color = getGetColor(R.color.black_90),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    // Only this icon calls onOrderHelpClick; the label beside it takes no taps.
                    ComposeIconFontTextView(
                        iconChar = getGetString(R.string.login_verify_main_order_link),
                        fontSize = 16.sp,
                        color = getGetColor(R.color.black_20),
                        modifier = Modifier.noIndicationClickable(onClick = { onOrderHelpClick() })
                    )
                }
                Spacer(modifier = Modifier.width(4.dp))

                // The field shows order's rechargeOrderNo on every recomposition, so
                // onOrderNoChange must write the new text back into order or typed characters will
                // not stay; a null order or number shows the placeholder. It has a fixed 220dp
                // width with end-aligned text.
                LoginVerifyMainAdvancedBasicTextField(
                    value = order?.rechargeOrderNo.orEmpty(),
                    onValueChange = onOrderNoChange,
                    placeholder = getGetString(R.string.login_verify_main_input_order_number),
                    modifier = Modifier
                        .width(220.dp)
                        .height(36.dp),
                    textStyle = TextStyle(
                        color = getGetColor(R.color.black_90),
                        fontSize = 14.sp,
                        textAlign = TextAlign.End
                    ),
                )
            }
        }
    }
}

/**
 * Draws a 1dp black_5 line across the full width it is given, which here is the card's content
 * inside its 24dp padding.
 */
@Composable
fun Divider() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .background(getGetColor(R.color.black_5))
    )
}

/**
 * A timestamp of exactly 0 means no time was set and gives an empty string. Any other value is
 * read as milliseconds since the epoch and formatted with the device's default locale and time
 * zone.
 */
fun formatTime(timestamp: Long): String {
    if (timestamp == 0L) return ""
    // A new formatter is built on each call, so callers never share SimpleDateFormat state.
    val formatter = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())
    return formatter.format(Date(timestamp))
}
