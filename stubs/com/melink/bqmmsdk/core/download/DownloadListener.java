// Stand-in for the emoji store SDK's core DownloadListener: an Observer told of package download events.
package com.melink.bqmmsdk.core.download;

import java.util.Observer;

public interface DownloadListener extends Observer {
    void notifyUpdate(DownloadEvent event);
}
