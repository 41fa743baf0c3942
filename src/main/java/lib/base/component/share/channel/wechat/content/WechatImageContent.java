package lib.base.component.share.channel.wechat.content;

import com.zentezo.component.share.sharesdk.weixin.bean.WXImageBean;

/**
 * An image for WeChat: the WeChat image bean under this SDK's names.
 */
public class WechatImageContent extends WXImageBean {

    public void setDesc(String desc) {
        setDescription(desc);
    }

    public void setImageUrl(String imageUrl) {
        setImagePath(imageUrl);
    }
}
