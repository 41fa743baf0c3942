// Stand-in for the emoji store SDK's widget DownloadButton: a TextView showing its label or progress text; state and colours are kept.
package com.melink.bqmmsdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class DownloadButton extends TextView {
    private int state;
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
    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }

    public void setButtonText(String text) {
        setText(text);
    }

    public void setLabel(String text) {
        setText(text);
    }

    /** Shows the text with the percentage, e.g. "Downloading 38%". */
    public void showProgress(String text, float percent) {
        setText(text + " " + Math.round(percent) + "%");
    }

    /** Shows the text alone; the percentage is not shown. */
    public void setTextWithProgress(String text, float percent) {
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
