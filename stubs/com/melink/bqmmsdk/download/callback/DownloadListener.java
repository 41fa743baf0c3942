// Stand-in for the emoji store SDK's download callback type the package detail page registers (the stand-in never downloads, so it is never called).
package com.melink.bqmmsdk.download.callback;

public interface DownloadListener {
}
