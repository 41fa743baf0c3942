/*
 * Declares updating a remark on a target user, with success reported as a boolean to an optional
 * callback.
 */
package com.zentezo.heiye.mine.profile.remark.network.contract

interface MineProfileRemarkNetworkContract {
    fun updateUserRemark(targetUserId: Long, remark: String, callback: ((Boolean) -> Unit)?)
}
