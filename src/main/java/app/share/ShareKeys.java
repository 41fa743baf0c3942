/*
 * Holds the string keys under which share parameters are named; the constructor is private, so
 * INSTANCE is the only object of this class.
 */
package app.share;

/**
 * 分享key
 */

public final class ShareKeys {
    private ShareKeys() {
    }
    public static final ShareKeys INSTANCE = new ShareKeys();

    public static String KEY_COMMENT = "comment";
    /**
     * Key strings are case-sensitive, so "SHARE_TYPE" and "keysharetype" are separate keys.
     */
    public static String KEY_SHARE_TYPE = "SHARE_TYPE";
    public static String KEY_KEYSHARE_TYPE = "keysharetype";
    public static String KEY_ID = "id";

    /**
     * The URL, site, title and text keys below name the parts of the shared content.
     */
    public static String KEY_TITLE_URL = "titleUrl";
    public static String KEY_IMAGE_URL = "imageUrl";
    public static String KEY_URL = "url";
    public static String KEY_SITE_URL = "siteUrl";
    public static String KEY_SITE = "site";
    public static String KEY_TITLE = "title";
    public static String KEY_TEXT = "text";
    public static String KEY_RADIO_INTRO="radioIntro";
    public static String KEY_KEYSHARE_URL = "keyshareurl";
    public static String KEY_WEB = "web";
}
