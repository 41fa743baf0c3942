// Stand-in for the emoji store SDK's ResourceStrings: fixed English download texts of the emoji detail page.
package com.melink.bqmmsdk.resourceutil;

public final class ResourceStrings {
    private ResourceStrings() {
    }

    /** Download button texts. */
    public static final class Text {
        public static String download = "Download";
        public static String downloading = "Downloading";
        public static String downloaded = "Downloaded";
        public static String downloadFinished = "Done";

        private Text() {
        }
    }
}
