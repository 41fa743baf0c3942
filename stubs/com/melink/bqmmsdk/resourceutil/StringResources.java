// Stand-in for the emoji store SDK's StringResources: fixed English texts for the store list and the download button.
package com.melink.bqmmsdk.resourceutil;

public class StringResources {
    public static final StringResources strings = new StringResources();

    public String storeTitle = "Sticker store";
    public String downloadText = "Download";
    public String downloadingText = "Downloading";
    public String downloadedText = "Downloaded";
    public String progressDoneText = "Done";

    /** Download button texts. */
    public static final class Download {
        public static String download = "Download";
        public static String downloading = "Downloading";
        public static String downloaded = "Downloaded";
        public static String finished = "Done";

        private Download() {
        }
    }
}
