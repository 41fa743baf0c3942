/*
 * Holds a call's audio settings plus a save pipeline, and passes the settings across processes as
 * a Parcelable. The type constructor builds a SocialContactBufferHolder and a
 * SocialContactDataRelay. The parcel constructor restores only the six settings written by
 * writeToParcel, in the same order. It leaves both helpers null and sets sdkType to
 * RtcEngineLoader.OTHER_TYPE.
 */
package com.dorvinia.cylavik.socialcontact;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.Process;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.liveutilities.RtcEngineLoader;

public class SocialContactController implements Parcelable {

    public int  sdkType;
    public SocialContactBufferHolder saveBuffer;
    public SocialContactDataRelay dataSaver;

    public int bufferSize;
    public int sampleRate;
    public int channelCount;
    public boolean muted;
    public boolean echoCancel;
    public boolean noiseSuppress;

    public SocialContactController(int type) {
        int defaultType = RtcEngineLoader.DEFAULT_TYPE;
        this.bufferSize = 2*1024;
        this.sampleRate = 44100;
        this.channelCount = 2;
        this.muted = false;
        this.echoCancel = false;
        this.noiseSuppress = false;
        this.saveBuffer = null;
        this.dataSaver = null;
        this.sdkType = type;
        // The type value is passed as the holder's size argument.
        this.saveBuffer = new SocialContactBufferHolder(type);
        this.dataSaver = new SocialContactDataRelay();
        // Raises the priority of whichever thread runs this constructor.
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
    }

    public SocialContactController(Parcel parcel)
    {
        // An unparcelled instance never keeps the sender's type.
        this.sdkType = RtcEngineLoader.OTHER_TYPE;
        this.bufferSize = parcel.readInt();
        this.sampleRate = parcel.readInt();
        this.channelCount = parcel.readInt();
        // Each boolean travels as one byte; any non-zero byte reads back as true.
        this.muted = (parcel.readByte() != 0);
        this.echoCancel = (parcel.readByte() != 0);
        this.noiseSuppress = (parcel.readByte() != 0);
    }

    /**
     * Both overridden methods delegate to the helpers above; newArray returns an array of nulls.
     */
    public static final Creator<SocialContactController> CREATOR = new Creator()
    {

        public SocialContactController fromParcel(Parcel parcel)
        {
            MethodTracer.i(69593);
            SocialContactController controller = new SocialContactController(parcel);
            MethodTracer.o(69593);
            return controller;
        }

        public SocialContactController[] createArray(int size)
        {
            return new SocialContactController[size];
        }

        @Override
        public SocialContactController createFromParcel(Parcel parcel)
        {
            MethodTracer.i(69595);
            SocialContactController controller = fromParcel(parcel);
            MethodTracer.o(69595);
            return controller;
        }

        @Override
        public SocialContactController[] newArray(int size)
        {
            MethodTracer.i(69594);
            SocialContactController[] controllers = createArray(size);
            MethodTracer.o(69594);
            return controllers;
        }

    };

    @Override
    public int describeContents()
    {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        MethodTracer.i(69631);
        // Order must match the Parcel constructor: three ints, then the muted, echoCancel and
        // noiseSuppress bytes; reordering one side shifts every later field.
        parcel.writeInt(this.bufferSize);
        parcel.writeInt(this.sampleRate);
        parcel.writeInt(this.channelCount);
        parcel.writeByte((byte) (this.muted ? 1 : 0));
        parcel.writeByte((byte) (this.echoCancel ? 1 : 0));
        parcel.writeByte((byte) (this.noiseSuppress ? 1 : 0));
        MethodTracer.o(69631);
    }

    /**
     * 连接类型 声网 即构 zego
     */
    public enum ConnectSDKType {
        AGORA, ZEGO;
    }
}
