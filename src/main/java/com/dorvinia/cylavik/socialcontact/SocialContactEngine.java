/*
 * Holds a call's SDK type, an enabled flag and a SocialContactController, and can be parcelled,
 * plus two nested listener interfaces. Only enabled is written to a parcel. An unparcelled engine
 * therefore has no controller and reports RtcEngineLoader.OTHER_TYPE as its type.
 */
package com.dorvinia.cylavik.socialcontact;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.audio.AudioLogger;
import com.dorvinia.cylavik.liveutilities.RtcEngineLoader;

public class SocialContactEngine implements Parcelable {
    /**
     * 连接类型
     */
    public int  sdkType;
    public SocialContactController controller = null;
    public boolean enabled = false;

    public SocialContactEngine(int type) {
        int defaultType = RtcEngineLoader.DEFAULT_TYPE;
        this.sdkType = type;
        // Building the controller also creates its buffer holder and data relay, and raises this
        // thread's priority to urgent audio.
        this.controller = new SocialContactController(sdkType);
        AudioLogger.logError("SocialContactEngine", "SocialContactEngine mSocialContactController = " + controller);
    }
    public SocialContactEngine(Parcel parcel)
    {
        this.sdkType = RtcEngineLoader.OTHER_TYPE;
        // Reads the single byte writeToParcel writes; controller stays null.
        this.enabled = (parcel.readByte() != 0);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        MethodTracer.i(69635);
        // sdkType and controller are not parcelled.
        parcel.writeByte((byte) (this.enabled ? 1 : 0));
        MethodTracer.o(69635);
    }


    public static final Creator<SocialContactEngine> CREATOR = new Creator()
    {

        // Reached through createFromParcel; uses the Parcel constructor.
        public SocialContactEngine fromParcel(Parcel parcel)
        {
            MethodTracer.i(69632);
            SocialContactEngine engine = new SocialContactEngine(parcel);
            MethodTracer.o(69632);
            return engine;
        }

        public SocialContactEngine[] createArray(int size)
        {
            return new SocialContactEngine[size];
        }

        @Override
        public SocialContactEngine createFromParcel(Parcel parcel)
        {
            MethodTracer.i(69634);
            SocialContactEngine engine = fromParcel(parcel);
            MethodTracer.o(69634);
            return engine;
        }

        @Override
        public SocialContactEngine[] newArray(int size)
        {
            MethodTracer.i(69633);
            SocialContactEngine[] engines = createArray(size);
            MethodTracer.o(69633);
            return engines;
        }

    };

    /**
     * 声道音频数据回调
     */
    public interface SocialDataSaveListener{
        /**
         * SocialContactDataRelay passes the buffer and len unchanged to
         * SocialContactChannelSaveThread.writePcm, which writes len shorts into its cycle buffer.
         */
        void onChannelDateCB(short[] PlaybackByteBuffer, int len);

    }

    /**
     * 伴奏监听器
     */
    public interface SocialContactAudioListener {

        /**
         * 伴奏音量变化回调
         *
         * @param adioVolume 当前音量
         */
        void onAudioVolumeChanged(float adioVolume);

        /**
         * 耳返音效播放完毕
         */
        void onEffectPlayFinished();

        /**
         * 伴奏播放完毕
         */
        void onMusicPlayFinished();

        /**
         * 更新音乐播放位置
         */
        void onUpdataMusicPosition(long msec);

        void onMusicPlayStateChanged(int state);
    }
}
