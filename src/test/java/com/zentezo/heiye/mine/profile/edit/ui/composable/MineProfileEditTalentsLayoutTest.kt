/*
 * Checks that the talents layout's tap callback follows the latest selection passed in, not the
 * selection it was first composed with. The selection starts empty and is then set to the one
 * talent through Compose state. After recomposition, a synthetic tap on the talent must call back
 * exactly once, with true.
 */
package com.zentezo.heiye.mine.profile.edit.ui.composable

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.zentezo.hy.common.common.user.bean.UserTalent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MineProfileEditTalentsLayoutTest {

    @Test
    fun aTapReportsTheSelectionTheParentPassedLast() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val dance = UserTalent(1, "dance")
        // State-backed, so assigning it recomposes the layout with the new list.
        var selected by mutableStateOf(emptyList<UserTalent>())
        val taps = mutableListOf<Boolean>()
        activity.setContent { MineProfileEditTalentsLayout(listOf(dance), selected) { isSelected, _ -> taps.add(isSelected) } }
        shadowOf(Looper.getMainLooper()).idle()

        selected = listOf(dance)
        shadowOf(Looper.getMainLooper()).idle()
        // The item sits below the layout's 20dp top padding and is 40dp tall.
        val view = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val density = activity.resources.displayMetrics.density
        val now = SystemClock.uptimeMillis()
        // A down and an up at the same time and point make a tap; offsets are multiplied by
        // density to get pixels, and 40dp from the top lands inside the item, which spans 20dp to
        // 60dp.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10 * density, 40 * density, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(true), taps)
    }
}
