package lib.base.component.share.channel.social.content.primary;

import com.zentezo.component.share.sharesdk.qq.bean.qq.QQWebpageBean;

/**
 * A web page for QQ (platform 0): the QQ web page bean under this SDK's names.
 */
public class PrimaryWebContent extends QQWebpageBean {

    public void setDesc(String desc) {
        setSummary(desc);
    }

    public void setWebpageUrl(String webpageUrl) {
        setTargetUrl(webpageUrl);
    }
}
