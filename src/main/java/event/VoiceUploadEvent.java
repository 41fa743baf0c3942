package event;

import com.zentezo.hy.basic.temp.live.bean.VoiceUpload;

/**
 * Posted on the EventBus when a voice upload changes: state 0 when it finished, 2 while it runs,
 * is paused or failed. A progress event also carries the progress and speed the engine reported.
 */
public class VoiceUploadEvent {
    public VoiceUpload upload;
    public int state;
    public float progress;
    public float speed;

    public VoiceUploadEvent(VoiceUpload upload, int state) {
        this.upload = upload;
        this.state = state;
    }
}
