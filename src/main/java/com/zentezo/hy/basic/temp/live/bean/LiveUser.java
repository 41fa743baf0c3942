package com.zentezo.hy.basic.temp.live.bean;

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;
import com.zentezo.hy.basic.bean.BadgeImage;
import com.zentezo.hy.basic.bean.MedalBean;
import com.zentezo.hy.basic.bean.Photo;
import com.zentezo.hy.basic.common.bean.BaseTextEffectConfig;
import com.zentezo.hy.basic.common.bean.BaseUserNoble;
import com.zentezo.hy.basic.temp.user.bean.SimpleUser;
import com.zentezo.heiye.mine.profile.main.network.model.CommonPrettyBandBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A user as a live room shows him: name, portrait, badges, noble and certification labels, and
 * what the room lets one do with him.
 */
public class LiveUser implements Serializable {

    public long id;                 // 用户id
    public String name;             // 昵称
    public String remark;           // 备注名
    public String portrait;         // 头像地址
    public int gender;              // 性别 0 男 1 女
    public int age;
    public String voiceLine;        // 声线
    public String voiceLineColor;   // 声线颜色, #RRGGBB
    public String action;           // 点击头像的跳转
    public int status;              // 用户在房间的状态
    public int giftReceiveStatus;   // 收礼状态
    public int pgcIdentity;         // 用户身份
    public boolean canInviteUpMic;  // 能否邀请上麦
    public List<BadgeImage> icons = new ArrayList<>();
    public List<BasicCertificationLabelInfo> certificationLabelInfo = new ArrayList<>();
    public BaseUserNoble noble;
    public CommonPrettyBandBean prettyBandBean;
    public BaseTextEffectConfig nickNameTextStyleConfig = new BaseTextEffectConfig();
    public LiveUserDoing liveUserDoing;
    public String city;                 // 城市
    public List<MedalBean> medalList;   // 勋章
    public String commentBackgroundUrl = ""; // 评论气泡背景
    public BasicTempLiveUserPrivilegeBean userPrivilegeBean; // 用户特权

    public LiveUser() {
    }

    public LiveUser(long id) {
        this.id = id;
    }

    /**
     * A user as the server sends him: id, name, remark, gender, age, voice line, city, and the
     * portrait's full address (base url plus the original file).
     */
    public LiveUser(LZModelsPtlbuf.user user) {
        this.id = user.getId();
        this.name = user.getName();
        if (user.hasRemark()) {
            this.remark = user.getRemark();
        }
        this.gender = user.getGender();
        if (user.hasPortrait() && user.getPortrait().hasOriginal()) {
            this.portrait = user.getPortrait().getUrl() + user.getPortrait().getOriginal().getFile();
        }
        if (user.hasAge()) {
            this.age = user.getAge();
        }
        if (user.hasVoiceLine()) {
            this.voiceLine = user.getVoiceLine();
        }
        if (user.hasCity()) {
            this.city = user.getCity();
        }
    }

    /**
     * A copy of user; the lists are copied, the objects in them are shared.
     */
    public LiveUser(LiveUser user) {
        if (user == null) {
            return;
        }
        this.id = user.id;
        this.name = user.name;
        this.remark = user.remark;
        this.portrait = user.portrait;
        this.gender = user.gender;
        this.age = user.age;
        this.voiceLine = user.voiceLine;
        this.voiceLineColor = user.voiceLineColor;
        this.action = user.action;
        this.status = user.status;
        this.giftReceiveStatus = user.giftReceiveStatus;
        this.pgcIdentity = user.pgcIdentity;
        this.canInviteUpMic = user.canInviteUpMic;
        if (user.icons != null) {
            this.icons = new ArrayList<>(user.icons);
        }
        if (user.certificationLabelInfo != null) {
            this.certificationLabelInfo = new ArrayList<>(user.certificationLabelInfo);
        }
        this.noble = user.noble;
        this.prettyBandBean = user.prettyBandBean;
        this.nickNameTextStyleConfig = user.nickNameTextStyleConfig;
        this.liveUserDoing = user.liveUserDoing;
        this.city = user.city;
        if (user.medalList != null) {
            this.medalList = new ArrayList<>(user.medalList);
        }
        this.commentBackgroundUrl = user.commentBackgroundUrl;
        this.userPrivilegeBean = user.userPrivilegeBean;
    }

    public List<BasicCertificationLabelInfo> getCertificationLabelInfo() {
        return certificationLabelInfo;
    }

    public void setCertificationLabelInfo(List<BasicCertificationLabelInfo> certificationLabelInfo) {
        this.certificationLabelInfo = certificationLabelInfo;
    }

    /** Whether userId is the user logged in on this device. */
    public static boolean isLoginUser(long userId) {
        SessionDBHelper session = SessionManager.getSessionHelper();
        return session != null && session.hasSession() && session.getSessionUid() == userId;
    }

    /** A LiveUser for the logged-in user (id 0 when nobody is logged in). */
    public static LiveUser loginLiveUser() {
        SessionDBHelper session = SessionManager.getSessionHelper();
        return new LiveUser(session != null && session.hasSession() ? session.getSessionUid() : 0L);
    }

    public static SimpleUser toSimpleUser(LiveUser user) {
        if (user == null) {
            return null;
        }
        SimpleUser simpleUser = new SimpleUser(user.id, user.name, new Photo(user.portrait, user.portrait), user.gender);
        simpleUser.remark = user.remark;
        simpleUser.age = user.age;
        return simpleUser;
    }
}
