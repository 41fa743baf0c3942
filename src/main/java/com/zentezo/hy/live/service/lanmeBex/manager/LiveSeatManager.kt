/*
 * Keeps the users currently on mic seats in one process-wide object and answers lookups by
 * scanning that list in order, so the first match wins when an id appears twice. seats is a public
 * var that callers fill, replace or clear, and every query reads it live. isSelfOnSeat and
 * isUserHostOrSeated add the session user and the cached room host on top of the same scan.
 */
package com.zentezo.hy.live.service.lanmeBex.manager

import app.user2.LiveCache
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ext.isNotEmpty
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager

object LiveSeatManager {

    //在麦用户列表
    var seats: MutableList<LiveFunSeat> = ArrayList()

    /**
     * 清空麦位
     */
    fun clearSeats( ) {
        MethodTracer.i(12757)
        seats.clear()
        MethodTracer.o(12757)
    }

    /**
     * Compares the argument with each seat's uniqueId after converting it to Long, and returns
     * that seat's userId. Returns 0 when the list is empty or nothing matches.
     */
    fun getUserIdByUniqueId(uniqueId: Long): Long {
        MethodTracer.i(12763)
        if(seats.isNotEmpty()) {
            (0 until seats.size).forEach {
                if (uniqueId == seats[it].uniqueId.toLong()) {
                    val userId = seats[it].userId
                    MethodTracer.o(12763)
                    return userId
                }
            }
        }
        MethodTracer.o(12763)
        return 0
    }

    /**
     * Gives the userId of whatever entry sits at list index 0, which need not be seat number 0;
     * gives 0L when the list is empty.
     */
    val firstUserId: Long get() {
        MethodTracer.i(12755)
        val userId = if (seats.isNotEmpty()) seats.first().userId else 0L
        MethodTracer.o(12755)
        return userId
    }

    /**
     * Unlike the other lookups there is no guard for userId <= 0, so userId 0 matches any seat
     * whose userId is 0.
     */
    fun findSeatByUserId(userId: Long): LiveFunSeat? {
        MethodTracer.i(12760)
        (0 until seats.size).forEach {
            val seat = seats[it]
            if (seat.userId == userId) {
                MethodTracer.o(12760)
                return seat
            }
        }
        MethodTracer.o(12760)
        return null
    }

    /**
     * 获取userId的麦位
     * @param userId
     * @return -1 未上麦，否则是麦位
     */
    fun getSeatNumberByUserId(userId: Long): Int {
        // Non-positive ids return -1 at once, without scanning the list.
        MethodTracer.i(12761)
        if (userId <= 0) {
            MethodTracer.o(12761)
            return -1
        }
        (0 until seats.size).forEach {
            val seat = seats[it]
            if (seat.userId == userId) {
                MethodTracer.o(12761)
                return seat.seat
            }
        }
        MethodTracer.o(12761)
        return -1
    }

    /**
     * Joins liveUser.id of the seats that have a liveUser, skipping empty ones. For example, ids
     * 101, null and 205 give "{101,205}". A comma is added only once the buffer holds more than
     * the opening brace.
     */
    fun toSeatUserIdString(): String {
        MethodTracer.i(12756)
        try {
            val buffer = StringBuffer("{")
            (0 until seats.size).forEach {
                val seat = seats[it]
                if (seat.liveUser != null) {
                    if (buffer.length > 1) {
                        buffer.append(",")
                    }
                    buffer.append(seat.liveUser.id)
                }
            }
            val result = buffer.append("}").toString()
            MethodTracer.o(12756)
            return result
        } catch (e: Exception) {
            e.printStackTrace()
            MethodTracer.o(12756)
        }
        return "{}"
    }

    /**
     * Same string as toSeatUserIdString.
     */
    fun getSeatInfo(): String = toSeatUserIdString()

    fun isSelfOnSeat(): Boolean {
        MethodTracer.i(12758)
        // With no session helper the answer is false. Otherwise it delegates to isUserOnSeat, so a
        // non-positive session userId also gives false.
        if (SessionManager.getSessionHelper() == null) {
            MethodTracer.o(12758)
            return false
        }
        val onSeat = isUserOnSeat(SessionManager.getSessionHelper().userId)
        MethodTracer.o(12758)
        return onSeat
    }

    /**
     * 通过p用户id，检查是否在麦位中
     *
     * @param userId 用户id
     * @return true，如果在麦位中； false，如果没有在麦位中
     */
    fun isUserOnSeat(userId: Long): Boolean {
        MethodTracer.i(12759)
        if (userId <= 0) {
            MethodTracer.o(12759)
            return false
        }
        (0 until seats.size).forEach {
            if (seats[it].userId == userId) {
                MethodTracer.o(12759)
                return true
            }
        }
        MethodTracer.o(12759)
        return false
    }

    /**
     * 判断用户是否为主持人或者已经上麦
     */
    fun isUserHostOrSeated(userId: Long): Boolean{
        MethodTracer.i(12762)
        if (userId <= 0) {
            MethodTracer.o(12762)
            return false
        }
        // The host check applies only when the player has a positive liveId and LiveCache returns
        // that live. If either is missing, the method falls through to the seat scan.
        val liveId = LivePlayerHelper.getInstance().liveId
        if (liveId > 0) {
            val live = LiveCache.getInstance().getLive(liveId)
            if (live != null) {
                if (userId == live.jockey) {
                    MethodTracer.o(12762)
                    return true
                }
            }
        }
        //是否已经上麦了
        if (seats.size > 0) {
            (0 until seats.size).forEach {
                if (seats[it].userId == userId) {
                    MethodTracer.o(12762)
                    return true
                }
            }
        }
        MethodTracer.o(12762)
        return false
    }
}
