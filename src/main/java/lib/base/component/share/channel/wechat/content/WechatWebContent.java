package lib.base.component.share.channel.wechat.content;

import com.zentezo.component.share.sharesdk.weixin.bean.WXWebpageBean;

/**
 * A web page for WeChat: the WeChat web page bean under this SDK's names.
 */
public class WechatWebContent extends WXWebpageBean {

    public void setDesc(String desc) {
        setDescription(desc);
    }

    public void setImageUrl(String imageUrl) {
        setThumbPath(imageUrl);
    }
}
