package util;

import android.text.TextUtils;

import app.common.CryptoUtils;

/**
 * Makes a download's title (the name its file is saved under) when none is given: the hash of its
 * tag, the url, which is the name the splash ads look their media up by (SplashAdUtils.getCacheFileName).
 */
public class TitleGenerator {

    public static CharSequence generateTitle(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return "";
        }
        return CryptoUtils.hash(tag);
    }
}
