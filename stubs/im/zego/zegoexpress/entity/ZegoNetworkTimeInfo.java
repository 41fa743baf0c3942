// Stand-in for the real-time audio SDK's ZegoNetworkTimeInfo: synchronized network time (here the
// device clock).
package im.zego.zegoexpress.entity;

public class ZegoNetworkTimeInfo {
    public long timestamp;
    public int maxDeviation;
}
