// Stand-in for the real-time audio SDK's ZegoPlayerConfig.
package im.zego.zegoexpress.entity;

public class ZegoPlayerConfig {
    public String roomID;
}
