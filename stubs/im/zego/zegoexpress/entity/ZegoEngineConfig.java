// Stand-in for the real-time audio SDK's ZegoEngineConfig: advanced key/value settings.
package im.zego.zegoexpress.entity;

import java.util.HashMap;

public class ZegoEngineConfig {
    public HashMap<String, String> advancedConfig = new HashMap<>();
}
