/*
 * Models one followed user as a list item, filled either directly through the ten-argument
 * constructor or from the protobuf liveFollowUser message by parse. parse copies each field only
 * when the message reports it present, so absent values keep Java defaults. It also converts the
 * user icon list into BadgeImage objects and the doing state into a LiveUserDoing.
 */
package com.zentezo.hy.live.service.roomMember.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.BadgeImage;
import com.zentezo.hy.basic.temp.live.bean.LiveUserDoing;
import com.zentezo.hy.basic.ui.multiadapter.ItemBean;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.util.ArrayList;
import java.util.List;

public class LiveFollowUser implements ItemBean {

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
    public List<BadgeImage> badgeImages;
    public int statusCode;
    public String roomName;
    public LiveUserDoing liveUserDoing;

    /**
     * This constructor leaves badgeImages, statusCode, roomName and liveUserDoing at their
     * defaults, null or 0.
     */
    public LiveFollowUser(long id, String name, int gender,
                          String portrait,
                          String city,
                          String signature,
                          int age,
                          String status,
                          long statusColor,
                          String action) {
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
     * The argument must not be null, since hasId is called on it without a check.
     */
    public static LiveFollowUser parse(LZModelsPtlbuf.liveFollowUser user) {
        MethodTracer.i(17084);
        LiveFollowUser liveFollowUser = new LiveFollowUser();
        if (user.hasId()) {
            liveFollowUser.id = user.getId();
        }
        if (user.hasName()) {
            liveFollowUser.name = user.getName();
        }
        if (user.hasGender()) {
            liveFollowUser.gender = user.getGender();
        }
        if (user.hasPortrait()) {
            liveFollowUser.portrait = user.getPortrait();
        }
        if (user.hasCity()) {
            liveFollowUser.city = user.getCity();
        }
        if (user.hasSignature()) {
            liveFollowUser.signature = user.getSignature();
        }
        if (user.hasAge()) {
            liveFollowUser.age = user.getAge();
        }
        if (user.hasStatus()) {
            liveFollowUser.status = user.getStatus();
        }
        if (user.hasStatusColor()) {
            liveFollowUser.statusColor = user.getStatusColor();
        }
        if (user.hasAction()) {
            liveFollowUser.action = user.getAction();
        }
        // badgeImages stays null, not empty, when the message carries no icons; with three icons
        // it holds three BadgeImage objects in the message's order.
        if (user.getUserIconsCount() > 0) {
            liveFollowUser.badgeImages = new ArrayList<>();
            for (int i = 0; i < user.getUserIconsCount(); i++) {
                BadgeImage badgeImage = new BadgeImage(user.getUserIcons(i));
                liveFollowUser.badgeImages.add(badgeImage);
            }
        }

        if (user.hasStatusCode()) {
            liveFollowUser.statusCode = user.getStatusCode();
        }
        if (user.hasRoomName()) {
            liveFollowUser.roomName = user.getRoomName();
        }
        // The protobuf value is converted through the companion copy helper rather than stored as
        // is.
        if (user.hasLiveUserDoing()) {
            liveFollowUser.liveUserDoing = LiveUserDoing.Companion.copyFromLiveUserDoing(user.getLiveUserDoing());
        }
        MethodTracer.o(17084);
        return liveFollowUser;
    }


}
