/*
 * Lightweight user record used as a multitype list Item. It can be created from JSON, a Parcel, a
 * database cursor, a User, local user storage by id, or two protocol user messages, and each
 * source fills a different set of fields. Identity rests on userId alone, which both equals and
 * hashCode use. The Parcel form, toJson and copyFromSimpleUser each carry a smaller subset of
 * fields, so other fields are lost when passing through them. toJson writes userId as a string,
 * which parseJson reads back.
 */
package com.zentezo.hy.basic.temp.user.bean;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.Photo;
import com.zentezo.hy.basic.common.bean.BaseTextEffectConfig;
import com.zentezo.hy.basic.common.bean.BaseUserNoblePrivilege;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionDBHelper;
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager;

import app.common.Logger2;
import common.StringUtils;
import app.noble.NobleConverter;
import app.storage2.UserStorage;

import me.drakeet.multitype.Item;

import org.json.JSONException;
import org.json.JSONObject;

public class SimpleUser implements Parcelable, Item {
    /**
     * Delegates to the Parcel constructor, which reads the four fields that writeToParcel writes.
     */
    public static final Parcelable.Creator<SimpleUser> CREATOR = new Parcelable.Creator<SimpleUser>() {
        public SimpleUser createFromParcel(Parcel in) {
            MethodTracer.i(48865);
            SimpleUser simpleUser = new SimpleUser(in);
            MethodTracer.o(48865);
            return simpleUser;
        }

        public SimpleUser[] newArray(int size) {
            return new SimpleUser[size];
        }
    };
    public long userId;
    public String name;
    public String remark;
    /**
     * Starts as a non-null Photo, but several constructors replace it with whatever their source
     * holds. That is why getImage checks it for null.
     */
    public Photo portrait = new Photo();
    public int gender;
    public boolean isNew;
    public long popularityValue = 0;
    public int age;   // 年龄
    public String signature;    // 个人签名
    public String timbre; // 音色
    public String country; // 国家
    public String persona;  // 个人风格设定
    public String province;  // 省
    public String city;  // 城市
    /**
     * Defaults to "" and is set only by the constructor that also takes cons and regsDay.
     */
    public String musicianLabelUrl = ""; //达人标签图片
    public BaseUserNoblePrivilege noblePrivilege;//用户贵族特权信息
    /**
     * Starts as a non-null default and is replaced only when a protocol message carries a name
     * effect config.
     */
    public BaseTextEffectConfig textEffectConfig = new BaseTextEffectConfig();//用户昵称效果
    public String cons; //麦位收听时长
    public String regsDay; //麦位注册天数

    public SimpleUser() {
    }

    /**
     * The "id" key is checked after "userId", so it wins when both are present:
     * {"userId":1,"id":2} gives userId 2. Any exception is logged. Fields read before the failing
     * key are kept, and the later keys are skipped.
     */
    public SimpleUser(JSONObject jsonObject) {
        try {
            if (jsonObject.has("userId")) {
                this.userId = jsonObject.getLong("userId");
            }
            if (jsonObject.has("id")) {
                this.userId = jsonObject.getLong("id");
            }
            if (jsonObject.has("name")) {
                this.name = jsonObject.getString("name");
            }
            if (jsonObject.has("remark")) {
                this.remark = jsonObject.getString("remark");
            }
            if (jsonObject.has("portrait")) {
                this.portrait = Photo.parseJson(jsonObject.getJSONObject("portrait"));
            }
            if (jsonObject.has("gender")) {
                this.gender = jsonObject.getInt("gender");
            }
        } catch (Exception e) {
            Logger2.d(e);
        }
    }

    /**
     * The read order (userId, name, gender, serialized portrait) must match writeToParcel. A null
     * serializable leaves the default empty Photo in place.
     */
    public SimpleUser(Parcel in) {
        userId = in.readLong();
        name = in.readString();
        gender = in.readInt();
        Object object = in.readSerializable();
        if (object != null) {
            portrait = (Photo) object;
        }
    }

    /**
     * Expects the cursor to sit on a row with the columns id, name and gender plus the six ptr_
     * columns. These map to the file, width and height of the thumb and original photos. The code
     * relies on a new Photo having non-null thumb and original parts, since it writes straight
     * into them.
     */
    public static SimpleUser fromCursor(Cursor cursor) {
        MethodTracer.i(48871);
        SimpleUser simpleUser = new SimpleUser();
        simpleUser.portrait = new Photo();
        simpleUser.userId = cursor.getLong(cursor.getColumnIndex("id"));
        simpleUser.name = cursor.getString(cursor.getColumnIndex("name"));
        simpleUser.gender = cursor.getInt(cursor.getColumnIndex("gender"));
        simpleUser.portrait.thumb.file = cursor.getString(cursor.getColumnIndex("ptr_t_f"));
        simpleUser.portrait.thumb.width = cursor.getInt(cursor.getColumnIndex("ptr_t_w"));
        simpleUser.portrait.thumb.height = cursor.getInt(cursor.getColumnIndex("ptr_t_h"));
        simpleUser.portrait.original.file = cursor.getString(cursor.getColumnIndex("ptr_o_f"));
        simpleUser.portrait.original.width = cursor.getInt(cursor.getColumnIndex("ptr_o_w"));
        simpleUser.portrait.original.height = cursor.getInt(cursor.getColumnIndex("ptr_o_h"));
        MethodTracer.o(48871);
        return simpleUser;
    }

    /**
     * user must be non-null. The Photo object is shared with the User rather than copied, so a
     * change through one shows in the other.
     */
    public static SimpleUser fromUser(User user) {
        MethodTracer.i(48872);
        SimpleUser simpleUser = new SimpleUser();
        simpleUser.userId = user.id;
        simpleUser.name = user.name;
        simpleUser.remark = user.remark;
        simpleUser.portrait = user.portrait;
        simpleUser.gender = user.gender;
        MethodTracer.o(48872);
        return simpleUser;
    }

    /**
     * Reads userId, name, portrait and gender without the presence checks used by the constructor
     * taking the same message type. Remark, noble privilege and name effect are not copied.
     */
    public static SimpleUser fromUser(LZModelsPtlbuf.simpleUser user) {
        MethodTracer.i(48873);
        SimpleUser simpleUser = new SimpleUser();
        simpleUser.userId = user.getUserId();
        simpleUser.name = user.getName();
        simpleUser.portrait = new Photo(user.getPortrait());
        simpleUser.gender = user.getGender();
        MethodTracer.o(48873);
        return simpleUser;
    }

    /**
     * Unlike the JSON constructor, this reads userId as a string and parses it, matching toJson,
     * and it ignores any "id" key. An empty userId leaves 0. A non-numeric one throws inside the
     * try, so the later keys are skipped. The method never returns null: on failure the caller
     * gets the partly filled object.
     */
    public static SimpleUser parseJson(JSONObject jsonObject) {
        MethodTracer.i(48874);
        SimpleUser simpleUser = new SimpleUser();
        try {
            if (jsonObject.has("userId")) {
                String userId = jsonObject.getString("userId");
                if (!StringUtils.isEmpty(userId)) {
                    simpleUser.userId = Long.parseLong(userId);
                }
            }
            if (jsonObject.has("name")) {
                simpleUser.name = jsonObject.getString("name");
            }
            if (jsonObject.has("remark")) {
                simpleUser.remark = jsonObject.getString("remark");
            }
            if (jsonObject.has("portrait")) {
                simpleUser.portrait = Photo.parseJson(jsonObject.getJSONObject("portrait"));
            }
            if (jsonObject.has("gender")) {
                simpleUser.gender = jsonObject.getInt("gender");
            }
        } catch (Exception e) {
            Logger2.d(e);
        }
        MethodTracer.o(48874);
        return simpleUser;
    }

    /**
     * Looks the user up in UserStorage by id. If no user comes back, the delegate leaves every
     * field at its default, so userId stays 0 rather than the id passed in.
     */
    public SimpleUser(long id) {
        this(UserStorage.getInstance().getUser(id));
    }

    /**
     * A null user leaves all defaults. A non-null user shares its Photo object instead of copying
     * it.
     */
    public SimpleUser(User user) {
        if (user != null) {
            this.userId = user.id;
            this.name = user.name;
            this.remark = user.remark;
            this.portrait = user.portrait;
            this.gender = user.gender;
        }
    }

    /**
     * Copies each field only when it is present. Noble privilege and name effect go through
     * NobleConverter. When absent, noblePrivilege stays null and textEffectConfig keeps its
     * default instance.
     */
    public SimpleUser(LZModelsPtlbuf.simpleUser user) {
        if (user.hasUserId()) {
            this.userId = user.getUserId();
        }
        if (user.hasName()) {
            this.name = user.getName();
        }
        if (user.hasRemark()) {
            this.remark = user.getRemark();
        }
        if (user.hasPortrait()) {
            this.portrait = new Photo(user.getPortrait());
        }
        if (user.hasGender()) {
            this.gender = user.getGender();
        }
        if (user.hasNoblePrivilege()) {
            this.noblePrivilege = NobleConverter.INSTANCE.toNoblePrivilege(user.getNoblePrivilege());
        }
        if (user.hasNameEffectConfig()) {
            this.textEffectConfig = NobleConverter.INSTANCE.toTextEffect(user.getNameEffectConfig());
        }
    }

    /**
     * Maps voice to timbre and userSetting to persona. It does not read the musician label; only
     * the constructor below does.
     */
    public SimpleUser(ZalneRaBusiness.structPPSimpleUser simpleUser) {
        if (simpleUser.hasUserId()) {
            this.userId = simpleUser.getUserId();
        }
        if (simpleUser.hasName()) {
            this.name = simpleUser.getName();
        }
        if (simpleUser.hasRemark()) {
            this.remark = simpleUser.getRemark();
        }
        if (simpleUser.hasPortrait()) {
            this.portrait = new Photo(simpleUser.getPortrait());
        }
        if (simpleUser.hasGender()) {
            this.gender = simpleUser.getGender();
        }
        if (simpleUser.hasAge()) {
            this.age = simpleUser.getAge();
        }
        if (simpleUser.hasSignature()) {
            this.signature = simpleUser.getSignature();
        }
        if (simpleUser.hasIsNew()) {
            this.isNew = simpleUser.getIsNew();
        }
        if (simpleUser.hasVoice()) {
            this.timbre = simpleUser.getVoice();
        }
        if (simpleUser.hasUserSetting()) {
            this.persona = simpleUser.getUserSetting();
        }
        if (simpleUser.hasCountry()) {
            this.country = simpleUser.getCountry();
        }
        if (simpleUser.hasProvince()) {
            this.province = simpleUser.getProvince();
        }
        if (simpleUser.hasCity()) {
            this.city = simpleUser.getCity();
        }
        if (simpleUser.hasNoblePrivilege()) {
            this.noblePrivilege = NobleConverter.INSTANCE.toNoblePrivilege(simpleUser.getNoblePrivilege());
        }
        if (simpleUser.hasNameEffectConfig()) {
            this.textEffectConfig = NobleConverter.INSTANCE.toTextEffect(simpleUser.getNameEffectConfig());
        }
    }

    /**
     * Stores cons and regsDay from the arguments, then applies the same presence-checked mapping
     * as the constructor above plus musicianLabelUrl. A field added to one mapping needs adding to
     * the other to keep them in step.
     */
    public SimpleUser(ZalneRaBusiness.structPPSimpleUser simpleUser, String cons, String regsDay) {
        this.cons = cons;
        this.regsDay = regsDay;
        if (simpleUser.hasUserId()) {
            this.userId = simpleUser.getUserId();
        }
        if (simpleUser.hasName()) {
            this.name = simpleUser.getName();
        }
        if (simpleUser.hasRemark()) {
            this.remark = simpleUser.getRemark();
        }
        if (simpleUser.hasPortrait()) {
            this.portrait = new Photo(simpleUser.getPortrait());
        }
        if (simpleUser.hasGender()) {
            this.gender = simpleUser.getGender();
        }
        if (simpleUser.hasAge()) {
            this.age = simpleUser.getAge();
        }
        if (simpleUser.hasSignature()) {
            this.signature = simpleUser.getSignature();
        }
        if (simpleUser.hasIsNew()) {
            this.isNew = simpleUser.getIsNew();
        }
        if (simpleUser.hasVoice()) {
            this.timbre = simpleUser.getVoice();
        }
        if (simpleUser.hasUserSetting()) {
            this.persona = simpleUser.getUserSetting();
        }
        if (simpleUser.hasCountry()) {
            this.country = simpleUser.getCountry();
        }
        if (simpleUser.hasProvince()) {
            this.province = simpleUser.getProvince();
        }
        if (simpleUser.hasCity()) {
            this.city = simpleUser.getCity();
        }
        if (simpleUser.hasNoblePrivilege()) {
            this.noblePrivilege = NobleConverter.INSTANCE.toNoblePrivilege(simpleUser.getNoblePrivilege());
        }
        if (simpleUser.hasNameEffectConfig()) {
            this.textEffectConfig = NobleConverter.INSTANCE.toTextEffect(simpleUser.getNameEffectConfig());
        }
        if (simpleUser.hasMusicianLabelURL()) {
            this.musicianLabelUrl = simpleUser.getMusicianLabelURL();
        }
    }

    /**
     * Takes portrait exactly as passed, including null.
     */
    public SimpleUser(long userId, String name, Photo portrait, int gender) {
        this.userId = userId;
        this.name = name;
        this.portrait = portrait;
        this.gender = gender;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Copies only name, isNew, age, persona, portrait, timbre, gender, signature, userId and
     * popularityValue. Remark, location, noble, effect, musician label, cons and regsDay keep
     * their defaults. The Photo object is shared, not copied.
     */
    public SimpleUser copyFromSimpleUser() {
        MethodTracer.i(48870);
        SimpleUser simpleUser = new SimpleUser();
        simpleUser.name = name;
        simpleUser.isNew = isNew;
        simpleUser.age = age;
        simpleUser.persona = persona;
        simpleUser.portrait = portrait;
        simpleUser.timbre = timbre;
        simpleUser.gender = gender;
        simpleUser.signature = signature;
        simpleUser.userId = userId;
        simpleUser.popularityValue = popularityValue;
        MethodTracer.o(48870);
        return simpleUser;
    }

    /**
     * Only userId, name, gender and portrait cross a parcel, and they must stay in the order the
     * Parcel constructor reads them. writeSerializable requires Photo to be Serializable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodTracer.i(48879);
        dest.writeLong(userId);
        dest.writeString(name);
        dest.writeInt(gender);
        dest.writeSerializable(portrait);
        MethodTracer.o(48879);
    }

    /**
     * Requires the exact same class, so a subclass instance never matches, and then compares only
     * userId. For example, two objects both left at userId 0 are equal.
     */
    @Override
    public boolean equals(Object o) {
        MethodTracer.i(48869);
        if (o != null && o.getClass() == getClass()) {
            boolean isSameUser = userId == ((SimpleUser) o).userId;
            MethodTracer.o(48869);
            return isSameUser;
        }
        MethodTracer.o(48869);
        return false;
    }

    /**
     * Returns the portrait's thumbnail URL, or "" when portrait is null.
     */
    public String getImage() {
        MethodTracer.i(48877);
        if (portrait != null) {
            String f = portrait.getThumbUrl();
            MethodTracer.o(48877);
            return f;
        }
        MethodTracer.o(48877);
        return "";
    }

    /**
     * Hashes only userId, which keeps it consistent with equals.
     */
    @Override
    public int hashCode() {
        MethodTracer.i(48868);
        int hashCode = Long.valueOf(userId).hashCode();
        MethodTracer.o(48868);
        return hashCode;
    }

    /**
     * True only when a session is logged in and its uid equals userId. A logged-out session gives
     * false even for a matching id.
     */
    public boolean isMySelf() {
        MethodTracer.i(48876);
        SessionDBHelper dbHelper = SessionManager.getSessionHelper();
        if (dbHelper.isLoggedIn() && dbHelper.getUid() == userId) {
            MethodTracer.o(48876);
            return true;
        }
        MethodTracer.o(48876);
        return false;
    }

    /**
     * Writes userId as a string so parseJson can read it back. Remark and gender are not written,
     * so a toJson then parseJson round trip drops them. Only JSONException is caught.
     */
    public JSONObject toJson() {
        MethodTracer.i(48875);
        JSONObject simpleUserJson = new JSONObject();
        try {
            simpleUserJson.put("userId", String.valueOf(userId));
            simpleUserJson.put("name", name);
            simpleUserJson.put("portrait", portrait.toJson());
        } catch (JSONException e) {
            Logger2.d(e);
        }
        MethodTracer.o(48875);
        return simpleUserJson;
    }

    /**
     * Includes musicianLabelUrl but leaves out age, signature and location fields.
     */
    @Override
    public String toString() {
        MethodTracer.i(48878);
        String simpleUserStr = "SimpleUser{" +
                "userId=" + userId +
                ", musicianLabelUrl=" + musicianLabelUrl +
                ", name='" + name + '\'' +
                ", remark='" + remark + '\'' +
                ", portrait=" + portrait +
                ", gender=" + gender +
                '}';
        MethodTracer.o(48878);
        return simpleUserStr;
    }

}
