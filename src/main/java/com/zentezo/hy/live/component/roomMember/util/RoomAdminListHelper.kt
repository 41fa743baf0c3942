/*
 * Prepares lists of room admin users: it drops repeated ids, removes one user by id, and orders
 * super-permission users ahead of the rest. Each function only reads the given list and builds a
 * new one, so the caller's list is left as it was. Two private comparators supply the
 * newest-operationTime-first ordering used when sorting.
 */
package com.zentezo.hy.live.component.roomMember.util

import com.dorvinia.cylavik.common.base.models.bean.ZalneRaUser

object RoomAdminListHelper {

    /**
     * 对管理员列表里面的数据 根据id去重
     *
     * @param adminInfoList 管理员列表源数据
     */
    fun removeDuplicateUsers(adminInfoList: List<ZalneRaUser>): List<ZalneRaUser> {
        // The set records ids already seen. add returns false for a repeat, so the first
        // occurrence of each id is kept and later ones are dropped and logged. Example: users with
        // ids 1, 2, 1 give the first two users and one log line for id 1.
        val ids: MutableSet<Long> = LinkedHashSet<Long>()
        val filteredList: MutableList<ZalneRaUser> = ArrayList<ZalneRaUser>()
        for (roomAdminInfo in adminInfoList) {
            if (ids.add((roomAdminInfo.id))) {
                filteredList.add(roomAdminInfo)
            } else {
                LiveRoomMemberLogUtil.roomAdmin
                    .logInfoWithArgs("LiveRoomMemberUtil", "filterRepeatData", "过滤掉 ${roomAdminInfo.id}")
            }
        }

        return filteredList
    }

    /**
     * 根据id 在列表过滤掉这个人
     */
    fun removeUserById(adminInfoList: List<ZalneRaUser>, id: Long): List<ZalneRaUser> {
        // Every entry with the matching id is dropped, not just the first. If none match, the
        // result holds the same users, and an empty input gives an empty list.
        val filteredList: MutableList<ZalneRaUser> = ArrayList<ZalneRaUser>()
        for (roomAdminInfo in adminInfoList) {
            if (roomAdminInfo.id != id) {
                filteredList.add(roomAdminInfo)
            }
        }
        return filteredList
    }

    /**
     * 管理员列表把超管排在前面，超管和其余成员都按操作时间戳从大到小排列
     */
    fun sortBySuperPermission(adminInfoList: List<ZalneRaUser>): List<ZalneRaUser> {
        // A null superPermissionInfo makes the test false, so such users go to the second list.
        // The two filters are exact complements, so each user lands in exactly one part.
        val superPermissionList: MutableList<ZalneRaUser> =
            adminInfoList.filter { it.superPermissionInfo?.type == 1 }.toMutableList()
        // sortedWith is stable, so users with equal operationTime keep their input order.
        val superPermissionListSorted: List<ZalneRaUser> =
            superPermissionList.sortedWith(SuperPermissionTimeComparator())

        val elseList: MutableList<ZalneRaUser> =
            adminInfoList.filter { it.superPermissionInfo?.type != 1 }.toMutableList()
        val elseListSorted: List<ZalneRaUser> =
            elseList.sortedWith(SuperPermissionTimeOrderComparator())

        // Example: super users with times 3 and 7, and others with time 5 and no info, give 7, 3,
        // then 5, then the user without info.
        return superPermissionListSorted + elseListSorted
    }
}

/**
 * The arguments to compareValues are swapped, so a larger operationTime comes first. compareValues
 * ranks null below any value, which in this reversed order puts nulls last.
 */
private class SuperPermissionTimeComparator : Comparator<ZalneRaUser> {
    override fun compare(roomAdminInfo1: ZalneRaUser, roomAdminInfo2: ZalneRaUser): Int {
        return compareValues(
            roomAdminInfo2.superPermissionInfo?.operationTime,
            roomAdminInfo1.superPermissionInfo?.operationTime
        )
    }
}

/**
 * Orders the same way as the comparator above and is used for the non-super part, where a missing
 * superPermissionInfo gives null and sorts to the end.
 */
private class SuperPermissionTimeOrderComparator : Comparator<ZalneRaUser> {
    override fun compare(roomAdminInfo1: ZalneRaUser, roomAdminInfo2: ZalneRaUser): Int {
        return compareValues(
            roomAdminInfo2.superPermissionInfo?.operationTime,
            roomAdminInfo1.superPermissionInfo?.operationTime
        )
    }
}
