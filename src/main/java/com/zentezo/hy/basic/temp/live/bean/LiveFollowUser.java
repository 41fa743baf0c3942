/*
 * Holds a followed user's profile and current activity for list display, filled either by the
 * all-fields constructor or from a protobuf message through parse. parse copies each field the
 * message has set and leaves the rest at Java defaults. It also turns every user icon into a
 * BadgeImage and converts the nested doing entry through LiveUserDoing's companion.
 */
package com.zentezo.hy.basic.temp.live.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.BadgeImage;
import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.util.ArrayList;
import java.util.List;

public class LiveFollowUser implements ItemBean {
    public long id;//用户id
    public String name;//用户昵称
    public int gender;//用户性别
    public String portrait;//用户头像
    public String city;//用户所在城市
    public String signature;//签名
    public int age;//年龄
    public List<BadgeImage> badgeImages;//用户徽章

    public int statusCode;//用户正在做的事情的状态码
    public LiveUserDoing liveUserDoing;
    public String roomName;//主播房间名

    public String status;//用户状态文案
    public long statusColor;//用户状态文案字体颜色
    public String action;

    /**
     * Leaves badgeImages, statusCode, liveUserDoing and roomName unset; only parse fills those.
     */
    public LiveFollowUser(long id, String name, int gender, String portrait, String city, String signature, int age, String status, long statusColor, String action) {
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

    public LiveFollowUser() {
    }

    /**
     * Never returns null: a message with no fields set yields an object with zero numbers and null
     * strings.
     */
    public static LiveFollowUser parse(LZModelsPtlbuf.liveFollowUser user) {

        MethodTracer.i(48643);
        LiveFollowUser followUser = new LiveFollowUser();
        if (user.hasId()) followUser.id = user.getId();
        if (user.hasName()) followUser.name = user.getName();
        if (user.hasGender()) followUser.gender = user.getGender();
        if (user.hasPortrait()) followUser.portrait = user.getPortrait();
        if (user.hasCity()) followUser.city = user.getCity();
        if (user.hasSignature()) followUser.signature = user.getSignature();
        if (user.hasAge()) followUser.age = user.getAge();
        if (user.hasStatus()) followUser.status = user.getStatus();
        if (user.hasStatusColor()) followUser.statusColor = user.getStatusColor();
        if (user.hasAction()) followUser.action = user.getAction();

        // badgeImages stays null when the message has no icons, so callers get null rather than an
        // empty list; icon order is kept.
        if (user.getUserIconsCount() > 0) {
            followUser.badgeImages = new ArrayList<>();
            for (int i = 0; i < user.getUserIconsCount(); i++) {
                BadgeImage badgeImage = new BadgeImage(user.getUserIcons(i));
                followUser.badgeImages.add(badgeImage);
            }
        }

        if (user.hasStatusCode()) followUser.statusCode = user.getStatusCode();
        if (user.hasRoomName()) followUser.roomName = user.getRoomName();

        // liveUserDoing stays null when the message carries no nested doing entry.
        if (user.hasLiveUserDoing()) {
            followUser.liveUserDoing = LiveUserDoing.Companion.copyFromLiveUserDoing(user.getLiveUserDoing());
        }

        MethodTracer.o(48643);
        return followUser;
    }

}
