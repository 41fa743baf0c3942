// Stand-in for the emoji store SDK's LocalizedText: fixed English texts for the package pages.
package com.melink.bqmmsdk.resourceutil;

public class LocalizedText {
    public static final LocalizedText current = new LocalizedText();

    public String packageDetailTitle = "Package details";
    public String packageSettingTitle = "My stickers";
    public String sortText = "Sort";
    public String downloadText = "Download";
    public String downloadingText = "Downloading";
    public String downloadedText = "Downloaded";
}
