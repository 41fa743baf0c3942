package audio.interactive.info;

import com.dorvinia.cylavik.audio.EmulatorDetector;

/**
 * Facts about the device the interactive engine reports to its servers. Whether it is an
 * emulator is worked out once and kept.
 */
public final class DeviceInspector {

    private volatile Boolean emulator;

    private DeviceInspector() {
    }

    public static DeviceInspector getInstance() {
        return Holder.INSTANCE;
    }

    public boolean isEmulator() {
        Boolean result = emulator;
        if (result == null) {
            result = EmulatorDetector.isEmulator();
            emulator = result;
        }
        return result;
    }

    private static final class Holder {
        private static final DeviceInspector INSTANCE = new DeviceInspector();
    }
}
