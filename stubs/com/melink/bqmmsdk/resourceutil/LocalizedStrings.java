// Stand-in for the emoji store SDK's LocalizedStrings: fixed English texts for the sorting and terms pages.
package com.melink.bqmmsdk.resourceutil;

public class LocalizedStrings {
    public static final LocalizedStrings current = new LocalizedStrings();

    public String sortTitle = "Sort";
    public String sortFinish = "Done";
    public String declarationTitle = "Terms of service";
}
