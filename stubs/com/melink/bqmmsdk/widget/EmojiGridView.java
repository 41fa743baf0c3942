// Stand-in for the emoji store SDK's EmojiGridView: a plain GridView that keeps its preview listener (no preview gesture is detected).
package com.melink.bqmmsdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class EmojiGridView extends GridView {
    /** Told which cell is previewed; -1 ends the preview. */
    public interface OnPreviewListener {
        void onPreview(int position);
    }

    private OnPreviewListener onPreviewListener;

    public EmojiGridView(Context context) {
        super(context);
    }

    public EmojiGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreviewListener(OnPreviewListener listener) {
        this.onPreviewListener = listener;
    }
}
