// Stand-in for the real-time audio SDK's ZegoPublishChannel constants.
package im.zego.zegoexpress.constants;

public enum ZegoPublishChannel {
    MAIN, AUX, THIRD, FOURTH
}
