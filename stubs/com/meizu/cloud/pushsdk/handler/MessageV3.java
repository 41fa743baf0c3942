// Stand-in for the Meizu push SDK's MessageV3: a push message and the parts the callers read. No
// message arrives from this stand-in; the fields are only filled by whoever builds one.
package com.meizu.cloud.pushsdk.handler;

public class MessageV3 {
    private String title;
    private String content;
    private NotificationStyle notificationStyle = new NotificationStyle();
    private AdvertisementOption advertisementOption;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public NotificationStyle getNotificationStyle() {
        return notificationStyle;
    }

    public void setNotificationStyle(NotificationStyle notificationStyle) {
        this.notificationStyle = notificationStyle;
    }

    public AdvertisementOption getAdvertisementOption() {
        return advertisementOption;
    }

    public void setAdvertisementOption(AdvertisementOption advertisementOption) {
        this.advertisementOption = advertisementOption;
    }

    /** The message's notification style. */
    public static class NotificationStyle {
        public int innerStyle;
        public String bannerImageUrl;
        public String expandableImageUrl;

        public int getInnerStyle() {
            return innerStyle;
        }

        public String getBannerImageUrl() {
            return bannerImageUrl;
        }

        public String getExpandableImageUrl() {
            return expandableImageUrl;
        }
    }

    /** The message's advertisement option. */
    public static class AdvertisementOption {
        public String adInstallPackage;

        public String getAdInstallPackage() {
            return adInstallPackage;
        }
    }
}
