/*
 * Java side of a native voice changer. setStyle turns a VocoderType into a .wav file name appended
 * to a caller-supplied prefix, then passes the type's ordinal, the stored strength and that path
 * to native code. setStrength stores the strength and also pushes it to native code right away, so
 * a later setStyle sends the same value. As a Parcelable the object carries only that strength
 * float. VocoderType parcels its own int and is rebuilt by indexing values(). The handle from init
 * is passed to every other native call.
 */
package com.dorvinia.cylavik.liveutilities;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class JNIChannelVocoder implements Parcelable {

    /**
     * The last strength given to setStrength (0 until then). It is sent with every setStyle and is
     * the only state written to a Parcel.
     */
    private float mStrength = 0;
    static {
        System.loadLibrary("rtmpdump");
    }

    /**
     * Each constant's mValue equals its ordinal. Because writeToParcel writes mValue and
     * createTypeFromParcel indexes values() with it, reordering constants or giving one a
     * different number breaks the round trip.
     */
    public enum VocoderType implements Parcelable{
        Defalt(0),
        sheep(1),//绵羊
        horse(2), //马

        stream(3),//流水
        cow(4),
        cello(5),//乐器
        flute1(6),//乐器
        gorilla(7),
        harmonic(8),//和弦
        horse_low_grunt(9),//马
        werewolf(10),//狼人
        robot(11),//机器人
        piano(12),//钢琴
        pig(13),//猪
        scrape(14),//刮
        string(15),//弦
        string1(16),//弦
        pinknoise(17),//风声
        crow(18), //乌鸦
        creaking(19),//嘎吱
        flowing_sand(20),//流沙
        other(21),
        man(22),//男声
        women(23);//女声

        public static final Creator<VocoderType> CREATOR = new Creator<VocoderType>() {
            @Override
            public VocoderType createFromParcel(Parcel in) {
                MethodTracer.i(68711);
                VocoderType vocoderType = createTypeFromParcel(in);
                MethodTracer.o(68711);
                return vocoderType;
            }

            @Override
            public VocoderType[] newArray(int size) {
                MethodTracer.i(68710);
                VocoderType[] vocoderTypes = createTypeArray(size);
                MethodTracer.o(68710);
                return vocoderTypes;
            }

            public VocoderType createTypeFromParcel(Parcel in) {
                MethodTracer.i(68709);
                // Any int outside 0..23 throws ArrayIndexOutOfBoundsException. For example, 7
                // yields gorilla.
                VocoderType vocoderType =  VocoderType.values()[in.readInt()];
                MethodTracer.o(68709);
                return vocoderType;
            }

            public VocoderType[] createTypeArray(int size) {
                return new VocoderType[size];
            }
        };

        private int mValue = 0;
        VocoderType(int mValue){
            this.mValue = mValue;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            MethodTracer.i(68714);
            dest.writeInt(mValue);
            MethodTracer.o(68714);
        }
    }

    /**
     * Rebuilds a vocoder through the Parcel constructor, which reads back the single float that
     * writeToParcel wrote.
     */
    public static final Creator<JNIChannelVocoder> CREATOR = new Creator<JNIChannelVocoder>() {
        @Override
        public JNIChannelVocoder createFromParcel(Parcel in) {
            MethodTracer.i(68708);
            JNIChannelVocoder jniChannelVocoder = createVocoderFromParcel(in);
            MethodTracer.o(68708);
            return jniChannelVocoder;
        }

        @Override
        public JNIChannelVocoder[] newArray(int size) {
            MethodTracer.i(68707);
            JNIChannelVocoder[] jniChannelVocoders = createVocoderArray(size);
            MethodTracer.o(68707);
            return jniChannelVocoders;
        }

        public JNIChannelVocoder createVocoderFromParcel(Parcel in) {
            MethodTracer.i(68706);
            JNIChannelVocoder jniChannelVocoder =  new JNIChannelVocoder(in);
            MethodTracer.o(68706);
            return jniChannelVocoder;
        }

        public JNIChannelVocoder[] createVocoderArray(int size) {
            return new JNIChannelVocoder[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        MethodTracer.i(68715);
        // Must stay in step with the Parcel constructor: one float, written and read in the same
        // position.
        dest.writeFloat(this.mStrength);
        MethodTracer.o(68715);
    }

    public JNIChannelVocoder(Parcel in){
        this.mStrength = in.readFloat();
    }
    public JNIChannelVocoder(){
        this.mStrength = 0;
    }

    /**
     * path is a prefix that the file name is appended to with no separator, so it must already end
     * with one. For example, "dir/" plus robot gives "dir/robot.wav" and format 11. Defalt, man
     * and women have no case, so for them native code receives the bare prefix.
     */
    public void setStyle(long handle, VocoderType type, String path){
        MethodTracer.i(68716);
        switch (type){
            case sheep:{
                path = path + "sheep.wav";
                break;
            }
            case horse:{
                path = path + "horse.wav";
                break;
            }
            case stream:{
                path = path + "stream.wav";
                break;
            }
            case cow:{
                path = path + "cow.wav";
                break;
            }
            case cello:{
                path = path + "cello.wav";
                break;
            }
            case flute1:{
                path = path + "flute1.wav";
                break;
            }
            case gorilla:{
                path = path + "gorilla.wav";
                break;
            }
            case harmonic:{
                path = path + "harmonic.wav";
                break;
            }
            case horse_low_grunt:{
                path = path + "horse_low_grunt.wav";
                break;
            }
            case werewolf:{
                path = path + "werewolf.wav";
                break;
            }
            case robot:{
                path = path + "robot.wav";
                break;
            }
            case piano:{
                path = path + "piano.wav";
                break;
            }
            case creaking:{
                path = path + "creaking.wav";
                break;
            }
            case pig:{
                path = path + "pig.wav";
                break;
            }
            case scrape:{
                path = path + "scrape.wav";
                break;
            }
            case string:{
                path = path + "string.wav";
                break;
            }
            case string1:{
                path = path + "string1.wav";
                break;
            }
            case pinknoise:{
                path = path + "pinknoise.wav";
                break;
            }
            case crow:{
                path = path + "crow.wav";
                break;
            }
            case flowing_sand:{
                path = path + "flowing_sand.wav";
                break;
            }
            case other:{
                path = path + "other.wav";
                break;
            }
        }

        // Sends the ordinal rather than mValue. The two are equal for every constant as declared.
        setStyle(handle, type.ordinal(), mStrength, path);
        MethodTracer.o(68716);
    }

    /**
     * Stores the strength first so the next setStyle carries it, then applies it to the current
     * native style.
     */
    public void setStrength(long handle, float strength){
        MethodTracer.i(68717);
        this.mStrength = strength;
        resetStrength(handle, strength);
        MethodTracer.o(68717);
    }

    public native long init();
    public native int process(long handle, short[] buffer, int size);
    public native void release(long handle);
    private native void setStyle(long handle, int format, float strength, String filepath);
    private native void resetStrength(long handle, float strength);
}
