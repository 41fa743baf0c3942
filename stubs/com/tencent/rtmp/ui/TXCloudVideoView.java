// Stand-in for the live/VOD player SDK's TXCloudVideoView: an empty FrameLayout (no video).
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Releases the video surface; the stand-in holds none. */
    public void onDestroy() {
    }
}
