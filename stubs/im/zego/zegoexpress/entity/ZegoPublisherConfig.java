// Stand-in for the real-time audio SDK's ZegoPublisherConfig.
package im.zego.zegoexpress.entity;

public class ZegoPublisherConfig {
    public String roomID;
    public int forceSynchronousNetworkTime;
}
