/*
 * Keeps one process-wide map from user id to group role number, filled from member lists or single
 * updates and read back by user id. All methods share that one map, so roles from an earlier group
 * stay until clear is called.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.manager

import android.util.ArrayMap

import groupmember.GroupMember

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

/**
 *    社聊群成员管理者
 **/
object SocialChatGroupMemberManager {

    /**
     * 群身份
     */
    enum class GroupIdentity(var mode: Int) {
        GROUP_LEADER(1),
        GROUP_MANAGER(2),
        GROUP_MEMBER(3),
    }

    private var memberModes = ArrayMap<String, Int>()

    /**
     *    添加群成员身份
     */
    fun addMember(member: GroupMember) {
        MethodTracer.h(118338)
        // A repeated user id overwrites the earlier role, so the last one added wins.
        memberModes[member.userId] = member.mode
        MethodTracer.k(118338)
    }

    /**
     *    添加群成员身份
     */
    fun addMembers(members: List<GroupMember>) {
        MethodTracer.h(118337)
        members.forEach {
            addMember(it)
        }
        MethodTracer.k(118337)
    }

    /**
     *   更新群成员身份
     *   @param operation 1: 添加 2: 删除
     */
    fun updateMemberMode(
        operation: Int,
        userId: String,
        mode: Int,
    ) {
        MethodTracer.h(118339)
        // Operation values other than 1 or 2 change nothing.
        when (operation) {
            1 -> {
                memberModes[userId] = mode
            }
            2 -> {
                memberModes.remove(userId)
            }
        }
        MethodTracer.k(118339)
    }

    /**
     *    获取指定成员身份
     */
    fun getMemberMode(userId: String): Int {
        MethodTracer.h(118340)
        // An unknown user id falls back to role 3, so after clear every lookup returns 3.
        return (if (memberModes.containsKey(userId))
            memberModes[userId]!! else {
            GroupIdentity.GROUP_MEMBER.mode
        }).also {
            MethodTracer.k(118340)
        }
    }

    /**
     *    清理
     */
    fun clear() {
        MethodTracer.h(118341)
        memberModes.clear()
        MethodTracer.k(118341)
    }
}
