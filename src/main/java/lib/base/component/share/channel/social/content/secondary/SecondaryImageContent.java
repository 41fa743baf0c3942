package lib.base.component.share.channel.social.content.secondary;

import com.zentezo.component.share.sharesdk.qq.bean.qzone.QZonePublishImageBean;

import java.util.ArrayList;

/**
 * An image for QZone (platform 4): the QZone image bean under this SDK's names.
 */
public class SecondaryImageContent extends QZonePublishImageBean {

    public void setImageUrls(ArrayList<String> imageUrls) {
        setImageUrlList(imageUrls);
    }
}
