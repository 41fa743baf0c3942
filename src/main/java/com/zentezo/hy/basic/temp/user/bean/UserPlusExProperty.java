/*
 * Holds a user's extended profile: counts, profile text, tags, online state and a bit flag word.
 * Both copyFrom methods first ask UserPlusExStorage for an instance with the same userId and write
 * the message onto it, so fields that a message does not set keep their earlier values. The two
 * sources set different fields. The two gift-receiving checks read single bits of flag through
 * ConversationManager.isFlagSet.
 */
package com.zentezo.hy.basic.temp.user.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.util.ArrayList;
import java.util.List;

import app.storage2.UserPlusExStorage;

import util.ConversationManager;

/**
 * 用户扩展属性
 */
public class UserPlusExProperty {

    /**
     * Bit indices into flag: index 1 is read by isCloseReceiveLichiOnLive and index 0 by
     * isCloseReceiveLichiOnRecordProgram.
     */
    public static int CLOSE_RECEIVE_LITCHI_ON_LIVE_LEFT_MOVE_INDEX = 1;//关闭直播间收礼物
    public static int CLOSE_RECEIVE_LITCHI_ON_RECORD_PROGRAM_LEFT_MOVE_INDEX = 0;//关闭随手录收礼物

    /**
     * 用户的ID
     */
    public long userId;

    /**
     * 城市
     */
    public String city;
    /**
     * 关注的人
     */
    public int followCount;
    /**
     * 粉丝数
     */
    public int fansCount;
    /**
     * 声音的数量
     */
    public int voiceCount;
    /**
     * 签名
     */
    public String signature;

    /**
     * 瞬间的数量
     */
    public int trendCount;

    /**
     * 用户的生日
     */
    public long birthday;

    /**
     * 用户的注册天数
     */
    public int registerDay;

    /**
     * 年龄
     */
    public int age;

    /**
     * 状态位
     */
    public long flag;

    /**
     * 累计播放次数
     */
    public long totalPlayCount;

    /**
     * Set only by the ZalneRaBusiness copyFrom, which overwrites it on every call.
     */
    public int customCount;

    /**
     * 用户的个性标签的属性值
     */
    public List<UserConfigInfo> userTags;

    /**
     * 在线状态
     */
    public boolean onlineStatus;

    /**
     * Changed only when the message carries the field; otherwise the stored value stays.
     */
    public String onlineStatusDesc;

    /**
     * 玩家等级名称
     */
    public String playerLevelName;
    /***
     * 是否关闭直播间接收 礼物
     */
    public boolean isCloseReceiveLichiOnLive() {
        // Reports whether the bit at CLOSE_RECEIVE_LITCHI_ON_LIVE_LEFT_MOVE_INDEX is set in flag.
        MethodTracer.i(48909);
        boolean result = ConversationManager.isFlagSet(flag, CLOSE_RECEIVE_LITCHI_ON_LIVE_LEFT_MOVE_INDEX);
        MethodTracer.o(48909);
        return result;
    }

    /**
     * 是否关闭随手录接收礼物
     */
    public boolean isCloseReceiveLichiOnRecordProgram() {
        MethodTracer.i(48908);
        boolean result = ConversationManager.isFlagSet(flag, CLOSE_RECEIVE_LITCHI_ON_RECORD_PROGRAM_LEFT_MOVE_INDEX);
        MethodTracer.o(48908);
        return result;
    }

    /**
     * Writes userId and the four counts from the message on every call. It leaves signature, city,
     * age, tags and the other profile fields as they were on the stored instance.
     */
    public static UserPlusExProperty copyFrom(LZModelsPtlbuf.userPlusExProperty exProperty) {
        MethodTracer.i(48906);
        // A stored instance is updated in place rather than replaced. A new instance is made only
        // when storage returns null.
        UserPlusExProperty result = UserPlusExStorage.getInstance().findByUserId(exProperty.getUserId());
        //数据合并刷新
        result = (null == result) ? new UserPlusExProperty() : result;
        result.userId = exProperty.getUserId();
        result.followCount = exProperty.getFollowCount();
        result.fansCount = exProperty.getFansCount();
        result.voiceCount = exProperty.getVoiceCount();
        result.totalPlayCount = exProperty.getTotalPlayCount();
        // flag is merged with the stored value through mergeFlags, using the message's checkFlag,
        // rather than overwritten.
        result.flag = ConversationManager.mergeFlags(result.flag,exProperty.getFlag(), exProperty.getCheckFlag());
        // Only a present trendCount replaces the stored one, so an absent field does not reset it
        // to 0.
        if (exProperty.hasTrendCount()) {
            result.trendCount = exProperty.getTrendCount();
        }
        MethodTracer.o(48906);
        return result;
    }

    /**
     * Overwrites userId, the follow and fan counts, signature, city, age and customCount on every
     * call. Fields behind has checks change only when present. flag, voiceCount and totalPlayCount
     * are left untouched.
     */
    public static UserPlusExProperty copyFrom(ZalneRaBusiness.ppUserPlusExProperty exProperty) {
        MethodTracer.i(48907);
        UserPlusExProperty result = UserPlusExStorage.getInstance().findByUserId(exProperty.getUserId());
        //数据合并刷新
        result = (null == result) ? new UserPlusExProperty() : result;
        result.userId = exProperty.getUserId();
        result.followCount = exProperty.getFollowCount();
        result.fansCount = exProperty.getFansCount();
        result.signature = exProperty.getSignature();
        result.city = exProperty.getCity();
        result.age = exProperty.getAge();
        if (exProperty.hasTrendCount()) {
            result.trendCount = exProperty.getTrendCount();
        }
        // The tag list is rebuilt from scratch: the existing list is cleared rather than merged,
        // so tags absent from the message disappear.
        if (null == result.userTags) {
            result.userTags = new ArrayList<>();
        } else {
            result.userTags.clear();
        }
        // Null tag entries are skipped; each remaining entry becomes a UserConfigInfo from its id,
        // name and value.
        for (ZalneRaBusiness.structPPUserTag userTag : exProperty.getUserTagsList()) {
            if (null != userTag) {
                result.userTags.add(new UserConfigInfo(userTag.getTagId(), userTag.getTagName(), userTag.getTagValue()));
            }
        }
        if (exProperty.hasBirthday()) {
            result.birthday = exProperty.getBirthday();
        }
        if (exProperty.hasRegisterDays()) {
            result.registerDay = exProperty.getRegisterDays();
        }

        result.customCount = exProperty.getCustomCount();
        if(exProperty.hasOnlineStatus()){
            result.onlineStatus = exProperty.getOnlineStatus();
        }
        if(exProperty.hasOnlineStatusDesc()){
            result.onlineStatusDesc = exProperty.getOnlineStatusDesc();
        }
        // Only the level's name is kept from the player level info.
        if(exProperty.hasPlayerLevelInfo()){

            result.playerLevelName = exProperty.getPlayerLevelInfo().getName();
        }
        MethodTracer.o(48907);
        return result;
    }

}
