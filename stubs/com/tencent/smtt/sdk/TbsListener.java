// Stand-in for the X5 web SDK's TbsListener: core download/install progress (never reported, as
// no core is downloaded).
package com.tencent.smtt.sdk;

public interface TbsListener {
    void onDownloadFinish(int code);

    void onInstallFinish(int code);

    void onDownloadProgress(int percent);
}
