// Stand-in for the real-time audio SDK's ZegoMixerOutput: where a mixed stream goes.
package im.zego.zegoexpress.entity;

public class ZegoMixerOutput {
    public String target;

    public ZegoMixerOutput(String target) {
        this.target = target;
    }
}
