package events;

import com.dorvinia.cylavik.socialbusiness.groupchat.bean.SocialGroupLocalEditDataBean;

/**
 * Posted on the event bus when a group chat info edit (name, announcement or avatar) was saved;
 * carries the edited data, whose content is the saved value.
 */
public class ImageLoadOptions {
    public final SocialGroupLocalEditDataBean data;

    public ImageLoadOptions(SocialGroupLocalEditDataBean data) {
        this.data = data;
    }
}
