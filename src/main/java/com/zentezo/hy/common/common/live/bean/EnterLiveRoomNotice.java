/*
 * Holds one live-room entry notice that a floating message task shows, filled from one of two
 * protobuf sources. copyWithProtoBufLive copies a full enter-room notice and tags the task with
 * biz type 1001. copyWithSvgaEffect builds only a mount effect, cover and entry text from an SVGA
 * effect and tags it 1002. The VIP background sits in a private nested notice, so callers read it
 * through hasVipNotice and getVipNotice, which fall back to an empty string.
 */
package com.zentezo.hy.common.common.live.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.BadgeImage;
import com.zentezo.hy.basic.common.bean.BaseTextEffectConfig;
import com.zentezo.hy.basic.common.bean.BaseUserNoble;
import com.zentezo.hy.basic.ext.StringExtKt;
import com.zentezo.hy.basic.temp.live.bean.UserMount;
import com.zentezo.hy.common.bean.CommonWelcomeButtonBean;
import com.zentezo.hy.common.push.manager.FloatMessageTask;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.util.ArrayList;
import java.util.List;

import app.noble.NobleConverter;
import greet.GreetButtonMapper;

public class EnterLiveRoomNotice extends FloatMessageTask {

    public long id;
    public BaseUserNoble userNoble;
    public long userId;
    public List<BadgeImage> userIcons;
    public String content;
    public int count;
    public long weight;
    public UserMount mount;
    /**
     * Neither copy method sets this flag, so it stays false unless a caller assigns it.
     */
    public boolean isFromMainData = false;
    public String userCover; //用户封面
    /**
     * Set only when the protobuf carries a VIP notice, and read only through hasVipNotice and
     * getVipNotice.
     */
    private EnterLiveRoomVipNotice enterLiveRoomVipNotice;
    public CommonWelcomeButtonBean welcomeButtonBean;
    public String richString;
    public BaseTextEffectConfig textEffectConfig;

    /**
     * Each optional field is copied only when the protobuf reports it present. An absent field
     * keeps whatever this object already held, or the Java default on a fresh object. A second
     * call merges its message over the first, except userIcons, which is always replaced.
     */
    public void copyWithProtoBufLive(@NonNull LZModelsPtlbuf.enterLiveRoomNotice enterLiveRoomNotice) {
        MethodTracer.i(44608);
        if(enterLiveRoomNotice.hasId()) {
            this.id = enterLiveRoomNotice.getId();
        }
        if (enterLiveRoomNotice.hasUserNoble()) {
            userNoble = NobleConverter.INSTANCE.toNobleBean(enterLiveRoomNotice.getUserNoble());
        }

        if(enterLiveRoomNotice.hasUserId()) {
            this.userId = enterLiveRoomNotice.getUserId();
        }
        if(enterLiveRoomNotice.hasContent()) {
            this.content = enterLiveRoomNotice.getContent();
        }

        if(enterLiveRoomNotice.hasWeight()) {
            this.weight = enterLiveRoomNotice.getWeight();
        }

        if(enterLiveRoomNotice.hasCount()) {
            this.count = enterLiveRoomNotice.getCount();
        }


        if(enterLiveRoomNotice.hasMount()) {
            this.mount = UserMount.copyFrom(enterLiveRoomNotice.getMount());
        }
        if(enterLiveRoomNotice.hasUserCover()) {
            this.userCover = enterLiveRoomNotice.getUserCover();
        }
        // A new list is made on every call, so icons never carry over from an earlier copy and the
        // field is non-null afterwards even when the message has no icons.
        userIcons = new ArrayList<>();
        if (enterLiveRoomNotice.getUserIconsCount() > 0) {
            List<LZModelsPtlbuf.badgeImage> userIconsList = enterLiveRoomNotice.getUserIconsList();
            for (LZModelsPtlbuf.badgeImage userIcon : userIconsList) {
                //实际是BadgeImage
                BadgeImage badgeImage = new BadgeImage(userIcon);
                userIcons.add(badgeImage);
            }
        }
        if (enterLiveRoomNotice.hasEnterLiveRoomVipNotice()) {
            this.enterLiveRoomVipNotice = new EnterLiveRoomVipNotice(enterLiveRoomNotice.getEnterLiveRoomVipNotice());
        }
        // Tags the task with biz type 1001. copyWithSvgaEffect sets 1002 instead, so whichever
        // copy method runs last decides the type.
        setBizType(1001);

        if (enterLiveRoomNotice.hasGreetButton()) {
            welcomeButtonBean = GreetButtonMapper.toWelcomeButtonBean(enterLiveRoomNotice.getGreetButton());
        }
        if (enterLiveRoomNotice.hasRichString()) {
            this.richString = enterLiveRoomNotice.getRichString();
        }
        if (enterLiveRoomNotice.hasNameEffectConfig()) {
            textEffectConfig = NobleConverter.INSTANCE.toTextEffect(enterLiveRoomNotice.getNameEffectConfig());
        }
        MethodTracer.o(44608);
    }

    /**
     * Replaces mount with a fresh one, dropping any mount copied earlier. Paddings are scanned in
     * order, and a later padding of the same type overwrites an earlier one. Type 2 supplies entry
     * text, colour and size, type 1 supplies userCover, and other types are ignored.
     */
    public void copyWithSvgaEffect(LZModelsPtlbuf.structPPSvgaEffect effect) {
        MethodTracer.i(44609);
        UserMount mount = new UserMount();
        mount.effectUrl = effect.getSvgaUrl();
        mount.level = 1;
        for (int i = 0; i < effect.getPaddingListList().size(); i++) {
            LZModelsPtlbuf.structPPSvgaEffectPadding structPPSvgaEffectPadding = effect.getPaddingListList().get(i);
            if(structPPSvgaEffectPadding.getType() == 2) {
                // The padding text goes through subLength with a limit of 7 before it is stored as
                // the entry content.
                mount.enterContent = StringExtKt.subLength(structPPSvgaEffectPadding.getText(),7);
                mount.textColor = structPPSvgaEffectPadding.getTextColor();
                mount.textSize = structPPSvgaEffectPadding.getTextSize();
            } else if(structPPSvgaEffectPadding.getType() == 1) {
                userCover = structPPSvgaEffectPadding.getImage().getFile();
            }
        }
        setBizType(1002);
        // userId becomes -1 rather than a real id, while content, id and userIcons keep their
        // previous values.
        userId = -1;
        this.mount = mount;
        MethodTracer.o(44609);
    }

    @Override
    public String toString() {
        MethodTracer.i(44610);
        // Leaves out id, userNoble, richString and textEffectConfig.
        String string="EnterLiveRoomNotice{" +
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
        MethodTracer.o(44610);
        return string;
    }

    /**
     * Returns the VIP background image, or "" when hasVipNotice is false, so callers never receive
     * null here.
     */
    public String getVipNotice() {
        MethodTracer.i(44612);
        if (!hasVipNotice()) {
            MethodTracer.o(44612);
            return "";
        }
        String vipNotice = this.enterLiveRoomVipNotice.getVipBackgroundImage();
        MethodTracer.o(44612);
        return vipNotice;
    }

    public boolean hasVipNotice() {
        MethodTracer.i(44611);
        // Needs both a nested notice and a non-empty background, so a VIP notice whose protobuf
        // lacked the background counts as no notice.
        boolean hasNotice = this.enterLiveRoomVipNotice != null && !TextUtils.isEmpty(this.enterLiveRoomVipNotice.getVipBackgroundImage());
        MethodTracer.o(44611);
        return hasNotice;
    }

}
