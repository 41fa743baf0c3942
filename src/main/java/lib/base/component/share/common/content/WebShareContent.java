/*
 * Collects a web page's title, description, image url and page url through setters, then converts
 * them into an LzWebpageKeyShare for the share SDK.
 */
package lib.base.component.share.common.content;

import com.zentezo.component.share.lzsharebase.bean.LzWebpageKeyShare;

/**
 * A web page for the share panel (DefaultShareRequest).
 */
public class WebShareContent {
    private String title;
    private String desc;
    private String imageUrl;
    private String webpageUrl;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setWebpageUrl(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }

    public LzWebpageKeyShare toKeyShare() {
        LzWebpageKeyShare share = new LzWebpageKeyShare();
        share.setTitle(title);
        // The description is carried in the share's text field, and any field never set is passed
        // on as null.
        share.setText(desc);
        share.setImageUrl(imageUrl);
        share.setWebpageUrl(webpageUrl);
        return share;
    }
}
