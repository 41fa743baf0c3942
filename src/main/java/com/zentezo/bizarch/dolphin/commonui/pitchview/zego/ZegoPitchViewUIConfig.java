/*
 * Holds the pitch view's UI settings: colors as packed ARGB ints, a border width and a bar height
 * in dp, and a flag for showing the pitch indicator. Every field starts at a default and changes
 * only through its setter. ZegoPitchViewHelper's builder has the same defaults and sets every
 * field in build, so an unchanged builder yields the same values as a config made with new.
 */
package com.zentezo.bizarch.dolphin.commonui.pitchview.zego;

import android.graphics.Color;

public class ZegoPitchViewUIConfig {

    /**
     * Color fields hold ARGB ints from Color.parseColor; six-digit strings such as the hit color
     * get full alpha, while eight-digit ones carry their own alpha in the first two hex digits.
     */
    private int standardPitchColor = Color.parseColor("#FF5D3B94");
    private int hitPitchColor = Color.parseColor("#FF3751");
    private int hitPitchBorderColor = Color.parseColor("#B3FFFFFF");
    /**
     * Width and height are dp values that start at 0; nothing here converts them to pixels or
     * rejects negative values.
     */
    private float hitPitchBorderWidthDp = 0f;
    private float pitchBarHeightDp = 0f;
    /**
     * Starts true, so the indicator is shown unless a caller turns it off.
     */
    private boolean showPitchIndicator = true;
    private int pitchIndicatorColor = Color.parseColor("#FFFFFF");
    private int staffColor = Color.parseColor("#33FFFFFF");
    private int verticalLineColor = Color.parseColor("#FFA87BF1");
    /**
     * Color.WHITE is fully opaque white as an ARGB int, matching the int type of the other color
     * fields.
     */
    private int scoreTextColor = Color.WHITE;

    public int getHitPitchBorderColor() {
        return hitPitchBorderColor;
    }

    public float getHitPitchBorderWidthDp() {
        return hitPitchBorderWidthDp;
    }

    public int getHitPitchColor() {
        return hitPitchColor;
    }

    public float getPitchBarHeightDp() {
        return pitchBarHeightDp;
    }

    public int getPitchIndicatorColor() {
        return pitchIndicatorColor;
    }

    public int getScoreTextColor() {
        return scoreTextColor;
    }

    public int getStaffColor() {
        return staffColor;
    }

    public int getStandardPitchColor() {
        return standardPitchColor;
    }

    public int getVerticalLineColor() {
        return verticalLineColor;
    }

    public boolean isShowPitchIndicator() {
        return showPitchIndicator;
    }

    public void setHitPitchBorderColor(int hitPitchBorderColor) {
        this.hitPitchBorderColor = hitPitchBorderColor;
    }

    public void setHitPitchBorderWidthDp(float hitPitchBorderWidthDp) {
        this.hitPitchBorderWidthDp = hitPitchBorderWidthDp;
    }

    public void setHitPitchColor(int hitPitchColor) {
        this.hitPitchColor = hitPitchColor;
    }

    public void setPitchBarHeightDp(float pitchBarHeightDp) {
        this.pitchBarHeightDp = pitchBarHeightDp;
    }

    public void setPitchIndicatorColor(int pitchIndicatorColor) {
        this.pitchIndicatorColor = pitchIndicatorColor;
    }

    public void setScoreTextColor(int scoreTextColor) {
        this.scoreTextColor = scoreTextColor;
    }

    public void setShowPitchIndicator(boolean showPitchIndicator) {
        this.showPitchIndicator = showPitchIndicator;
    }

    public void setStaffColor(int staffColor) {
        this.staffColor = staffColor;
    }

    public void setStandardPitchColor(int standardPitchColor) {
        this.standardPitchColor = standardPitchColor;
    }

    public void setVerticalLineColor(int verticalLineColor) {
        this.verticalLineColor = verticalLineColor;
    }
}
