package util;

import android.text.TextUtils;

/**
 * Makes a download's title when none is given: the tag is the download's url, so the title is
 * the file name its path ends with (the query and fragment dropped).
 */
public class TitleGenerator {

    public static CharSequence generateTitle(String tag) {
        if (TextUtils.isEmpty(tag)) {
            return "";
        }
        String path = tag;
        int end = path.indexOf('?');
        if (end >= 0) {
            path = path.substring(0, end);
        }
        end = path.indexOf('#');
        if (end >= 0) {
            path = path.substring(0, end);
        }
        int start = path.lastIndexOf('/');
        String name = start >= 0 ? path.substring(start + 1) : path;
        return TextUtils.isEmpty(name) ? tag : name;
    }
}
