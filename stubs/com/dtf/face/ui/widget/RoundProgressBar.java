// Stand-in for the face verification SDK's RoundProgressBar: a plain view keeping the progress, maximum and colours (nothing is drawn).
package com.dtf.face.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RoundProgressBar extends View {
    private int max = 100;
    private int progress;
    private int startColor;
    private int gradientColor;

    public RoundProgressBar(Context context) {
        super(context);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getProgress() {
        return progress;
    }

    /** Stops any running progress animation (there is none). */
    public void stopProcess() {
    }

    public void setStartColor(int color) {
        this.startColor = color;
    }

    public void setGradientColor(int color) {
        this.gradientColor = color;
    }
}
