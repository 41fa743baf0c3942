// Stand-in for the real-time audio SDK's ZegoAccurateSeekConfig.
package im.zego.zegoexpress.entity;

public class ZegoAccurateSeekConfig {
    public long timeout = 5000;
}
