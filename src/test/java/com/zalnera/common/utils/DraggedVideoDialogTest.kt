/*
 * Shows a DraggedVideoDialog over a set-up activity and feeds its root view a down, move and up
 * gesture. It then checks that the dialog is no longer showing.
 */
package com.zalnera.common.utils

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.dorvinia.cylavik.commonbusiness.R
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DraggedVideoDialogTest {

    @Test
    fun aShownDialogIsDismissedByDraggingItDown() {
        val dialog = DraggedVideoDialog(Robolectric.buildActivity(Activity::class.java).setup().get())
        dialog.show()
        val root = dialog.findViewById<View>(R.id.fl_root)
        val t = SystemClock.uptimeMillis()

        root.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50f, 50f, 0))
        // Moves straight down from y 50 to 400, a drag of 350 pixels at the same x.
        root.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50f, 400f, 0))
        root.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50f, 400f, 0))

        assertFalse(dialog.isShowing)
    }
}
