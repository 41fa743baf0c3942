/*
 * Holds a user's profile and fills it from several sources: a protobuf simple user, the full
 * protobuf user, an extended user-plus message, JSON, and a lighter SimpleUser. fromSimpleUser and
 * parseJson first look the id up in UserStorage and update the record found there.
 * createUserFromPbSimpleUser always builds a fresh object, and the two copy methods overwrite this
 * instance in place. Most copies only touch fields the source marks as present, so values from an
 * earlier load survive a partial update. Image path, location label, star sign and the "is this
 * me" check are worked out on demand from these fields, app resources and the login session.
 */
package com.zentezo.hy.basic.temp.user.bean;

import android.text.TextUtils;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.BadgeImage;
import com.zentezo.hy.basic.bean.Photo;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.common.R;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import app.common.AppContextHolder;
import app.text.JsonUtils2;
import app.storage2.UserStorage;

import fm.lizhi.hy.live.protocol.Talent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户信息数据模型
 */
public class User {
    /**
     * Defaults to 0, the same value as GENDER_MALE, so a user loaded without gender data reads as
     * male.
     */
    public int gender = 0;
    public static final int GENDER_MALE = 0;
    public static final int GENDER_FEMALE = 1;
    public long id;
    public String name;
    public String remark;
    public String signature;
    public Photo portrait;
    public boolean isNews;
    public int age;
    public long birthday;
    public String city;
    public int registerDays;
    public String country;
    public String province;
    public int userStamp;
    public boolean isOfficial;//是否为官方用户
    /**
     * Full radio messages, set only by copyWithProtoBufUser; that method also derives the id list
     * in radio from this list.
     */
    public List<LZModelsPtlbuf.radio> radioList;
    public List<Long> radio;//电台ID
    public BadgeImage newImage; // 新用户图
    public String constellation; // 星座
    public String voiceLine;//声位
    public String voiceLineColor;//声位背景色
    public String talents;//才艺
    public String timbre;
    public String persona;
    public List<Long> talentsId;
    public String sortLetters;
    public static final int BIZ_ROLE_PLAYER = 1;//电台角色
    public String voiceLineCode;//声位编码

    /**
     * Builds a per-user key by putting the id into a fixed prefix; for example, userId 42 gives
     * "updateContributionUserKeyId=42".
     */
    public static String contributionNotificationKey(long userId) {
        MethodTracer.i(48887);
        String format = String.format("updateContributionUserKeyId=%d", Long.valueOf(userId));
        MethodTracer.o(48887);
        return format;
    }

    /**
     * Always returns a new object without consulting UserStorage. Any field the message lacks
     * keeps its default, so no name means null and no gender means 0.
     */
    public static User createUserFromPbSimpleUser(LZModelsPtlbuf.simpleUser simpleUser) {
        MethodTracer.i(48882);
        User user = new User();
        user.id = simpleUser.getUserId();
        if (simpleUser.hasName()) {
            user.name = simpleUser.getName();
        }
        if (simpleUser.hasGender()) {
            user.gender = simpleUser.getGender();
        }
        if (simpleUser.hasPortrait()) {
            user.portrait = new Photo(simpleUser.getPortrait());
        }
        MethodTracer.o(48882);
        return user;
    }

    /**
     * Reuses the stored user for this id when one exists, so fields this source lacks (age, city
     * and so on) keep their stored values. A new user with just the id is made only on a miss.
     */
    public static User fromSimpleUser(SimpleUser simpleUser) {
        MethodTracer.i(48883);
        long userId = simpleUser.userId;
        User user = UserStorage.getInstance().getUser(userId);
        if (user == null) {
            user = new User();
            user.id = userId;
        }
        // These three are copied without presence checks, so a null name or portrait in the
        // SimpleUser clears the stored value.
        user.name = simpleUser.name;
        user.portrait = simpleUser.portrait;
        user.gender = simpleUser.gender;
        MethodTracer.o(48883);
        return user;
    }

    /**
     * getLong throws JSONException if "id" is not numeric, and getJSONObject throws if "portrait"
     * is not an object; both propagate to the caller.
     */
    public static User parseJson(JSONObject json) throws JSONException {
        MethodTracer.i(48884);
        long userId = 0;
        if (json.has("id")) {
            userId = json.getLong("id");
        }
        // A missing, zero or negative id yields null rather than a user, so callers must
        // null-check; {"id":0} returns null.
        if (userId <= 0) {
            MethodTracer.o(48884);
            return null;
        }
        // Found users are updated in place, and only keys present in the JSON overwrite their
        // fields.
        User user = UserStorage.getInstance().getUser(userId);
        if (user == null) {
            user = new User();
            user.id = userId;
        }
        if (json.has("name")) {
            user.name = json.getString("name");
        }
        if (json.has("remark")) {
            user.remark = json.getString("remark");
        }
        if (json.has("gender")) {
            user.gender = json.getInt("gender");
        }
        if (json.has("portrait")) {
            user.portrait = Photo.parseJson(json.getJSONObject("portrait"));
        }
        MethodTracer.o(48884);
        return user;
    }

    /**
     * Returns "" instead of null whenever the portrait, its thumb or the thumb's file is missing,
     * so callers can use the result directly.
     */
    public String getImage() {
        if (portrait != null && portrait.thumb != null && portrait.thumb.file != null) {
            return portrait.thumb.file;
        }
        return "";
    }

    /**
     * Example results: country empty gives ""; any country other than the localized China string
     * gives the country alone; China with only city "X" gives "X"; China with province "P" and
     * city "C" gives "P C".
     */
    public String getLocation() {
        MethodTracer.i(48885);
        if (TextUtils.isEmpty(this.country)) {
            MethodTracer.o(48885);
            return "";
        }
        // Compares against the app's localized string resource, so the match depends on the
        // country text using the same wording as the current locale.
        if (!AppContextHolder.getContext().getString(R.string.china).equals(this.country)) {
            String countryName = this.country;
            MethodTracer.o(48885);
            return countryName;
        } else if (TextUtils.isEmpty(this.province) && !TextUtils.isEmpty(this.city)) {
            String cityName = this.city;
            MethodTracer.o(48885);
            return cityName;
        } else if (!TextUtils.isEmpty(this.province) && TextUtils.isEmpty(this.city)) {
            String provinceName = this.province;
            MethodTracer.o(48885);
            return provinceName;
        } else if (TextUtils.isEmpty(this.province) || TextUtils.isEmpty(this.city)) {
            MethodTracer.o(48885);
            return "";
        } else {
            String location = this.province + " " + this.city;
            MethodTracer.o(48885);
            return location;
        }
    }

    /**
     * Needs both an active login and a matching uid; when logged out the result is false for every
     * id.
     */
    public boolean isMySelf() {
        MethodTracer.i(48886);
        SessionDBHelper sessionHelper = SessionManager.getSessionHelper();
        if (sessionHelper.isLoggedIn() && sessionHelper.getUid() == this.id) {
            MethodTracer.o(48886);
            return true;
        }
        MethodTracer.o(48886);
        return false;
    }

    /**
     * Mutates this instance and returns it for chaining. The id and isOfficial are always
     * overwritten, while the other fields change only when present in the message.
     */
    public User copyUserFromPbPPUserPlus(ZalneRaBusiness.ppUserPlus userPlus) {
        MethodTracer.i(48881);
        LZModelsPtlbuf.simpleUser user = userPlus.getUser();
        this.id = user.getUserId();
        if (user.hasName()) {
            this.name = user.getName();
        }
        if (user.hasRemark()) {
            this.remark = user.getRemark();
        }
        this.isOfficial = userPlus.getIsOfficial();
        if (user.hasGender()) {
            this.gender = user.getGender();
        }
        if (user.hasPortrait()) {
            this.portrait = new Photo(user.getPortrait());
        }
        if (user.hasVoiceLine()) {
            this.voiceLine = user.getVoiceLine().getName();
            this.voiceLineColor = user.getVoiceLine().getColor();
        }
        // An empty talent list leaves the previous talents string untouched. Otherwise the talents
        // are stored as a JSON array of Talent objects built from id and name.
        if (user.getTalentListCount() > 0) {
            ArrayList talentList = new ArrayList();
            for (int i = 0; i < user.getTalentListCount(); i++) {
                talentList.add(new Talent(Long.valueOf(user.getTalentList(i).getTalentId()), user.getTalentList(i).getTalentName()));
            }
            this.talents = JsonUtils2.toJson(talentList);
        }
        if (userPlus.hasExProperty()) {
            ZalneRaBusiness.ppUserPlusExProperty exProperty = userPlus.getExProperty();
            if (exProperty.hasAge()) {
                this.age = exProperty.getAge();
            }
            if (exProperty.hasBirthday()) {
                long birthdayTime = exProperty.getBirthday();
                this.birthday = birthdayTime;
                // Star sign is derived from the birthday here. copyWithProtoBufUser instead takes
                // it ready-made from its message.
                this.constellation = constellation(birthdayTime);
            }
            if (exProperty.hasCity()) {
                this.city = exProperty.getCity();
            }
            if (exProperty.hasCountry()) {
                this.country = exProperty.getCountry();
            }
            if (exProperty.hasProvince()) {
                this.province = exProperty.getProvince();
            }
            if (exProperty.hasSignature()) {
                this.signature = exProperty.getSignature();
            }
            if (exProperty.hasIsNew()) {
                this.isNews = exProperty.getIsNew();
            }
            if (exProperty.hasFreshUserImage()) {
                this.newImage = new BadgeImage(exProperty.getFreshUserImage());
            }
            if (exProperty.hasRegisterDays()) {
                this.registerDays = exProperty.getRegisterDays();
            }
            if (exProperty.hasVoice()) {
                this.timbre = exProperty.getVoice();
            }
            if (exProperty.hasUserSetting()) {
                this.persona = exProperty.getUserSetting();
            }
        }
        MethodTracer.o(48881);
        return this;
    }

    /**
     * Fills this instance from the full protobuf user; returns nothing and changes the object in
     * place.
     */
    public void copyWithProtoBufUser(LZModelsPtlbuf.user user) {
        MethodTracer.i(48880);
        this.id = user.getId();
        // Name and gender are set without presence checks, so an absent field overwrites with the
        // message's default value.
        this.name = user.getName();
        this.gender = user.getGender();
        if (user.hasPortrait()) {
            this.portrait = new Photo(user.getPortrait());
        }
        List<LZModelsPtlbuf.radio> radiosList = user.getRadiosList();
        this.radioList = radiosList;
        // If full radio entries exist, radio becomes a one-element list with the first radio's id;
        // otherwise it falls back to the message's separate radio id list.
        if (radiosList == null || radiosList.size() <= 0) {
            this.radio = user.getExRadiosIdList();
        } else {
            this.radio = new ArrayList();
            this.radio.add(Long.valueOf(this.radioList.get(0).getId()));
        }
        if (user.hasUserStamp()) {
            this.userStamp = user.getUserStamp();
        }
        if (user.hasAge()) {
            this.age = user.getAge();
        }
        if (user.hasBirthday()) {
            this.birthday = user.getBirthday();
        }
        if (user.hasCity()) {
            this.city = user.getCity();
        }
        if (user.hasCountry()) {
            this.country = user.getCountry();
        }
        if (user.hasProvince()) {
            this.province = user.getProvince();
        }
        if (user.hasConstellation()) {
            this.constellation = user.getConstellation();
        }
        if (user.hasSignature()) {
            this.signature = user.getSignature();
        }
        MethodTracer.o(48880);
    }

    /**
     * Maps a millisecond timestamp to one of twelve entries in the constellations string array,
     * using day boundaries in the device's default time zone.
     */
    public String constellation(long time) {
        MethodTracer.i(48888);
        String result = "";
        try {
            Calendar instance = Calendar.getInstance();
            instance.setTime(new Date(time));
            // Calendar field 2 is MONTH, which is zero-based, hence +1; field 5 is DAY_OF_MONTH.
            int month = instance.get(2) + 1;
            int day = instance.get(5);
            String[] stringArray = AppContextHolder.getContext().getResources().getStringArray(R.array.constellations);
            // The twelve day ranges do not overlap and together cover the whole year, so exactly
            // one assignment runs. For example, 25 March matches the third test and picks index 2,
            // 20 January picks index 0, and 19 January falls to the last test and picks index 11.
            if ((month == 1 && day >= 20) || (month == 2 && day <= 18)) {
                result = stringArray[0];
            }
            if ((month == 2 && day >= 19) || (month == 3 && day <= 20)) {
                result = stringArray[1];
            }
            if ((month == 3 && day >= 21) || (month == 4 && day <= 19)) {
                result = stringArray[2];
            }
            if ((month == 4 && day >= 20) || (month == 5 && day <= 20)) {
                result = stringArray[3];
            }
            if ((month == 5 && day >= 21) || (month == 6 && day <= 21)) {
                result = stringArray[4];
            }
            if ((month == 6 && day >= 22) || (month == 7 && day <= 22)) {
                result = stringArray[5];
            }
            if ((month == 7 && day >= 23) || (month == 8 && day <= 22)) {
                result = stringArray[6];
            }
            if ((month == 8 && day >= 23) || (month == 9 && day <= 22)) {
                result = stringArray[7];
            }
            if ((month == 9 && day >= 23) || (month == 10 && day <= 23)) {
                result = stringArray[8];
            }
            if ((month == 10 && day >= 24) || (month == 11 && day <= 22)) {
                result = stringArray[9];
            }
            if ((month == 11 && day >= 23) || (month == 12 && day <= 21)) {
                result = stringArray[10];
            }
            if ((month == 12 && day >= 22) || (month == 1 && day <= 19)) {
                result = stringArray[11];
            }
            MethodTracer.o(48888);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            MethodTracer.o(48888);
            return result;
        } catch (Throwable t) {
            MethodTracer.o(48888);
            return result;
        }
    }
}
