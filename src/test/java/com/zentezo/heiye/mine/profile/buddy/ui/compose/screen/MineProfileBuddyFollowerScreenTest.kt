/*
 * Renders the buddy follower list in a bare Compose activity with two buddies whose user and
 * relation ids are swapped (1 and 2, then 2 and 1), so each pair sums to 3; the test has no
 * assertion, so only a throw during composition fails it.
 */
package com.zentezo.heiye.mine.profile.buddy.ui.compose.screen

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.zentezo.heiye.mine.profile.buddy.bean.MineBuddyFollowerBean
import com.zentezo.heiye.mine.profile.buddy.bean.MineProfileBuddyColorBean
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MineProfileBuddyFollowerScreenTest {

    @Test
    fun twoBuddiesWhoseIdsAddUpAlikeBothShow() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val buddies = listOf(buddy(userId = 1, relationId = 2), buddy(userId = 2, relationId = 1))

        activity.setContent { BuddyFollowerListContent(buddies, 0, false, { MineProfileBuddyColorBean() }, {}) }
        // Idling the main looper runs the queued composition and layout, which is where a throw
        // would surface.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Ids go in by position: the first argument is the relation id and the fourth the user id, and
     * all other fields are fixed.
     */
    private fun buddy(userId: Long, relationId: Long) = MineBuddyFollowerBean(
        relationId, "", "", userId, "Bea", 1, 1, 0, false, 1, 1, "", "", null, false, "", 0,
        MineBuddyFollowerBean.ItemStyle.ITEM_RELATION_BUDDY,
    )
}
