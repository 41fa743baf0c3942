/*
 * Delegates short voice recording to a ShortRecordController created in the constructor. Each
 * public method logs, traces and forwards to the controller when the engine field is non-null, and
 * otherwise does nothing. getRecordDuration is the only call with a fallback value, 0. The nested
 * ShortRecordType enum lists voice effects and is written to a Parcel as its integer code.
 * ShortRecordEngineListener declares the callbacks that are handed to the controller.
 */
package com.dorvinia.cylavik.record.shortrecord;

import android.os.Parcel;
import android.os.Parcelable;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import platform.AppLog;

public class ShortRecordEngine {
    /**
     * Public and mutable; each method checks it for null before forwarding.
     */
    public ShortRecordController engine = null;

    public ShortRecordEngine() {
        AppLog.info("ShortRecordEngine ShortRecordEngine !");
        // Field initializers run before the constructor body, so the field is still null here and
        // the controller is always created.
        if (this.engine == null) {
            this.engine = new ShortRecordController();
        }
    }

    public void initEngine(int maxTime) {
        MethodTracer.enter(58354);
        AppLog.info("ShortRecordEngine initEngine maxTime = " + maxTime);
        if (this.engine != null) {
            this.engine.initEngine(maxTime);
        }
        MethodTracer.exit(58354);
    }

    public void setRecordMaxTime(int maxTime) {
        MethodTracer.enter(58355);
        AppLog.info("ShortRecordEngine setRecordMaxTime maxTime = " + maxTime);
        if (this.engine != null) {
            this.engine.setRecordMaxTime(maxTime);
        }
        MethodTracer.exit(58355);
    }

    public void startRecord() {
        MethodTracer.enter(58356);
        AppLog.info("ShortRecordEngine startRecord !");
        if (this.engine != null) {
            this.engine.startRecord();
        }
        MethodTracer.exit(58356);
    }

    public void stopRecord() {
        MethodTracer.enter(58357);
        AppLog.info("ShortRecordEngine stopRecord !");
        if (this.engine != null) {
            this.engine.stopRecord();
        }
        MethodTracer.exit(58357);
    }

    public void startPlay() {
        MethodTracer.enter(58359);
        AppLog.info("ShortRecordEngine startPlay !");
        if (this.engine != null) {
            this.engine.startPlay();
        }
        MethodTracer.exit(58359);
    }

    public void stopPlay() {
        MethodTracer.enter(58360);
        AppLog.info("ShortRecordEngine stopPlay !");
        if (this.engine != null) {
            this.engine.stopPlay();
        }
        MethodTracer.exit(58360);
    }

    /**
     * Forwards release but keeps the controller reference, so later calls still reach the released
     * controller.
     */
    public void release() {
        MethodTracer.enter(58361);
        if (this.engine != null) {
            this.engine.release();
        }
        MethodTracer.exit(58361);
    }

    public long getRecordDuration() {
        MethodTracer.enter(58358);
        if (this.engine != null) {
            long recordDuration = this.engine.getRecordDuration();
            MethodTracer.exit(58358);
            return recordDuration;
        }
        MethodTracer.exit(58358);
        // With no controller the duration is reported as 0.
        return 0;
    }

    /**
     * The string is passed through unexamined; only the type is logged.
     */
    public void setProcessEffectType(ShortRecordType shortRecordType, String str) {
        MethodTracer.enter(58362);
        AppLog.info("ShortRecordEngine setProceessEffectType type = " + shortRecordType);
        if (this.engine != null) {
            this.engine.setProcessEffectType(shortRecordType, str);
        }
        MethodTracer.exit(58362);
    }

    public void setShortRecordEngineListener(ShortRecordEngineListener shortRecordEngineListener) {
        MethodTracer.enter(58364);
        AppLog.info("ShortRecordEngine setShortRecordEngineListener listener = " + shortRecordEngineListener);
        if (this.engine != null) {
            this.engine.setShortRecordEngineListener(shortRecordEngineListener);
        }
        MethodTracer.exit(58364);
    }

    public void saveRecordToFile(String audioFilePath) {
        MethodTracer.enter(58363);
        AppLog.info("ShortRecordEngine saveRecordToFile audioFilePath = " + audioFilePath);
        if (this.engine != null) {
            this.engine.saveRecordToFile(audioFilePath);
        }
        MethodTracer.exit(58363);
    }

    /**
     * Effect codes 0 to 10 follow declaration order, and readFromParcel depends on that match.
     */
    public enum ShortRecordType implements Parcelable {
        ProceessEffectTypeDefault(0),
        ProceessEffectTypeMinion(1),
        ProceessEffectTypeFatboy(2),
        ProceessEffectTypeLuoli(3),
        ProceessEffectTypeGanmao(4),
        ProceessEffectTypeMan(5),
        ProceessEffectTypeWomen(6),
        ProceessEffectTypeMusicMelody(7),
        ProceessEffectTypeShuiren(8),
        ProceessEffectTypeHunaoxiaoma(9),
        ProceessEffectTypeNaoheiban(10);
        
        /**
         * Deserializes by reading back the integer written by writeToParcel.
         */
        public static final Creator<ShortRecordType> CREATOR = new Creator<ShortRecordType>() {
            @Override
            public ShortRecordType createFromParcel(Parcel parcel) {
                MethodTracer.enter(58187);
                ShortRecordType shortRecordType = readFromParcel(parcel);
                MethodTracer.exit(58187);
                return shortRecordType;
            }

            @Override
            public ShortRecordType[] newArray(int i) {
                MethodTracer.enter(58186);
                ShortRecordType[] createArray = createArray(i);
                MethodTracer.exit(58186);
                return createArray;
            }

            public ShortRecordType readFromParcel(Parcel parcel) {
                MethodTracer.enter(58185);
                // Uses the read int as an index into values(); this equals mValue only because
                // each code matches its ordinal, and a value outside 0 to 10 throws
                // ArrayIndexOutOfBoundsException.
                ShortRecordType shortRecordType = values()[parcel.readInt()];
                MethodTracer.exit(58185);
                return shortRecordType;
            }

            public ShortRecordType[] createArray(int i) {
                return new ShortRecordType[i];
            }
        };
        private int mValue;

        private ShortRecordType(int i) {
            this.mValue = i;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so the content flags are 0.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            MethodTracer.enter(58278);
            // Writes the declared code rather than the ordinal; the two must stay equal for round
            // trips to work.
            parcel.writeInt(this.mValue);
            MethodTracer.exit(58278);
        }
    }

    public interface ShortRecordEngineListener {
        void onRecordFileLostError();

        void onRecordPermissionProhibited();

        void onShortRecordEngineDidRecordStopped();

        void onShortRecordEngineDidRecordtoMaxTime();

        void onShortRecordEngineDidReplayFinish();

        void onShortRecordEngineDidSaveFinish();

        void onShortRecordEnginePlayerPos(long position);
    }
}
