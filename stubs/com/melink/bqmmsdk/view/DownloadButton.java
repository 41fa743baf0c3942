// Stand-in for the emoji store SDK's view DownloadButton: a TextView showing its label or progress text; state and colours are kept.
package com.melink.bqmmsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class DownloadButton extends TextView {
    private int progressState;
    private int borderColor;
    private int progressColor;
    private int progressBackgroundColor;

    public DownloadButton(Context context) {
        super(context);
    }

    public DownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 0 idle, 1 downloading. */
    public void setProgressState(int state) {
        this.progressState = state;
    }

    public int getProgressState() {
        return progressState;
    }

    /** Shows the text with the percentage, e.g. "Downloading 38%". */
    public void setProgressText(String text, float percent) {
        setText(text + " " + Math.round(percent) + "%");
    }

    public void setButtonText(String text) {
        setText(text);
    }

    public void setBorderColor(int color) {
        this.borderColor = color;
    }

    public void setProgressColor(int color) {
        this.progressColor = color;
    }

    public void setProgressBackgroundColor(int color) {
        this.progressBackgroundColor = color;
    }
}
