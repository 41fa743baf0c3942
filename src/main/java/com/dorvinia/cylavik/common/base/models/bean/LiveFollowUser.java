/*
 * Represents a followed user together with their current room, usable as a multi-type list item.
 * parse builds one from a protobuf message, copying only present scalar fields, turning each user
 * icon into a BadgeImage and converting the nested doing-state through LiveUserDoing's companion.
 * The long constructor sets only the ten basic profile fields, so badgeImages, statusCode,
 * roomName and liveUserDoing stay at their defaults there.
 */
package com.dorvinia.cylavik.common.base.models.bean;

import com.zentezo.hy.basic.bean.BadgeImage;
import com.zentezo.hy.basic.temp.live.bean.LiveUserDoing;
import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间房主信息（包含直播间信息）
 */
public class LiveFollowUser implements ItemBean {

    // 1：创建直播间，2：播放节目
    public static final int STREAMING = 1;
    /**
     * statusCode is copied without checking, so values other than STREAMING and PLAYING can
     * appear; it is 0 when the message lacks it.
     */
    public static final int PLAYING = 2;

    public long id;
    public String name;
    public int gender;
    public String portrait;
    public String city;
    public String signature;
    public int age;

    public String status;
    public long statusColor;
    public String action;

    /**
     * Null, not empty, when the message has no icons; readers must check for null.
     */
    public List<BadgeImage> badgeImages;
    public int statusCode;  // 见{@link #STREAMING}
    public String roomName;
    public LiveUserDoing liveUserDoing;

    public LiveFollowUser() {}

    public static LiveFollowUser parse(LZModelsPtlbuf.liveFollowUser pbUser) {
        MethodTracer.enter(80704);
        LiveFollowUser user = new LiveFollowUser();
        if (pbUser.hasId()) user.id = pbUser.getId();
        if (pbUser.hasName()) user.name = pbUser.getName();
        if (pbUser.hasGender()) user.gender = pbUser.getGender();
        if (pbUser.hasPortrait()) user.portrait = pbUser.getPortrait();
        if (pbUser.hasCity()) user.city = pbUser.getCity();
        if (pbUser.hasSignature()) user.signature = pbUser.getSignature();
        if (pbUser.hasAge()) user.age = pbUser.getAge();
        if (pbUser.hasStatus()) user.status = pbUser.getStatus();
        if (pbUser.hasStatusColor()) user.statusColor = pbUser.getStatusColor();
        if (pbUser.hasAction()) user.action = pbUser.getAction();
        // The list is created only when there is at least one icon; for example, three icons give
        // a list of three BadgeImages in message order.
        if (pbUser.getUserIconsCount() > 0) {
            user.badgeImages = new ArrayList<>();
            for (int i = 0; i < pbUser.getUserIconsCount(); ++i) {
                BadgeImage badgeImage = new BadgeImage(pbUser.getUserIcons(i));
                user.badgeImages.add(badgeImage);
            }
        }
        if(pbUser.hasStatusCode()){
            user.statusCode = pbUser.getStatusCode();
        }

        if(pbUser.hasRoomName()){
            user.roomName = pbUser.getRoomName();
        }

        // Copied only when present; otherwise liveUserDoing stays null.
        if(pbUser.hasLiveUserDoing()){
            user.liveUserDoing = LiveUserDoing.Companion.copyFromLiveUserDoing(pbUser.getLiveUserDoing());
        }
        
        MethodTracer.exit(80704);
        return user;
    }

    /**
     * Leaves badgeImages, statusCode, roomName and liveUserDoing unset, unlike parse.
     */
    public LiveFollowUser(long id, String name, int gender, String portrait, String city, String signature,
                          int age, String status, long statusColor, String action) {
        this.id = id;
        this.name = name;
        this.gender = gender;
        this.portrait = portrait;
        this.city = city;
        this.signature = signature;
        this.age = age;
        this.status = status;
        this.statusColor = statusColor;
        this.action = action;
    }
}
