/*
 * Parcelable price record for one live. It is built from the protobuf livePValue via from, or from
 * a Parcel. writeToParcel and the Parcel constructor share one field order: liveId, money,
 * discountedMoney.
 */
package com.zentezo.hy.live.component.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

public class LivePrice implements Parcelable {

    //直播id
    public long liveId;
    /// 金额
    public int money;
    /// 折扣后金额
    public int discountedMoney;

    /**
     * The Parcelable factory; each override delegates to a helper that builds the object or array.
     */
    public static final Creator<LivePrice> CREATOR = new Creator<LivePrice>() {

        @Override
        public LivePrice createFromParcel(Parcel in) {
            MethodTracer.onMethodEnter(13360);
            LivePrice value = createLivePrice(in);
            MethodTracer.onMethodExit(13360);
            return value;

        }

        public LivePrice createLivePrice(Parcel in) {
            MethodTracer.onMethodEnter(13358);
            LivePrice liveParcel = new LivePrice(in);
            MethodTracer.onMethodExit(13358);
            return liveParcel;
        }

        @Override
        public LivePrice[] newArray(int size) {
            MethodTracer.onMethodEnter(13359);
            LivePrice[] values = newLivePriceArray(size);
            MethodTracer.onMethodExit(13359);
            return values;
        }

        public LivePrice[] newLivePriceArray(int size) {
            return new LivePrice[size];
        }
    };

    public LivePrice() {

    }

    /**
     * Reads must follow the order writeToParcel writes, long then two ints, or the values shift.
     */
    public LivePrice(Parcel in) {
        liveId = in.readLong();
        money = in.readInt();
        discountedMoney = in.readInt();
    }

    @Nullable
    public static LivePrice from(LZModelsPtlbuf.livePValue livePValue) {
        MethodTracer.onMethodEnter(13361);
        if (livePValue != null) {
            LivePrice lp = new LivePrice();
            lp.liveId = livePValue.getLiveId();
            lp.money = livePValue.getMoney();
            lp.discountedMoney = livePValue.getDiscountedMoney();
            MethodTracer.onMethodExit(13361);
            return lp;
        }
        MethodTracer.onMethodExit(13361);
        return null;
    }

    @Override
    public int describeContents() {
        // Holds no file descriptors, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodTracer.onMethodEnter(13362);
        // Order here defines what the Parcel constructor must read back.
        dest.writeLong(liveId);
        dest.writeInt(money);
        dest.writeInt(discountedMoney);
        MethodTracer.onMethodExit(13362);
    }
}
