/*
 * Records one user's relation to one voice as two bit words that use the same bit layout.
 */
package com.zentezo.hy.basic.temp.user.bean;

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.io.Serializable;

/**
 * The has methods test checkFlag and the is methods test flag at the same bit. For example, with
 * flag 5 and checkFlag 1, isOwner and isAllowPlay are true, hasIsOwner is true and hasAllowPlay is
 * false.
 */
public class UserVoiceRelation implements Serializable {
    public long userId;
    public long voiceId;

    /**
     * Bit 0 is owner, bit 1 is liked and bit 2 is allow-play; these masks apply to both flag and
     * checkFlag.
     */
    private static final long FLAG_OWNER = 1L << 0;// 是否是所有者
    private static final long FLAG_LIKED = 1L << 1;// 是否喜欢
    private static final long FLAG_IS_ALLOW_PLAY = 1L << 2;// 是否允许播放
    public long flag;
    public long checkFlag;

    public UserVoiceRelation(long userId, long voiceId, long flag, long checkFlag) {
        this.userId = userId;
        this.voiceId = voiceId;
        this.flag = flag;
        this.checkFlag = checkFlag;
    }

    public boolean hasAllowPlay() {
        return (checkFlag & FLAG_IS_ALLOW_PLAY) == FLAG_IS_ALLOW_PLAY;
    }

    public boolean hasIsOwner() {
        return (checkFlag & FLAG_OWNER) == FLAG_OWNER;
    }


    public boolean hasLiked() {
        return (checkFlag & FLAG_LIKED) == FLAG_LIKED;
    }

    public boolean isAllowPlay() {
        return (flag & FLAG_IS_ALLOW_PLAY) == FLAG_IS_ALLOW_PLAY;
    }

    public boolean isOwner() {
        return (flag & FLAG_OWNER) == FLAG_OWNER;
    }

    public boolean isHasLiked() {
        return (flag & FLAG_LIKED) == FLAG_LIKED;
    }

    /**
     * Fields absent from the message stay 0, so every has and is method returns false for bits
     * that were not sent.
     */
    public UserVoiceRelation(LZModelsPtlbuf.userVoiceRelation relation) {
        if (relation.hasUserId()) {
            userId = relation.getUserId();
        }
        if (relation.hasVoiceId()) {
            voiceId = relation.getVoiceId();
        }

        if (relation.hasFlag()) {
            flag = relation.getFlag();
        }
        if (relation.hasCheckFlag()) {
            checkFlag = relation.getCheckFlag();
        }
    }

    public UserVoiceRelation() {

    }
}
