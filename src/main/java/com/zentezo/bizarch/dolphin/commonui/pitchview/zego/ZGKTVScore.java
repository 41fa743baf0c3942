/*
 * Holds one score with its start time, vertical position and display text; the text is never set
 * directly but is rebuilt each time setScore runs.
 */
package com.zentezo.bizarch.dolphin.commonui.pitchview.zego;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

public class ZGKTVScore {

    int score;
    long startTime;
    private String text;
    float top;

    public int getScore() {
        return score;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getText() {
        return text;
    }

    public float getTop() {
        return top;
    }

    public void setScore(int score) {
        MethodTracer.i(54245);
        this.score = score;
        // Text follows the score with a leading plus sign, so 15 gives "+15"; text stays null
        // until setScore is first called.
        this.text = "+" + score;
        MethodTracer.o(54245);
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTop(float top) {
        this.top = top;
    }
}
