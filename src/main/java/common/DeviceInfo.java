package common;

import java.util.UUID;

/**
 * Device identity helpers.
 */
public class DeviceInfo {

    /**
     * A new device id: a random UUID as 32 lower-case hex digits. The caller keeps it, since every
     * call makes another one.
     */
    public static String generateDeviceId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
