package lib.base.component.share.channel.social.content.secondary;

import com.zentezo.component.share.sharesdk.qq.bean.qzone.QZoneWebpageBean;

import java.util.ArrayList;

/**
 * A web page for QZone (platform 4): the QZone web page bean under this SDK's names.
 */
public class SecondaryWebContent extends QZoneWebpageBean {

    public void setDesc(String desc) {
        setSummary(desc);
    }

    public void setWebpageUrl(String webpageUrl) {
        setTargetUrl(webpageUrl);
    }

    public void setImageUrls(ArrayList<String> imageUrls) {
        setImageUrlList(imageUrls);
    }
}
