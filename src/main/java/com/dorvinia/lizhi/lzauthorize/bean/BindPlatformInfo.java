/*
 * Holds the data of a third-party platform binding: platform code, gender, expiry and bind time,
 * plus open id, token, nickname, portrait and union id. It travels between screens as a
 * Parcelable. writeToParcel flattens it, and the CREATOR rebuilds it through the Parcel
 * constructor; RegisterUserActivity reads it from an intent extra this way.
 * copyToStructLKitBindPlatform converts it into the LKitPassport bind-platform structure.
 */
package com.dorvinia.lizhi.lzauthorize.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.cylavik.lkit.protocol.LKitPassport;

/**
 * 绑定平台信息
 */
public class BindPlatformInfo implements Parcelable {
    /**
     * The fields are declared in the same order they are written to the Parcel; see writeToParcel.
     */
    private int platform;
    private int gender;
    private int expiresTime;
    private long bindTime;
    private String openId;
    private String token;
    private String nickname;
    private String portrait;
    private String unionId;

    /**
     * Parcel and Intent.getParcelableExtra use this to rebuild instances; newArray only allocates
     * an empty array of the requested size.
     */
    public static final Parcelable.Creator<BindPlatformInfo> CREATOR = new Parcelable.Creator<BindPlatformInfo>() {
        public BindPlatformInfo createFromParcel(Parcel in) {
            MethodTracer.i(95122);
            BindPlatformInfo bindPlatformInfo = new BindPlatformInfo(in);
            MethodTracer.o(95122);
            return bindPlatformInfo;
        }

        public BindPlatformInfo[] newArray(int size) {
            MethodTracer.i(95121);
            BindPlatformInfo[] bindPlatformInfoArr = new BindPlatformInfo[size];
            MethodTracer.o(95121);
            return bindPlatformInfoArr;
        }
    };

    /**
     * Leaves every number at 0 and every string null until the setters fill them.
     */
    public BindPlatformInfo() {
    }

    @Override
    public String toString() {
        MethodTracer.i(95123);
        String infoString = "BindPlatformInfo{" +
                "platform=" + platform +
                ", gender=" + gender +
                ", expiresTime=" + expiresTime +
                ", bindTime=" + bindTime +
                ", openId='" + openId + '\'' +
                ", token='" + token + '\'' +
                ", nickname='" + nickname + '\'' +
                ", portrait='" + portrait + '\'' +
                ", unionId='" + unionId + '\'' +
                '}';
        MethodTracer.o(95123);
        return infoString;
    }

    /**
     * The numbers are always copied. Each string is set only when it is non-null, so a null field
     * keeps the builder's default instead of being passed in.
     */
    public LKitPassport.StructLKitBindPlatform copyToStructLKitBindPlatform() {
        MethodTracer.i(95125);
        LKitPassport.StructLKitBindPlatform.Builder builder = LKitPassport.StructLKitBindPlatform.newBuilder();
        builder.setPlatform(platform);
        if (openId != null) {
            builder.setOpenId(openId);
        }
        if (token != null) {
            builder.setToken(token);
        }
        if (nickname != null) {
            builder.setNickname(nickname);
        }
        if (portrait != null) {
            builder.setPortrait(portrait);
        }
        builder.setGender(gender)
                .setExpiresTime(expiresTime)
                .setBindTime(bindTime);
        if (unionId != null) {
            builder.setUnionId(unionId);
        }
        LKitPassport.StructLKitBindPlatform result = builder.build();
        MethodTracer.o(95125);
        return result;
    }

    /**
     * Must read in exactly the order writeToParcel writes: three ints, one long, then five
     * strings. Changing one side without the other shifts every later field.
     */
    public BindPlatformInfo(Parcel in) {
        platform = in.readInt();
        gender = in.readInt();
        expiresTime = in.readInt();
        bindTime = in.readLong();
        openId = in.readString();
        token = in.readString();
        nickname = in.readString();
        portrait = in.readString();
        unionId = in.readString();
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getExpiresTime() {
        return expiresTime;
    }

    public void setExpiresTime(int expiresTime) {
        this.expiresTime = expiresTime;
    }

    public long getBindTime() {
        return bindTime;
    }

    public void setBindTime(long bindTime) {
        this.bindTime = bindTime;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    /**
     * 0 means the contents include no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodTracer.i(95124);
        dest.writeInt(platform);
        dest.writeInt(gender);
        dest.writeInt(expiresTime);
        dest.writeLong(bindTime);
        // A string written as null is read back as null by readString, so null fields survive the
        // round trip.
        dest.writeString(openId);
        dest.writeString(token);
        dest.writeString(nickname);
        dest.writeString(portrait);
        dest.writeString(unionId);
        MethodTracer.o(95124);
    }
}
