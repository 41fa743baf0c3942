/*
 * Builds a user record from one of two protocol messages and carries it through Android parcels.
 * Each copyFrom makes a fresh UserPlus and fills the nested user, extended and detail parts by
 * delegating to their own converters. The two sources fill different field sets. Parceling moves
 * only radioId and waveband, so a UserPlus rebuilt from a parcel holds the field-initializer
 * defaults for everything else.
 */
package com.zentezo.hy.basic.temp.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.Photo;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.util.ArrayList;
import java.util.List;

public class UserPlus implements Parcelable {

    /**
     * These initializers make user, userPlusExProperty, userPlusDetailProperty and userSettings
     * non-null on every construction path, including the parcel constructor; userLiveInfo and
     * prettyBandBean start as null.
     */
    public SimpleUser user = new SimpleUser();
    public UserPlusExProperty userPlusExProperty = new UserPlusExProperty();
    public UserPlusDetailProperty userPlusDetailProperty = new UserPlusDetailProperty();
    public List<ZalneRaBusiness.structPPUserSetting> userSettings = new ArrayList<>();
    public UserLiveInfo userLiveInfo;
    public long radioId;
    public String waveband;

    /**
     * 是否是官方账号
     */
    public boolean isOfficial;

    public StructPrettyBandBean prettyBandBean;

    /**
     * Fills user, radioId, waveband and prettyBandBean. It leaves isOfficial false and
     * userSettings empty.
     */
    public static UserPlus copyFrom(LZModelsPtlbuf.userPlus userPlusData) {
        MethodTracer.i(48901);
        UserPlus userPlus = new UserPlus();
        userPlus.user = new SimpleUser(userPlusData.getUser());
        userPlus.radioId = userPlusData.getRadioId();
        userPlus.waveband = userPlusData.getWaveband();
        userPlus.prettyBandBean = StructPrettyBandBean.Companion.from(userPlusData.getPrettyBand());

        // When the message lacks an extended or detail part, the empty default instance from the
        // field initializer stays in place, so callers get a non-null object either way.
        if (userPlusData.hasExProperty()) {
            userPlus.userPlusExProperty =
                    UserPlusExProperty.copyFrom(userPlusData.getExProperty());
        }
        if (userPlusData.hasDetailProperty()) {
            userPlus.userPlusDetailProperty =
                    UserPlusDetailProperty.copyFrom(userPlusData.getDetailProperty());
        }
        MethodTracer.o(48901);
        return userPlus;
    }

    /**
     * This source gives no radio id, so radioId stays 0. The detail property stays at its empty
     * default. The pretty band comes in ready-made from the caller rather than from the message.
     */
    public static UserPlus copyFrom(ZalneRaBusiness.ppUserPlus plus,StructPrettyBandBean prettyBandBean) {
        MethodTracer.i(48902);
        UserPlus userPlus = new UserPlus();
        userPlus.user = new SimpleUser(plus.getUser());
        userPlus.waveband = plus.getBand();
        userPlus.isOfficial=plus.getIsOfficial();
        userPlus.prettyBandBean=prettyBandBean;
        if (plus.hasExProperty()) {
            userPlus.userPlusExProperty = UserPlusExProperty.copyFrom(plus.getExProperty());
        }

        // Appends each privacy setting in index order to the list the initializer created empty. A
        // count of 0 leaves it empty.
        if (plus.getPrivacyPropertyCount() > 0) {
            for (int i = 0; i < plus.getPrivacyPropertyCount(); i++) {
                userPlus.userSettings.add(plus.getPrivacyProperty(i));
            }
        }
        MethodTracer.o(48902);
        return userPlus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns "" when user, its portrait or the original image is missing. Otherwise it returns
     * the stored file value as it is.
     */
    public String getOriginalFile() {
        if (user != null) {
            if (user.portrait != null && user.portrait.original != null) {
                return user.portrait.original.file;
            }
        }
        return "";
    }

    /**
     * Follows the same fallback as getOriginalFile, but for the thumbnail image.
     */
    public String getThumbFile() {
        if (user != null) {
            if (user.portrait != null && user.portrait.thumb != null) {
                return user.portrait.thumb.file;
            }
        }
        return "";
    }

    /**
     * Includes only user, radioId and waveband; the other fields are left out of the text.
     */
    @Override
    public String toString() {
        MethodTracer.i(48903);
        String result= "UserPlus{" +
                "user=" + user.toString() +
                ", radioId=" + radioId +
                ", waveband='" + waveband + '\'' +
                '}';
        MethodTracer.o(48903);
        return result;
    }

    public UserPlus() {
    }

    // ----------------------Parcelable方法---------------------------

    public static final Creator<UserPlus> CREATOR = new Creator<UserPlus>() {
        // Delegates to the Parcel constructor, which must read fields in the order writeToParcel
        // wrote them.
        @Override
        public UserPlus createFromParcel(Parcel source) {
            MethodTracer.i(48898);
            UserPlus userPlus = new UserPlus(source);
            MethodTracer.o(48898);
            return userPlus;
        }

        @Override
        public UserPlus[] newArray(int size) {
            return new UserPlus[size];
        }
    };

    /**
     * Writes radioId, then waveband. Any field added here has to be read at the same position in
     * UserPlus(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodTracer.i(48904);
        dest.writeLong(this.radioId);
        dest.writeString(this.waveband);
        MethodTracer.o(48904);
    }

    public UserPlus(Parcel in) {
        this.radioId = in.readLong();
        this.waveband = in.readString();
    }

}
