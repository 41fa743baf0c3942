// Stand-in for the zoloz toyger FaceDataFrameInfo: the static token cache the callers write.
package com.alipay.zoloz.toyger.blob;

public class FaceDataFrameInfo {
    public static String info_cache;
}
