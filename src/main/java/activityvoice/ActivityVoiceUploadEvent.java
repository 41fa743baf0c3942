package activityvoice;

import com.zentezo.hy.common.upload.model.ActivityVoiceUpload;

/**
 * Posted on the EventBus when an activity voice upload ends: state 1 when it succeeded, 2 when it
 * was paused or failed. The upload is the record as read before the change, or null.
 */
public class ActivityVoiceUploadEvent {
    public ActivityVoiceUpload upload;
    public int state;

    public ActivityVoiceUploadEvent(ActivityVoiceUpload upload, int state) {
        this.upload = upload;
        this.state = state;
    }
}
