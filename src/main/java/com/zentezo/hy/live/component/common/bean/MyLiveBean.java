/*
 * Bundles a live, its push stream, its price and a call channel, built from either of two protobuf
 * types. The myLive form fills the price but no call channel. The structPPMyLive form fills the
 * call channel but no price. The price getters return 0 unless the live is a pay live and a price
 * is present. Parceling carries live, pushStream and livePrice only, so callChannel is null after
 * unparcelling.
 */
package com.zentezo.hy.live.component.common.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.zentezo.hy.basic.bean.Stream;
import com.zentezo.hy.basic.temp.live.bean.Live;
import com.zentezo.zalnera.ZalneRaBusiness;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

public class MyLiveBean implements Parcelable {

    public Live live;
    public Stream pushStream;
    public LivePrice livePrice;
    public CallChannel callChannel;

    /**
     * Parcelable factory; each override delegates to a helper method.
     */
    public static final Creator<MyLiveBean> CREATOR = new Creator<MyLiveBean>() {

        @Override
        public MyLiveBean createFromParcel(Parcel in) {
            MethodTracer.onMethodEnter(13365);
            MyLiveBean value = createMyLiveBean(in);
            MethodTracer.onMethodExit(13365);
            return value;

        }

        public MyLiveBean createMyLiveBean(Parcel in) {
            MethodTracer.onMethodEnter(13363);
            MyLiveBean myLiveBean = new MyLiveBean(in);
            MethodTracer.onMethodExit(13363);
            return myLiveBean;
        }

        @Override
        public MyLiveBean[] newArray(int size) {
            MethodTracer.onMethodEnter(13364);
            MyLiveBean[] values = newMyLiveBeanArray(size);
            MethodTracer.onMethodExit(13364);
            return values;
        }

        public MyLiveBean[] newMyLiveBeanArray(int size) {
            return new MyLiveBean[size];
        }
    };

    public MyLiveBean() {

    }

    public MyLiveBean(Parcel in) {
        // Read order must match writeToParcel: live, pushStream, livePrice.
        live = in.readParcelable(Live.class.getClassLoader());
        pushStream = in.readParcelable(Stream.class.getClassLoader());
        livePrice = in.readParcelable(LivePrice.class.getClassLoader());
    }

    /**
     * Each part is created only when the message reports it present; missing parts stay null.
     */
    public MyLiveBean(LZModelsPtlbuf.myLive myLive) {
        if (myLive.hasLive()) {
            live = new Live();
            live.copyWithProtoBufLive(myLive.getLive());
        }
        if (myLive.hasPushStream()) {
            pushStream = new Stream();
            pushStream.copyWithProtoBufStream(myLive.getPushStream());
        }
        if (myLive.hasLiveValue()) {
            livePrice = LivePrice.from(myLive.getLiveValue());
        }
    }

    /**
     * No price is read here, so getPrice and getDiscount return 0 for beans built this way.
     */
    public MyLiveBean(ZalneRaBusiness.structPPMyLive myLive) {
        if (myLive.hasLive()) {
            live = new Live();
            live.copyWithProtoBufLive(myLive.getLive());
            if (myLive.getLive() != null) {
                if (myLive.getLive().hasCallChannel()) {
                    // The call channel comes from inside the protobuf live, not from the top-level
                    // message.
                    callChannel = new CallChannel(myLive.getLive().getCallChannel());
                }
            }
        }
        if (myLive.hasPushStream()) {
            pushStream = new Stream();
            pushStream.copyWithProtoBufStream(myLive.getPushStream());
        }
    }

    /**
     * 是否为高级付费直播
     *
     * @return true / false
     */
    public boolean isPayLive() {
        MethodTracer.onMethodEnter(13366);
        boolean flag = live != null && live.isPayLive();
        MethodTracer.onMethodExit(13366);
        return flag;
    }

    /**
     * @return 价格：如果是高级付费直播间，返回的是直播间取值，不是live中的price
     */
    public int getPrice() {
        MethodTracer.onMethodEnter(13368);
        // Example: a pay live with money 300 gives 300; a non-pay live, or a null livePrice, gives
        // 0.
        int price = isPayLive() && livePrice != null ? livePrice.money : 0;
        MethodTracer.onMethodExit(13368);
        return price;
    }

    /**
     * 折扣价
     *
     * @return 价格
     */
    public int getDiscount() {
        MethodTracer.onMethodEnter(13369);
        // Returns discountedMoney under the same pay-live and non-null-price conditions, else 0.
        int discount = isPayLive() && livePrice != null ? livePrice.discountedMoney : 0;
        MethodTracer.onMethodExit(13369);
        return discount;
    }

    /**
     * 折扣是否开启
     *
     * @return true / false
     */
    public boolean isDiscountEnable() {
        MethodTracer.onMethodEnter(13367);
        // A discountedMoney of 0 counts as no discount, so this is false even on a pay live.
        boolean flag = isPayLive() && livePrice != null && livePrice.discountedMoney > 0;
        MethodTracer.onMethodExit(13367);
        return flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodTracer.onMethodEnter(13370);
        // Order here fixes the read order in the Parcel constructor.
        dest.writeParcelable(live, flags);
        dest.writeParcelable(pushStream, flags);
        dest.writeParcelable(livePrice, flags);
        MethodTracer.onMethodExit(13370);
    }
}
