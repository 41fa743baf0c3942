/*
 * Represents a relation from userId toward toUserId as a bit word. Both copyFrom methods first ask
 * RelatedUsersStore for an existing relation for the pair and update that instance's flag,
 * creating one only when none is found. The protocol path merges flags under a checkFlag, while
 * the ZalneRaBusiness path overwrites flag outright. isFollowed and isFollowAlled read bits 0 and
 * 1 of flag.
 */
package com.zentezo.hy.basic.temp.user.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import app.storage2.RelatedUsersStore;

import util.ConversationManager;

public class UsersRelation {
    private long userId;//本人
    private long toUserId;//关注或者取消关注的人
    private long flag;

    public static UsersRelation copyFrom(LZModelsPtlbuf.usersRelation other) {
        MethodTracer.i(48922);
        UsersRelation usersRelation = mergeFlag(other.getUserId(), other.getToUserId(), other.getFlag(), other.getCheckFlag());
        MethodTracer.o(48922);
        return usersRelation;
    }

    /**
     * A new relation merges the incoming flag into 0; a stored one merges it into its current
     * flag. Both go through mergeFlags with checkFlag.
     */
    public static UsersRelation mergeFlag(long userId, long toUserId, long otherFlag, long checkFlag) {
        MethodTracer.i(48924);
        UsersRelation result = RelatedUsersStore.getInstance().getRelation(userId, toUserId);

        if (result == null) {
            result = new UsersRelation(userId, toUserId, ConversationManager.mergeFlags(0L, otherFlag, checkFlag));
        } else {
            result.setFlag(ConversationManager.mergeFlags(result.getFlag(), otherFlag, checkFlag));
        }
        MethodTracer.o(48924);
        return result;
    }

    /**
     * Unlike mergeFlag, this replaces the whole flag with the message value and applies no
     * checkFlag.
     */
    public static UsersRelation copyFrom(ZalneRaBusiness.ppUsersRelation other) {
        MethodTracer.i(48923);
        UsersRelation result = RelatedUsersStore.getInstance().getRelation(other.getUserId(), other.getToUserId());

        if (result == null) {
            result = new UsersRelation(other.getUserId(), other.getToUserId(), other.getFlag());
        } else {
            result.setFlag(other.getFlag());
        }
        MethodTracer.o(48923);
        return result;
    }

    public UsersRelation(long userId, long toUserId, long flags) {
        this.userId = userId;
        this.toUserId = toUserId;
        this.flag = flags;
    }

    public long getFlag() {
        return flag;
    }

    public long getToUserId() {
        return toUserId;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * Tests bit index 1 of flag; isFollowed tests bit index 0.
     */
    public boolean isFollowAlled() {
        MethodTracer.i(48921);
        boolean result = ConversationManager.isFlagSet(getFlag(), 1);
        MethodTracer.o(48921);
        return result;
    }

    public boolean isFollowed() {//本人是否关注了这个人
        MethodTracer.i(48920);
        boolean result = ConversationManager.isFlagSet(getFlag(), 0);
        MethodTracer.o(48920);
        return result;
    }

    public void setFlag(long flag) {
        this.flag = flag;
    }

    public void setToUserId(long toUserId) {
        this.toUserId = toUserId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public UsersRelation() {
    }


}
