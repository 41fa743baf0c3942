// Stand-in for the real-time audio SDK's ZegoAutoMixerTask.
package im.zego.zegoexpress.entity;

import im.zego.zegoexpress.constants.ZegoStreamAlignmentMode;

import java.util.ArrayList;

public class ZegoAutoMixerTask {
    public String taskID = "";
    public String roomID = "";
    public ZegoMixerAudioConfig audioConfig = new ZegoMixerAudioConfig();
    public ArrayList<ZegoMixerOutput> outputList = new ArrayList<>();
    public boolean enableSoundLevel;
    public ZegoStreamAlignmentMode streamAlignmentMode = ZegoStreamAlignmentMode.NONE;
    public int minPlayStreamBufferLength;
}
