// Stand-in for the real-time audio SDK's ZegoRoomMode constants.
package im.zego.zegoexpress.constants;

public enum ZegoRoomMode {
    SINGLE_ROOM, MULTI_ROOM
}
