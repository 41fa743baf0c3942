/*
 * Runs the relation menu choice for the viewed user: type 1 unfollows the user and marks the
 * activity to finish, type 2 removes the user from fans, and any other value does nothing.
 */
package com.zentezo.heiye.mine.profile.main.ui.activity

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

class RelationMenuItemClickListener(private val activity: MineProfileMainUserProfileActivity) : (Int) -> Unit {
    override fun invoke(type: Int) {
        MethodTracer.i(27771)
        if (type != 1) {
            if (type == 2) {
                activity.mViewModel.requestRemoveFans(activity.userId)
            }
        } else {
            // 1: unfollow the user, 2: remove the user from fans
            activity.shouldFinish = true
            activity.mViewModel.requestFollowAndUnFollowUser(activity.userId, false)
        }
        MethodTracer.o(27771)
    }
}
