/*
 * Immutable value holding an overall score, the index of a sentence and that sentence's score,
 * compared and hashed field by field, so two instances with the same three ints are equal and
 * share a hash code.
 */
package app.vocal.model;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * Dolphin 系统评分结果数据
 */
public final class DolphinSystemScoreData {
    /**
     * 总分
     */
    public final int score;
    /**
     * 分句数据的下标
     */
    public final int lineIndex;
    /**
     * 分句的得分
     */
    public final int lineScore;

    /**
     * Stores the ints as given with no range checks, so a negative or out-of-range index passes
     * through unchanged.
     */
    public DolphinSystemScoreData(int score1, int lineIndex1, int lineScore1) {
        this.score = score1;
        this.lineIndex = lineIndex1;
        this.lineScore = lineScore1;
    }

    @Override
    public boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DolphinSystemScoreData)) {
            return false;
        }
        // Fields are compared in the same order hashCode folds them; equals and hashCode must both
        // change if a field is added.
        if (this.score != ((DolphinSystemScoreData) other).score) {
            return false;
        }
        if (this.lineIndex != ((DolphinSystemScoreData) other).lineIndex) {
            return false;
        }
        return this.lineScore == ((DolphinSystemScoreData) other).lineScore;
    }

    @Override
    public int hashCode() {
        MethodTracer.i(61085);
        // Starts at 0 and folds each field as hash*31+field, so (1, 2, 3) gives
        // ((0*31+1)*31+2)*31+3 = 1026; large values wrap on int overflow.
        int hash = 0;
        hash = hash * 31 + this.score;
        hash = hash * 31 + this.lineIndex;
        hash = hash * 31 + this.lineScore;
        int result = hash;
        MethodTracer.o(61085);
        return result;
    }

    @Override
    public java.lang.String toString() {
        MethodTracer.i(61084);
        java.lang.String result = "DolphinSystemScoreData(score=" + score + ", lineIndex=" + lineIndex + ", lineScore=" + lineScore + ')';
        MethodTracer.o(61084);
        return result;
    }
}
