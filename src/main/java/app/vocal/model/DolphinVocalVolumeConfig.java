/*
 * Immutable set of three float volume levels carried together as one value: the pushed microphone
 * volume, the local accompaniment volume and the pushed accompaniment volume. Equality and hashing
 * go through Float.compare and Float.hashCode instead of ==. Every return path closes the
 * MethodTracer.i call with a MethodTracer.o call that uses the same number.
 */
package app.vocal.model;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * Dolphin 实时调配音量参数
 */
public final class DolphinVocalVolumeConfig {
    public final float pushMicVolume;
    public final float localMediaPlayVolume;
    public final float pushMediaPlayVolume;

    /**
     * Values are stored as given with no clamping, so callers decide the valid range.
     */
    public DolphinVocalVolumeConfig(float pushMicVolume1, float localMediaPlayVolume1, float pushMediaPlayVolume1) {
        this.pushMicVolume = pushMicVolume1;
        this.localMediaPlayVolume = localMediaPlayVolume1;
        this.pushMediaPlayVolume = pushMediaPlayVolume1;
    }

    /**
     * 推流麦克风
     */
    public final float getPushMicVolume() {
        return pushMicVolume;
    }

    /**
     * 本地伴奏音量
     */
    public final float getLocalMediaPlayVolume() {
        return localMediaPlayVolume;
    }

    /**
     * 推流伴奏音量
     */
    public final float getPushMediaPlayVolume() {
        return pushMediaPlayVolume;
    }

    @Override
    public boolean equals(java.lang.Object other) {
        MethodTracer.i(61095);
        if (this == other) {
            MethodTracer.o(61095);
            return true;
        }
        if (!(other instanceof DolphinVocalVolumeConfig)) {
            MethodTracer.o(61095);
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // which keeps equals consistent with the Float.hashCode values used below.
        if (java.lang.Float.compare(this.pushMicVolume, ((DolphinVocalVolumeConfig) other).pushMicVolume) != 0) {
            MethodTracer.o(61095);
            return false;
        }
        if (java.lang.Float.compare(this.localMediaPlayVolume, ((DolphinVocalVolumeConfig) other).localMediaPlayVolume) != 0) {
            MethodTracer.o(61095);
            return false;
        }
        // The last comparison is kept in a local so that the tracer exit call can run before the
        // method returns.
        int compare = java.lang.Float.compare(this.pushMediaPlayVolume, ((DolphinVocalVolumeConfig) other).pushMediaPlayVolume);
        MethodTracer.o(61095);
        return compare == 0;
    }

    @Override
    public int hashCode() {
        MethodTracer.i(61094);
        // Combines the three Float.hashCode values with multiplier 31, in the same field order
        // that equals checks them.
        int result = java.lang.Float.hashCode(this.pushMicVolume);
        result = result * 31 + java.lang.Float.hashCode(this.localMediaPlayVolume);
        result = result * 31 + java.lang.Float.hashCode(this.pushMediaPlayVolume);
        MethodTracer.o(61094);
        return result;
    }

    @Override
    public java.lang.String toString() {
        MethodTracer.i(61093);
        java.lang.String result = "DolphinVocalVolumeConfig(pushMicVolume=" + pushMicVolume + ", localMediaPlayVolume=" + localMediaPlayVolume + ", pushMediaPlayVolume=" + pushMediaPlayVolume + ')';
        MethodTracer.o(61093);
        return result;
    }
}
