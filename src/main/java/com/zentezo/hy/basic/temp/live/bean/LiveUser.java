package com.zentezo.hy.basic.temp.live.bean;

import com.zentezo.hy.basic.bean.BadgeImage;
import com.zentezo.hy.basic.bean.MedalBean;
import com.zentezo.hy.basic.bean.Photo;
import com.zentezo.hy.basic.common.bean.BaseTextEffectConfig;
import com.zentezo.hy.basic.common.bean.BaseUserNoble;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.zentezo.hy.basic.temp.user.bean.StructPrettyBandBean;
import com.zentezo.hy.basic.temp.user.bean.UserPlus;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.util.ArrayList;
import java.util.List;

import app.session.SessionUserChecker;
import app.storage2.UserPlusStorage;

/**
 * A user as the live room shows it: name, avatar and the badges, noble, nickname style and labels
 * that go with the name.
 */
public class LiveUser {

    public long id;
    public String name;
    public String portrait;
    public int gender;
    public int age;
    public String remark;
    public String voiceLine;
    public String voiceLineColor;
    public List<BadgeImage> icons;
    public List<MedalBean> medalList;
    public BaseUserNoble noble;
    public BaseTextEffectConfig nickNameTextStyleConfig;
    public StructPrettyBandBean prettyBandBean;
    public BasicTempLiveUserPrivilegeBean userPrivilegeBean;
    public boolean canInviteUpMic;
    public int giftReceiveStatus;
    public String commentBackgroundUrl;
    private List<BasicCertificationLabelInfo> certificationLabelInfo = new ArrayList<>();

    public LiveUser() {
    }

    public LiveUser(long id) {
        this.id = id;
    }

    public LiveUser(LiveUser user) {
        if (user == null) {
            return;
        }
        this.id = user.id;
        this.name = user.name;
        this.portrait = user.portrait;
        this.gender = user.gender;
        this.age = user.age;
        this.remark = user.remark;
        this.voiceLine = user.voiceLine;
        this.voiceLineColor = user.voiceLineColor;
        this.icons = user.icons != null ? new ArrayList<>(user.icons) : null;
        this.medalList = user.medalList != null ? new ArrayList<>(user.medalList) : null;
        this.noble = user.noble;
        this.nickNameTextStyleConfig = user.nickNameTextStyleConfig;
        this.prettyBandBean = user.prettyBandBean;
        this.userPrivilegeBean = user.userPrivilegeBean;
        this.canInviteUpMic = user.canInviteUpMic;
        this.giftReceiveStatus = user.giftReceiveStatus;
        this.commentBackgroundUrl = user.commentBackgroundUrl;
        this.certificationLabelInfo = new ArrayList<>(user.getCertificationLabelInfo());
    }

    /**
     * Only the fields present in the message are copied.
     */
    public LiveUser(LZModelsPtlbuf.user user) {
        if (user == null) {
            return;
        }
        if (user.hasId()) {
            this.id = user.getId();
        } else if (user.hasUserId()) {
            this.id = user.getUserId();
        }
        if (user.hasName()) {
            this.name = user.getName();
        }
        if (user.hasRemark()) {
            this.remark = user.getRemark();
        }
        if (user.hasGender()) {
            this.gender = user.getGender();
        }
        if (user.hasPortrait()) {
            this.portrait = user.getPortrait();
        }
        if (user.hasVoiceLine()) {
            this.voiceLine = user.getVoiceLine();
        }
        if (user.hasAge()) {
            this.age = user.getAge();
        }
    }

    public List<BasicCertificationLabelInfo> getCertificationLabelInfo() {
        return certificationLabelInfo;
    }

    public void setCertificationLabelInfo(List<BasicCertificationLabelInfo> certificationLabelInfo) {
        this.certificationLabelInfo = certificationLabelInfo != null ? certificationLabelInfo : new ArrayList<>();
    }

    public static boolean isLoginUser(long userId) {
        return SessionUserChecker.INSTANCE.isCurrentUser(userId);
    }

    /**
     * The logged-in user, named and pictured from the stored UserPlus when there is one; id 0 when
     * nobody is logged in.
     */
    public static LiveUser loginLiveUser() {
        long userId = SessionUserChecker.INSTANCE.currentUserId();
        LiveUser liveUser = new LiveUser(userId);
        UserPlus userPlus = userId > 0 ? UserPlusStorage.getInstance().getUserPlus(userId) : null;
        if (userPlus != null && userPlus.user != null) {
            liveUser.name = userPlus.user.name;
            liveUser.gender = userPlus.user.gender;
            liveUser.portrait = userPlus.getThumbFile();
        }
        return liveUser;
    }

    public static SimpleUser toSimpleUser(LiveUser liveUser) {
        if (liveUser == null) {
            return null;
        }
        return new SimpleUser(liveUser.id, liveUser.name, new Photo(liveUser.portrait, liveUser.portrait), liveUser.gender);
    }
}
