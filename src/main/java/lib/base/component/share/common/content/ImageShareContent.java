/*
 * Collects a title, description, target link and image link through separate setters, then copies
 * them into a new LzImageKeyShare when toKeyShare is called.
 */
package lib.base.component.share.common.content;

import com.zentezo.component.share.lzsharebase.bean.LzImageKeyShare;

/**
 * An image for the share panel (DefaultShareRequest): imageUrl is shown, targetUrl is where it leads.
 */
public class ImageShareContent {
    private String title;
    private String desc;
    private String targetUrl;
    private String imageUrl;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public LzImageKeyShare toKeyShare() {
        LzImageKeyShare share = new LzImageKeyShare();
        share.setTitle(title);
        // desc goes into the share's text, and any field never set is passed on as null.
        share.setText(desc);
        share.setTargetUrl(targetUrl);
        share.setImageUrl(imageUrl);
        return share;
    }
}
