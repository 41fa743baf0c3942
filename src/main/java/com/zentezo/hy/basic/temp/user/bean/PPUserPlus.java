/*
 * Pairs a SimpleUser with a waveband string and with extended and detail property objects, all
 * non-null by default. copyFrom maps a protocol user-plus struct into this type. toUserPlus maps
 * the same struct into a separate UserPlus type that also carries live info. Parcel support writes
 * and reads only the waveband.
 */
package com.zentezo.hy.basic.temp.user.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.zalnera.ZalneRaBusiness;

public class PPUserPlus implements Parcelable {
    public SimpleUser user = new SimpleUser();
    public String waveband;
    public UserPlusExProperty userPlusExProperty = new UserPlusExProperty();
    public UserPlusDetailProperty userPlusDetailProperty = new UserPlusDetailProperty();

    /**
     * Delegates to the Parcel constructor, so what that constructor reads decides what survives a
     * parcel round trip.
     */
    public static final Creator<PPUserPlus> CREATOR = new Creator<PPUserPlus>() {
        @Override
        public PPUserPlus createFromParcel(Parcel in) {
            MethodTracer.i(48858);
            PPUserPlus pPUserPlus = new PPUserPlus(in);
            MethodTracer.o(48858);
            return pPUserPlus;
        }

        @Override
        public PPUserPlus[] newArray(int size) {
            return new PPUserPlus[size];
        }
    };

    public PPUserPlus() {
    }

    /**
     * When the struct has an extended property with an age, that age overwrites the age SimpleUser
     * took from the user struct. For example, user age 20 with extended age 25 yields 25. Without
     * an extended property, the default empty UserPlusExProperty stays. userPlusDetailProperty is
     * never filled here.
     */
    public static PPUserPlus copyFrom(ZalneRaBusiness.ppUserPlus proto) {
        MethodTracer.i(48861);
        PPUserPlus userPlus = new PPUserPlus();
        userPlus.user = new SimpleUser(proto.getUser());
        if (proto.hasExProperty() && proto.getExProperty().hasAge()) {
            userPlus.user.age = proto.getExProperty().getAge();
        }
        userPlus.waveband = proto.getBand();
        if (proto.hasExProperty()) {
            userPlus.userPlusExProperty = UserPlusExProperty.copyFrom(proto.getExProperty());
        }
        MethodTracer.o(48861);
        return userPlus;
    }

    /**
     * Uses the same mapping as copyFrom but without the age override. userLiveInfo is set only
     * when the nested user struct carries live user info.
     */
    public static UserPlus toUserPlus(ZalneRaBusiness.ppUserPlus proto) {
        MethodTracer.i(48862);
        UserPlus userPlus = new UserPlus();
        userPlus.user = new SimpleUser(proto.getUser());
        userPlus.waveband = proto.getBand();
        if (proto.hasExProperty()) {
            userPlus.userPlusExProperty = UserPlusExProperty.copyFrom(proto.getExProperty());
        }
        if (proto.getUser().hasLiveUserInfo()) {
            userPlus.userLiveInfo = UserLiveInfo.Companion.from(proto.getUser().getLiveUserInfo());
        }
        MethodTracer.o(48862);
        return userPlus;
    }

    /**
     * Must read fields in the order writeToParcel writes them. The user and both property objects
     * come back as their field-initializer defaults.
     */
    public PPUserPlus(Parcel in) {
        waveband = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns "" when the user, the portrait or the original photo is missing. If the chain
     * exists, the file itself is returned even when it is null.
     */
    public String getOriginalFile() {
        if (this.user != null && this.user.portrait != null && this.user.portrait.original != null) {
            return this.user.portrait.original.file;
        }

        return "";
    }

    /**
     * Walks the same null-checked chain as getOriginalFile, but for the thumbnail photo.
     */
    public String getThumbFile() {
        if (this.user != null && this.user.portrait != null && this.user.portrait.thumb != null) {
            return this.user.portrait.thumb.file;
        }

        return "";
    }

    /**
     * Calls user.toString() directly, so user must be non-null here.
     */
    @Override
    public String toString() {
        MethodTracer.i(48863);
        String simpleUserPlusSt = "UserPlus{" +
                "user=" + user.toString() +
                ", waveband='" + waveband + '\'' +
                '}';
        MethodTracer.o(48863);
        return simpleUserPlusSt;
    }

    /**
     * Writes only waveband. Any field added here must be read at the same position in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodTracer.i(48864);
        dest.writeString(waveband);
        MethodTracer.o(48864);
    }

}
