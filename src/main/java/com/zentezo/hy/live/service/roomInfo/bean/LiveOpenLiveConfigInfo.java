/*
 * Holds a live-start configuration copied from the protocol's openLiveConfig message, and carries
 * it between components by Java serialization or as an Android Parcel. The static from method
 * builds an instance from the message. The Parcel constructor reached through CREATOR and
 * writeToParcel must handle the five fields in the same order and encoding. Each traced method
 * pairs its MethodTracer entry and exit calls on every return path.
 */
package com.zentezo.hy.live.service.roomInfo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.io.Serializable;

/**
 * @description 直播开播配置
 */
public class LiveOpenLiveConfigInfo implements Serializable, Parcelable {
    /**
     * The from method overwrites this only when the message reports hasState(), so a message
     * without a state keeps the -1 default.
     */
    public int state = -1;// 状态，-1 表示未设置
    public boolean canCharge = false;// 是否可以收费
    public String chargeGuideText;// 收费提示语
    public String bulletin;// 直播公告
    public String cover;// 封面


    /**
     * A null message gives null. Otherwise canCharge, chargeGuideText, bulletin and cover are
     * copied without a presence check, so they take whatever the message's getters return.
     */
    public static LiveOpenLiveConfigInfo from(LZModelsPtlbuf.openLiveConfig openLiveConfig) {
        MethodTracer.i(17027);
        if (openLiveConfig != null) {
            LiveOpenLiveConfigInfo liveOpenLiveConfigInfo = new LiveOpenLiveConfigInfo();
            liveOpenLiveConfigInfo.canCharge = openLiveConfig.getCanCharge();
            liveOpenLiveConfigInfo.chargeGuideText = openLiveConfig.getChargeGuideText();
            liveOpenLiveConfigInfo.bulletin = openLiveConfig.getBulletin();
            liveOpenLiveConfigInfo.cover = openLiveConfig.getCover();
            if (openLiveConfig.hasState()) {
                liveOpenLiveConfigInfo.state = openLiveConfig.getState();
            }
            MethodTracer.o(17027);
            return liveOpenLiveConfigInfo;
        }
        MethodTracer.o(17027);
        return null;
    }

    public LiveOpenLiveConfigInfo() {

    }

    public LiveOpenLiveConfigInfo(Parcel in) {
        // Reads in exactly the order writeToParcel writes: an int state, a byte flag, then
        // chargeGuideText, bulletin and cover as strings. Reordering one side alone would shift
        // every later field.
        state = in.readInt();
        canCharge = in.readByte() != 0;
        chargeGuideText = in.readString();
        bulletin = in.readString();
        cover = in.readString();
    }

    public static final Creator<LiveOpenLiveConfigInfo> CREATOR = new Creator<LiveOpenLiveConfigInfo>() {
        @Override
        public LiveOpenLiveConfigInfo createFromParcel(Parcel in) {
            MethodTracer.i(17024);
            LiveOpenLiveConfigInfo tmp = new LiveOpenLiveConfigInfo(in);
            MethodTracer.o(17024);
            return tmp;
        }

        @Override
        public LiveOpenLiveConfigInfo[] newArray(int size) {
            return new LiveOpenLiveConfigInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodTracer.i(17028);
        dest.writeInt(state);
        // The flag is written as byte 1 or 0, and the reading constructor treats any non-zero byte
        // as true.
        dest.writeByte((byte) (canCharge ? 1 : 0));
        dest.writeString(chargeGuideText);
        dest.writeString(bulletin);
        dest.writeString(cover);
        MethodTracer.o(17028);
    }
}
