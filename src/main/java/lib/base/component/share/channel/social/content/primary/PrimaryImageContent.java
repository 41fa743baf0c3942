package lib.base.component.share.channel.social.content.primary;

import com.zentezo.component.share.sharesdk.qq.bean.qq.QQImageBean;

/**
 * An image for QQ (platform 0): the QQ image bean under this SDK's names.
 */
public class PrimaryImageContent extends QQImageBean {

    public void setImageUrl(String imageUrl) {
        setImageLocalUrl(imageUrl);
    }
}
