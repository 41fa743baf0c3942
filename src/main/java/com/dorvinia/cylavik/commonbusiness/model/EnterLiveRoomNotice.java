/*
 * Models a live-room entry announcement as a FloatMessageTask. copyWithProtoBufLive fills an
 * instance in place from a protobuf enterLiveRoomNotice, converting nested noble, mount, badge,
 * VIP and greet-button messages through their own mappers and setting bizType to 1001.
 * hasVipNotice and getVipNotice then read the VIP background image from the converted VIP notice.
 * Fields absent from the message keep earlier values, so reusing an instance mixes old and new
 * data, except userIcons, which is always replaced.
 */
package com.dorvinia.cylavik.commonbusiness.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zentezo.hy.basic.bean.BadgeImage;
import com.zentezo.hy.basic.temp.live.bean.UserMount;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import com.zentezo.hy.common.push.manager.FloatMessageTask;
import com.zentezo.hy.basic.common.bean.BaseUserNoble;
import com.zentezo.hy.common.bean.CommonWelcomeButtonBean;
import app.noble.NobleConverter;
import greet.GreetButtonMapper;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.util.ArrayList;
import java.util.List;

public class EnterLiveRoomNotice extends FloatMessageTask {

    /**
     * Not set by the copy method, so it stays false unless a caller sets it; in this class only
     * toString reads it.
     */
    public boolean isFromMainData = false;
    /**
     * 用户id
     */
    public long userId;
    /**
     * 用户icon列表
     */
    public List<BadgeImage> userIcons;
    /**
     * 播报文案
     */
    public String content;
    public int count;
    /**
     * 权重
     */
    public long weight;
    /**
     * 座驾
     */
    public UserMount mount;
    /**
     * 用户头像
     */
    public String userCover;
    /**
     * 贵族数据
     */
    public BaseUserNoble userNoble;

    public EnterLiveRoomVipNotice enterLiveRoomVipNotice;

    public CommonWelcomeButtonBean welcomeButtonBean;

    public void copyWithProtoBufLive(@NonNull LZModelsPtlbuf.enterLiveRoomNotice proto) {
        MethodTracer.begin(76635);
        if (proto.hasUserNoble()) {
            userNoble = NobleConverter.INSTANCE.toNobleBean(proto.getUserNoble());
        }
        if (proto.hasUserId()) {
            userId = proto.getUserId();
        }
        if (proto.hasContent()) {
            content = proto.getContent();
        }
        if (proto.hasWeight()) {
            weight = proto.getWeight();
        }
        if (proto.hasCount()) {
            count = proto.getCount();
        }
        if (proto.hasMount()) {
            mount = UserMount.copyFrom(proto.getMount());
        }
        if (proto.hasUserCover()) {
            userCover = proto.getUserCover();
        }
        // A fresh list is made on each call, so icons never pile up across repeated copies; it is
        // empty when the message carries none.
        userIcons = new ArrayList<>();
        if (proto.getUserIconsCount() > 0) {
            for (LZModelsPtlbuf.badgeImage image : proto.getUserIconsList()) {
                BadgeImage badgeImage = new BadgeImage(image);
                userIcons.add(badgeImage);
            }
        }
        if (proto.hasEnterLiveRoomVipNotice()) {
            enterLiveRoomVipNotice = new EnterLiveRoomVipNotice(proto.getEnterLiveRoomVipNotice());
        }
        // Set unconditionally after the other fields, whatever the message holds.
        this.setBizType(1001);
        if (proto.hasGreetButton()) {
            welcomeButtonBean = GreetButtonMapper.toWelcomeButtonBean(proto.getGreetButton());
        }
        MethodTracer.end(76635);
    }


    /**
     * Returns the VIP background image when hasVipNotice is true, otherwise an empty string, so
     * this never returns null.
     */
    public String getVipNotice() {
        MethodTracer.begin(76638);
        if (!hasVipNotice()) {
            String notice = "";
            MethodTracer.end(76638);
            return notice;
        } else {
            String vipBackgroundImage = enterLiveRoomVipNotice.getVipBackgroundImage();
            MethodTracer.end(76638);
            return vipBackgroundImage;
        }

    }

    /**
     * True only when a VIP notice was converted and its background image is non-empty; a notice
     * without the image counts as absent.
     */
    public boolean hasVipNotice() {
        MethodTracer.begin(76637);
        boolean hasVipNotice = enterLiveRoomVipNotice != null
                && !TextUtils.isEmpty(enterLiveRoomVipNotice.getVipBackgroundImage());
        MethodTracer.end(76637);
        return hasVipNotice;

    }

    @Override
    public String toString() {
        MethodTracer.begin(76636);
        // userNoble is not included in this string.
        String jo = "EnterLiveRoomNotice{" +
                "userId=" + userId +
                ", userIcons=" + userIcons +
                ", content='" + content + '\'' +
                ", count=" + count +
                ", weight=" + weight +
                ", mount=" + mount +
                ", isFromMainData=" + isFromMainData +
                ", userCover='" + userCover + '\'' +
                ", enterLiveRoomVipNotice=" + enterLiveRoomVipNotice +
                ", welcomeButtonBean=" + welcomeButtonBean +
                '}';
        MethodTracer.end(76636);
        return jo;

    }
}
